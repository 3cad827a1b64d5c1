/* Stand-in for the Bukkit server API, which no registry serves: only what the plug-in calls. */
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

/**
 * An in-memory world of blocks keyed by x, y and z. A block never set is AIR.
 */
public class World {
	private final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();

	/**
	 * @return the block at x, y, z: the same object each time
	 */
	public Block getBlockAt(int x, int y, int z) {
		List<Integer> key = Arrays.asList(x, y, z);
		Block block = blocks.get(key);
		if (block == null) {
			block = new Block(this, x, y, z);
			blocks.put(key, block);
		}
		return block;
	}
}
