/*
 * Drives the logic sign listener through the stub Server: which signs it accepts and what it tells
 * the player, how powered input wires switch the output torch for each facing, what an undefined
 * variable does, and how the output torch is protected. Each test starts a fresh plug-in with no
 * config file, so the enable flag takes its default.
 */
package com.github.selnotec.signextensions.redstone;

import com.github.selnotec.signextensions.SignExtensionsPlugin;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LogicSignExtensionTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final Server server = new Server(new PrintStream(out, true));

	@Before
	public void enable() {
		server.enablePlugin(new SignExtensionsPlugin(), folder.getRoot());
	}

	private Block block(int x, int z) {
		return server.getWorld().getBlockAt(x, 64, z);
	}

	/**
	 * Places a sign at x 64 z and returns its first line as the listeners left it.
	 */
	private String place(int x, int z, Material type, BlockFace facing, String... lines) {
		server.placeSign(x, 64, z, type, facing, lines);
		return ((Sign) block(x, z).getState()).getLine(0);
	}

	/**
	 * @return what the player was told since the last call
	 */
	private String told() throws Exception {
		String text = out.toString("UTF-8");
		// Reset so that the next call reports only what was printed after this one.
		out.reset();
		return text;
	}

	private void wire(int x, int z) {
		block(x, z).setType(Material.REDSTONE_WIRE);
	}

	private void power(int x, int z, boolean on) {
		// Server.power also fires REDSTONE_CHANGE for the four horizontal neighbours, which is how
		// a sign next to the powered wire hears of it.
		server.power(x, 64, z, on);
	}

	@Test
	public void testPlacement() throws Exception {
		// A lowercase tag is accepted and kept as written, and the message joins lines two and
		// three into one expression.
		Assert.assertEquals("[logicsign]", place(0, 0, Material.SIGN_POST, BlockFace.NORTH, "[logicsign]", "A&", "!B", ""));
		Assert.assertTrue(told().contains("Detected valid placement. (A&!B)"));

		Assert.assertEquals("[LogicSign-ERR]", place(10, 0, Material.SIGN_POST, BlockFace.NORTH, "[LogicSign]", "A & B", "", ""));
		Assert.assertTrue(told().contains("Syntax Error"));
		Assert.assertEquals("[LogicSign-ERR]", place(20, 0, Material.WALL_SIGN, BlockFace.NORTH, "[LogicSign]", "A", "", ""));
		Assert.assertTrue(told().contains("Sign must not be a wall sign."));
		Assert.assertEquals("[LogicSign-ERR]", place(30, 0, Material.SIGN_POST, BlockFace.NORTH_EAST, "[LogicSign]", "A", "", ""));
		Assert.assertTrue(told().contains("Sign must be facing North, South, East, or West."));

		Assert.assertEquals("Shop", place(40, 0, Material.SIGN_POST, BlockFace.NORTH, "Shop", "A&", "", ""));
		Assert.assertEquals("", told());
	}

	@Test
	public void testWiresSwitchOutput() {
		// NORTH-facing: A at z-1, B at x+1, output at x-1.
		place(0, 0, Material.SIGN_POST, BlockFace.NORTH, "[LogicSign]", "a&", "!b", "");
		wire(0, -1);
		wire(1, 0);

		// A on and B off make A&!B true, so a torch appears at (-1, 0); the next steps flip B,
		// then A.
		power(0, -1, true);
		Assert.assertEquals(Material.REDSTONE_TORCH_ON, block(-1, 0).getType());
		power(1, 0, true);
		Assert.assertEquals(Material.AIR, block(-1, 0).getType());
		power(1, 0, false);
		Assert.assertEquals(Material.REDSTONE_TORCH_ON, block(-1, 0).getType());
		power(0, -1, false);
		Assert.assertEquals(Material.AIR, block(-1, 0).getType());

		// A wire beside a powered block reads as powered once the sign hears of a change.
		power(0, -2, true);
		// The events from (0, -2) reached the wire at A but not the sign at (0, 0). B was already
		// off, so this call only wakes the sign, which then reads A as powered through its
		// neighbour.
		power(1, 0, false);
		Assert.assertEquals(Material.REDSTONE_TORCH_ON, block(-1, 0).getType());
	}

	@Test
	public void testInputsAndOutputForEachFacing() {
		// For each facing: the x/z offsets of A, B, C and the output.
		Object[][] layouts = {
			{BlockFace.NORTH, new int[][] {{0, -1}, {1, 0}, {0, 1}, {-1, 0}}},
			{BlockFace.SOUTH, new int[][] {{0, 1}, {-1, 0}, {0, -1}, {1, 0}}},
			{BlockFace.EAST, new int[][] {{1, 0}, {0, 1}, {-1, 0}, {0, -1}}},
			{BlockFace.WEST, new int[][] {{-1, 0}, {0, -1}, {1, 0}, {0, 1}}},
		};
		// x grows by 10 per case so that no two signs share inputs or outputs.
		int x = 0;
		for (Object[] layout : layouts) {
			int[][] offsets = (int[][]) layout[1];
			for (int input = 0; input < 3; input++) {
				x += 10;
				// Each sign holds just the variable under test. For example, NORTH input 1 sits at
				// x 20, wires (21, 0) and expects the torch at (19, 0).
				place(x, 0, Material.SIGN_POST, (BlockFace) layout[0], "[LogicSign]", "ABC".substring(input, input + 1), "", "");
				wire(x + offsets[input][0], offsets[input][1]);
				power(x + offsets[input][0], offsets[input][1], true);
				Assert.assertEquals(layout[0] + " input " + input,
						Material.REDSTONE_TORCH_ON, block(x + offsets[3][0], offsets[3][1]).getType());
			}
		}
	}

	@Test
	public void testUndefinedVariableMarksSignAndKeepsOutput() {
		// D is none of the three inputs, so evaluation is expected to fail.
		place(0, 0, Material.SIGN_POST, BlockFace.NORTH, "[LogicSign]", "A&D", "", "");
		// Set by hand so the test can see that the torch is kept after the failure.
		block(-1, 0).setType(Material.REDSTONE_TORCH_ON);
		wire(0, -1);

		power(0, -1, true);
		Assert.assertEquals("[LogicSign-ERR]", ((Sign) block(0, 0).getState()).getLine(0));
		Assert.assertEquals(Material.REDSTONE_TORCH_ON, block(-1, 0).getType());
	}

	@Test
	public void testOutputTorchIsProtected() throws Exception {
		place(0, 0, Material.SIGN_POST, BlockFace.NORTH, "[LogicSign]", "!A", "", "");
		// The event reaches the sign, so !A, which is true while A is unpowered, lights the torch
		// at (-1, 0).
		power(0, -1, false);
		told();

		Assert.assertTrue(server.breakBlock(-1, 64, 0));
		Assert.assertTrue(told().contains("You cannot break a logic sign output torch."));
		Assert.assertTrue(server.damageBlock(-1, 64, 0));
		Assert.assertTrue(told().contains("You cannot damage a logic sign output torch."));
		Assert.assertEquals(Material.REDSTONE_TORCH_ON, block(-1, 0).getType());

		// Beside the sign, but not its output.
		block(0, 1).setType(Material.REDSTONE_TORCH_ON);
		// A torch that is not the output gets no protection, so the break goes ahead.
		Assert.assertFalse(server.breakBlock(0, 64, 1));
		Assert.assertEquals(Material.AIR, block(0, 1).getType());
	}
}
