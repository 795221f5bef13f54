/*
 * Builds the main admin window that the panel command opens, with fixed-position sections for
 * server functions, a broadcast box, whitelist switches and buttons that open the player list,
 * values, console and to-do windows. The constructor reuses its fields for each new widget, so
 * afterwards label and button point at the last ones made. The Motd and slot count are read once
 * here and never refreshed.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Swing window with the server controls. Each listener below runs on the Swing event thread when
 * its button is clicked; Reload, On and Off hand their call to the server thread through the
 * scheduler, and the others call Bukkit from there.
 */
public class Gui extends JFrame {
	
	/**
	 * Reassigned for every label the constructor makes; once it returns, this holds the BroadCast
	 * label.
	 */
	JLabel label;
	JButton button;
	/**
	 * Assigned once, as the broadcast input; SendButtonEvent reads its current text on every
	 * click.
	 */
	JTextField field;
	
    public Gui()
    {
    	setTitle("AdminPanel");
    	setSize(350, 390);
    	setResizable(false);
    	setLocationRelativeTo(null);
    	// With no layout manager each component must get setBounds, or it keeps a zero size and
    	// does not show.
    	setLayout(null);
    	
    	label = new JLabel("Functions");
    	label.setBounds(10, 10, 800, 15);
    	this.add(label);
    	
    	label = new JLabel("Whitelist");
    	label.setBounds(10, 125, 800, 15);
    	this.add(label);
    	
    	label = new JLabel("More");
    	label.setBounds(10, 195, 800, 15);
    	this.add(label);
    	
    	// Read once while the window is built, so a later change shows only in a newly opened
    	// panel.
    	label = new JLabel("Motd: " + Bukkit.getMotd());
    	label.setBounds(10, 327, 800, 15);
    	this.add(label);
    	
    	label = new JLabel("Slots: " + Bukkit.getMaxPlayers());
    	// Sits above the Motd line, which is at y 327 near the bottom of the 390-pixel-high
    	// window.
    	label.setBounds(10, 307, 800, 15);
    	this.add(label);
    	
    	button = new JButton("Reload");
    	button.setBounds(10, 30, 100, 15);
    	button.setVisible(true);
    	button.addActionListener(new ReloadButtonEvent());
    	this.add(button);
    	
    	label = new JLabel("BroadCast");
    	label.setBounds(10, 60, 800, 15);
    	this.add(label);
    	
    	button = new JButton("Stop");
    	button.setBounds(10, 46, 100, 15);
    	button.setVisible(true);
    	button.addActionListener(new StopButtonEvent());
    	this.add(button);
    	
    	field = new JTextField();
    	field.setBounds(10, 75, 130, 25);
    	// The BroadCast label is already in the window; adding it again moves it rather than
    	// duplicating it, because Swing removes a component from its parent first.
    	this.add(label);
    	this.add(field);
    	
    	button = new JButton("Send");
    	button.setBounds(10, 98, 130, 25);
    	button.setVisible(true);
    	button.addActionListener(new SendButtonEvent());
    	this.add(button);
    	
    	button = new JButton("On");
    	button.setBounds(10, 140, 130, 25);
    	button.setVisible(true);
    	button.addActionListener(new WhitelistOnButtonEvent());
    	this.add(button);
    	
    	button = new JButton("Off");
    	button.setBounds(10, 163, 130, 25);
    	button.setVisible(true);
    	button.addActionListener(new WhitelistOffButtonEvent());
    	this.add(button);
    	
    	button = new JButton("Player's");
    	button.setBounds(10, 210, 130, 25);
    	button.setVisible(true);
    	button.addActionListener(new OnlinePlayersButtonEvent());
    	this.add(button);
    	
    	button = new JButton("values");
    	button.setBounds(10, 233, 130, 25);
    	button.setVisible(true);
    	button.addActionListener(new ValuesButtonEvent());
    	this.add(button);
    	
    	button = new JButton("Console");
    	button.setBounds(10, 255, 130, 25);
    	button.setVisible(true);
    	button.addActionListener(new ConsoleButtonEvent());
    	this.add(button);
    	
    	button = new JButton("ToDo-List");
    	button.setBounds(10, 278, 130, 25);
    	button.setVisible(true);
    	button.addActionListener(new ToDoListButtonEvent());
    	this.add(button);
    }
    	public class ReloadButtonEvent implements ActionListener {

    		@Override
    			public void actionPerformed(ActionEvent event) {
    				// runTask queues Bukkit::reload for the next server tick, so the reload runs
    				// on the server thread and not in this click handler.
    				Bukkit.getScheduler().runTask(JavaPlugin.getPlugin(ServerPanel.class), Bukkit::reload);
    			}
    		}
    	public class StopButtonEvent implements ActionListener {

    		@Override
    			public void actionPerformed(ActionEvent event) {
    				// Called straight from the click, with no confirmation step.
    				Bukkit.shutdown();
    			}
    		}
    	public class SendButtonEvent implements ActionListener {
    		
    		@Override
    			public void actionPerformed(ActionEvent event) {
    				// The field text follows the coloured prefix unchanged, so an empty field
    				// broadcasts the prefix alone, and any section-sign codes typed in are passed
    				// on too.
    				Bukkit.broadcastMessage("§aBroadCast §7>> " + field.getText());
    				
    			}
    		}
    	public class WhitelistOnButtonEvent implements ActionListener {

    		@Override
    			public void actionPerformed(ActionEvent event) {
    				// Sends the command text through the console sender, so it acts as if
    				// "whitelist on" were typed at the server console.
    				Bukkit.getScheduler().runTask(JavaPlugin.getPlugin(ServerPanel.class), () -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "whitelist on"));
    			}
    		}
    	public class WhitelistOffButtonEvent implements ActionListener {

    		@Override
    			public void actionPerformed(ActionEvent event) {
    				// Same path as the On button, with "whitelist off".
    				Bukkit.getScheduler().runTask(JavaPlugin.getPlugin(ServerPanel.class), () -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "whitelist off"));
    			}
    		}
    	public class OnlinePlayersButtonEvent implements ActionListener {

    		@Override
    			public void actionPerformed(ActionEvent event) {
    				// Each click opens a new, separate window. DISPOSE_ON_CLOSE closes only that
    				// window and leaves the panel and the server running.
    				JFrame frame = new OnlinePlayersGui();
    				frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    				frame.setVisible(true);
    			}
    		}
    	public class ValuesButtonEvent implements ActionListener {

    		@Override
    			public void actionPerformed(ActionEvent event) {
    				// Builds a fresh snapshot of the settings on each click.
    				JFrame frame = new ValuesGui();
    				frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    				frame.setVisible(true);
    			}
    		}
    	public class ConsoleButtonEvent implements ActionListener {

    		@Override
    			public void actionPerformed(ActionEvent event) {
    				// Every Console window sends its own typed command when its button is pressed.
    				JFrame frame = new ConsoleGui();
    				frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    				frame.setVisible(true);
    			}
    		}
    	public class ToDoListButtonEvent implements ActionListener {

    		@Override
    			public void actionPerformed(ActionEvent event) {
    				// Each new to-do window starts from its placeholders, because no list is kept
    				// between windows.
    				JFrame frame = new ToDoListGui();
    				frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    				frame.setVisible(true);
    			}
    		}
    }
