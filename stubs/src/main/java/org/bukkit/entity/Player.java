// Stand-in for the Bukkit server, not the real one: an online player, who is sent messages on standard output.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender
{
	private final String name;
	private boolean op;

	public Player(String name)
	{
		this.name = name;
	}

	public boolean isOp()
	{
		return op;
	}

	public void setOp(boolean op)
	{
		this.op = op;
	}

	public void sendMessage(String message)
	{
		System.out.println(name + ": " + message);
	}

	public String toString()
	{
		return name;
	}
}
