// Stand-in for the Bukkit server, not the real one: the server's console, which prints what it is sent.
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender
{
	public boolean isOp()
	{
		return true;
	}

	public void sendMessage(String message)
	{
		System.out.println(message);
	}
}
