/* Stand-in for the Bukkit server API, which no registry serves: only what the plug-in calls. */
package org.bukkit.util.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Settings kept in a YAML file; a dotted path names a key inside nested maps.
 */
public class Configuration {
	private final File file;
	private Map<String, Object> root = new LinkedHashMap<String, Object>();

	/**
	 * Settings kept in file; load() reads it.
	 */
	public Configuration(File file) {
		this.file = file;
	}

	/**
	 * Reads the file, if it exists.
	 */
	public void load() {
		if (!file.exists()) {
			return;
		}
		try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			Map<String, Object> loaded = new Yaml().load(in);
			if (loaded != null) {
				root = loaded;
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * @return the boolean at path; a missing key is set to def, which is returned
	 */
	@SuppressWarnings("unchecked")
	public boolean getBoolean(String path, boolean def) {
		String[] keys = path.split("\\.");
		Map<String, Object> node = root;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(node.get(keys[i]) instanceof Map)) {
				node.put(keys[i], new LinkedHashMap<String, Object>());
			}
			node = (Map<String, Object>) node.get(keys[i]);
		}
		Object value = node.get(keys[keys.length - 1]);
		if (value == null) {
			node.put(keys[keys.length - 1], def);
			return def;
		}
		return value instanceof Boolean ? (Boolean) value : def;
	}

	/**
	 * Writes the settings to the file, making its folder.
	 */
	public void save() {
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(root, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
