/*
 * Small black panel for editing the width and height of the workbench's current edit spot.
 * setEditSpot either fills the two text fields from the spot or, when Apply To All is on, forces
 * the saved size onto it, and the Apply button writes the fields to the spot. A Minimize button
 * shrinks the panel, while setMinimize hides its painting and freezes its bounds. setBounds is
 * overridden so the panel keeps its own size and remembers where it was placed.
 */
package navigation.navbuilder;

import imap.SelreLia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import util.Log;

public
class    DimensionPanel
         extends JPanel
{


        private WorkBench workbench = null;
        private SelreLia spot = null;
        /**
         * The panel's size; setBounds and getPreferredSize use it, and the Minimize button
         * switches it between 160 by 60 and 20 by 10.
         */
        private Dimension tsize = new Dimension(160, 60);
        /**
         * Last position given to setBounds, reused when the panel is resized or shown again.
         */
        private Point currentPosition = new Point(0,0);
        private JTextField wtextField = null;
        private JTextField htextField = null;
        private JCheckBox applyAllButton = null;
        /**
         * Size captured when Apply To All was checked; 0 by 0 until a capture succeeds.
         */
        private int applyAllWidth = 0;
        private int applyAllHeight = 0;
        private boolean applyToAll = false;
        /**
         * When true, painting is skipped and setBounds stops changing the bounds; this is separate
         * from the Minimize button's shrinking.
         */
        private boolean MINIMIZE = false;

        public
        DimensionPanel(WorkBench wb) {
                workbench = wb;
                setBackground(Color.black);
                setForeground(Color.yellow);

                JLabel wlabel = new JLabel("Width:");
                JLabel hlabel = new JLabel("Height:");
                wtextField = new JTextField();
                htextField = new JTextField();
                JButton applyButton = new JButton("Apply");
                Font f = new Font("Times", Font.PLAIN, 8);
                applyButton.setFont(f);
                applyAllButton = new JCheckBox("Apply To All");
                applyAllButton.setFont(f);
                setSize(tsize);
                // With no layout manager, each child is placed by the setBounds calls below.
                setLayout(null);
                JButton minimizeButton = new JButton("Minimize");
                minimizeButton.setFont(f);
                add(minimizeButton);
                minimizeButton.setBounds(0,0,40,14);
                add(wlabel);
                wlabel.setBounds(0,15, 50, 15);
                add(wtextField);
                wtextField.setBounds(51, 15, 150, 15);
                add(hlabel);
                hlabel.setBounds(0,30, 50, 15);
                add(htextField);
                htextField.setBounds(51, 30, 150, 15);
                add(applyButton);
                applyButton.setBounds(0, 45, 68, 15);
                add(applyAllButton);
                applyAllButton.setBounds(80, 45, 78, 15);
                applyButton.addActionListener(new ActionListener() {
                        public
                        void actionPerformed(ActionEvent evt) {

                                // Without an edit spot the button does nothing.
                                if (spot == null)
                                    return;

                                String sw = wtextField.getText();
                                String sh = htextField.getText();
                                try {
                                        // Non-numeric text makes the Integer constructor throw;
                                        // the catch logs both strings and the spot stays
                                        // unchanged.
                                        Integer iw = new Integer(sw);
                                        Integer ih = new Integer(sh);

                                        spot.setDimension(iw, ih);
                                        // A manual apply turns Apply To All off, both the flag and
                                        // the checkbox.
                                        applyToAll = false;
                                        applyAllButton.setSelected(false);
                                        workbench.repaint();
                                }
                                catch (Exception e) {
                                        Log.err("INVALID NUMBER : " + sw + ", " + sh);
                                        e.printStackTrace();
                                }
                        }
                });
                applyAllButton.addItemListener(new ItemListener() {
                        public
                        void itemStateChanged(ItemEvent e) {
                                int state = e.getStateChange();

                                // Unchecking only turns the mode off; the captured size is kept.
                                if (state == ItemEvent.DESELECTED) {
                                        applyToAll = false;
                                        return;
                                }

                                // The mode is turned on before the spot check, so checking with no
                                // edit spot keeps the previous size, 0 by 0 at first.
                                applyToAll = true;

                                if (spot == null)
                                    return;

                                String sw = wtextField.getText();
                                String sh = htextField.getText();
                                try {
                                        Integer iw = new Integer(sw);
                                        Integer ih = new Integer(sh);
                                        // For example, fields 30 and 20 store 30 by 20, which each
                                        // later setEditSpot call applies to its spot.
                                        applyAllWidth = iw.intValue();
                                        applyAllHeight = ih.intValue();
                                }
                                catch (Exception exc) {
                                        Log.err("INVALID NUMBER : " + sw + ", " + sh);
                                        exc.printStackTrace();
                                }
                        }
                });
                minimizeButton.addActionListener(new ActionListener() {

                        public
                        void actionPerformed(ActionEvent evt) {
                                JButton source = (JButton)evt.getSource();
                                String cmd = source.getText();

                                // The button's label tracks the state: Minimize shrinks to 20 by
                                // 10 at the remembered position and Maximize restores 160 by 60.
                                if (cmd.equalsIgnoreCase("Minimize")) {
                                        source.setText("Maximize");
                                        tsize.setSize(20, 10);
                                        setBounds(currentPosition.x, currentPosition.y, tsize.width, tsize.height);
                                }
                                else {
                                        source.setText("Minimize");
                                        tsize.setSize(160,60);
                                        setBounds(currentPosition.x, currentPosition.y, tsize.width, tsize.height);
                                }

                        }
                });
        }

        public
        void setEditSpot(SelreLia spot) {
                this.spot = spot;

                // In apply-to-all mode the saved size overwrites the spot's own; otherwise the
                // fields show the spot's current size for editing.
                if (applyToAll) {
                        spot.setDimension(applyAllWidth, applyAllHeight);
                        workbench.repaint();
                }
                else {
                        wtextField.setText("" + spot.getDimension().width);
                        htextField.setText("" + spot.getDimension().height);
                }

                if (this.spot != null) {
                        // Choosing a spot brings the panel back if setMinimize had hidden it.
                        setMinimize(false);
                }
        }
        
        public
        Dimension getPreferredSize() {
                return tsize;
        }

        public
        void setBounds(int x, int y, int w, int h) {
                // The position is stored even while hidden, so a later restore uses it; the
                // requested width and height are replaced by tsize.
                currentPosition.setLocation(x, y);
                if (MINIMIZE)
                        return;
                super.setBounds(x, y, tsize.width,  tsize.height);
        }

        public
        void setMinimize(boolean min) {
                MINIMIZE = min;
                if (! MINIMIZE)
                    setBounds(currentPosition.x, currentPosition.y, tsize.width, tsize.height);
                if (workbench != null)
                        workbench.repaint();
        }

        public
        void paint(Graphics g) {
                // While hidden nothing is drawn, children included.
                if (MINIMIZE)
                        return;
                super.paint(g);
        }


}
