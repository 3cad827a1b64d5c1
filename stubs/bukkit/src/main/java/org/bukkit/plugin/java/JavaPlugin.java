/* Stand-in for the Bukkit server API, which no registry serves: only what the plug-in calls. */
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.config.Configuration;

/**
 * The base class of a plug-in's main class.
 */
public abstract class JavaPlugin implements Plugin {
	private Server server;
	private Configuration configuration;

	/**
	 * Host side: hands the plug-in its server, and loads config.yml from its data folder.
	 */
	public final void initialize(Server server, File dataFolder) {
		this.server = server;
		this.configuration = new Configuration(new File(dataFolder, "config.yml"));
		this.configuration.load();
	}

	@Override
	public final Server getServer() {
		return server;
	}

	/**
	 * @return the plug-in's config.yml
	 */
	public final Configuration getConfiguration() {
		return configuration;
	}

	/**
	 * Called when the server enables the plug-in.
	 */
	public abstract void onEnable();

	/**
	 * Called when the server disables the plug-in.
	 */
	public abstract void onDisable();
}
