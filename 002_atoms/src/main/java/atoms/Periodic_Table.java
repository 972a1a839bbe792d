/*
 * Draws the periodic table on a Convert component and turns mouse presses into element selections.
 * The constructor builds nine Group objects over shared static Atom instances, sets the world
 * range to x 1..19 and y 0..7, and sizes the cells from the component. A press is converted to a
 * whole column and row, the active group is deselected, and the group owning that column selects
 * an atom before a repaint; when a Configuration is present, its applyAufbau receives the atom's
 * number. paintComponent clears the area, redraws the old and new selection plus an info panel,
 * then lets every group paint its cells.
 */
package atoms;

import atoms.alkalimetals.Cs;
import atoms.alkalimetals.Fr;
import atoms.alkalimetals.H;
import atoms.alkalimetals.K;
import atoms.alkalimetals.Li;
import atoms.alkalimetals.Na;
import atoms.alkalimetals.Rb;
import atoms.alkalineearthmetals.Ba;
import atoms.alkalineearthmetals.Be;
import atoms.alkalineearthmetals.Ca;
import atoms.alkalineearthmetals.Mg;
import atoms.alkalineearthmetals.Ra;
import atoms.alkalineearthmetals.Sr;
import atoms.borongroup.Al;
import atoms.borongroup.B;
import atoms.borongroup.Ga;
import atoms.borongroup.In;
import atoms.borongroup.Tl;
import atoms.carbongroup.C;
import atoms.carbongroup.Ge;
import atoms.carbongroup.Pb;
import atoms.carbongroup.Si;
import atoms.carbongroup.Sn;
import atoms.halogens.At;
import atoms.halogens.Br;
import atoms.halogens.Cl;
import atoms.halogens.F;
import atoms.halogens.I;
import atoms.nitrogengroup.As;
import atoms.nitrogengroup.Bi;
import atoms.nitrogengroup.N;
import atoms.nitrogengroup.P;
import atoms.nitrogengroup.Sb;
import atoms.nobelgases.Ar;
import atoms.nobelgases.He;
import atoms.nobelgases.Kr;
import atoms.nobelgases.Ne;
import atoms.nobelgases.Rn;
import atoms.nobelgases.Xe;
import atoms.oxygengroup.O;
import atoms.oxygengroup.Po;
import atoms.oxygengroup.S;
import atoms.oxygengroup.Se;
import atoms.oxygengroup.Te;
import atoms.thelantactinides.Lr;
import atoms.thelantactinides.Lu;
import atoms.transitionmetals.Ag;
import atoms.transitionmetals.Au;
import atoms.transitionmetals.Cd;
import atoms.transitionmetals.Co;
import atoms.transitionmetals.Cr;
import atoms.transitionmetals.Cu;
import atoms.transitionmetals.Fe;
import atoms.transitionmetals.Hf;
import atoms.transitionmetals.Hg;
import atoms.transitionmetals.Hs;
import atoms.transitionmetals.Ir;
import atoms.transitionmetals.Mn;
import atoms.transitionmetals.Mo;
import atoms.transitionmetals.Mt;
import atoms.transitionmetals.Nb;
import atoms.transitionmetals.Ni;
import atoms.transitionmetals.Os;
import atoms.transitionmetals.Pd;
import atoms.transitionmetals.Pt;
import atoms.transitionmetals.Re;
import atoms.transitionmetals.Rh;
import atoms.transitionmetals.Ru;
import atoms.transitionmetals.Sc;
import atoms.transitionmetals.Ta;
import atoms.transitionmetals.Tc;
import atoms.transitionmetals.Ti;
import atoms.transitionmetals.Uub;
import atoms.transitionmetals.Uun;
import atoms.transitionmetals.Uuu;
import atoms.transitionmetals.V;
import atoms.transitionmetals.W;
import atoms.transitionmetals.Y;
import atoms.transitionmetals.Zn;
import atoms.transitionmetals.Zr;
import atoms.unnil.Ha;
import atoms.unnil.Ns;
import atoms.unnil.Unh;
import atoms.unnil.Unq;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Selection state lives in each Group; this class only decides which group to ask, through the
 * onGroup and previous indices, and when to repaint.
 */
