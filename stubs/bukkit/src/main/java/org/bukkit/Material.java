/* Stand-in for the Bukkit server API, which no registry serves: only what the plug-in calls. */
package org.bukkit;

/**
 * Block types.
 */
public enum Material {
	AIR, REDSTONE_WIRE, REDSTONE_TORCH_ON, SIGN_POST, WALL_SIGN
}
