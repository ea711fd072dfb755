// Stand-in for a Bukkit server, which no registry here serves: it loads the plug-in that plugin.yml names,
// dispatches command lines to it, runs its tasks on a scheduler counted in ticks, and has a console (main).
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long tick;
	private boolean running = true;

	//Creates the plug-in's main class and declares its commands, as plugin.yml says
	@SuppressWarnings("unchecked")
	public Server() throws Exception {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) -> commands.put(name, new Command(command.get("usage"))));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.enable(this);
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		// Labels match case-sensitively here, unlike Bukkit, which lowercases them.
		String[] words = commandLine.trim().split("\\s+");
		String label = words[0];
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		if (commands.containsKey(label)) return commands.get(label).execute(sender, label, args);
		if (label.equals("say")) {
			System.out.println("[Server] " + String.join(" ", args));
		} else if (label.equals("stop")) {
			running = false;
		} else {
			sender.sendMessage("Unknown command: " + label);
			return false;
		}
		return true;
	}

	public void schedule(Runnable task, long delay) {
		tasks.put(task, tick + delay);
	}

	public void cancel(Runnable task) {
		tasks.remove(task);
	}

	//Advances the clock, running each task whose delay has passed
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			tick++;
			for (Runnable task : new ArrayList<>(tasks.keySet())) {
				Long due = tasks.get(task);
				if (due != null && due <= tick) {
					tasks.remove(task);
					task.run();
				}
			}
		}
	}

	//The console: typed lines run as the console sender, and 20 ticks pass a second, all on this one thread
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		CommandSender console = message -> System.out.println(net.md_5.bungee.api.ChatColor.stripColor(message));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		while (server.running) {
			while (server.running && in.ready()) {
				String line = in.readLine();
				if (!line.isBlank()) server.dispatchCommand(console, line);
			}
			server.tick(1);
			Thread.sleep(50);
		}
	}
}
