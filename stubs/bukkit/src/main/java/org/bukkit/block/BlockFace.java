/* Stand-in for the Bukkit server API, which no registry serves: only what the plug-in calls. */
package org.bukkit.block;

/**
 * Horizontal directions with their x and z offsets.
 */
public enum BlockFace {
	NORTH(-1, 0), EAST(0, -1), SOUTH(1, 0), WEST(0, 1),
	NORTH_EAST(-1, -1), NORTH_WEST(-1, 1), SOUTH_EAST(1, -1), SOUTH_WEST(1, 1);

	final int modX;
	final int modZ;

	BlockFace(int modX, int modZ) {
		this.modX = modX;
		this.modZ = modZ;
	}
}
