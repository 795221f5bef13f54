// Stand-in for the Bukkit server, not the real one: whoever sends a command.
package org.bukkit.command;

public interface CommandSender
{
	boolean isOp();

	/** No permission is declared here, so an operator holds every one and nobody else holds any. */
	default boolean hasPermission(String name)
	{
		return isOp();
	}

	void sendMessage(String message);
}
