/* Stand-in for the Bukkit server API, which no registry serves: only what the plug-in calls. */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * The player breaks a block; unless cancelled, it turns to air.
 */
public class BlockBreakEvent extends PlayerBlockEvent {
	/**
	 * The player breaks block.
	 */
	public BlockBreakEvent(Block block, Player player) {
		super(Type.BLOCK_BREAK, block, player);
	}
}
