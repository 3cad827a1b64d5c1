package com.github.selnotec.signextensions;

import com.github.selnotec.signextensions.redstone.LogicSignExtension;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * SignExtensions JavaPlugin
 *
 */
public class SignExtensionsPlugin extends JavaPlugin {
	/**
	 * Each extension listed here is checked against its own config flag on both enable and
	 * disable.
	 */
	private static IExtension[] extensions = {
		new LogicSignExtension()
	};

	/**
	 * Called on plugin disabled
	 */
	@Override
	public final void onDisable() {
		for (IExtension extension : extensions) {
			// The config key is the class name without the package prefix, plus ".enabled". For
			// example, "class com.github.selnotec.signextensions.redstone.LogicSignExtension"
			// becomes "signextensions.redstone.LogicSignExtension.enabled". A missing key reads as
			// true.
			String configStr = extension.getClass().toString();
			configStr = configStr.replace("class com.github.selnotec.", "");
			configStr += ".enabled";
			boolean enabled = this.getConfiguration().getBoolean(configStr, true);
			if (enabled) {
				extension.unload();
			}
		}
	}

	/**
	 * Called on plugin enabled
	 */
	@Override
	public final void onEnable() {
		for (IExtension extension : extensions) {
			// Same key as in onDisable, so an extension that is skipped here is also not unloaded
			// there.
			String configStr = extension.getClass().toString();
			configStr = configStr.replace("class com.github.selnotec.", "");
			configStr += ".enabled";
			boolean enabled = this.getConfiguration().getBoolean(configStr, true);
			if (enabled) {
				extension.initialize(this);
			}
		}
		this.getConfiguration().save();
	}
}
