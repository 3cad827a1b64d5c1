/* Stand-in for the Bukkit server API, which no registry serves: only what the plug-in calls. */
package org.bukkit.material;

import org.bukkit.block.BlockFace;

/**
 * The data of a sign: the direction it faces.
 */
public class Sign extends MaterialData {
	private final BlockFace facing;

	/**
	 * Data for a sign facing facing.
	 */
	public Sign(BlockFace facing) {
		this.facing = facing;
	}

	/**
	 * @return the direction the sign faces
	 */
	public BlockFace getFacing() {
		return facing;
	}
}
