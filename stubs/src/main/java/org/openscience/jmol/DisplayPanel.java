/*
 * Stand-in for the old molecular display library (org.openscience.jmol), which no
 * registry serves: only the members the project calls.
 */
package org.openscience.jmol;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.swing.JPanel;

/**
 * Draws a molecule as shaded balls joined by bonds. Dragging turns it (ROTATE mode), moves it
 * (XLATE) or zooms it (ZOOM) by the mouse movement since the previous position.
 */
public class DisplayPanel extends JPanel implements MolecularDisplayViewer {
    public static final int ROTATE = 0, ZOOM = 1, XLATE = 2, PICK = 3;

    private ChemFile chemFile;
    private double[][] rotation = identity();
    private double zoom = 1, xlate, ylate, mirror = 1;
    private int prevx, prevy, mode = ROTATE;

    /**
     * Both arguments are ignored, so nothing is reported to the status bar and no display settings
     * take effect.
     */
    public DisplayPanel(StatusBar status, DisplaySettings settings) {
        setBackground(Color.white);
    }

    private static double[][] identity() {
        return new double[][] { { 1, 0, 0 }, { 0, 1, 0 }, { 0, 0, 1 } };
    }

    public void start() {
        repaint();
    }

    public void setChemFile(ChemFile file) {
        chemFile = file;
        rotateToInit();
    }

    public ChemFile getChemFile() { return chemFile; }

    public void setMode(int mode) { this.mode = mode; }

    public int getMode() { return mode; }

    /** Mirror image: the x axis changes sign. */
    public void invertXAxis() {
        mirror = -mirror;
        repaint();
    }

    public void rotateToInit() {
        rotation = identity();
        zoom = 1;
        xlate = ylate = 0;
        repaint();
    }

    public void setPrevious(int x, int y) {
        prevx = x;
        prevy = y;
    }

    public void updateRotation(int x, int y) {
        double ay = Math.toRadians(x - prevx), ax = Math.toRadians(y - prevy);
        double[][] ry = { { Math.cos(ay), 0, Math.sin(ay) }, { 0, 1, 0 }, { -Math.sin(ay), 0, Math.cos(ay) } };
        double[][] rx = { { 1, 0, 0 }, { 0, Math.cos(ax), -Math.sin(ax) }, { 0, Math.sin(ax), Math.cos(ax) } };
        rotation = multiply(rx, multiply(ry, rotation));
    }

    private static double[][] multiply(double[][] a, double[][] b) {
        double[][] c = new double[3][3];
        for (int i = 0; i < 3; i++)
            for (int j = 0; j < 3; j++)
                for (int k = 0; k < 3; k++) c[i][j] += a[i][k] * b[k][j];
        return c;
    }

    public void updateXLate(int x, int y) {
        xlate += x - prevx;
        ylate += y - prevy;
    }

    public void updateZoom(int x, int y) {
        zoom = Math.max(0.05, zoom * (1 + (y - prevy) / 100.0));
    }

    /**
     * World coordinates are the screen coordinates unchanged, with no inverse of the rotation,
     * zoom or translation.
     */
    public double getWorldX(int x) { return x; }

    public double getWorldY(int y) { return y; }

    public boolean getWireFrameRotation() { return false; }

    public void updateWireRotation() {
    }

    /**
     * Picking and the press, click and release hooks do nothing, so PICK mode selects no atom.
     */
    public void updatePick(int x, int y, MouseEvent e) {
    }

    public boolean getPainted() { return true; }

    public void updateMousePressed(MouseEvent e) {
    }

    public void updateMouseClicked(MouseEvent e) {
    }

    public void updateMouseReleased(MouseEvent e) {
    }

    public void paint(Graphics g) {
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
        paintMolecule(g);
    }

    /** Draws the molecule over whatever is already there. */
    public void paintMolecule(Graphics g) {
        if (chemFile == null || chemFile.getNumberOfAtoms() == 0) return;
        int n = chemFile.getNumberOfAtoms();
        double[] centre = new double[3];
        for (int i = 0; i < n; i++)
            for (int k = 0; k < 3; k++) centre[k] += chemFile.getPosition(i)[k] / n;
        double extent = 1;
        for (int i = 0; i < n; i++)
            for (int k = 0; k < 3; k++) extent = Math.max(extent, Math.abs(chemFile.getPosition(i)[k] - centre[k]));
        double scale = zoom * Math.min(getWidth(), getHeight()) / (2.6 * extent + 2);
        double[][] screen = new double[n][3];
        for (int i = 0; i < n; i++) {
            double[] p = chemFile.getPosition(i), q = { (p[0] - centre[0]) * mirror, p[1] - centre[1], p[2] - centre[2] };
            for (int r = 0; r < 3; r++)
                screen[i][r] = rotation[r][0] * q[0] + rotation[r][1] * q[1] + rotation[r][2] * q[2];
            screen[i][0] = getWidth() / 2.0 + xlate + screen[i][0] * scale;
            screen[i][1] = getHeight() / 2.0 + ylate - screen[i][1] * scale;
        }
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(Color.gray);
        List<int[]> bonds = chemFile.getBonds();
        for (int[] b : bonds)
            g2.drawLine((int) screen[b[0]][0], (int) screen[b[0]][1], (int) screen[b[1]][0], (int) screen[b[1]][1]);
        Integer[] order = new Integer[n];
        for (int i = 0; i < n; i++) order[i] = i;
        Arrays.sort(order, Comparator.comparingDouble(i -> screen[i][2]));
        for (int i : order) {
            int r = (int) Math.max(2, AtomTypeTable.vdwRadius(chemFile.getSymbol(i)) * scale * 0.35);
            Color c = AtomTypeTable.color(chemFile.getSymbol(i));
            g2.setColor(c.darker());
            g2.fillOval((int) screen[i][0] - r, (int) screen[i][1] - r, 2 * r, 2 * r);
            g2.setColor(c);
            g2.fillOval((int) screen[i][0] - r + 1, (int) screen[i][1] - r + 1, 2 * r - r / 2, 2 * r - r / 2);
        }
    }
}
