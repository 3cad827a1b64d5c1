/*
 * Stand-in for the Bukkit server's console, which no registry serves: it starts the stand-in
 * server with the plug-ins in plugins/ and reads the world's and the player's actions.
 */
package org.bukkit.standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;

/**
 * Reads one action a line until stop or the end of input.
 */
public final class Console {
	private static final String USAGE = "usage: set X Y Z MATERIAL | sign X Y Z SIGN_POST|WALL_SIGN FACING L1/L2/L3/L4"
			+ " | power X Y Z on|off | break X Y Z | damage X Y Z | look X Y Z | stop";

	private Console() {
	}

	/**
	 * Starts the server from the current folder, runs the console's lines, then stops it.
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out);
		server.loadPlugins(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			if (line.trim().isEmpty()) {
				continue;
			}
			try {
				run(server, line.trim().split("\\s+", 7));
			} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
				System.out.println(USAGE);
			}
		}
		server.disablePlugins();
	}

	private static void run(Server server, String[] words) {
		int x = Integer.parseInt(words[1]);
		int y = Integer.parseInt(words[2]);
		int z = Integer.parseInt(words[3]);
		Block block = server.getWorld().getBlockAt(x, y, z);
		switch (words[0]) {
		case "set":
			expect(words, 5);
			block.setType(Material.valueOf(words[4]));
			break;
		case "sign":
			expect(words, 7);
			Material type = Material.valueOf(words[4]);
			if (type != Material.SIGN_POST && type != Material.WALL_SIGN) {
				throw new IllegalArgumentException(words[4]);
			}
			String[] lines = {"", "", "", ""};
			String[] given = words[6].split("/", lines.length);
			System.arraycopy(given, 0, lines, 0, given.length);
			server.placeSign(x, y, z, type, BlockFace.valueOf(words[5]), lines);
			break;
		case "power":
			expect(words, 5);
			if (!words[4].equals("on") && !words[4].equals("off")) {
				throw new IllegalArgumentException(words[4]);
			}
			server.power(x, y, z, words[4].equals("on"));
			break;
		case "break":
			expect(words, 4);
			System.out.println(server.breakBlock(x, y, z) ? "cancelled" : "broken");
			break;
		case "damage":
			expect(words, 4);
			System.out.println(server.damageBlock(x, y, z) ? "cancelled" : "damaged");
			break;
		case "look":
			expect(words, 4);
			BlockState state = block.getState();
			String text = state.getType().name();
			if (state instanceof Sign) {
				Sign sign = (Sign) state;
				text += " " + sign.getLine(0) + "/" + sign.getLine(1) + "/" + sign.getLine(2) + "/" + sign.getLine(3);
			}
			System.out.println(text);
			break;
		default:
			throw new IllegalArgumentException(words[0]);
		}
	}

	private static void expect(String[] words, int count) {
		if (words.length != count) {
			throw new IllegalArgumentException(String.join(" ", words));
		}
	}
}
