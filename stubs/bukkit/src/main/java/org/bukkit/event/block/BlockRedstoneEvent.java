/* Stand-in for the Bukkit server API, which no registry serves: only what the plug-in calls. */
package org.bukkit.event.block;

import org.bukkit.block.Block;

/**
 * The redstone power at or beside a block changed.
 */
public class BlockRedstoneEvent extends BlockEvent {
	/**
	 * The power at or beside block changed.
	 */
	public BlockRedstoneEvent(Block block) {
		super(Type.REDSTONE_CHANGE, block);
	}
}
