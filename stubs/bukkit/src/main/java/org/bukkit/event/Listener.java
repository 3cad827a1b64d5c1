/* Stand-in for the Bukkit server API, which no registry serves: only what the plug-in calls. */
package org.bukkit.event;

/**
 * Marks a class that listens to events.
 */
public interface Listener {
}
