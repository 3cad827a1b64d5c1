/* Stand-in for the Bukkit server API, which no registry serves: only what the plug-in calls. */
package org.bukkit.entity;

import java.io.PrintStream;

/**
 * The one player, whose messages are printed.
 */
public class Player {
	private final PrintStream out;

	/**
	 * A player whose messages go to out.
	 */
	public Player(PrintStream out) {
		this.out = out;
	}

	/**
	 * Prints message on its own line, marked as the player's.
	 */
	public void sendMessage(String message) {
		out.println("[player] " + message);
	}
}