public class Periodic_Table extends Convert {

    /**
     * Size of the group array, whose slots are named by the nine index constants below; the
     * p-block slots 3 to 8 are press columns 13 to 18 minus 10.
     */
    public static final int MAX_GROUPS = 9;
    public static final int MAX_PERIODS = 7;
    public static final int MAX_ATOMS = 105;
    public static final int ALKALI_METALS = 0;
    public static final int ALKALINE_EARTH_METALS = 1;
    public static final int TRANSITION_METALS = 2;
    public static final int BORON_GROUP = 3;
    public static final int CARBON_GROUP = 4;
    public static final int NITROGEN_GROUP  = 5;
    public static final int OXYGEN_GROUP = 6;
    public static final int HALOGENS = 7;
    public static final int NOBLE_GASES = 8;
    /**
     * Each group's atom array holds references to these same static objects, not copies, and every
     * group constructor calls attach(table) on its entries.
     */
    public final static Atom H = new H();
    public final static Atom Li = new Li();
    public final static Atom Na = new Na();
    public final static Atom K = new K();
    public final static Atom Rb = new Rb();
    public final static Atom Cs = new Cs();
    public final static Atom Fr = new Fr();
    public final static Atom Be = new Be();
    public final static Atom Mg = new Mg();
    public final static Atom Ca = new Ca();
    public final static Atom Sr = new Sr();
    public final static Atom Ba = new Ba();
    public final static Atom Ra = new Ra();
    public final static Atom Sc = new Sc();
    public final static Atom Y = new Y();
    public final static Atom Lu = new Lu();
    public final static Atom Lr = new Lr();
    public final static Atom Ti = new Ti();
    public final static Atom Zr = new Zr();
    public final static Atom Hf = new Hf();
    public final static Atom Rf = new Unq();
    public final static Atom V = new V();
    public final static Atom Nb = new Nb();
    public final static Atom Ta = new Ta();
    public final static Atom Ha = new Ha();
    public final static Atom Cr = new Cr();
    public final static Atom Mo = new Mo();
    public final static Atom W = new W();
    public final static Atom Sg = new Unh();
    public final static Atom Mn = new Mn();
    public final static Atom Tc = new Tc();
    public final static Atom Re = new Re();
    public final static Atom Ns = new Ns();
    public final static Atom Fe = new Fe();
    public final static Atom Ru = new Ru();
    public final static Atom Os = new Os();
    public final static Atom Hs = new Hs();
    public final static Atom Co = new Co();
    public final static Atom Rh = new Rh();
    public final static Atom Ir = new Ir();
    public final static Atom Mt = new Mt();
    public final static Atom Ni = new Ni();
    public final static Atom Pd = new Pd();
    public final static Atom Pt = new Pt();
    public final static Atom Uun = new Uun();
    public final static Atom Cu = new Cu();
    public final static Atom Ag = new Ag();
    public final static Atom Au = new Au();
    public final static Atom Uuu = new Uuu();
    public final static Atom Zn = new Zn();
    public final static Atom Cd = new Cd();
    public final static Atom Hg = new Hg();
    public final static Atom Uub = new Uub();
    public final static Atom B = new B();
    public final static Atom Al = new Al();
    public final static Atom Ga = new Ga();
    public final static Atom In = new In();
    public final static Atom Tl = new Tl();
    public final static Atom C = new C();
    public final static Atom Si = new Si();
    public final static Atom Ge = new Ge();
    public final static Atom Sn = new Sn();
    public final static Atom Pb = new Pb();
    public final static Atom N = new N();
    public final static Atom P = new P();
    public final static Atom As = new As();
    public final static Atom Sb = new Sb();
    public final static Atom Bi = new Bi();
    public final static Atom O = new O();
    public final static Atom S = new S();
    public final static Atom Se = new Se();
    public final static Atom Te = new Te();
    public final static Atom Po = new Po();
    public final static Atom F = new F();
    public final static Atom Cl = new Cl();
    public final static Atom Br = new Br();
    public final static Atom I = new I();
    public final static Atom At = new At();
    public final static Atom He = new He();
    public final static Atom Ne = new Ne();
    public final static Atom Ar = new Ar();
    public final static Atom Kr = new Kr();
    public final static Atom Xe = new Xe();
    public final static Atom Rn = new Rn();
    /**
     * When non-null, every successful selection passes the chosen atom's number to applyAufbau;
     * the no-argument constructor leaves it null, so presses then only change the display.
     */
    public  Configuration ec;
    lantactinides la;
    /**
     * atom and groupname feed displayAtom: while groupname is non-null, paintComponent shows this
     * atom in the info panel instead of the selected group's atom.
     */
    Atom atom;
    String groupname = null;

