/*
 * Stand-in for the Bukkit server, which no registry serves: it loads plug-ins and plays the
 * world's and the one player's part over an in-memory world. It is no game server.
 */
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.block.PlayerBlockEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * The server: its plug-ins, its world and its one player.
 */
public class Server {
	private static final BlockFace[] HORIZONTAL = {BlockFace.NORTH, BlockFace.EAST, BlockFace.SOUTH, BlockFace.WEST};

	private final World world = new World();
	private final Player player;
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private PluginManager pluginManager = new PluginManager();

	/**
	 * A server whose player's messages are printed to out.
	 */
	public Server(PrintStream out) {
		this.player = new Player(out);
	}

	/**
	 * @return the manager that plug-ins register their listeners with
	 */
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * @return the server's one world
	 */
	public World getWorld() {
		return world;
	}

	/**
	 * For each jar in folder: reads its plugin.yml, creates its main class and enables it with the
	 * data folder folder/name.
	 */
	public void loadPlugins(File folder) throws Exception {
		File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
		Arrays.sort(jars);
		for (File jar : jars) {
			Map<String, Object> description;
			try (JarFile jarFile = new JarFile(jar);
					InputStream in = jarFile.getInputStream(jarFile.getEntry("plugin.yml"))) {
				description = new Yaml().load(in);
			}
			ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
			JavaPlugin plugin = Class.forName((String) description.get("main"), true, loader)
					.asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
			enablePlugin(plugin, new File(folder, String.valueOf(description.get("name"))));
		}
	}

	/**
	 * Hands plugin this server and its data folder, then enables it.
	 */
	public void enablePlugin(JavaPlugin plugin, File dataFolder) {
		plugin.initialize(this, dataFolder);
		plugin.onEnable();
		plugins.add(plugin);
	}

	/**
	 * Disables every plug-in and drops their listeners.
	 */
	public void disablePlugins() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		plugins.clear();
		pluginManager = new PluginManager();
	}

	/**
	 * The player places a sign facing facing and writes lines on it: SIGN_CHANGE is fired, and the
	 * four lines as the listeners leave them are written to the sign.
	 */
	public void placeSign(int x, int y, int z, Material type, BlockFace facing, String[] lines) {
		Block block = world.getBlockAt(x, y, z);
		block.setType(type);
		block.setFacing(facing);
		SignChangeEvent event = new SignChangeEvent(block, player, lines);
		pluginManager.callEvent(event);
		Sign sign = (Sign) block.getState();
		for (int i = 0; i < lines.length; i++) {
			sign.setLine(i, event.getLine(i));
		}
		sign.update();
	}

	/**
	 * Powers or unpowers a block, then fires REDSTONE_CHANGE for it and its four horizontal
	 * neighbours.
	 */
	public void power(int x, int y, int z, boolean on) {
		Block block = world.getBlockAt(x, y, z);
		block.setPowered(on);
		pluginManager.callEvent(new BlockRedstoneEvent(block));
		for (BlockFace face : HORIZONTAL) {
			pluginManager.callEvent(new BlockRedstoneEvent(block.getRelative(face)));
		}
	}

	/**
	 * The player breaks a block, which turns to AIR unless a listener cancels.
	 * @return whether a listener cancelled
	 */
	public boolean breakBlock(int x, int y, int z) {
		Block block = world.getBlockAt(x, y, z);
		boolean cancelled = call(new BlockBreakEvent(block, player));
		if (!cancelled) {
			block.setType(Material.AIR);
		}
		return cancelled;
	}

	/**
	 * The player hits a block.
	 * @return whether a listener cancelled
	 */
	public boolean damageBlock(int x, int y, int z) {
		return call(new BlockDamageEvent(world.getBlockAt(x, y, z), player));
	}

	private boolean call(PlayerBlockEvent event) {
		pluginManager.callEvent(event);
		return event.isCancelled();
	}
}
