package main;

import javax.swing.JFrame;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class ServerPanel extends JavaPlugin {
	
	
	
	public void onEnable()
	{
	}
	public void onDisable()
	{
	}
	
	/**
	 * The window opens only for "panel" with no arguments, from a sender holding panel.open or
	 * with operator status. The method always returns true, so the server adds no usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(cmd.getName().equalsIgnoreCase("panel"))
		{
			if(sender.hasPermission("panel.open") || sender.isOp())
			{
				if(args.length == 0)
				{
					JFrame frame = new Gui();
					frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
					frame.setVisible(true);
				}
			}
		}
		if(!sender.hasPermission("panel.open") && !sender.isOp())
		{
			sender.sendMessage("§aAdminPanel §7>> §cYou don't have permissions for this command!");	
		}
		return true;
	}
}
