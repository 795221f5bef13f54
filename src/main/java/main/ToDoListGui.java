/*
 * Shows a to-do window with four text fields above four numbered labels. Pressing SetList copies
 * each field into the label with the same number. Nothing is stored, so the list lasts only while
 * this window is open.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class ToDoListGui extends JFrame {

	JLabel label;
	JLabel label2;
	JLabel label3;
	JLabel label4;
	JLabel label5;
	JButton button;
	/**
	 * field through field4 feed label2 through label5 in that order, matched by position.
	 */
	JTextField field;
	JTextField field2;
	JTextField field3;
	JTextField field4;
	
	public ToDoListGui()
	{
	    	setTitle("ToDo-List");
	    	setSize(350, 350);
	    	setResizable(false);
	    	setLocationRelativeTo(null);
	    	setLayout(null);
	    	setVisible(true);
	    	
	    	label = new JLabel("ToDo-List");
	    	label.setBounds(10, 10, 800, 15);
	    	this.add(label);
	    	
	    	label2 = new JLabel("1. Your Text");
	    	label2.setBounds(10, 146, 800, 15);
	    	this.add(label2);
	    	
	    	label3 = new JLabel("2. Your Text");
	    	label3.setBounds(10, 168, 800, 15);
	    	this.add(label3);
	    	
	    	label4 = new JLabel("3. Your Text");
	    	label4.setBounds(10, 189, 800, 15);
	    	this.add(label4);
	    	
	    	label5 = new JLabel("4. Your Text");
	    	label5.setBounds(10, 208, 800, 15);
	    	this.add(label5);
	    	
	    	field = new JTextField();
	    	field.setBounds(10, 23, 130, 25);
	    	// The heading label is already in the window; adding it again moves it instead of
	    	// creating a second copy.
	    	this.add(label);
	    	this.add(field);
	    	
	    	field2 = new JTextField();
	    	field2.setBounds(10, 48, 130, 25);
	    	this.add(label);
	    	this.add(field2);
	    	
	    	field3 = new JTextField();
	    	field3.setBounds(10, 68, 130, 25);
	    	this.add(label);
	    	this.add(field3);
	    	
	    	field4 = new JTextField();
	    	field4.setBounds(10, 89, 130, 25);
	    	this.add(label);
	    	this.add(field4);
	    	
	    	button = new JButton("SetList");
	    	button.setBounds(10, 115, 100, 15);
	    	button.setVisible(true);
	    	button.addActionListener(new ButtonEvent());
	    	this.add(button);
	}
	/**
	 * Reads all four fields on every click and updates only this window's labels, never any server
	 * state.
	 */
	public class ButtonEvent implements ActionListener {

		@Override
			public void actionPerformed(ActionEvent event) {
				// An empty field blanks its label rather than restoring the placeholder.
				label2.setText(field.getText());
				label3.setText(field2.getText());
				label4.setText(field3.getText());
				label5.setText(field4.getText());
			}
		}
}
