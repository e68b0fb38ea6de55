/*
 * Handles the clear command. A player with the wntddev.clear permission empties their own
 * inventory and armor slots by giving no arguments, or empties another player's by giving one name
 * argument. The target is looked up by name through the server. When clearing another player, both
 * sides get a message and the target hears a sound, while a failed lookup is reported back to the
 * sender. Non-players are refused.
 */
package spigot.wechselgeld.system.commands;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import spigot.wechselgeld.system.main.Main;

public class Clear implements CommandExecutor
{
	/**
	 * The plugin instance is accepted but nothing is kept from it.
	 */
	public Clear (Main main) {}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		if(sender instanceof Player)
		{
			Player p = (Player)sender;
			if(p.hasPermission("wntddev.clear"))
			{
				// With no arguments the sender clears themselves. Two or more arguments match
				// neither branch, so nothing happens and no message is sent.
				if(args.length==0)
				{
					p.getInventory().clear();
					p.getInventory().setArmorContents(null);
					p.sendMessage(Main.Prefix+"§7your "+"§6inventory "+"§7got "+"§ccleared"+"§7.");
				}
				else if(args.length==1)
				{
					Player target = p.getServer().getPlayer(args[0]);
					// an offline target is null and ends up in the catch block
					try
					{
						target.getInventory().clear();
						target.getInventory().setArmorContents(null);
						
						p.sendMessage(Main.Prefix+"§7the "+"§6inventory "+"§7of "+target.getName()+" §7got "+"§ccleared"+"§7.");
						target.sendMessage(Main.Prefix+"§7your "+"§6inventory "+"§7got "+"§ccleared"+"§7.");
						target.playSound(p.getLocation(), Sound.BAT_DEATH, 5f, 5f);
					}
					catch(Exception e )
					{
						// Any exception thrown inside the try, not only the one from a null
						// target, leads to this not-online message.
						p.sendMessage(Main.Prefix+"§7this player is "+"§cnot online"+"§7.");
						p.playSound(p.getLocation(), Sound.VILLAGER_NO, 5f, 5f);
					}
				}
			}
			else
			{
				p.sendMessage(Main.Prefix+Main.NoPerms);
				p.playSound(p.getLocation(), Sound.VILLAGER_NO, 5f, 5f);
			}
		}
		else
		{
			sender.sendMessage(Main.Prefix+"§7You must be a "+"§cplayer "+"§7to use this command.");
		}
		// Returning true on every path keeps Bukkit from printing the command's usage text.
		return true;
	}
}
