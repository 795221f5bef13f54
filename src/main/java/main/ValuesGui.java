/*
 * Opens a window with a snapshot of server settings, read through Bukkit when the window is built,
 * one label per setting down the left edge. Because the label field is reassigned for each line,
 * it holds only the Structures label afterwards. Opening the window again reads the values anew.
 */
package main;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.bukkit.Bukkit;

public class ValuesGui extends JFrame {
	
	JLabel label;
	JButton button;
	JTextField field;
	
	public ValuesGui()
	{
	    	setTitle("values");
	    	setSize(350, 350);
	    	setResizable(false);
	    	setLocationRelativeTo(null);
	    	setLayout(null);
	    	setVisible(true);
	    	
	    	// Each value is joined to its caption in string form: booleans show as true or false,
	    	// and the game mode and warning state show as their toString text.
	    	label = new JLabel("PerAnimalSpawns " + Bukkit.getTicksPerAnimalSpawns());
	    	label.setBounds(10, 10, 800, 15);
	    	this.add(label);
	    	
	    	label = new JLabel("MobSpawnLimit: " + Bukkit.getMonsterSpawnLimit());
	    	label.setBounds(10, 28, 800, 15);
	    	this.add(label);
	    	
	    	label = new JLabel("Fly: " + Bukkit.getAllowFlight());
	    	label.setBounds(10, 47, 800, 15);
	    	this.add(label);
	    	
	    	label = new JLabel("Nether: " + Bukkit.getAllowNether());
	    	label.setBounds(10, 67, 800, 15);
	    	this.add(label);
	    	
	    	label = new JLabel("End: " + Bukkit.getAllowEnd());
	    	label.setBounds(10, 87, 800, 15);
	    	this.add(label);
	    	
	    	label = new JLabel("SpawnRadius: " + Bukkit.getSpawnRadius());
	    	label.setBounds(10, 107, 800, 15);
	    	this.add(label);
	    	
	    	label = new JLabel("Gamemode: " + Bukkit.getDefaultGameMode());
	    	label.setBounds(10, 127, 800, 15);
	    	this.add(label);
	    	
	    	label = new JLabel("IdleTimeout: " + Bukkit.getIdleTimeout());
	    	label.setBounds(10, 147, 800, 15);
	    	this.add(label);
	    	
	    	label = new JLabel("Server-State: " + Bukkit.getWarningState());
	    	label.setBounds(10, 167, 800, 15);
	    	this.add(label);
	    	
	    	label = new JLabel("Structures: " + Bukkit.getGenerateStructures());
	    	label.setBounds(10, 187, 800, 15);
	    	this.add(label);
	    	
	}
}
