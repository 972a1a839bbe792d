/*
 * Shows a vertical column of rows, each a label beside a text field named after that label, for
 * editing text values of a bean. The two Vectors hold the pairs side by side by index, and every
 * add rebuilds the whole layout from them. A change of font or field size is pushed to every pair
 * that exists at that moment. Lookups and updates by name ignore case, and the preferred size is a
 * fixed 120 wide plus 20 pixels per row.
 */
package widgets;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 *  a JPanel that has diplays a vertical array of label/JTextField pairs
 *   This layout is appropriate to display text value fields for a 
 *   Java bean;
 */ 
public class TextGridPanel extends JPanel
{
  /**
   * Text fields kept index-aligned with labelFields, so element i of each Vector forms row i.
   */
  private Vector textFields = new Vector();
  private Vector labelFields = new Vector();
  /**
   * Size that getPreferredSize reports; updateFields recomputes it, and it is 0 x 0 until the
   * first row is added.
   */
  private Dimension prefSize = new Dimension(0,0);
  /**
   * Applied only inside setTextFieldDimension, so rows added after that call keep their default
   * sizes.
   */
  private Dimension tfDimensions = new Dimension(100,20);
  private Font font = new Font("Serif", Font.PLAIN, 12);
  
  /**
   * The field's name is the label text, which getTextField and setProperty match later; adding the
   * same label twice gives two rows with the same name.
   */
  public void addInput(String labelName)
  { JTextField textField = new JTextField();    
    textField.setFont(font);
    textField.setName(labelName);
    JLabel label = new JLabel(labelName);
    label.setFont(font);
    this.textFields.addElement(textField);
    this.labelFields.addElement(label);  
    updateFields();
  }
  public void addInput(String labelName, String value)
  { JTextField textField = new JTextField();    
    textField.setFont(font);
    textField.setText(value);
    textField.setName(labelName);
    JLabel label = new JLabel(labelName);
    label.setFont(font);
    this.textFields.addElement(textField);
    this.labelFields.addElement(label);  
    updateFields();
  }
  
  public void disableInputs()
  { JTextField tmp = null;
    Enumeration enumeration = textFields.elements();
    while(enumeration.hasMoreElements())
    { tmp = (JTextField)enumeration.nextElement();
      if(tmp != null)
      tmp.setEnabled(false);
    }
  }

  public void enableInputs()
  { JTextField tmp = null;
    Enumeration enumeration = textFields.elements();
    while(enumeration.hasMoreElements())
    { tmp = (JTextField)enumeration.nextElement();
      if(tmp != null)
      tmp.setEnabled(true);
    }   
  }
  
  /**
   * Throws away all children and adds one horizontal sub-panel per pair, so adding n rows rebuilds
   * n times. Height grows by 20 per row: three rows give 120 x 60.
   */
  private void updateFields()
  { this.removeAll();
    this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    JComponent comp = null;  
    JLabel label = null; 
    JPanel panel = null; 
    
    int height = 0;

    for(int i=0; i < labelFields.size(); i++)
    { 
      comp = (JComponent)textFields.elementAt(i);
      label = (JLabel)labelFields.elementAt(i);
      panel = new JPanel();
      panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
      panel.add(label);
      panel.add(comp);
      this.add(panel);
      height += 20;
    }
    
    this.prefSize = new Dimension(120, height);  
    this.setPreferredSize(prefSize); 
  }
  
  /**
   * Stores the font for the rows and restyles them without calling the superclass, so the panel's
   * own font is left unchanged.
   */
  public void setFont(Font font)
  { this.font = font;
    updateFont();
  }
  
  /**
   * Gives this one Dimension object to both the label and the field of every existing row.
   */
  public void setTextFieldDimension(Dimension dim)
  { this.tfDimensions = dim;
    updateTextFieldDimension();
  }
  
  private void updateTextFieldDimension()
  { 
    int width = 0;
    JTextField tf = null;
    JLabel label = null;
        
    for(int i=0; i < labelFields.size(); i++)
    { tf = (JTextField)this.textFields.elementAt(i);
      label = (JLabel)this.labelFields.elementAt(i);
      tf.setPreferredSize(tfDimensions);
      label.setPreferredSize(tfDimensions);
    }
   
  }

  /**
   * Scans in row order and returns the first field whose name matches ignoring case, or null; the
   * loop bound uses labelFields because both Vectors grow together.
   */
  public JTextField getTextField(String name)
  { JTextField tf = null;
    int width = 0;
    for(int i=0; i < labelFields.size(); i++)
    { tf = (JTextField)this.textFields.elementAt(i);
      if( (tf.getName() != null) &&
          (tf.getName().equalsIgnoreCase(name)) )
      { return tf;
      }
    }
 
      return null;
  }
  
  private void updateFont()
  { JTextField tmp = null;
    JLabel label = null;
    int width = 0;
    // labelFields can be null only if this runs before the field initializers, as when a
    // superclass constructor calls setFont.
    if(labelFields == null)
    return;
    
    for(int i=0; i < labelFields.size(); i++)
    { tmp = (JTextField)this.textFields.elementAt(i);
      label = (JLabel)this.labelFields.elementAt(i);
      tmp.setFont(font);
      label.setFont(font);
    }
  }
  
  /**
   * Sets the text on every matching field, not only the first, so rows with duplicate labels all
   * get the value.
   */
  public void setProperty(String name, String value)
  { Enumeration enumeration = textFields.elements();
    JTextField textField = null;
    while(enumeration.hasMoreElements())
    { textField = (JTextField)enumeration.nextElement();
      if(textField.getName().equalsIgnoreCase(name))
      textField.setText(value);
    }
  }
  
  public Dimension getPreferredSize()
  { return this.prefSize;
  }
  
  /**
   * Older form of getPreferredSize, made to return the same fixed size.
   */
  public Dimension preferredSize()
  { return prefSize;
  }
  
  /**
   * Only fields that exist now get the listener; rows added later get none.
   */
  public void addActionListenerToAllTextFields(ActionListener actionListener)
  { 
    Enumeration enumeration = textFields.elements();
    JTextField tf = null;
    while(enumeration.hasMoreElements())
    { 
      tf = (JTextField)enumeration.nextElement();
      tf.addActionListener(actionListener);
    }
    
  }

}
