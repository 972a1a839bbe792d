/*
 * Builds a Swing panel where the user picks a font family, a point size and foreground and
 * background colours for the one text component given at construction. Each combo box listener
 * stores its choice in a field and calls updateFontsAndColor, which builds a Font from fontName,
 * fontType and fontSize and applies it with both colours. The colour buttons open a modal
 * JColorChooser dialog whose OK listener, ColorPickerActionListener, writes the chosen colour into
 * foreGround or backGround before the button handler reapplies everything.
 */
package pelrenia.text;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import util.ApplicationConstants;

public class TextPropertiesPanel extends  JPanel {
	
	public static final int FOREGROUND =0;
	public static final int BACKGROUND =1;
	private static Font smallFont = new Font("Helvetical", Font.PLAIN, 10);
	
	
	/**
	 * These starting values reach the text component only when updateFontsAndColor first runs, and
	 * only the listeners set up in build call it.
	 */
	private int fontSize = 10;
	private String fontName = "Helvetica";
	private int  fontType = Font.PLAIN;
	private Color backGround = Color.white;
	private Color foreGround = Color.black;
	
	private JColorChooser foregroundColorChooser = null;
	private JColorChooser backgroundColorChooser = null;
	private JComponent  textarea = null;
	

	public TextPropertiesPanel(JComponent textarea) {
		super();
		this.textarea = textarea;
		// build must run after textarea is set, because every listener it installs ends by writing
		// to textarea.
		build();
		
	}
	
