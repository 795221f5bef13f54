// Stand-in for the Bukkit server, not the real one: starts it with server.properties from the
// working directory, the online players named as arguments, and the plug-in on the class path,
// then ticks twenty times a second on this thread, the server thread, until the server stops.
// Each line typed at the console is handed to it as a command.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;

public final class ServerMain
{
	public static void main(String[] args) throws Exception
	{
		Bukkit.start(Path.of("server.properties"), () -> System.exit(0), args);
		// The console's lines belong to no plug-in.
		Thread console = new Thread(() -> new BufferedReader(new InputStreamReader(System.in)).lines()
				.forEach(line -> Bukkit.getScheduler().runTask(null, () -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line))));
		console.setDaemon(true);
		console.start();
		for (;;)
		{
			Bukkit.getScheduler().tick();
			Thread.sleep(50);
		}
	}
}