    /**
     * Cell size in pixels, computed only by the private scaleTable during construction; every
     * group sizes its boxes with these.
     */
    public int gridWidth; //Depends on scale()
    public int gridHeight; //Depends on scale()
    public Group[] group = new Group[MAX_GROUPS];
    /**
     * Group whose old selection updatePrevious redraws; each accepted press copies onGroup here
     * before choosing the new group.
     */
    int previous; // holds the previous group pointer
    /**
     * Slot of the group that last received a select call; as an int field it starts at 0, the
     * alkali metals.
     */
    int onGroup; //holds the position of the current group


    public Periodic_Table() {        
        initialize();
        repaint();
    }

    public Periodic_Table(Configuration _ec){
        ec = _ec;
        initialize();
        repaint();
    }

    /**
     * The world range must be set before scaleTable so gridWidth and gridHeight are measured
     * against x 1..19 and y 0..7; the first scale() call runs with whatever range Convert starts
     * with.
     */
    private void initialize() {
        setInset(18);
        scale();

        // The mouse handler relies on this slot layout, so column 1 reaches slot 0 and column 18
        // reaches slot 8.
        group[ALKALI_METALS] = new alkaliMetals(this);
        group[ALKALINE_EARTH_METALS] = new alkalineEarth(this);
        group[TRANSITION_METALS] = new transtionMetals(this);
        group[BORON_GROUP] = new boronGroup(this);
        group[CARBON_GROUP] = new carbonGroup(this);
        group[NITROGEN_GROUP] = new nitrogenGroup(this);
        group[OXYGEN_GROUP] = new oxygenGroup(this);
        group[HALOGENS] = new halogensGroup(this);
        group[NOBLE_GASES] = new nobleGases(this);


        xmin = 1.0;
        xmax = 19.0;
        ymin = 0.0;
        ymax = MAX_PERIODS;
        scaleTable();

        // Add background color
        setBackground(Color.white);
        // Add a mouse listener even
        addMouseListener(new MyMouseManager(this));




    }


    /**
     * Takes the current component size and the world span (18 by 7 once initialize has set the
     * range) into rescale; paintComponent and displayAtom call it before drawing so positions
     * follow the current size.
     */
    private void scale() {
        Dimension d = size();        
        width = d.width;
        height = d.height;
        double xLength = xmax - xmin;
        double yLength = ymax - ymin;
        rescale(xLength, yLength);
    }

    /** Calculates the Chart's grid-width and grid-height hased on the component
     *  size
    */
    private void scaleTable() {
        scale();
        // The width is the screen distance from column 1 to column 8 less 5 pixels, taken as a
        // magnitude: X(8.0)-X(1.0)=140 gives 135, but -140 gives 145 because the 5 is subtracted
        // before the sign flip.
        gridWidth = X(8.0) - X(1.0) - 5;
        if (gridWidth < 0) {
            gridWidth *= -1;
        }

        // The height likewise spans rows 0 to 6 less 5, so Y(6.0)-Y(0.0)=-120 gives 125.
        gridHeight = Y(6.0) - Y(0.0) - 5;
        if (gridHeight < 0) {
            gridHeight *= -1;
        }
    }

