/* Stand-in for the Bukkit server API, which no registry serves: only what the plug-in calls. */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * A block event caused by the player, which a listener may cancel.
 */
public abstract class PlayerBlockEvent extends BlockEvent {
	private final Player player;
	private boolean cancelled;

	protected PlayerBlockEvent(Type type, Block block, Player player) {
		super(type, block);
		this.player = player;
	}

	/**
	 * @return the player who caused the event
	 */
	public final Player getPlayer() {
		return player;
	}

	/**
	 * @return whether a listener cancelled the event
	 */
	public final boolean isCancelled() {
		return cancelled;
	}

	/**
	 * Cancels the event, or lets it go on.
	 */
	public final void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
