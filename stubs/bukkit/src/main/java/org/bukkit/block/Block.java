/* Stand-in for the Bukkit server API, which no registry serves: only what the plug-in calls. */
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

/**
 * One block of a world. Each lookup yields a new Block; those for one position share its contents
 * and are equal.
 */
public class Block {
	/**
	 * What the world keeps for one position: its type, whether it is powered, and a sign's facing
	 * and lines.
	 */
	public static final class Contents {
		Material type = Material.AIR;
		boolean powered;
		BlockFace facing = BlockFace.NORTH;
		final String[] lines = {"", "", "", ""};
	}

	private final World world;
	private final int x;
	private final int y;
	private final int z;
	final Contents contents;

	/**
	 * Called by the world only, with the contents it keeps for x, y, z.
	 */
	public Block(World world, int x, int y, int z, Contents contents) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.contents = contents;
	}

	/**
	 * @return the block's type
	 */
	public Material getType() {
		return contents.type;
	}

	/**
	 * Changes the block's type.
	 */
	public void setType(Material type) {
		contents.type = type;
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
		if (contents.type == Material.SIGN_POST || contents.type == Material.WALL_SIGN) {
			return new Sign(this);
		}
		return new BlockState(this);
	}

	/**
	 * @return whether this block itself is powered
	 */
	public boolean isBlockPowered() {
		return contents.powered;
	}

	/**
	 * @return whether one of the six blocks touching this one is powered
	 */
	public boolean isBlockIndirectlyPowered() {
		return getRelative(1, 0, 0).isBlockPowered() || getRelative(-1, 0, 0).isBlockPowered()
				|| getRelative(0, 1, 0).isBlockPowered() || getRelative(0, -1, 0).isBlockPowered()
				|| getRelative(0, 0, 1).isBlockPowered() || getRelative(0, 0, -1).isBlockPowered();
	}

	/**
	 * Host side: powers or unpowers the block.
	 */
	public void setPowered(boolean powered) {
		contents.powered = powered;
	}

	/**
	 * Host side: the direction a sign on this block faces.
	 */
	public void setFacing(BlockFace facing) {
		contents.facing = facing;
	}

	/**
	 * @return whether other is a block of the same world at the same position
	 */
	@Override
	public boolean equals(Object other) {
		if (!(other instanceof Block)) {
			return false;
		}
		Block block = (Block) other;
		return block.world == world && block.x == x && block.y == y && block.z == z;
	}

	/**
	 * @return a hash of the position, alike for equal blocks
	 */
	@Override
	public int hashCode() {
		return (x * 31 + y) * 31 + z;
	}
}