    /**
     * A static nested class that holds the table explicitly and reads and writes its package
     * fields directly.
     */
    static class MyMouseManager extends MouseAdapter {
       private final Periodic_Table table;
       MyMouseManager(Periodic_Table table){
           this.table = table;           
       }
        public void mousePressed(MouseEvent _event) {
            int x = _event.getX();
            int y = _event.getY();


            // Both conversions return ints, so a press becomes a whole column and row number that
            // the code below treats as cell indices.
            int wx = table.Xscreen_world(x); // x in world coordonates
            int wy = table.Yscreen_world(y); // y in world coordonates

            // Presses left of column 1 or right of column 18 return before any state changes, so
            // the current selection is kept.
            if (wx <= 0 || wx > 18) {
                return;
            }

            // Clearing groupname puts paintComponent back on the selected-group branch after a
            // display(Atom, String) call.
            table.atom = null;
            table.groupname = null;

            // The old group is deselected first, so Group.deselect moves its atom into
            // previousAtom and the repaint draws it unhighlighted; a press rejected further down
            // has therefore still cleared the selection.
            table.group[table.onGroup].deselect();
            table.previous = table.onGroup;
            
            // The object given to setPointer is also deselected on every accepted press, which
            // means la must be set before the first one.
            table.la.deselect();

            // Columns 3 to 12 all go to the single TRANSITION_METALS group, whose own select(wx,
            // wy) resolves both column and row; rows 4 and above are rejected here.
            if (wx > 2 && wx <= 12) {
                if (wy >= 4) {

                    System.err.println(" to high for the transition metals ");
                    return;
                }
                table.onGroup = TRANSITION_METALS;
                table.group[table.onGroup].select(wx,wy);
                table.repaint();
                // applyAufbau runs only when the group reports a selection, because onAtom
                // supplies the atomic number.
                if(table.ec != null && table.group[table.onGroup].selected()){
                    table.ec.applyAufbau(table.group[table.onGroup].onAtom.number);
                }
                return;
            } else if (wx > 12 && wx < 19) {
                // Columns 13 to 18 become slots 3 to 8, and the row drops by one because the boron
                // group, for instance, paints atom i at Y(6-i) rather than Y(5-i); for example
                // wx=13, wy=5 becomes slot 3, row 4, and Group.select picks atom 5-4-1=0.
                wy--;
                wx = wx - 10;

                if (wy < 0) {
                    System.err.println(" ***** wx < 1 "+wy);
                    return;
                }
                // After the decrement, row 0 selects the group's last atom, because Group.select
                // inverts the index.
                table.onGroup = wx;
                table.group[table.onGroup].select(wy);
                table.repaint();
                if(table.ec != null && table.group[table.onGroup].selected()){
                    table.ec.applyAufbau(table.group[table.onGroup].onAtom.number);
                }

                return;
            }

            // Columns 1 and 2 map to slots 0 and 1: for the alkali metals wy=6 gives atom 7-6-1=0,
            // while a row outside the group makes Group.select print a message and return without
            // selecting.
            table.onGroup = wx - 1;
            table.group[table.onGroup].select(wy);
            table.repaint();
            if(table.ec != null && table.group[table.onGroup].selected()){
                table.ec.applyAufbau(table.group[table.onGroup].onAtom.number);
            }

        }
    }

   

