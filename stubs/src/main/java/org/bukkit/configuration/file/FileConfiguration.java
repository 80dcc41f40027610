// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	private final Map<String, Object> root;

	public FileConfiguration(Map<String, Object> root) { this.root = root; }

	/**
	 * A missing key gives false in this stub, while Bukkit falls back to the defaults from the
	 * jar's config.yml.
	 */
	public boolean getBoolean(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return Boolean.TRUE.equals(value);
	}
}
