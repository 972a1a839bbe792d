/*
 * Supplies scroll panes whose scroll bars are SmallScrollBar instances drawn by MySmallScrollBarUI
 * and reporting a thickness of 9 pixels. Both createScrollPane methods build a pane with as-needed
 * bars, set background colors on the first two children of the pane's default bars, and then
 * replace those bars with new small ones.
 */
package widgets;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

public class SmallScrollBar extends JScrollBar {
    
    private static Color mycolor = new Color(69,31,193);
    private static Color othermycolor = new Color(1,131,193); 
   
    /**
     * The no-argument constructor keeps JScrollBar's default vertical orientation;
     * createScrollPane uses it for the vertical bar.
     */
    public SmallScrollBar(){
        super();
    }
    public SmallScrollBar(int orientation){
        super(orientation);
        // Both orientations get the same maximum size of 6 by 8.
        if (orientation == HORIZONTAL) 
            setMaximumSize(new Dimension(6,8)); 
        else 
            setMaximumSize(new Dimension(6,8));
    }
        
    /**
     * Keeps the length from the superclass but reports a cross-axis size of 9: a horizontal bar
     * 200 wide reads as 200 by 9, and a vertical bar 300 tall as 9 by 300.
     */
    public Dimension getSize() {
        Dimension superSize = super.getSize();
        if (getOrientation() == HORIZONTAL) 
             return new Dimension((int)superSize.getWidth(),9); 
        else 
             return new Dimension(9,(int)superSize.getHeight());
    }
        
    /**
     * Reports the same fixed thickness of 9 for layout, so the pane reserves a 9-pixel strip for
     * each visible bar.
     */
    public Dimension getPreferredSize() {
        Dimension superSize = super.getPreferredSize();
        if (getOrientation() == HORIZONTAL) 
             return new Dimension((int)superSize.getWidth(),9); 
        else 
             return new Dimension(9,(int)superSize.getHeight());
    }
      
    /**
     * Wraps jp as the viewport view and leaves the pane's size to the caller.
     */
    public static JScrollPane createScrollPane(Component jp) {
        JScrollPane pane = new JScrollPane(jp, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        SmallScrollBar verticalScrollBar = new SmallScrollBar();
        SmallScrollBar horizontalScrollBar = new SmallScrollBar(HORIZONTAL);
        pane.getVerticalScrollBar().getComponent(0).setBackground(mycolor);
        pane.getVerticalScrollBar().getComponent(1).setBackground(othermycolor);
        pane.getHorizontalScrollBar().getComponent(0).setBackground(mycolor);
        pane.getHorizontalScrollBar().getComponent(1).setBackground(othermycolor);
        verticalScrollBar.setUI(new MySmallScrollBarUI());
        horizontalScrollBar.setUI(new MySmallScrollBarUI());
        pane.setVerticalScrollBar(verticalScrollBar);
        pane.setHorizontalScrollBar(horizontalScrollBar);
        return pane;
    }
        
    /**
     * Builds a pane with no view and a preferred size of 10 wide by 350 tall, for a caller that
     * sets the view later.
     */
    public static JScrollPane createScrollPane() {
        JScrollPane pane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        SmallScrollBar verticalScrollBar = new SmallScrollBar();
        SmallScrollBar horizontalScrollBar = new SmallScrollBar(HORIZONTAL);
        pane.setPreferredSize(new Dimension(10, 350));
        pane.getVerticalScrollBar().getComponent(0).setBackground(mycolor);
        pane.getVerticalScrollBar().getComponent(1).setBackground(othermycolor);
        pane.getHorizontalScrollBar().getComponent(0).setBackground(mycolor);
        pane.getHorizontalScrollBar().getComponent(1).setBackground(othermycolor);
        verticalScrollBar.setUI(new MySmallScrollBarUI());
        horizontalScrollBar.setUI(new MySmallScrollBarUI());
        pane.setVerticalScrollBar(verticalScrollBar);
        pane.setHorizontalScrollBar(horizontalScrollBar);
        return pane;
    }
            
}
