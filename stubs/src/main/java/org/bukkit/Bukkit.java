// Stand-in for the Bukkit server, not the real one: the settings, the online players and one
// plug-in, with just the part of a server that the plug-in calls.
package org.bukkit;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit
{
	private static final ConsoleCommandSender console = new ConsoleCommandSender();
	private static final List<Player> players = new ArrayList<>();
	private static Properties settings;
	private static Path settingsFile;
	private static Runnable onStop;
	private static String pluginName;
	private static Map<String, Object> commands;
	private static JavaPlugin plugin;
	private static boolean whitelist;
	private static BukkitScheduler scheduler;
	private static Thread serverThread;

	/**
	 * Reads the settings, puts the named players online, then loads the plug-in that plugin.yml on
	 * the class path names and enables it. onStop runs once the server has stopped. The calling
	 * thread becomes the server thread, which runs the scheduler's tasks at each tick.
	 */
	@SuppressWarnings("unchecked")
	public static void start(Path settingsFile, Runnable onStop, String... names) throws Exception
	{
		Bukkit.settingsFile = settingsFile;
		Bukkit.onStop = onStop;
		scheduler = new BukkitScheduler();
		serverThread = Thread.currentThread();
		readSettings();
		players.clear();
		for (String name : names)
			players.add(new Player(name));
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml"))
		{
			description = new Yaml().load(in);
		}
		pluginName = (String) description.get("name");
		commands = (Map<String, Object>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
		enable();
	}

	private static void readSettings()
	{
		settings = new Properties();
		if (Files.exists(settingsFile))
			try (Reader in = Files.newBufferedReader(settingsFile))
			{
				settings.load(in);
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
	}

	private static String setting(String key, String fallback)
	{
		return settings.getProperty(key, fallback).trim();
	}

	private static void enable()
	{
		System.out.println("Enabling " + pluginName);
		plugin.onEnable();
	}

	private static void disable()
	{
		System.out.println("Disabling " + pluginName);
		plugin.onDisable();
	}

	public static ConsoleCommandSender getConsoleSender()
	{
		return console;
	}

	public static BukkitScheduler getScheduler()
	{
		return scheduler;
	}

	public static Collection<? extends Player> getOnlinePlayers()
	{
		return players;
	}

	/** The first word names the command; the plug-in's own go to its onCommand. Only the server thread may dispatch. */
	public static boolean dispatchCommand(CommandSender sender, String commandLine)
	{
		if (Thread.currentThread() != serverThread)
			throw new IllegalStateException("Asynchronous command dispatch!");
		String[] words = commandLine.trim().split("\\s+");
		String label = words[0].toLowerCase();
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		if (commands.containsKey(label))
			return plugin.onCommand(sender, new Command(label), words[0], args);
		// Besides the plug-in's commands, only whitelist on/off, say, stop and op are known here.
		// A real Bukkit server runs its many other built-in commands, which this stub answers with
		// the unknown-command message.
		if (label.equals("whitelist") && args.length == 1 && args[0].matches("on|off"))
		{
			whitelist = args[0].equals("on");
			sender.sendMessage("Whitelist turned " + args[0]);
			return true;
		}
		if (label.equals("say"))
		{
			broadcastMessage("[Server] " + String.join(" ", args));
			return true;
		}
		if (label.equals("stop"))
		{
			shutdown();
			return true;
		}
		if (label.equals("op") && args.length == 1)
			for (Player player : players)
				if (player.toString().equalsIgnoreCase(args[0]))
				{
					player.setOp(true);
					sender.sendMessage("Made " + player + " a server operator");
					return true;
				}
		sender.sendMessage("Unknown command. Type \"help\" for help.");
		return false;
	}

	/** Sends the message to every online player and to the console; returns how many players got it. */
	public static int broadcastMessage(String message)
	{
		for (Player player : players)
			player.sendMessage(message);
		console.sendMessage(message);
		return players.size();
	}

	public static void reload()
	{
		// Only the one loaded plug-in is disabled and enabled again, and only the settings are
		// read again, unlike a real Bukkit reload, which does this for every loaded plug-in.
		disable();
		readSettings();
		enable();
	}

	public static void shutdown()
	{
		disable();
		System.out.println("Stopping the server");
		onStop.run();
	}

	public static String getMotd()
	{
		return setting("motd", "A Minecraft Server");
	}

	public static int getMaxPlayers()
	{
		return Integer.parseInt(setting("max-players", "20"));
	}

	public static int getTicksPerAnimalSpawns()
	{
		return Integer.parseInt(setting("ticks-per-animal-spawns", "400"));
	}

	public static int getMonsterSpawnLimit()
	{
		return Integer.parseInt(setting("monster-spawn-limit", "70"));
	}

	public static boolean getAllowFlight()
	{
		return Boolean.parseBoolean(setting("allow-flight", "false"));
	}

	public static boolean getAllowNether()
	{
		return Boolean.parseBoolean(setting("allow-nether", "true"));
	}

	public static boolean getAllowEnd()
	{
		return Boolean.parseBoolean(setting("allow-end", "true"));
	}

	public static int getSpawnRadius()
	{
		return Integer.parseInt(setting("spawn-protection", "16"));
	}

	public static GameMode getDefaultGameMode()
	{
		return GameMode.valueOf(setting("gamemode", "survival").toUpperCase());
	}

	public static int getIdleTimeout()
	{
		return Integer.parseInt(setting("player-idle-timeout", "0"));
	}

	public static Warning.WarningState getWarningState()
	{
		return Warning.WarningState.valueOf(setting("warning-state", "default").toUpperCase());
	}

	public static boolean getGenerateStructures()
	{
		return Boolean.parseBoolean(setting("generate-structures", "true"));
	}
}
