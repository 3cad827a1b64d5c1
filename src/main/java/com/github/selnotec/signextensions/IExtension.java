package com.github.selnotec.signextensions;

import org.bukkit.plugin.Plugin;

/**
 * Extension placeholder interface
 * Can be used to abstract loading / unloading extensions
 */
public interface IExtension {
	/**
	 * Add any necessary listeners that this extension needs
	 */
	public void initialize(Plugin p);
	/**
	 * Called on plugin disable, and only for extensions whose config flag is enabled.
	 */
	public void unload();
}
