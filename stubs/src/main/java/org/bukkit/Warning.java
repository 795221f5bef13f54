// Stand-in for the Bukkit server, not the real one: the states that the setting "warning-state" names.
package org.bukkit;

public final class Warning
{
	public enum WarningState
	{
		ON, OFF, DEFAULT
	}
}
