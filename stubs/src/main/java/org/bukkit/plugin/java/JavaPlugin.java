// Stand-in for the Bukkit server, not the real one: what a plug-in's main class extends.
package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin
{
	private static JavaPlugin loaded;

	protected JavaPlugin()
	{
		loaded = this;
	}

	/** The loaded plug-in of that class; this server loads just one. */
	public static <T extends JavaPlugin> T getPlugin(Class<T> type)
	{
		return type.cast(loaded);
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
