/*
 * Opens a new, empty 54-slot inventory, titled with the plugin prefix, for a player who holds
 * wntddev.trash. A fresh inventory is created on each call and this code keeps no reference to it,
 * so nothing placed inside is stored here once the window closes.
 */
package spigot.wechselgeld.system.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

import spigot.wechselgeld.system.main.Main;

public class Trash implements CommandExecutor 
{
	private Main plugin;
	public Trash(Main pl) 
	{
		plugin = pl;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		if(!(sender instanceof Player))
		sender.sendMessage(Main.Prefix+"§7You must be a "+"§cplayer "+"§7to use this command.");
		else
		{
			Player p = (Player)sender;
			// A player without the permission and a command name other than trash both get the
			// no-permission message.
			if(cmd.getName().equalsIgnoreCase("trash")&&p.hasPermission("wntddev.trash"))
			{
				// The null holder means no block or entity owns this inventory. 54 slots is six
				// rows of nine, the largest chest size.
				Inventory inv = Bukkit.createInventory(null, 54, Main.Prefix+"§6trash can");
				sender.sendMessage(Main.Prefix+"You have "+"§asuccessfully opened "+"§7the "+"§6trash can"+"§7.");
				p.openInventory(inv);
			}
			else
			{
				sender.sendMessage(Main.Prefix + Main.NoPerms);
			}
		}
		return true;
	}
}
