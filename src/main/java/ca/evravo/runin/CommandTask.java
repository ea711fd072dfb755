/*
 * Wraps one delayed command as a scheduled task. The constructor records the sender, the command
 * text, the delay in ticks, a start time in milliseconds and a formatted wall-clock date, then
 * schedules itself. When it runs, it dispatches the command as the sender and removes its key from
 * the plugin's shared task map; stop() removes the key and cancels instead.
 */
package ca.evravo.runin;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;
import org.bukkit.scheduler.BukkitRunnable;

public class CommandTask extends BukkitRunnable{
	public CommandSender sender;
	public String command;
	private MainRunIn main;
	public int time;
	public long startTime;
	public String date;
	
	//Schedules the command to be executed after the given delay in ticks
	public CommandTask(CommandSender sender, String command,MainRunIn main, int time) {
		this.sender = sender;
		this.command = command;
		this.startTime = System.currentTimeMillis();
		this.time = time;
    	this.main = main;
    	

        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
        LocalDateTime now = LocalDateTime.now();
        this.date = dtf.format(now);
        
		// Scheduling happens inside the constructor, so each new instance is already pending and
		// callers only need to store it in the map.
		runTaskLater(main, time);
		
	}
	
	//Cancel the task (doesn't execute the command)
	public void stop() {
		sender.sendMessage(ChatColor.RED+"[RunLater] Command /"+ ChatColor.ITALIC +command+ChatColor.RESET+ChatColor.RED+" has been cancel");
		main.taskList.remove(command);
		this.cancel();
	}

	@Override
	public void run() {
		main.getServer().dispatchCommand(sender, command);
		main.taskList.remove(command);
	}
	
	
	
}
