package atoms;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * This is a base class that acts like a super element group
 * It contains all the variables and fundamental methords to be called
 * and overrided by the subclass
 *
 */
class Group {
    
    /**
     * Holds the Atoms for the particular group
     */
    Atom[] atom;
    /**
     * Holds the Default background color of the group
     */
    Color back;
    /**
     * Holds the default foreground color of the group
    */
    Color front;
    /**
     * Holds the color of the selected group box in the periodic table
     */
    Color selectColor = new Color(250,70,70);
    /**
     * The pointer to the owning periodic table
     */
    Periodic_Table table, p;
    /**
     * Max number of Atoms in the group
     */
    int maxAtoms;
    /**
     * Holds the number corresponding to the group location
     */
    int groupNumber;
    /**
     * The group name to be displayed by the periodictable
     * Example: Boron group IIIA
     */
    String name;
    /**
     * A offset value for drawing the group on the periodictable
     */
    int offSet;
    /**
     * Holds the identity of the previous Atom that was selected
     */
    Atom previousAtom;
    /**
     * Hold the current active atom
     */
    Atom onAtom;
    /**
     * Hold the index number of the current active atom
     */
    int onIndex;
    /**
     * Hold the index of the previous atom that was selected
     * 
     */
    int prevIndex;
    /**
     * x coordinate corresponds the charts position, updated by update()
     */
    int x;
    /**
     * y coordinate corresponds the charts position updated by update()
     */
    int y;

    /**
     * boolean check verify the select state the group
     */
    public boolean select;

   

    public Group(Periodic_Table periodic_table) {
        table = p = periodic_table;
        select = false;
       
       
    }

    public String toString() {
        return name;
    }
    
    public Color getColor(){
        return front;
    }

    public boolean selected() {
        return select;
    }

    public void select() {
        select = true;

    }
    /**
     * Metod called by the periodic_table in order to
     * select a particular atom in the group
     */
    public void select(int wx, int wy) {
    }

    public void select(int index) {
        //inverse the index;
        index = maxAtoms - index - 1;


        if (index >= maxAtoms || index < 0) {
            System.out.println("The Y value exceeds this particular group");

            return;
        }
        if (onAtom != null) {
            previousAtom = onAtom;
            previousAtom.deselect();
            prevIndex = onIndex;
        }
        onIndex = index;

        onAtom = atom[index];
        onAtom.select();
        select = true;
    }

    /**
     * Method is used by Periodic_Table to display a previous Atom as deselected
     * and a new recently selected Atom
     */
    public void update(Graphics g) {
        x = table.X(groupNumber);

        // The the two y's for the previous atom and the recently selected
        int prevY;
        if (groupNumber > 12) {
            prevY = table.Y(maxAtoms - prevIndex + 1);
            y = table.Y(maxAtoms - onIndex + 1);
        } else {
            prevY = table.Y(maxAtoms - prevIndex);
            y = table.Y(maxAtoms - onIndex);
        }

        if (select) {
            if (previousAtom != null) {
                g.setColor(front);
                g.clearRect( x-offSet,prevY-offSet,
                        table.gridWidth, table.gridHeight);
                g.fill3DRect(x - offSet, prevY - offSet,
                        table.gridWidth, table.gridHeight, true);
                previousAtom.paint(g, x, prevY, offSet);
                previousAtom = null;
            }
            g.setColor(selectColor);
            g.clearRect( x-offSet, y-offSet,
                    table.gridWidth, table.gridHeight);
            g.fill3DRect(x - offSet, y - offSet,
                    table.gridWidth, table.gridHeight, true);
            onAtom.paint(g, x, y, offSet);

        }else if(previousAtom != null){

                g.setColor(front);
                g.clearRect( x-offSet, prevY-offSet,
                        table.gridWidth, table.gridHeight);
                g.fill3DRect(x - offSet, prevY - offSet,
                        table.gridWidth, table.gridHeight, true);
                previousAtom.paint(g,x,prevY,offSet);
                previousAtom = null;
        }
        
    }

    /**
     * Method called by Periodic_Table to approve a deselect on the current Atom selected
     */
    public void deselect() {
        if(onAtom != null){
            onAtom.deselect();
            previousAtom = onAtom;
            prevIndex = onIndex;

        }

        select = false;
        
    }

    private void flush() {
        previousAtom = null;
        onAtom = null;
    }

    public void paint(Graphics g) {
    }

    public  void displayAtom(Graphics g,int left,int top){
        FontMetrics fm = g.getFontMetrics();
        int font_height = fm.getHeight();
        g.drawString(onAtom.toString(),left,top+font_height);
        g.drawString(onAtom.getSymbol(),left,top+font_height*2);
        g.drawString("Atomic Number:  "+onAtom.getNumber(),left,top+font_height*3);
        g.drawString("Atomic Weight:  "+onAtom.getWeight(),left,top+font_height*4);

   }



}
