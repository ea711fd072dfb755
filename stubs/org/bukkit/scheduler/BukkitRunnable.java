// Stand-in for the Bukkit API's BukkitRunnable, which no registry here serves: run() waits on the stand-in server's ticks.
package org.bukkit.scheduler;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	private Server server;

	/**
	 * Bukkit throws on a second schedule. This stub moves the due tick.
	 */
	public void runTaskLater(JavaPlugin plugin, long delay) {
		server = plugin.getServer();
		server.schedule(this, delay);
	}

	public void cancel() {
		server.cancel(this);
	}
}
