/* Stand-in for the Bukkit server API, which no registry serves: only what the plug-in calls. */
package org.bukkit.material;

/**
 * The data of a block beside its type.
 */
public class MaterialData {
}
