/* Stand-in for the Bukkit server API, which no registry serves: only what the plug-in calls. */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

/**
 * An event about one block.
 */
public abstract class BlockEvent extends Event {
	private final Block block;

	protected BlockEvent(Type type, Block block) {
		super(type);
		this.block = block;
	}

	/**
	 * @return the block the event is about
	 */
	public final Block getBlock() {
		return block;
	}
}
