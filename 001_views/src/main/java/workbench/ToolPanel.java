/*
 * Tabbed tool palette whose buttons let the user choose a tool, with the choice reported to
 * registered ToolSelectionListeners. The no-argument constructor builds one "build" tab holding
 * buttons for the fixed spots list plus a radio group for the fixed options. The string
 * constructor instead makes one button per comma-separated tool name, in a "Build" tab beside
 * empty "Edit" and "View" tabs. Button events go to RadialActionListener and
 * RadioButtonActionListener instances given this panel. The two update methods each store either
 * the action or the mode and push the latest pair to every listener.
 */
package workbench;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;

import widgets.JRadialPanel;
import widgets.RadialActionListener;
import widgets.RadialActionListenerListener;
import widgets.RadioButtonActionListener;

public class ToolPanel  extends JTabbedPane implements RadialActionListenerListener {
  static String [] spots = { "Rectangle", "Circle", "Polygon", 
                             "Tree", "EditLink", "Remove"}; 

  static String [] options = {"Simple Link","Bubble Text", "Menu","Image Pop"};

  /**
   * A listener added twice stays in the Vector twice and is notified twice per update.
   */
  private Vector  selectionListeners = new Vector();
  private String  currentAction     = null;
  private String currentMode        = null;

  public ToolPanel(ToolSelectionListener listener) {
    this();
    addToolSelectionListener(listener);
  }

  /**
   * The Properties argument is not read; the default panel is built.
   */
  public ToolPanel(ToolSelectionListener listener, Properties props) {
    this();
    addToolSelectionListener(listener);
  }


  /**
   * Skips this(), so the default panel is not built and the tab layout comes only from the parsed
   * strings.
   */
  public ToolPanel(ToolSelectionListener listener, String toolsString, String optionsString) {
    addToolSelectionListener(listener);
    parseButtons(toolsString,optionsString);
  }

  public ToolPanel() {
    // The tabs start on the right, but both build methods later switch the placement to TOP.
    super(JTabbedPane.RIGHT);
    buildDefaultToolPanel();
  }

 private void parseButtons(String toolsString,String optionsString) {
    String [] toolsStrings = null;
    String [] optionsStrings = null;

    int cnt=0;
    
    StringTokenizer tokenizer = new StringTokenizer(toolsString, ",");
    
    // countTokens is never negative, so this always allocates; an empty toolsString gives a
    // zero-length array and no buttons. StringTokenizer skips empty tokens, so "Circle,,Tree"
    // yields 2 tools.
    if(tokenizer.countTokens() >= 0) {
      toolsStrings = new String[tokenizer.countTokens()];
      while(tokenizer.hasMoreTokens()) {
	String st = tokenizer.nextToken();
	toolsStrings[cnt++] = st;
      }
    }

    //parse out the options
    StringTokenizer tokenizer1 = new StringTokenizer(optionsString, ",");

    // If the options string is empty or only commas, the fallback below stores the raw string as
    // the single option.
    if(tokenizer1.countTokens() > 0) {
      optionsStrings = new String[tokenizer1.countTokens()];
      cnt = 0;
      while(tokenizer1.hasMoreTokens()) {
	optionsStrings[cnt++] = tokenizer1.nextToken();
      }
    }

    if(toolsStrings == null) {
      toolsStrings = new String[1];
      toolsStrings[0] = toolsString;
    }
    if(optionsStrings == null) {
      optionsStrings = new String[1];
      optionsStrings[0] = optionsString;
    }
    JRadialPanel rpane = new JRadialPanel();
    JLabel tname = new JLabel("Options");
    Font labelFont = new Font("Helvetica", Font.PLAIN, 12);

    // listener for the spots
    RadialActionListener ral =  new RadialActionListener(this, rpane);
    // our single ActionListener.
    RadioButtonActionListener al = new RadioButtonActionListener(this);

    rpane.setLayout(new BoxLayout(rpane,BoxLayout.Y_AXIS));
    tname.setFont(labelFont);
    tname.setBackground(Color.darkGray);

    // make and attach Spots.
    JButton [] sb = new JButton[toolsStrings.length];
    
    for( int i = 0; i < toolsStrings.length; ++i) {
      sb[i] = new JToolPanelButton(toolsStrings[i]);
      sb[i].addActionListener(ral);
      rpane.add(sb[i]);
    }

    ButtonGroup ebg = new ButtonGroup();

    JPanel pnl1 = new JPanel();
    pnl1.setLayout(new BoxLayout(pnl1,BoxLayout.Y_AXIS));
    pnl1.add(tname);
    pnl1.add(rpane);

    JPanel pnl2 = new JPanel();
    JPanel pnl3 = new JPanel();

    this.setTabPlacement(TOP);
    addTab("Build", pnl1);
    addTab("Edit", pnl2);
    addTab("View", pnl3);

  }

