/*
 * Each test writes a fresh server.properties, sends standard output into a buffer and starts the
 * server with Alice and Bob online, so every message sent to a player or the console can be
 * searched as text. A test runs "panel", finds the window by its title and reaches labels, fields
 * and buttons by walking the component tree. Clicks run on the Swing event thread, while work that
 * a button queues on the scheduler runs only when the test calls tick. After each test the real
 * standard output comes back and every window is disposed.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The plug-in as the stand-in server loads it from plugin.yml, its windows opened by "panel" and
 * the buttons, and what the server prints or sends. The test's thread is the server thread: it
 * ticks to run what the buttons hand to it.
 */
class ServerPanelTest
{
	/**
	 * JUnit gives each test its own empty directory, so a settings file written by one test never
	 * reaches another.
	 */
	@TempDir
	Path dir;
	Path settings;
	/**
	 * Collects the console's lines and every player's messages, which are all printed to the
	 * redirected System.out.
	 */
	ByteArrayOutputStream printed = new ByteArrayOutputStream();
	PrintStream stdout = System.out;
	/**
	 * Set by the callback given to start, which runs only once shutdown has disabled the plug-in.
	 */
	boolean stopped;

	@BeforeEach
	void startServer() throws Exception
	{
		// The § colour sign is not ASCII, so the stream is written as UTF-8 and decoded the same
		// way in printed().
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		settings = dir.resolve("server.properties");
		// Most values differ from the fallbacks in Bukkit.setting, such as 7 slots against 20 and
		// 300 ticks against 400, so a label shows whether the file was really read.
		Files.writeString(settings, "motd=Test server\nmax-players=7\nticks-per-animal-spawns=300\nmonster-spawn-limit=50\n"
				+ "allow-flight=true\nallow-nether=false\nallow-end=false\nspawn-protection=4\ngamemode=creative\n"
				+ "player-idle-timeout=5\nwarning-state=on\ngenerate-structures=false\n");
		// start makes this test thread the server thread, so the test itself may call
		// dispatchCommand and tick.
		Bukkit.start(settings, () -> stopped = true, "Alice", "Bob");
	}

	@AfterEach
	void closeWindows()
	{
		System.setOut(stdout);
		// getFrames still lists frames that are already disposed, which is why window() accepts
		// only frames that are showing.
		for (Frame frame : Frame.getFrames())
			frame.dispose();
	}

	String printed()
	{
		return printed.toString(StandardCharsets.UTF_8);
	}

	JFrame panel(CommandSender sender)
	{
		Bukkit.dispatchCommand(sender, "panel");
		// orElseThrow fails the test when no AdminPanel window is showing.
		return window("AdminPanel");
	}

	JFrame window(String title)
	{
		return (JFrame) Arrays.stream(Frame.getFrames()).filter(frame -> frame.isShowing() && frame.getTitle().equals(title)).findFirst().orElseThrow();
	}

	Stream<Component> parts(Container container)
	{
		// Depth first, each component comes before its children, in the order they were added. The
		// cast is valid because every Swing component is a Container.
		return Arrays.stream(container.getComponents()).flatMap(part -> Stream.concat(Stream.of(part), parts((Container) part)));
	}

	List<String> labels(JFrame window)
	{
		return parts(window.getContentPane()).filter(JLabel.class::isInstance).map(part -> ((JLabel) part).getText()).toList();
	}

	List<JTextField> fields(JFrame window)
	{
		return parts(window.getContentPane()).filter(JTextField.class::isInstance).map(JTextField.class::cast).toList();
	}

	void click(JFrame window, String text) throws Exception
	{
		AbstractButton button = parts(window.getContentPane()).filter(AbstractButton.class::isInstance).map(AbstractButton.class::cast)
				.filter(part -> part.getText().equals(text)).findFirst().orElseThrow();
		// invokeAndWait returns once the listener has run on the event thread, but tasks that the
		// listener queued still wait for a tick.
		SwingUtilities.invokeAndWait(button::doClick);
	}

