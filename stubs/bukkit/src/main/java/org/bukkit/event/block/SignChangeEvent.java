/* Stand-in for the Bukkit server API, which no registry serves: only what the plug-in calls. */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * The player wrote the four lines of a sign; the lines as the listeners leave them go on the sign.
 */
public class SignChangeEvent extends PlayerBlockEvent {
	private final String[] lines;

	/**
	 * The player wrote lines on the sign at block.
	 */
	public SignChangeEvent(Block block, Player player, String[] lines) {
		super(Type.SIGN_CHANGE, block, player);
		this.lines = lines;
	}

	/**
	 * @return line index, 0 to 3
	 */
	public String getLine(int index) {
		return lines[index];
	}

	/**
	 * Replaces line index, 0 to 3.
	 */
	public void setLine(int index, String line) {
		lines[index] = line;
	}
}
