/* Stand-in for the Bukkit server API, which no registry serves: only what the plug-in calls. */
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

/**
 * One block of a world: its type, whether it is powered, and a sign's facing and lines.
 */
public class Block {
	private final World world;
	private final int x;
	private final int y;
	private final int z;
	private Material type = Material.AIR;
	private boolean powered;
	BlockFace facing = BlockFace.NORTH;
	final String[] lines = {"", "", "", ""};

	/**
	 * Called by the world only, which keeps one block for each position.
	 */
	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * @return the block's type
	 */
	public Material getType() {
		return type;
	}

	/**
	 * Changes the block's type.
	 */
	public void setType(Material type) {
		this.type = type;
	}

	/**
	 * @return the block at the given offset from this one
	 */
	public Block getRelative(int dx, int dy, int dz) {
		return world.getBlockAt(x + dx, y + dy, z + dz);
	}

	/**
	 * @return the neighbouring block in the direction of face
	 */
	public Block getRelative(BlockFace face) {
		return getRelative(face.modX, 0, face.modZ);
	}

	/**
	 * @return a snapshot of the block: a Sign for a sign post or wall sign
	 */
	public BlockState getState() {
		if (type == Material.SIGN_POST || type == Material.WALL_SIGN) {
			return new Sign(this);
		}
		return new BlockState(this);
	}

	/**
	 * @return whether this block itself is powered
	 */
	public boolean isBlockPowered() {
		return powered;
	}

	/**
	 * @return whether one of the six blocks touching this one is powered
	 */
	public boolean isBlockIndirectlyPowered() {
		return getRelative(1, 0, 0).powered || getRelative(-1, 0, 0).powered
				|| getRelative(0, 1, 0).powered || getRelative(0, -1, 0).powered
				|| getRelative(0, 0, 1).powered || getRelative(0, 0, -1).powered;
	}

	/**
	 * Host side: powers or unpowers the block.
	 */
	public void setPowered(boolean powered) {
		this.powered = powered;
	}

	/**
	 * Host side: the direction a sign on this block faces.
	 */
	public void setFacing(BlockFace facing) {
		this.facing = facing;
	}
}
