/* Stand-in for the Bukkit server API, which no registry serves: only what the plug-in calls. */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * The player hits a block.
 */
public class BlockDamageEvent extends PlayerBlockEvent {
	/**
	 * The player hits block.
	 */
	public BlockDamageEvent(Block block, Player player) {
		super(Type.BLOCK_DAMAGE, block, player);
	}
}
