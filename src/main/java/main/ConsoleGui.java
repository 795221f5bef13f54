package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class ConsoleGui extends JFrame {

	JLabel label;
	JLabel label2;
	JButton button;
	JTextField field;
	
	public ConsoleGui()
	{
	    	setTitle("Console");
	    	setSize(350, 350);
	    	setResizable(false);
	    	setLocationRelativeTo(null);
	    	setLayout(null);
	    	setVisible(true);
	    	
	    	label = new JLabel("Console");
	    	label.setBounds(10, 10, 800, 15);
	    	this.add(label);
	    	
	    	field = new JTextField();
	    	field.setBounds(10, 23, 130, 25);
	    	// label was already added above; adding it again keeps a single instance.
	    	this.add(label);
	    	this.add(field);
	    	
	    	button = new JButton("SendCmd");
	    	button.setBounds(10, 48, 100, 15);
	    	button.setVisible(true);
	    	button.addActionListener(new ButtonEvent());
	    	this.add(button);
	    	
	}
	/**
	 * Runs the field text as a console command with full console rights, on the server thread. The
	 * text is given without a leading slash, for example "say hi".
	 */
	public class ButtonEvent implements ActionListener {

		@Override
			public void actionPerformed(ActionEvent event) {
				String command = field.getText();
				Bukkit.getScheduler().runTask(JavaPlugin.getPlugin(ServerPanel.class), () -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command));
			}
		}
}
