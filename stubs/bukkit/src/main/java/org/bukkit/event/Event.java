/* Stand-in for the Bukkit server API, which no registry serves: only what the plug-in calls. */
package org.bukkit.event;

/**
 * An event that the server hands to the listeners registered for its type.
 */
public abstract class Event {
	/**
	 * The event types that listeners register for.
	 */
	public enum Type {
		SIGN_CHANGE, REDSTONE_CHANGE, BLOCK_BREAK, BLOCK_DAMAGE
	}

	/**
	 * The order in which listeners hear of an event.
	 */
	public enum Priority {
		Normal
	}

	private final Type type;

	protected Event(Type type) {
		this.type = type;
	}

	/**
	 * @return the event's type
	 */
	public final Type getType() {
		return type;
	}
}
