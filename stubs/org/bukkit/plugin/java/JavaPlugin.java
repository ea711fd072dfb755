// Stand-in for the Bukkit API's JavaPlugin, which no registry here serves: the members this plug-in calls,
// and enable(), by which the stand-in server starts it.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
	private Server server;

	public void enable(Server server) {
		this.server = server;
		onEnable();
	}

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public Command getCommand(String name) {
		return server.getCommand(name);
	}
}
