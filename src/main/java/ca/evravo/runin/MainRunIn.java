/*
 * Plugin entry point that, on enable, creates the map of pending tasks keyed by command text and
 * registers the three command handlers, each given this instance so they all read and change the
 * same map.
 */
package ca.evravo.runin;

import ca.evravo.runin.command.RunInCmd;
import ca.evravo.runin.command.RunNeverCmd;
import ca.evravo.runin.command.RunWhenCmd;

import java.util.HashMap;

import org.bukkit.plugin.java.JavaPlugin;

public class MainRunIn extends JavaPlugin {

	
	public HashMap<String, CommandTask> taskList;
	
	
    @Override
    public void onEnable() {
    	this.taskList = new HashMap<String, CommandTask>();
    	
    	this.getCommand("runin").setExecutor(new RunInCmd(this));
    	this.getCommand("runwhen").setExecutor(new RunWhenCmd(this));
    	this.getCommand("runnever").setExecutor(new RunNeverCmd(this));
    }
    
    
    
 



}