	@Test
	void panelOpensForTheConsoleAndOperatorsOnly()
	{
		JFrame window = panel(Bukkit.getConsoleSender());
		assertTrue(labels(window).containsAll(List.of("Motd: Test server", "Slots: 7")));
		window.dispose();
		CommandSender bob = Bukkit.getOnlinePlayers().stream().filter(player -> player.toString().equals("Bob")).findFirst().orElseThrow();
		// The extra word and Bob, who is not an operator, are both checked below by finding no
		// window showing.
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "panel now");
		Bukkit.dispatchCommand(bob, "panel");
		assertTrue(Arrays.stream(Frame.getFrames()).noneMatch(Frame::isShowing));
		// A player's messages are printed behind the player's name, so "Bob: " shows who got the
		// refusal.
		assertTrue(printed().contains("Bob: §aAdminPanel §7>> §cYou don't have permissions for this command!\n"));
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "op Bob");
		panel(bob);
	}

	@Test
	void sendBroadcastsTheFieldBehindThePrefix() throws Exception
	{
		JFrame window = panel(Bukkit.getConsoleSender());
		fields(window).get(0).setText("Hello all");
		click(window, "Send");
		// broadcastMessage sends to the players in the order they were added and then to the
		// console, which has no name prefix.
		assertTrue(printed().contains("Alice: §aBroadCast §7>> Hello all\nBob: §aBroadCast §7>> Hello all\n§aBroadCast §7>> Hello all\n"));
	}

	@Test
	void onAndOffTurnTheWhitelistOnAndOff() throws Exception
	{
		JFrame window = panel(Bukkit.getConsoleSender());
		click(window, "On");
		click(window, "Off");
		// A single tick runs both queued tasks, in the order the clicks queued them.
		Bukkit.getScheduler().tick();
		assertTrue(printed().contains("Whitelist turned on\nWhitelist turned off\n"));
	}

	@Test
	void reloadReadsTheSettingsAgain() throws Exception
	{
		JFrame window = panel(Bukkit.getConsoleSender());
		Files.writeString(settings, "motd=Changed\n");
		click(window, "Reload");
		window.dispose();
		// Nothing has been disabled yet, because the reload is still queued for the server thread.
		assertFalse(printed().contains("Disabling"));
		Bukkit.getScheduler().tick();
		assertTrue(printed().contains("Disabling ServerPanel\nEnabling ServerPanel\n"));
		// The new file no longer has max-players, so Slots falls back to 20.
		assertTrue(labels(panel(Bukkit.getConsoleSender())).containsAll(List.of("Motd: Changed", "Slots: 20")));
	}

	@Test
	void stopDisablesThePlugInAndStopsTheServer() throws Exception
	{
		click(panel(Bukkit.getConsoleSender()), "Stop");
		assertTrue(printed().contains("Disabling ServerPanel\n"));
		assertTrue(stopped);
	}

	@Test
	void playersListsTheOnlinePlayers() throws Exception
	{
		click(panel(Bukkit.getConsoleSender()), "Player's");
		// The label shows the list's toString, which is "[Alice, Bob]" for the two players.
		assertEquals(List.of("Player's: [Alice, Bob]"), labels(window("OnlinePlayer's")));
	}

	@Test
	void valuesShowsTheSettings() throws Exception
	{
		click(panel(Bukkit.getConsoleSender()), "values");
		// gamemode=creative becomes CREATIVE and warning-state=on becomes ON, because the values
		// are upper-cased before the enum lookup.
		assertEquals(List.of("PerAnimalSpawns 300", "MobSpawnLimit: 50", "Fly: true", "Nether: false", "End: false", "SpawnRadius: 4",
				"Gamemode: CREATIVE", "IdleTimeout: 5", "Server-State: ON", "Structures: false"), labels(window("values")));
	}

	@Test
	void consoleRunsTheCommandTyped() throws Exception
	{
		click(panel(Bukkit.getConsoleSender()), "Console");
		JFrame console = window("Console");
		fields(console).get(0).setText("say hi");
		click(console, "SendCmd");
		// The tick runs the queued dispatch on the server thread, where dispatchCommand allows it.
		// "say hi" then broadcasts "[Server] hi".
		Bukkit.getScheduler().tick();
		assertTrue(printed().contains("Alice: [Server] hi\nBob: [Server] hi\n"));
	}

	@Test
	void setListCopiesEachFieldToItsNumberedLabel() throws Exception
	{
		click(panel(Bukkit.getConsoleSender()), "ToDo-List");
		JFrame list = window("ToDo-List");
		List<JTextField> fields = fields(list);
		for (int i = 0; i < 4; i++)
			fields.get(i).setText("task " + (i + 1));
		click(list, "SetList");
		assertEquals(List.of("task 1", "task 2", "task 3", "task 4", "ToDo-List"), labels(list));
	}
}
