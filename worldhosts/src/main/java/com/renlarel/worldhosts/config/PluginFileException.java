/*
 * Checked exception getContents throws when no file has been set.
 */
package com.renlarel.worldhosts.config;

public class PluginFileException extends Exception {
	
	public PluginFileException() {
		super();
	}
}
