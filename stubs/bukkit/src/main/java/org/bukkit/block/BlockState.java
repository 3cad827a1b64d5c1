/* Stand-in for the Bukkit server API, which no registry serves: only what the plug-in calls. */
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;

/**
 * A snapshot of a block, written back by update().
 */
public class BlockState {
	private final Block block;
	private final Material type;

	BlockState(Block block) {
		this.block = block;
		this.type = block.getType();
	}

	/**
	 * @return the block this snapshot was taken of
	 */
	public Block getBlock() {
		return block;
	}

	/**
	 * @return the type at the time of the snapshot
	 */
	public Material getType() {
		return type;
	}

	/**
	 * @return the block's data
	 */
	public MaterialData getData() {
		return new MaterialData();
	}

	/**
	 * Writes the snapshot back to its block.
	 */
	public void update() {
		block.setType(type);
	}
}
