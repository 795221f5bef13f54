// Stand-in for the Bukkit server, not the real one: the game modes that the setting "gamemode" names.
package org.bukkit;

public enum GameMode
{
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
