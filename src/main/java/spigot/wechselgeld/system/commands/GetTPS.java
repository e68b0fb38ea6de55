/*
 * Sends a player who holds wntddev.tps and gives no arguments the value TPS.getTPS(20) returns.
 * Any arguments get a usage hint instead. The sender type is checked first, so a console gets the
 * player-only message before any permission check.
 */
package spigot.wechselgeld.system.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import spigot.wechselgeld.system.main.Main;
import spigot.wechselgeld.system.methoden.TPS;

public class GetTPS implements CommandExecutor {
	
	public GetTPS(Main main) {
		
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(Main.Prefix + "§7You must be a §cplayer §7to use this command.");
			return true;
		}
		Player p = ((Player) sender);
		if (p.hasPermission("wntddev.tps")) {
			if (args.length == 0) {
				p.sendMessage(Main.Prefix + "The current TPS is: §6" + TPS.getTPS(20));
			} else {
				p.sendMessage(Main.Prefix + "Use: /gettps");
			}
			return true;
		}
		p.sendMessage(Main.Prefix + Main.NoPerms);
		return true;
	}
}
