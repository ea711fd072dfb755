/*
 * Cancels a pending task whose command text, rebuilt from the arguments with the same joining and
 * leading-slash removal used when scheduling, matches a key in the shared map.
 */
package ca.evravo.runin.command;

import ca.evravo.runin.MainRunIn;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class RunNeverCmd implements CommandExecutor{

	private MainRunIn main;
	
	public RunNeverCmd(MainRunIn main) {
		super();
		this.main = main;
	}
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if(args.length==0) return false;
		
		String command = "";
		
		for(int i = 0; i< args.length; i++){
			command += args[i];
			command += " ";
		}
		
		command = command.replaceFirst("^/", "");
		
		//Cancel the task
		if(main.taskList.containsKey(command)) {
			// stop() notifies only the task's original sender, so the person cancelling gets a
			// separate notice when they are a different sender.
			if (main.taskList.get(command).sender!= sender) {
				sender.sendMessage(ChatColor.RED+"[RunLater] Command /"+ ChatColor.ITALIC +command+ChatColor.RESET+ChatColor.RED+" has been cancel");
			}
			main.taskList.get(command).stop();
		}else {
			sender.sendMessage(ChatColor.RED+ "[RunLater] The command /"+ChatColor.ITALIC +command+ChatColor.RESET+ChatColor.RED+" doesn't exist");
		}
		
		return true;
	}


}