  private void buildDefaultToolPanel() {

    JRadialPanel rpane = new JRadialPanel();
    JPanel pnl = new JPanel();
    JLabel tname = new JLabel("Spots");
    Font labelFont = new Font("Helvetica", Font.PLAIN, 12);

    // listener for the spots
    RadialActionListener ral =  new RadialActionListener(this, rpane);
    // our single ActionListener.
    RadioButtonActionListener al = new RadioButtonActionListener(this);

    rpane.setLayout(new BoxLayout(rpane,BoxLayout.Y_AXIS));
    tname.setFont(labelFont);
    tname.setBackground(Color.darkGray);

    // make and attach Spots.
    JButton [] sb = new JButton[spots.length];
    
    for( int i = 0; i < spots.length; ++i) {
      sb[i] = new JToolPanelButton(spots[i]);
      sb[i].addActionListener(ral);
      rpane.add(sb[i]);
    }

    ButtonGroup ebg = new ButtonGroup();
    JRadioButton [] eb = new JRadioButton[options.length];
    Font f = new Font("Helvetica", Font.PLAIN, 9);
    for( int i = 0; i < options.length; ++i) {
      eb[i] = new JRadioButton(options[i]);
      eb[i].setFont(f);
      eb[i].addActionListener(al);
      pnl.add(eb[i]);
      ebg.add(eb[i]);
    }

    // default simple link
    eb[0].setSelected(true);

    JPanel pnl1 = new JPanel();
    pnl1.setLayout(new BoxLayout(pnl1,BoxLayout.Y_AXIS));
    pnl1.add(tname);
    pnl1.add(rpane);

    this.setTabPlacement(TOP);
    addTab("build", pnl1);
  }


  public void setRadialButtonMode(String mode) {
    this.currentMode = mode;
  }

  public String getRadialButtonMode() {
    return currentMode;
  }
  
  public void addToolSelectionListener(ToolSelectionListener listener) {
    selectionListeners.addElement(listener);
  }

  public void updateSelectionTitle(String action) {
    this.currentAction = action;
    ToolSelectionListener tsl = null;
    // Each listener receives the new action together with whatever mode was last stored, which may
    // still be null.
    for(Enumeration e = selectionListeners.elements();e.hasMoreElements();) {
	tsl = (ToolSelectionListener)e.nextElement();
	tsl.updateToolState(this.currentAction,this.currentMode);
    } 
  }


  public void updateRadialButtonSelectionTitle(String mode) {
    // the text of the button pressed.
    this.currentMode = mode;
    ToolSelectionListener tsl = null;
    for(Enumeration e = selectionListeners.elements();e.hasMoreElements();) {
      tsl = (ToolSelectionListener)e.nextElement();
      tsl.updateToolState(currentAction,this.currentMode);
    } 
  }
  
  // we want tabPanel consant width
  public Dimension getPreferredSize() {
    // The size is fixed at 100x300 whatever the buttons need.
    return new Dimension(100,300);
  }

  class SpotsButtonActionListener implements  ActionListener {
    public SpotsButtonActionListener() {
    }
    public void actionPerformed(ActionEvent evt) {
      JButton but = (JButton)evt.getSource();
      String value = but.getName();
    }
  }
}
