/* Stand-in for the Bukkit server API, which no registry serves: only what the plug-in calls. */
package org.bukkit.block;

import org.bukkit.material.MaterialData;

/**
 * The state of a sign post or wall sign: its four lines and its facing.
 */
public class Sign extends BlockState {
	private final String[] lines;
	private final BlockFace facing;

	Sign(Block block) {
		super(block);
		this.lines = block.contents.lines.clone();
		this.facing = block.contents.facing;
	}

	/**
	 * @return line index, 0 to 3
	 */
	public String getLine(int index) {
		return lines[index];
	}

	/**
	 * Sets line index, 0 to 3; update() writes it to the block.
	 */
	public void setLine(int index, String line) {
		lines[index] = line;
	}

	/**
	 * @return an org.bukkit.material.Sign with the sign's facing
	 */
	@Override
	public MaterialData getData() {
		return new org.bukkit.material.Sign(facing);
	}

	/**
	 * Writes the type and the lines back to the block.
	 */
	@Override
	public void update() {
		super.update();
		System.arraycopy(lines, 0, getBlock().contents.lines, 0, lines.length);
	}
}
