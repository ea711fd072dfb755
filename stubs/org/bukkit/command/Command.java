// Stand-in for the Bukkit API's Command, which no registry here serves: a command declared in plugin.yml,
// run by its executor, answering with its usage when the executor returns false.
package org.bukkit.command;

public class Command {
	private final String usage;
	private CommandExecutor executor;

	public Command(String usage) {
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		// Unlike Bukkit, the usage is neither split into lines nor skipped when empty.
		if (!executor.onCommand(sender, this, label, args)) sender.sendMessage(usage.replace("<command>", label));
		return true;
	}
}