    /**
     * Repaints the previously active group before the current one, so the stale highlight is
     * replaced before the new selection and the info panel are drawn.
     */
    public void updatePrevious(Graphics g){

        // A negative previous suppresses the whole redraw, including the current group and the
        // panel.
        if(previous < 0 || previous > 9)
            return;

        if(group[previous] != null)
            group[previous].update(g);

        // When previous equals onGroup, the same Group.update runs twice; the second call finds
        // previousAtom already null and redraws at most the highlight.
        group[onGroup].update(g);
        display(g);
        return;


    }



    /**
     * Panel for a group selection: it blanks a 200 by 100 area at X(4.0), Y(7.0), writes the group
     * name in the group's colour and lets Group.displayAtom list the name, symbol, number and
     * weight one font height apart.
     */
    public void display(Graphics g){
        if(!group[onGroup].selected())
            return;

        g.setColor(Color.white);
        g.fillRect(X(4.0),Y(7.0),200,100);

        g.setColor(group[onGroup].getColor());
        g.drawString(group[onGroup].toString(),X(5.0),Y(7.0)+10);
        group[onGroup].displayAtom(g,X(4.0)+5,Y(7.0)+20);

    }

    /**
     * Alternative panel drawn in black over a raised 220 by 120 frame; paintComponent calls it
     * only while groupname is non-null.
     */
    public void displayAtom(Graphics g,Atom _atom){
        int xinit = X(4.0)+2;
        int yinit = Y(7.0)+10;
        scale();
        g.setColor(Color.white);

        g.fill3DRect(X(4.0),Y(7.0),220,120,true);
        g.fillRect(X(4.0),Y(7.0),200,100);
        g.setColor(Color.black);

        g.drawString(groupname,X(5.0),Y(7.0)+10);

        FontMetrics fm = g.getFontMetrics();
        int font_height = fm.getHeight();

        g.drawString(_atom.toString(),xinit,yinit+font_height);
        g.drawString(_atom.getSymbol(),xinit,yinit+font_height*2);
        g.drawString("Atomic Number:  "+_atom.getNumber(),xinit,yinit+font_height*3);
        g.drawString("Atomic Weight:  "+_atom.getWeight(),xinit,yinit+font_height*4);


    }

    /**
     * Stores an atom for the info panel and repaints; it stays shown until a mouse press clears
     * groupname.
     */
    public void display(Atom inAtom, String _groupname){
        atom = inAtom;
        groupname = _groupname;
        repaint();
    }

    /**
     * Each paint clears the whole area, draws the info frame, then either the selection redraw
     * with the group panel or the stored atom panel, and finally every group's cells, so whatever
     * a group's paint draws lands on top of the earlier selection drawing.
     */
    public void paintComponent(Graphics g) {
        Dimension d = size();
        scale();

        int  nit = X(12.0) - X(4.0);
        int yit = Y(10.0) - Y(8.0);

        if (nit < 0) {
            nit *= -1;
        }

        if (yit < 0) {
            yit *= -1;
        }

        // The frame is drawn while white is still the current colour, so only its 3D edge shows
        // against the cleared background.
        g.setColor(Color.white);
        g.fillRect(0, 0, d.width, d.height);
        g.fill3DRect(X(4.0),Y(7.0),220,120,true);

        if (groupname == null) {
            updatePrevious(g);
        } else {
            displayAtom(g,atom);
        }

        // All nine slots must have been filled by initialize; a null slot would throw a
        // NullPointerException here.
        for (int gp = 0; gp < MAX_GROUPS; gp++) {
            group[gp].paint(g);
        }
    }

    public void setPointer(lantactinides _la){
        la = _la;        
    }

    /**
     * Clears the current group's selection outside the mouse handler and does nothing when that
     * group is not selected.
     */
    public void deselect(){
        if(!group[onGroup].selected()){
            return;
        }
        group[onGroup].deselect();
        // With a negative previous, the atom is deselected but no repaint is requested.
        if(previous < 0)
            return;
            
        // previous now names the just-deselected group, so the repaint's updatePrevious redraws
        // its atom in the normal colour.
        previous = onGroup;
        repaint();
    }

   
}
