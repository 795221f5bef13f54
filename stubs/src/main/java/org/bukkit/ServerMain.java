// Stand-in for the Bukkit server, not the real one: starts it with server.properties from the
// working directory, the online players named as arguments, and the plug-in on the class path,
// then dispatches each line typed at the console until the server stops.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;

public final class ServerMain
{
	public static void main(String[] args) throws Exception
	{
		Bukkit.start(Path.of("server.properties"), () -> System.exit(0), args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;)
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line);
	}
}
