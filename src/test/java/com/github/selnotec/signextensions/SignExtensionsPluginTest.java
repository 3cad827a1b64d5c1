/*
 * Checks that the enable flag in config.yml governs the logic sign listener: a first start with no
 * config file should save the flag as true and mark a broken sign as an error, while a flag
 * already set to false should leave the sign as written and tell the player nothing.
 */
package com.github.selnotec.signextensions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.util.config.Configuration;
import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SignExtensionsPluginTest {
	/**
	 * Configuration splits this path on dots into nested map keys, so it names the same key as the
	 * nested YAML written in the second test.
	 */
	private static final String FLAG = "signextensions.redstone.LogicSignExtension.enabled";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final Server server = new Server(new PrintStream(out, true));

	/**
	 * Places a logic sign with a syntax error and returns its first line as the listeners left it.
	 */
	private String placeBrokenLogicSign() {
		server.placeSign(0, 64, 0, Material.SIGN_POST, BlockFace.NORTH, new String[] {"[LogicSign]", "A&", "", ""});
		return ((Sign) server.getWorld().getBlockAt(0, 64, 0).getState()).getLine(0);
	}

	@Test
	public void testFirstStartEnablesAndWritesFlag() {
		File dataFolder = new File(folder.getRoot(), "SignExtensions");
		server.enablePlugin(new SignExtensionsPlugin(), dataFolder);

		// A fresh Configuration read with default false can only return true if the plug-in saved
		// true to the file.
		Configuration saved = new Configuration(new File(dataFolder, "config.yml"));
		saved.load();
		Assert.assertTrue(saved.getBoolean(FLAG, false));
		Assert.assertEquals("[LogicSign-ERR]", placeBrokenLogicSign());
		server.disablePlugins();
	}

	@Test
	public void testDisabledFlagSkipsExtension() throws Exception {
		// Written straight into the folder that is then passed as the data folder, so initialize
		// loads it before onEnable runs.
		Files.write(new File(folder.getRoot(), "config.yml").toPath(),
				"signextensions:\n  redstone:\n    LogicSignExtension:\n      enabled: false\n".getBytes(StandardCharsets.UTF_8));
		server.enablePlugin(new SignExtensionsPlugin(), folder.getRoot());

		Assert.assertEquals("[LogicSign]", placeBrokenLogicSign());
		Assert.assertEquals("", out.toString("UTF-8"));
		server.disablePlugins();
	}
}
