/*
 * Shows a protein backbone read from a PDB file. start reads the atoms into residues, assigns each
 * a secondary-structure state, and repaints. display centres and scales the CA atoms, turns them
 * by the current rotation matrix, and draws them projected flat, joining each to the next in the
 * same chain. Mouse drags, forwarded by the mouse listeners given to setMouseListener, change the
 * rotation, zoom or offset. display also re-hooks those listeners onto whatever component it is
 * painted on.
 */
package views.braroNia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Vector;

import util.ApplicationContext;
import util.Log;
import views.GraphicsContext;
import views.InteractionModel;
import views.View;
import views.ViewResourceDatabase;

/**
 * A protein backbone: the CA atoms of a PDB file joined in sequence, coloured by secondary
 * structure (helix red, sheet yellow, 3-10 helix magenta, other white). HELIX and SHEET
 * records give the structure; without them hbond_module derives it from the backbone
 * hydrogen bonds. Dragging turns (mode 0), zooms (4) or moves (8) the backbone.
 */
public class MolecularViewer implements View, ResidueViewer
{
    private String pdbFile = null;
    private final Vector residues = new Vector();
    private final Vector measures = new Vector();
    private boolean secdef = false;
    private Component component = null;
    private Dimension size = new Dimension(300, 300);
    private Point location = new Point(0, 0);
    /**
     * The accumulated turn, applied to each centred CA atom at draw time.
     */
    private double[][] rotation = { {1, 0, 0}, {0, 1, 0}, {0, 0, 1} };
    /**
     * zoom multiplies the fitted scale; dx and dy are the drag offset in pixels.
     */
    private double zoom = 1, dx = 0, dy = 0;
    private int prevx, prevy;
    private MouseListener mouseListener = null;
    private MouseMotionListener motionListener = null;
    private String name = "MolecularViewer";

    public MolecularViewer() {}

    public MolecularViewer(String pdb)
    {
        setPDBFile(pdb);
        start();
    }

    public void initialize(String[] args)
    {
        if (args != null && args.length > 0) {
            setPDBFile(args[0]);
            start();
        }
    }

    /** a file name that is not found is looked for among the collection's molecules */
    public void setPDBFile(String file)
    {
        pdbFile = file;
        if (file != null && !new File(file).exists()) {
            String collections = ApplicationContext.getProperty("collections");
            // Without a collections property the default directory is used, e.g. "x/1abc.pdb" is
            // looked for as maps/collections/molecules/1abc.pdb.
            File inCollection = new File(collections == null ? "maps/collections" : collections, "molecules/" + new File(file).getName());
            // If neither path exists, pdbFile stays as given and start logs the read error.
            if (inCollection.exists()) pdbFile = inCollection.getPath();
        }
    }

    /** reads the backbone, then assigns the secondary structure */
    public void start()
    {
        // Clearing first lets start reload the viewer without doubling residues.
        residues.removeAllElements();
        secdef = false;
        try (BufferedReader in = new BufferedReader(new FileReader(pdbFile))) {
            Vector ranges = new Vector();
            Residue current = null;
            for (String line; (line = in.readLine()) != null;) {
                if (line.startsWith("HELIX") || line.startsWith("SHEET")) {
                    secdef = true;
                    boolean helix = line.startsWith("HELIX");
                    // The columns follow the PDB HELIX and SHEET records: start residue, end
                    // residue and chain. Each range is stored as state (1 helix, 2 sheet), start,
                    // end and chain.
                    ranges.addElement(new int[] { helix ? 1 : 2,
                            Integer.parseInt(line.substring(helix ? 21 : 22, helix ? 25 : 26).trim()),
                            Integer.parseInt(line.substring(helix ? 33 : 33, helix ? 37 : 37).trim()), line.charAt(helix ? 19 : 21) });
                }
                if (!line.startsWith("ATOM")) continue;
                // The ATOM fields come from fixed PDB columns: atom name 13-16, chain 22, residue
                // number 23-26, residue name 18-20.
                String atom = line.substring(12, 16).trim();
                int seq = Integer.parseInt(line.substring(22, 26).trim());
                char chain = line.charAt(21);
                // A new residue starts whenever the residue number or chain differs from the
                // previous ATOM line.
                if (current == null || current.SeqNum != seq || current.Chain != chain) {
                    current = new Residue();
                    current.SeqNum = seq;
                    current.Chain = chain;
                    current.AA = line.substring(17, 20);
                    current.aa = AminoAcidMap.letter(current.AA);
                    current.aa_code = AminoAcidMap.code(current.AA);
                    residues.addElement(current);
                }
                // Slots 0 to 3 hold N, CA, C and O; every other atom except OXT is skipped.
                int slot = atom.equals("N") ? 0 : atom.equals("CA") ? 1 : atom.equals("C") ? 2 : atom.equals("O") ? 3 : -1;
                if (atom.equals("OXT")) { slot = 4; current.oxt = true; current.oxtnum = 4; }
                if (slot < 0) continue;
                // x, y and z are the three 8-character fields from column 31.
                for (int k = 0; k < 3; k++) current.Atom[slot][k] = Float.parseFloat(line.substring(30 + 8 * k, 38 + 8 * k).trim());
                current.read[slot] = true;
            }
            // A residue inside several ranges keeps the state of the last one listed.
            for (int i = 0; i < residues.size(); i++)
                for (int r = 0; r < ranges.size(); r++) {
                    int[] range = (int[]) ranges.elementAt(r);
                    Residue res = getResidue(i);
                    if (res.Chain == range[3] && res.SeqNum >= range[1] && res.SeqNum <= range[2]) res.SecState = range[0];
                }
            // With no HELIX or SHEET records, hbond_module derives the states from this viewer's
            // residues instead.
            if (!secdef) new hbond_module(this).detectHBonds(false);
        } catch (Exception e) {
            // A failure mid-file keeps the residues read so far, with no ranges applied.
            Log.err(" COULD NOT READ THE PDB FILE : " + pdbFile + " " + e);
        }
        repaint();
    }

