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
	private final Map<List<Integer>, Block.Contents> blocks = new HashMap<List<Integer>, Block.Contents>();

	/**
	 * @return the block at x, y, z: a new object each time, equal to the others for that position
	 */
	public Block getBlockAt(int x, int y, int z) {
		Block.Contents contents = blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block.Contents());
		return new Block(this, x, y, z, contents);
	}
}
