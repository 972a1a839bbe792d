/*
 * Panel for entering a width and a height that reports the result to registered
 * SizeActionListeners; the labels read Width and Height unless setDisplay changes them. Apply, or
 * Enter in the height field, parses both fields and sends the size through sizeCommited. Enter in
 * the width field only moves focus to the height field, and Cancel sends sizeActionCanceled. Both
 * notifications use the same listener list and walk it in the order the listeners were added.
 */
package widgets;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SizeFrame extends JPanel {
    private Vector sizeActionListeners = new Vector();
    /**
     * Component kept only for callers through getSizeFrameParent; the panel itself never reads it.
     */
    private JComponent parent = null;
    private JTextField widthText = new JTextField();
    private JTextField heightText = new JTextField();
    private JLabel xLabel = new JLabel("Width");
    private JLabel yLabel = new JLabel("Height");    
    
    public SizeFrame() {
        setLayout( new BorderLayout() );
        JPanel centerPanel = new JPanel();
        centerPanel.setLayout( new BoxLayout( centerPanel, BoxLayout.X_AXIS ) );
        centerPanel.add( xLabel );        
        centerPanel.add( widthText );
        centerPanel.add( yLabel );
        centerPanel.add( heightText );
        centerPanel.setPreferredSize( new Dimension(100,20) );
        add( "Center", centerPanel );
        JPanel southPanel = new JPanel();
        JButton applyButton = new JButton("Apply");
        applyButton.addActionListener(          
            new ActionListener() {
                public void actionPerformed( ActionEvent ae ) {                    
                    commitUserEnteredSize();
                }                
            }        
        );
        JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener( 
            new ActionListener() {
                public void actionPerformed( ActionEvent ae ) {
                    notifySizeActionListenersOfCancel( new CancelSizeActionEvent() );
                }                
            }        
        );
        southPanel.add( cancelButton );
        southPanel.add( applyButton );
        widthText.addActionListener(
            new ActionListener() {
                public void actionPerformed( ActionEvent ae ) {
                    // Selecting the height text first means typing replaces it.
                    heightText.selectAll();
                    heightText.requestFocus();
                }
            }
        );
        heightText.addActionListener(
            new ActionListener() {
                public void actionPerformed( ActionEvent ae ) {
                    commitUserEnteredSize();
                }
            }
        );        
        add( "South", southPanel );
    }
    public void removeAllListeners() {
        sizeActionListeners.removeAllElements();
    }
    /**
     * Surrounding spaces are trimmed and a blank field counts as 0, so " 42 " gives 42; text such
     * as 4.5, or a number outside the int range, throws NumberFormatException to the caller.
     */
    public Dimension getUserEnteredSize() {
        String width = widthText.getText();
        String height = heightText.getText();
        int w = 0;
        int h = 0;
        if ( width != null && width.trim().length() > 0 ) w = Integer.parseInt( width.trim() );
        if ( height != null && height.trim().length() > 0 ) h = Integer.parseInt( height.trim() );
        return new Dimension( w, h );
    }
    private void commitUserEnteredSize() {
        Dimension size;
        // Invalid input shows a message and notifies no listener, leaving the fields as typed.
        try {
            size = getUserEnteredSize();
        } catch ( NumberFormatException nfe ) {
            JOptionPane.showMessageDialog( this, "Please enter whole numbers for the size." );
            return;
        }
        notifySizeActionListeners( new SizeActionEvent( size ) );
    }
    /**
     * Resets the labels to Width and Height, fills the fields from size and selects the width text
     * so typing replaces it.
     */
    public void setGraphDimensionDisplay( Dimension size ) {
        xLabel.setText( "Width" );
        yLabel.setText( "Height" );
        widthText.setText( "" + size.width );
        heightText.setText( "" + size.height );
        widthText.selectAll();
    }    
    /**
     * Works like setGraphDimensionDisplay, but with labels chosen by the caller.
     */
    public void setDisplay( String x, int width, String y, int height ) {
        xLabel.setText( x );
        yLabel.setText( y );
        widthText.setText( "" + width );
        heightText.setText( "" + height );
        widthText.selectAll();
    }
    public void addSizeActionListener( SizeActionListener sal ) {
        // Adding the same listener twice makes it notified twice.
        sizeActionListeners.addElement( sal );
    }
    public void removeSizeActionListener( SizeActionListener sal ) {
        // Removes only the first occurrence of sal.
        sizeActionListeners.removeElement( sal );
    }
    private void notifySizeActionListeners( SizeActionEvent sae ) {
        // Listeners run on the calling thread in list order, so a listener that throws stops the
        // ones after it from being notified.
        Enumeration enumeration = sizeActionListeners.elements();
        while( enumeration.hasMoreElements() ) {
            SizeActionListener sizeActionListener = (SizeActionListener)enumeration.nextElement();
            sizeActionListener.sizeCommited( sae );
        }        
    }
    private void notifySizeActionListenersOfCancel( SizeActionEvent sae ) {
        Enumeration enumeration = sizeActionListeners.elements();
        while( enumeration.hasMoreElements() ) {
            SizeActionListener sizeActionListener = (SizeActionListener)enumeration.nextElement();
            sizeActionListener.sizeActionCanceled( sae );
        }
    }
    public void setSizeFrameParent( JComponent parent ) {
        this.parent = parent;
    }
    public JComponent getSizeFrameParent() { return parent; }
}