    public int getNumberResidues() { return residues.size(); }
    public Residue getResidue(int residueNo) { return (Residue)residues.elementAt(residueNo); }
    public void addToMeasureSet(MeasureSet ms) { measures.addElement(ms); }
    public boolean isSECDEF() { return secdef; }

    public void setComponent(Component c)
    {
        // The old component is unhooked so it stops driving this viewer.
        if (component != null && mouseListener != null) component.removeMouseListener(mouseListener);
        if (component != null && motionListener != null) component.removeMouseMotionListener(motionListener);
        component = c;
        setMouseListener(mouseListener);
        setMouseMotionListener(motionListener);
    }

    public void setMouseListener(MouseListener l)
    {
        mouseListener = l;
        // Removing first keeps the listener from being registered twice on the same component.
        if (component != null && l != null) { component.removeMouseListener(l); component.addMouseListener(l); }
    }

    public void setMouseMotionListener(MouseMotionListener l)
    {
        motionListener = l;
        if (component != null && l != null) { component.removeMouseMotionListener(l); component.addMouseMotionListener(l); }
    }

    public void mouseDown(int x, int y) { prevx = x; prevy = y; }

    public void mouseDragAction(int mode, int x, int y)
    {
        // Dragging down 10 pixels multiplies the zoom by 1.1; the zoom never drops below 0.1.
        if (mode == 4) zoom = Math.max(0.1, zoom * (1 + (y - prevy) / 100.0));
        else if (mode == 8) { dx += x - prevx; dy += y - prevy; }
        else {
            // One pixel of drag turns the backbone by one degree: horizontal drag about y,
            // vertical drag about x.
            double ay = Math.toRadians(x - prevx), ax = Math.toRadians(y - prevy);
            // r is the y turn times the x turn. Multiplying it onto the left applies each new drag
            // in screen axes, whatever the accumulated turn.
            double[][] r = { {Math.cos(ay), Math.sin(ay)*Math.sin(ax), Math.sin(ay)*Math.cos(ax)},
                             {0, Math.cos(ax), -Math.sin(ax)},
                             {-Math.sin(ay), Math.cos(ay)*Math.sin(ax), Math.cos(ay)*Math.cos(ax)} };
            double[][] m = new double[3][3];
            for (int i = 0; i < 3; i++) for (int j = 0; j < 3; j++) for (int k = 0; k < 3; k++) m[i][j] += r[i][k] * rotation[k][j];
            rotation = m;
        }
        prevx = x;
        prevy = y;
        repaint();
    }

    /** the colour of a secondary-structure state */
    public static Color colorOf(int secState)
    {
        return secState == 1 ? Color.red : secState == 2 ? Color.yellow : secState == 3 ? Color.magenta : Color.white;
    }

    public void display(Graphics g, GraphicsContext gc)
    {
        // Painting on a new component moves the mouse listeners to it.
        if (gc != null && gc.getComponent() != null && gc.getComponent() != component) setComponent(gc.getComponent());
        Dimension d = component != null ? component.getSize() : size;
        g.setColor(Color.black);
        g.fillRect(location.x, location.y, d.width, d.height);
        int n = residues.size();
        if (n == 0) return;
        double[] centre = new double[3];
        double extent = 1;
        // The centre is the mean CA position.
        for (int i = 0; i < n; i++) for (int k = 0; k < 3; k++) centre[k] += getResidue(i).Atom[1][k] / n;
        // extent is the largest distance from the centre along any single axis, at least 1.
        for (int i = 0; i < n; i++) for (int k = 0; k < 3; k++) extent = Math.max(extent, Math.abs(getResidue(i).Atom[1][k] - centre[k]));
        // At zoom 1 the farthest atom lands min(width, height)/2.4 from the middle, e.g. 300 by
        // 300 gives 125 pixels, leaving a 25-pixel margin.
        double scale = zoom * Math.min(d.width, d.height) / (2.4 * extent);
        int px = 0, py = 0;
        for (int i = 0; i < n; i++) {
            float[] ca = getResidue(i).Atom[1];
            double[] q = { ca[0] - centre[0], ca[1] - centre[1], ca[2] - centre[2] };
            int x = (int)(location.x + d.width / 2.0 + dx + scale * (rotation[0][0]*q[0] + rotation[0][1]*q[1] + rotation[0][2]*q[2]));
            // y is subtracted because screen y grows downward.
            int y = (int)(location.y + d.height / 2.0 + dy - scale * (rotation[1][0]*q[0] + rotation[1][1]*q[1] + rotation[1][2]*q[2]));
            g.setColor(colorOf(getResidue(i).SecState));
            // Backbone lines join only consecutive residues of the same chain, so chains stay
            // apart.
            if (i > 0 && getResidue(i - 1).Chain == getResidue(i).Chain) g.drawLine(px, py, x, y);
            g.fillOval(x - 2, y - 2, 5, 5);
            px = x;
            py = y;
        }
    }

    public void repaint() { if (component != null) component.repaint(); }
    public void setSize(Dimension d) { size = d; }
    public Dimension getSize() { return size; }
    public void setLocation(Point p) { location = p; }
    public void release(int i) {}
    public void setProperty(String key, Object value) {}
    public Object getProperty(String key) { return null; }
    public InteractionModel getInteractionModel(int type) { return null; }
    public void save(File f) {}
    public void load(File f) {}
    public void setResourceDatabase(ViewResourceDatabase db) {}
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
