/* Stand-in for the Bukkit server API, which no registry serves: only what the plug-in calls. */
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.block.SignChangeEvent;

/**
 * Records the listeners of each event type and hands them the events the server calls.
 */
public class PluginManager {
	private final Map<Event.Type, List<Listener>> listeners = new EnumMap<Event.Type, List<Listener>>(Event.Type.class);

	/**
	 * Registers listener for the events of type.
	 */
	public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, Plugin plugin) {
		if (!listeners.containsKey(type)) {
			listeners.put(type, new ArrayList<Listener>());
		}
		listeners.get(type).add(listener);
	}

	/**
	 * Host side: hands event to every listener registered for its type.
	 */
	public void callEvent(Event event) {
		if (!listeners.containsKey(event.getType())) {
			return;
		}
		for (Listener listener : listeners.get(event.getType())) {
			BlockListener blockListener = (BlockListener) listener;
			switch (event.getType()) {
			case SIGN_CHANGE:
				blockListener.onSignChange((SignChangeEvent) event);
				break;
			case REDSTONE_CHANGE:
				blockListener.onBlockRedstoneChange((BlockRedstoneEvent) event);
				break;
			case BLOCK_BREAK:
				blockListener.onBlockBreak((BlockBreakEvent) event);
				break;
			case BLOCK_DAMAGE:
				blockListener.onBlockDamage((BlockDamageEvent) event);
				break;
			}
		}
	}
}
