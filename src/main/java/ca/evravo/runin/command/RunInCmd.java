/*
 * Handles the scheduling command. The first argument is a comma-separated list of durations summed
 * into ticks, and the remaining arguments are joined into the command text. A zero total runs the
 * command at once; otherwise any existing task for the same text is stopped and replaced by a new
 * one in the shared map.
 */
package ca.evravo.runin.command;

import ca.evravo.runin.CommandTask;
import ca.evravo.runin.MainRunIn;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class RunInCmd implements CommandExecutor{

	
	private MainRunIn main;
	
	public RunInCmd(MainRunIn main) {
		super();
		this.main = main;
	}
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if(args.length < 2) return false; //Need to at least specify a time and a command
		
		int time = 0;
		// Each part must carry one unit letter, and h is tested before s, m and t, so the first
		// matching letter decides; for example "1h,30s" gives 72000 + 600 = 72600 ticks at 20
		// ticks per second.
		for (String part : args[0].split(",")) {
			part = part.toLowerCase();
			if(part.contains("h")) {
				part = part.replace("h", "");
				if(!isNumber(part)) return false;
				time+=Integer.parseInt(part)*20*60*60;
			}else if(part.contains("s")){
				part = part.replace("s", "");
				if(!isNumber(part)) return false;
				time+=Integer.parseInt(part)*20;
			}else if(part.contains("m")){
				part = part.replace("m", "");
				if(!isNumber(part)) return false;
				time+=Integer.parseInt(part)*20*60;
			}else if(part.contains("t")){
				part = part.replace("t", "");
				if(!isNumber(part)) return false;
				time+=Integer.parseInt(part);
			}else return false;
		}
		
		String command = "";
		// Each argument is followed by a space, so the key always ends in a trailing space; the
		// cancel and query commands build their keys the same way, so lookups match.
		for(int i = 1; i< args.length; i++){
			command += args[i];
			command += " ";
		}

		command = command.replaceFirst("^/", "");
		
		
		if(time == 0) {
			main.getServer().dispatchCommand(sender, command);
		}else {
			if(main.taskList.containsKey(command)) main.taskList.get(command).stop(); //Only one task is kept for a command: the new one replaces it
			CommandTask task = new CommandTask(sender,command,main,time);
			main.taskList.put(command, task);
		}
		sender.sendMessage(ChatColor.GREEN+ "[RunLater] /" + ChatColor.ITALIC + command + ChatColor.RESET + ChatColor.GREEN + " will be executed in "+ args[0].replace(",", " ") + " ("+ time + " ticks)");
		
		return true;
	}
	

	
	//This function checks if the argument is a valid number
	public boolean isNumber(String number) {
		try {
			Integer.parseInt(number);
		} catch (NumberFormatException nfe) {
			return false;
		}
		
		return true;
	}
	

}
