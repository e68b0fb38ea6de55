/*
 * Plugin entry point that wires everything up on enable: it broadcasts a banner, registers the two
 * listeners, schedules the TPS task and binds the three commands to their executors. The listeners
 * and the GetTPS command consult TPS.getTPS(). Prefix and NoPerms are shared static strings that
 * the commands and listeners put in front of their messages.
 */
package spigot.wechselgeld.system.main;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import spigot.wechselgeld.system.commands.Clear;
import spigot.wechselgeld.system.commands.GetTPS;
import spigot.wechselgeld.system.commands.Trash;
import spigot.wechselgeld.system.listener.ItemListener;
import spigot.wechselgeld.system.listener.TPSListener;
import spigot.wechselgeld.system.methoden.TPS;

public class Main extends JavaPlugin {

	/**
	 * Public and static, so any class can read it without a plugin reference. Assigning a new
	 * value changes the prefix for every later message.
	 */
	public static String Prefix = "§8[§cAnti§cLag§8] §7";
	public static String NoPerms = "§7You have §cno rights §7for this.";
	
	@Override
	public void onEnable() {
		Bukkit.broadcastMessage("§8»§m----------§7[ §cAnti§cLag §7]§8§m----------§8«");
		Bukkit.broadcastMessage("");
		Bukkit.broadcastMessage("§7The anti-lag system §astarts §7now.");
		Bukkit.broadcastMessage("§7AntiLag developed by §eNorthwind Studio");
		Bukkit.broadcastMessage("");
		Bukkit.broadcastMessage("§8»§m----------§7[ §cAnti§cLag §7]§8§m----------§8«");
		
		Bukkit.getPluginManager().registerEvents(new ItemListener(), this);
		Bukkit.getPluginManager().registerEvents(new TPSListener(), this);
		// With zero delay and a period of one tick, the TPS task runs on the main server thread on
		// every tick from the start.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new TPS(), 0L, 1L);
		
		// getCommand finds only commands declared in the plugin's description file. For an
		// undeclared name it returns null, and this call would then throw.
		getCommand("GetTPS").setExecutor(new GetTPS(this));
		getCommand("Trash").setExecutor(new Trash(this));
		getCommand("Clear").setExecutor(new Clear(this));
	}
	
	
	@Override
	public void onDisable() {
		// Only a shutdown banner is sent here. No task or listener is unregistered by this method.
		Bukkit.broadcastMessage("§8»§m----------§7[ §cAnti§cLag §7]§8§m----------§8«");
		Bukkit.broadcastMessage("");
		Bukkit.broadcastMessage("§7The anti-lag system is now §cshutting down§7.");
		Bukkit.broadcastMessage("§7AntiLag developed by §eNorthwind Studio");
		Bukkit.broadcastMessage("");
		Bukkit.broadcastMessage("§8»§m----------§7[ §cAnti§cLag §7]§8§m----------§8«");
	}
	
}
