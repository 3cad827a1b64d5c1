/* Stand-in for the Bukkit server API, which no registry serves: only what the plug-in calls. */
package org.bukkit.event.block;

import org.bukkit.event.Listener;

/**
 * Listens to block events; each method does nothing unless overridden.
 */
public class BlockListener implements Listener {
	/**
	 * Called when a player writes a sign.
	 */
	public void onSignChange(SignChangeEvent event) {
	}

	/**
	 * Called when the redstone power at a block changes.
	 */
	public void onBlockRedstoneChange(BlockRedstoneEvent event) {
	}

	/**
	 * Called when a player breaks a block.
	 */
	public void onBlockBreak(BlockBreakEvent event) {
	}

	/**
	 * Called when a player hits a block.
	 */
	public void onBlockDamage(BlockDamageEvent event) {
	}
}
