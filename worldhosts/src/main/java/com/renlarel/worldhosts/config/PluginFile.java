/*
 * Creates a named file, in the plugin data folder by default, and writes default contents when the
 * file is first created; it then reads the file back as text or YAML. Subclasses supply getName
 * and may supply getDefaultContents. Both constructors call initialize, so file is set before
 * getContents is used. Read errors are logged and give null.
 */
package com.renlarel.worldhosts.config;

import com.google.common.base.Joiner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * Helper for creating and reading plugin data files.
 *
 */
public abstract class PluginFile {

	Plugin instance;
	
	File parentDir;
	
	File file;
	
	public PluginFile(Plugin plugin) {
		this.instance = plugin;
		this.parentDir = instance.getDataFolder();
		// initialize runs inside this constructor, before subclass fields are assigned, so getName
		// must not rely on them.
		this.initialize();
	}
	
	public PluginFile(Plugin instance, File parentDir) {
		this.instance = instance;
		this.parentDir = parentDir;
		this.initialize();
	}
	
	protected abstract String getName();
	
	public PluginFile initialize() {
		if (!this.parentDir.exists()) {
			this.parentDir.mkdirs();
		}
		this.file = new File(this.parentDir, this.getName());
		
		try {
			// An existing file is never overwritten, so edits survive restarts. A null default
			// leaves the new file empty.
			if (!file.exists()) {
				file.createNewFile();
				this.writeDefaultContents(file);
			}
		} catch (Exception e) {
			Bukkit.getLogger().warning("Error initializing plugin file: " + this.getName());
			e.printStackTrace();
		}
		
		return this;
	}
	
	protected String getDefaultContents() {
		return null;
	}
	
	private void writeDefaultContents(File file) throws Exception {
		if (this.getDefaultContents() == null) {
			//if there aren't any contents, don't write the file
			return;
		} else {
			FileOutputStream fout = new FileOutputStream(file);
			fout.write(this.getDefaultContents().getBytes());
			fout.close();
		}
	}
	
	public String getContents() {
		try {
			if (file == null) {
				throw new PluginFileException();
			}
			List<String> lines = Files.readAllLines(file.toPath(), Charset.defaultCharset());
			// Lines are rejoined with "\n", so "\r\n" endings become "\n" and a trailing newline
			// is dropped.
			return Joiner.on("\n").join(lines);
		}
		catch (Exception e) {
			Bukkit.getLogger().warning("Error occured reading plugin file: " + this.getName());
			e.printStackTrace();
			return null;
		}	
	}
	
	public YamlConfiguration getConfig() {
		YamlConfiguration config = new YamlConfiguration();
		
		try {
			config.loadFromString(this.getContents());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return config;
	}
	
	
}
