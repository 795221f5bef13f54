/*
 * Opens a window listing the online players, read once when it is built. The collection is shown
 * through its toString, so the label does not change while the window is open.
 */
package main;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.bukkit.Bukkit;

public class OnlinePlayersGui extends JFrame {

	JLabel label;
	JButton button;
	JTextField field;
	
	public OnlinePlayersGui()
	{
	    	setTitle("OnlinePlayer's");
	    	setSize(350, 350);
	    	setResizable(false);
	    	setLocationRelativeTo(null);
	    	setLayout(null);
	    	setVisible(true);
	    	
	    	label = new JLabel("Player's: " + Bukkit.getOnlinePlayers());
	    	label.setBounds(10, 10, 800, 15);
	    	this.add(label);
	}
}
