/* Stand-in for the Bukkit server API, which no registry serves: only what the plug-in calls. */
package org.bukkit.plugin;

import org.bukkit.Server;

/**
 * A plug-in loaded by the server.
 */
public interface Plugin {
	/**
	 * @return the server that loaded the plug-in
	 */
	Server getServer();
}
