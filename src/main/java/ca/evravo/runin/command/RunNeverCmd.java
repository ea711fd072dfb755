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
		
		String commands = "";
		
		for(int i = 0; i< args.length; i++){
			commands += args[i];
			commands += " ";
		}
		
		commands = commands.replaceFirst("^/", "");
		
		//Cancel the task
		if(main.taskList.containsKey(commands)) {
			if (main.taskList.get(commands).sender!= sender) {
				sender.sendMessage(ChatColor.RED+"[RunLater] Command /"+ ChatColor.ITALIC +commands+ChatColor.RESET+ChatColor.RED+" has been cancel");
			}
			main.taskList.get(commands).stop();
		}else {
			sender.sendMessage(ChatColor.RED+ "[RunLater] The command /"+ChatColor.ITALIC +commands+ChatColor.RESET+ChatColor.RED+" doesn't exist");
		}
		
		return true;
	}


}
