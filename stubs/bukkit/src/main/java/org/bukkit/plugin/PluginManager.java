// Stand-in for Bukkit's PluginManager: loads the plug-ins and calls their event handlers.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {

	private record Handler(Plugin plugin, Listener listener, Method method) {
	}

	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final List<Handler> handlers = new ArrayList<>();

	/**
	 * Creates the main class of each plugin.yml on the class path, then enables them all.
	 */
	public void loadPlugins(File folder) throws Exception {
		for (URL url : Collections.list(getClass().getClassLoader().getResources("plugin.yml"))) {
			try (InputStream in = url.openStream()) {
				Map<String, Object> description = new Yaml().load(in);
				JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
				plugin.init(description, folder);
				plugins.put(plugin.getName(), plugin);
			}
		}
		// Enables each plug-in here, in load order, whereas Bukkit's loadPlugins leaves enabling
		// to the server.
		plugins.values().forEach(JavaPlugin::onEnable);
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public Collection<JavaPlugin> getPlugins() {
		return plugins.values();
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new Handler(plugin, listener, method));
			}
		}
	}

	/**
	 * Calls each handler whose parameter accepts the event, from LOWEST to MONITOR.
	 */
	public void callEvent(Event event) {
		Comparator<Handler> order = Comparator.comparing(handler -> handler.method.getAnnotation(EventHandler.class).priority());
		for (Handler handler : handlers.stream().sorted(order).toList()) {
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method.invoke(handler.listener, event);
				} catch (ReflectiveOperationException e) {
					// A handler's exception escapes here, whereas Bukkit logs it and goes on to
					// the next handler.
					throw new IllegalStateException(e);
				}
			}
		}
	}

	public void disablePlugin(Plugin plugin) {
		handlers.removeIf(handler -> handler.plugin == plugin);
		((JavaPlugin) plugin).onDisable();
	}

	public void disablePlugins() {
		plugins.values().forEach(this::disablePlugin);
	}
}
