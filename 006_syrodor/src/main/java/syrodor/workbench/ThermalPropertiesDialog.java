/*
 * Shows an internal-frame dialog for one Solution where the user can type a new Celsius
 * temperature and toggle insulation. The constructor registers the dialog as a listener on the
 * solution, lays out the controls in a grid, and wires the buttons and the Enter and Escape keys
 * to okPressed and cancelPressed. solutionChanged keeps the displayed temperature current while
 * the dialog is open. okPressed applies the insulation flag, then a clamped temperature converted
 * to kelvin, and closes the frame. InitFocusAdapter selects the frame when it opens, puts focus in
 * the text field on the first activation, and then removes itself.
 */
package syrodor.workbench;

import syrodor.chemistry.Solution;
import syrodor.chemistry.event.SolutionEvent;
import syrodor.chemistry.event.SolutionListener;
import syrodor.widgets.IInternalFrame;
import syrodor.widgets.ILabel;
import syrodor.widgets.ImageLoader;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * Dialog that allows the user to modify a Solution's thermal
 * properties.
 *
 */
public class ThermalPropertiesDialog extends IInternalFrame 
implements SolutionListener {

  /**
   * Button to accept the specified properties.
   */
  private JButton ok;
  
  /**
   * Button to cancel the changes.
   */
  private JButton cancel;
  
  /**
   * Label displaying the solution's temperature in Celsius.
   */
  private ILabel temperature;
  
  /**
   * Text field in which the user may specify a new Celsius temperature.
   */
  private JTextField temperatureF;
  
  /**
   * Label containing the thermal icon.
   */
  private ILabel icon;
  
  /**
   * Checkbox indicating whether the user wants the solution to be
   * insulated from the surroundings.
   */
  private JCheckBox insulated;
  
  /**
   * The Solution whose properties we are editing.
   */
  private Solution source;
  
  /**
   * Constructs a dialog to allow the user to edit Solution's thermal
   * properties.
   * 
   * @param s the Solution to edit
   */
  public ThermalPropertiesDialog(Solution s) {
    super("Thermal Properties");
    source = s;
    source.addSolutionListener(this);
    
    ILabel nameL = new ILabel("Solution:");
    nameL.setForeground(Color.black);
    ILabel name = new ILabel(source.getName());
    Dimension d = name.getPreferredSize();
    // Fixes the name label at 120 pixels wide whatever the name's length, keeping its natural
    // height.
    name.setPreferredSize(new Dimension(120, d.height));
    
    ILabel temperatureL = new ILabel("Temperature:");
    temperatureL.setForeground(Color.black);
    // The solution holds kelvin, so 273.15 is subtracted and the result truncated, not rounded, to
    // two decimals: 298.157 K gives 25.007, then 2500.7, then 2500, shown as 25.0. Truncation
    // moves negative values toward zero, so -3.456 shows as -3.45.
    double temp = source.getTemperature() - 273.15;
    temp *= 100;
    temp = (int) temp;
    temp /= 100;
    String t = Double.toString(temp);
    temperature = new ILabel(t);
    
    ILabel queryL = new ILabel("Set the temperature to:");
    queryL.setForeground(Color.black);
    temperatureF = new JTextField(7);
    temperatureF.setRequestFocusEnabled(true);
    temperatureF.addKeyListener(new TemperatureFKeyListener(this));
    
    icon = new ILabel(ImageLoader.getImageIcon("images/thermal.gif"));
    
    insulated = new JCheckBox("Insulated from surroundings", 
        source.isInsulated());
    
    cancel = new JButton("Cancel");
    cancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        cancelPressed();
      }
    });
    
    ok = new JButton("Ok");
    // Gives Ok the same preferred and maximum size as Cancel so the two buttons match in the box
    // layout.
    ok.setPreferredSize(cancel.getPreferredSize());
    ok.setMaximumSize(cancel.getMaximumSize());
    getRootPane().setDefaultButton(ok);
    ok.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        okPressed();
      }
    });
    
    JPanel contents = new JPanel();
    contents.setBorder(BorderFactory.createEmptyBorder(12,12,11,11));
    GridBagLayout g = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    contents.setLayout(g);
    
    Insets normal = new Insets(0,0,0,0);
    Insets hGap = new Insets(0,5,0,0);
    
    // add labels for adding the name and temperature fields
    c.gridy = 0;
    // RELATIVE places each component just after the previous one in its row, so the order of the
    // add calls decides the columns.
    c.gridx = GridBagConstraints.RELATIVE;
    c.fill = GridBagConstraints.NONE;
    c.weightx = 0;
    c.weighty = 0;
    c.insets = new Insets(0,0,0,10);
    // The icon spans rows 0 to 3 in the first column, so rows 0 to 3 fill the columns to its
    // right.
    c.gridheight = 4;
    c.anchor = GridBagConstraints.CENTER;
    g.setConstraints(icon, c);
    contents.add(icon);
    
    c.gridheight = 1;
    c.anchor = GridBagConstraints.WEST;
    c.insets = normal;
    g.setConstraints(nameL, c);
    contents.add(nameL);
    // REMAINDER makes the name the last cell of row 0; gridwidth must be set back to 1 before the
    // next row starts.
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.insets = hGap;
    g.setConstraints(name, c);
    contents.add(name);
    
    c.gridy = 1;
    c.gridwidth = 1;
    c.insets = normal;
    g.setConstraints(temperatureL, c);
    contents.add(temperatureL);
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.insets = hGap;
    g.setConstraints(temperature, c);
    contents.add(temperature);
    
    c.gridy = 2;
    // The prompt spans two cells, the label and value columns, so the text field starts in the
    // column after them and stretches to the row's end.
    c.gridwidth = 2;
    c.insets = new Insets(5,0,0,0);
    g.setConstraints(queryL, c);
    contents.add(queryL);
    c.fill = GridBagConstraints.HORIZONTAL;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.insets = new Insets(5,5,0,0);
    g.setConstraints(temperatureF, c);
    contents.add(temperatureF);
    
    // The checkbox inherits REMAINDER width and the WEST anchor from the text field's constraints;
    // only fill and insets are reset.
    c.gridy = 3;
    c.fill = GridBagConstraints.NONE;
    c.insets = normal;
    g.setConstraints(insulated, c);
    contents.add(insulated);
    
    JPanel buttonPanel = new JPanel();
    buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
    buttonPanel.add(Box.createHorizontalGlue());
    buttonPanel.add(ok);
    buttonPanel.add(Box.createHorizontalStrut(5));
    buttonPanel.add(cancel);
    
    // The icon's four rows end above row 4, so the button panel, still REMAINDER wide, spans the
    // whole row and is pushed right by EAST and the glue.
    c.gridy = 4;
    c.anchor = GridBagConstraints.EAST;
    c.insets = new Insets(17,0,0,0);
    g.setConstraints(buttonPanel, c);
    contents.add(buttonPanel);
    
    // Sets the tab cycle: text field, checkbox, Ok, Cancel, and back to the text field.
    temperatureF.setNextFocusableComponent(insulated);
    insulated.setNextFocusableComponent(ok);
    ok.setNextFocusableComponent(cancel);
    cancel.setNextFocusableComponent(temperatureF);
    
    setContentPane(contents);
    // Called after the content pane is set so the preferred size reflects the finished layout.
    setSize(getPreferredSize());
    addInternalFrameListener(new InitFocusAdapter(this));
  }
  
  /**
   * Implements <code>SolutionListener</code>.
   */
  public void solutionChanged(SolutionEvent se) {
    // Uses the same kelvin-to-Celsius truncation as the constructor, so the label also updates
    // after changeTemperature in okPressed.
    double temp = source.getTemperature() - 273.15;
    temp *= 100;
    temp = (int) temp;
    temp /= 100;
    String t = Double.toString(temp);
    temperature.setText(t);
  }
  
  /**Makes the necessary changes when the user presses the ok button. */
  private void okPressed() {
    try {
      String text = temperatureF.getText();
      // Insulation is applied before the text is parsed, so bad input still changes insulation
      // even though the dialog stays open.
      source.setInsulated(insulated.isSelected());
      if (text.length() > 0) {
        // Input is clamped to the liquid range before converting: "150" becomes 99.99, then 373.14
        // K; "-5" becomes 0.1, then 273.25 K. Empty text leaves the temperature untouched.
        double temp = Double.valueOf(text).doubleValue();
        if (temp <= 0) temp = 0.1;
        else if (temp >= 100) temp = 99.99;
        temp += 273.15;
        source.changeTemperature(temp);
      }
      setClosed(true);
    }
    catch (Exception e) {
      // Unparsable text or a failure in setClosed ends here: the dialog only beeps and stays open.
      Toolkit.getDefaultToolkit().beep();
    }
  }
  
  /**Makes the necessary changes when the user presses the cancel button. */
  private void cancelPressed() {
    // Closes without touching the solution, so neither insulation nor temperature changes.
    setClosed(true);
  }
  
  /**Assures that all focus has be set up correctly. */
  protected static class InitFocusAdapter extends InternalFrameAdapter {
    /**Remembers this adapter's ThermalPropertiesDialog. */
    private final ThermalPropertiesDialog dialog;
    
    /**Constructs an adapter for the specified ThermalPropertiesDialog. 
     * 
     * @param dialog the dialog to work with
     */
    protected InitFocusAdapter(ThermalPropertiesDialog dialog) {
      super();
      this.dialog = dialog;
    }
    
    public void internalFrameActivated(InternalFrameEvent ifEvent) {
      // Removing the listener after the first activation means later reactivations do not pull
      // focus back to the text field.
      dialog.temperatureF.requestFocus();
      dialog.removeInternalFrameListener(this);
    }
    
    public void internalFrameOpened(InternalFrameEvent ifEvent) {
      // Selecting the frame on open activates it, which triggers internalFrameActivated above to
      // place focus.
      dialog.setSelected(true);
    }
  }
  
  /**
   * Listens for keystrokes which aren't associated with regular buttons.
   */
  protected static class TemperatureFKeyListener extends KeyAdapter {
    /**Remembers this key listener's ThermalPropertiesDialog. */
    private final ThermalPropertiesDialog dialog;
    
    /**Constructs a key listener for the specified ThermalPropertiesDialog. 
     * 
     * @param dialog the dialog to work with
     */
    protected TemperatureFKeyListener(ThermalPropertiesDialog dialog) {
      super();
      this.dialog = dialog;
    }
    
    /**
     * Listen for the key combinations that are not handled by our default
     * buttons.
     */
    public void keyPressed(KeyEvent ke) {
      // Attached only to the text field, so these keys act only while it has focus.
      if (ke.getKeyCode() == KeyEvent.VK_ENTER) dialog.okPressed();
      else if (ke.getKeyCode() == KeyEvent.VK_ESCAPE) dialog.cancelPressed();
    }
  }
}
