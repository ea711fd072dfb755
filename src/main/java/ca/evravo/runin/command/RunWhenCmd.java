/*
 * Reports pending tasks: with no arguments it lists every entry in the shared map, otherwise it
 * looks up the single command rebuilt from the arguments. For each task, the remaining ticks are
 * the stored delay minus the elapsed wall-clock time, then split into hours, minutes, seconds and
 * leftover ticks for display.
 */
package ca.evravo.runin.command;

import ca.evravo.runin.CommandTask;
import ca.evravo.runin.MainRunIn;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class RunWhenCmd implements CommandExecutor{


	private MainRunIn main;
	
	public RunWhenCmd(MainRunIn main) {
		super();
		this.main = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		// An empty map short-circuits both the listing and the single lookup.
		if(main.taskList.size()==0) {
			sender.sendMessage(ChatColor.RED+"[RunLater] There is currently no command");
			return true;
		}
		
		if(args.length==0) {
			sender.sendMessage(ChatColor.DARK_AQUA+"[RunLater] List of command");
			for(String command:main.taskList.keySet()) {
				CommandTask task = main.taskList.get(command);
				String timeFormat = "";
				
				
				//Elapsed milliseconds converted to ticks (50 ms per tick)
				int timePast = (int) ((System.currentTimeMillis()-task.startTime)/50);
				
				int time = task.time - timePast;
				
				// Units are taken largest first, each subtracted before the next; for example
				// 72600 ticks with 60000 ms elapsed leaves 71400, which is 0 hours, so it becomes
				// 59m with 600 ticks left, then 30s with nothing left, giving "59m 30s ".
				if((time/(20*60*60))>=1) {
					int remove = time/(20*60*60);
					timeFormat += remove+"h "; 
					time -= remove*20*60*60;
				}
				if((time/(20*60))>=1) {
					int remove = time/(20*60);
					timeFormat += remove+"m "; 
					time -= remove*20*60;
				}
				if((time/20)>=1) {
					int remove = time/20;
					timeFormat += remove+"s "; 
					time -= remove*20;
				}
				// Leftover ticks are shown only when non-zero, so an exact multiple of a second
				// ends without a t part.
				if (time!=0) timeFormat += time+"t";
				

				sender.sendMessage(ChatColor.DARK_AQUA+"<"+task.date+"> " + ChatColor.AQUA +ChatColor.ITALIC+ "/"+ task.command + ChatColor.RESET + ChatColor.AQUA + "will be executed in "+ timeFormat );
				
				
			}
			
			
			return true;
		}
		
		String command = "";
		
		for(int i = 0; i< args.length; i++){
			command += args[i];
			command += " ";
		}
		
		command = command.replaceFirst("^/", "");
		
		if(main.taskList.containsKey(command)) {
			CommandTask task = main.taskList.get(command);
			String timeFormat = "";
			
			
			//Elapsed milliseconds converted to ticks (50 ms per tick)
			int timePast = (int) ((System.currentTimeMillis()-task.startTime)/50);
			
			int time = task.time - timePast;
			
			// Same breakdown as the listing above, applied to the one matching task.
			if((time/(20*60*60))>=1) {
				int remove = time/(20*60*60);
				timeFormat += remove+"h "; 
				time -= remove*20*60*60;
			}
			if((time/(20*60))>=1) {
				int remove = time/(20*60);
				timeFormat += remove+"m "; 
				time -= remove*20*60;
			}
			if((time/20)>=1) {
				int remove = time/20;
				timeFormat += remove+"s "; 
				time -= remove*20;
			}
			if (time!=0) timeFormat += time+"t";
			

			sender.sendMessage(ChatColor.DARK_AQUA+"[RunLater] <"+task.date+"> " + ChatColor.AQUA +ChatColor.ITALIC+ "/"+ task.command + ChatColor.RESET + ChatColor.AQUA + "will be executed in "+ timeFormat );
		}else {
			sender.sendMessage(ChatColor.RED+"[RunLater] "+ChatColor.ITALIC + command + " is not scheduled to be executed");
		}
		
		
		return true;
	}

}
