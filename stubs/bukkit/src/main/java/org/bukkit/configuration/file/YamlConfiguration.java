// Stand-in for Bukkit's YamlConfiguration: the top-level keys of a YAML document.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

	private Map<String, Object> values = Map.of();

	public void loadFromString(String contents) {
		values = Objects.requireNonNullElse(new Yaml().load(contents), values);
	}

	/**
	 * The deep flag is ignored here; in Bukkit, true also lists the paths of nested keys.
	 */
	public Set<String> getKeys(boolean deep) {
		return values.keySet();
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (values.get(path) instanceof List<?> items) {
			items.forEach(item -> list.add(String.valueOf(item)));
		}
		return list;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.get(path));
	}
}