	private void build ()
	{

		setBackground(Color.darkGray);
		setForeground(Color.white);
		setBorder(BorderFactory.createLineBorder(Color.green));

		JLabel barLabel = new JLabel("Text Properties");
		 
		JLabel fontLabel = new JLabel("Font");
		fontLabel.setFont(ApplicationConstants.SmallFont);
		JComboBox fontCombo = new JComboBox();
		fontCombo.setFont(ApplicationConstants.SmallFont);

		String[] fontNames = null;
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		// Fills the combo with the installed font families; if null comes back, the combo stays
		// empty.
		fontNames = ge.getAvailableFontFamilyNames();
		
		if (fontNames != null)
		{
			for (int i = 0; i < fontNames.length; i++)
			{
				fontCombo.addItem(fontNames[i]);
			}
		}
		
		// The listener is added after the items, so the first family shows as selected while
		// fontName keeps "Helvetica" until the user picks one.
		fontCombo.addActionListener( new ActionListener() {
				     
		      public void actionPerformed(ActionEvent evt) {
		      	  String fosName  = (String) ((JComboBox)evt.getSource()).getSelectedItem();		      	    
					 	     fontName = fosName.trim();
							 updateFontsAndColor(); 
		      	
		      } 
		    } );
		

		JLabel sizeLabel = new JLabel("Size");
		sizeLabel.setFont(ApplicationConstants.SmallFont);
		// The combo shows 14 first, but fontSize stays 10 until the user selects a size, because
		// the listener is attached only after all items are added.
		JComboBox sizeCombo = new JComboBox();
		sizeCombo.setFont( ApplicationConstants.SmallFont);
		sizeCombo.addItem(new Integer(14));
		sizeCombo.addItem(new Integer(4));
		sizeCombo.addItem(new Integer(5));
		sizeCombo.addItem(new Integer(9));
		sizeCombo.addItem(new Integer(10));
		sizeCombo.addItem(new Integer(11));
		sizeCombo.addItem(new Integer(12));
		sizeCombo.addItem(new Integer(13));
		sizeCombo.addItem(new Integer(14));
		sizeCombo.addItem(new Integer(15));
		sizeCombo.addItem(new Integer(16));
		sizeCombo.addItem(new Integer(18));
		sizeCombo.addItem(new Integer(20));
		sizeCombo.addItem(new Integer(22));
		sizeCombo.addItem(new Integer(24));
		sizeCombo.addItem(new Integer(26));
		sizeCombo.addItem(new Integer(27));
		sizeCombo.addItem(new Integer(29));
		sizeCombo.addItem(new Integer(32));
		sizeCombo.addItem(new Integer(32));
		sizeCombo.addItem(new Integer(42));
		sizeCombo.addItem(new Integer(52));
		sizeCombo.addItem(new Integer(72));
		sizeCombo.addItem(new Integer(82));
		sizeCombo.addItem(new Integer(92));
		sizeCombo.addActionListener(new ActionListener () {
			
		       public void actionPerformed(ActionEvent evt) {		      	     
		     		 Object com =  ((JComboBox)evt.getSource()).getSelectedItem();		      	    
		     		// Only Integer items change fontSize; any other selection leaves it as it was.
		     		if ( com instanceof Integer) {	
		     			 Integer size = (Integer) com;
 							 fontSize = size.intValue(); 
							 updateFontsAndColor(); 
		     		}
		     	
		      } 
		    } );
		
		
		JPanel textSizePanel = new JPanel();
		textSizePanel.add(sizeLabel);
		textSizePanel.add(sizeCombo);
		textSizePanel.setPreferredSize(new Dimension(50,20));
		
		
		JButton foregroundButton = new JButton ("Foreground Color");
		JButton backgroundButton = new JButton ("Background Color");
		foregroundButton.setFont(ApplicationConstants.SmallFont);
		backgroundButton.setFont(ApplicationConstants.SmallFont);
		JPanel colorPanel = new JPanel();

		
		foregroundButton.addActionListener(new  ActionListener () {
			
			
		       // A new chooser is made on each click, so the dialog opens at the chooser's default
		       // colour, not the current foreground.
		       public void actionPerformed(ActionEvent evt) {		      	    
				//  Create the color chooser.
				foregroundColorChooser = new JColorChooser();

				//
				//  Create a dialog to house the color chooser.  This dialog
				//  defines and attaches an OK and Cancel button to the dialog,
				//  with my actionPerformed defined to handle the OK event.
				//
				ColorPickerActionListener cpal = new ColorPickerActionListener(FOREGROUND);

				// The dialog is modal, so setVisible blocks until it closes; an OK press has
				// already run cpal by then, letting the next updateFontsAndColor apply the colour.
				// With no cancel listener, Cancel leaves the colour fields unchanged.
				JDialog dialog = JColorChooser.createDialog (TextPropertiesPanel.this,"Text Color", true,	foregroundColorChooser,	cpal,	null);

				dialog.setVisible(true);
				
				updateFontsAndColor();
		      	
		      }
		      
		 
		     } 
		     
		 );
		

backgroundButton.addActionListener(new  ActionListener () {
			
			
		       public void actionPerformed(ActionEvent evt) {		      	    
				//  Create the color chooser.
				backgroundColorChooser = new JColorChooser();

				//
				//  Create a dialog to house the color chooser.  This dialog
				//  defines and attaches an OK and Cancel button to the dialog,
				//  with my actionPerformed defined to handle the OK event.
				//
				ColorPickerActionListener cpal = new ColorPickerActionListener(BACKGROUND);

				// The field is replaced before the dialog opens, so the listener reads the chooser
				// from this click.
				JDialog dialog = JColorChooser.createDialog (TextPropertiesPanel.this,"Text Color", true,	backgroundColorChooser,	cpal,	null);

				dialog.setVisible(true);
				
				updateFontsAndColor();
		      	
		      }
		      
		 
		     } 
		     
		 );
		
		
		JPanel mainPanel = new JPanel();
		mainPanel.setPreferredSize(new Dimension(120, 100));
		mainPanel.setLayout( new GridLayout(4,1));
		mainPanel.add(fontCombo);
		mainPanel.add(textSizePanel);
		mainPanel.add(foregroundButton);
		mainPanel.add(backgroundButton); 

		// The panel keeps JPanel's default FlowLayout, which ignores these names and places the
		// label and mainPanel in the order added.
		add("North",barLabel);
		add("Center",mainPanel);
		
		
		
	}
	
	
	
	
	/**
	 * Public, so code outside the panel can also push the current settings onto textarea.
	 */
	public  void updateFontsAndColor()
	{
		Font font = new Font(fontName, fontType, fontSize);
		textarea.setFont(font);
		textarea.setForeground(foreGround);
		textarea.setBackground(backGround); 
		
	}
	
	
	/**
	 * mode selects the target: BACKGROUND reads backgroundColorChooser into backGround, and any
	 * other value reads the foreground chooser into foreGround.
	 */
	class ColorPickerActionListener implements ActionListener {
		
		int mode = 0;
		ColorPickerActionListener(int  mode) {
			this.mode = mode;
		}

		public void actionPerformed(ActionEvent e) {
			if ( mode == BACKGROUND)
				backGround = backgroundColorChooser.getColor();
			else
				foreGround = foregroundColorChooser.getColor();
		}
	}
	
}
