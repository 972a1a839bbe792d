/*
 * Draws an electron configuration as 18 subshells on a schematic energy axis and fills them for an
 * atomic number. applyAufbau first clears any earlier filling. It then adds electrons one at a
 * time into the subshells in array order, moving on when one reports full. A set of atomic numbers
 * take special paths that hold back an electron or skip a subshell. initEnv fixes a 0 to 10 by 0
 * to 70 range that paint hands to Convert's rescale; paint then draws the axes, arrow and energy
 * label, then each subshell.
 */
package atoms;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

// handles electron configurations
class Configuration extends Convert {
    // - maximum of 18 subsets in the Aufbau
    public static final int MAX_SUB=18;
    configPanel cp;
    subShell sub[];// all of the 18 shells

    public Configuration(configPanel c) {
        cp=c;
        initEnv();
        initAufbau();
    }
    /**
     * Builds the subshells in filling order 1s, 2s, 2p, 3s, 3p, 4s, 3d, 4p, 5s, 4d, 5p, 6s, 4f,
     * 5d, 6p, 7s, 5f, 6d (type plus first argument); applyAufbau only ever moves to the next
     * index, so this order is the Aufbau sequence.
     */
    private void initAufbau() {
        sub= new subShell[MAX_SUB];
        int owidth=4;
        sub[0]=new s_subShell(1,owidth);
        sub[1]=new s_subShell(2,2*owidth);
        sub[2]=new p_subShell(2,3*owidth);
        sub[3]=new s_subShell(3,4*owidth);
        sub[4]=new p_subShell(3,5*owidth);
        sub[5]=new s_subShell(4,6*owidth);
        sub[6]=new d_subShell(3,7*owidth);
        sub[7]=new p_subShell(4,8*owidth);
        sub[8]=new s_subShell(5,9*owidth);
        sub[9]=new d_subShell(4,10*owidth);
        sub[10]=new p_subShell(5,11*owidth);
        sub[11]=new s_subShell(6,12*owidth);
        sub[12]=new f_subShell(4,13*owidth);
        sub[13]=new d_subShell(5,14*owidth);
        sub[14]=new p_subShell(6,15*owidth);
        sub[15]=new s_subShell(7,16*owidth);
        sub[16]=new f_subShell(5,17*owidth);
        sub[17]=new d_subShell(6,18*owidth);

        for (int i=0;i<MAX_SUB;i++)
            sub[i].attachGraph(this);
    }
    /**
     * Stops at the first two empty neighbours, since filling leaves at most one empty gap. After
     * Pd, 5s is empty but 4d is not, so 5s is skipped, 4d is reset, and the loop returns at 5p and
     * 6s.
     */
    public void resetAufbau() {
        for (int i=0;i<MAX_SUB-1;i++) {
            if (sub[i].isEmpty())
                if (sub[i+1].isEmpty())
                    return;
                else
                    continue;
            else 
                sub[i].reset();
        }
        sub[MAX_SUB-1].reset();
    }

    public void applyAufbau(int a) {
        int subsh=0,diff=0,i,end=1;
        // Only 1s is checked because every path starts filling at index 0.
        if (!sub[0].isEmpty())
            resetAufbau();
        // fill the shells in order
        switch(a) {
            case 24:// chromium
            case 42:// molybdenum
                // Assuming full at 2, 6, 10 and 14 electrons: adding before advancing leaves subsh
                // on the next subshell after an exact fill. Chromium's 18 electrons end at 3p, so
                // 4s takes the argument-19 electron and 3d takes five: 4s1 3d5.
                for(i=0;i<a-6;i++) {
                    sub[subsh].addElectron(i);
                    if (sub[subsh].isFull())
                        subsh++;
                }
                sub[subsh].addElectron(19);//s orbital
                subsh++;
                for(i=0;i<5;i++) {
                    if (sub[subsh].isFull())
                        subsh++;
                    sub[subsh].addElectron(i);
                }
                this.repaint();
                return;
            case 29://Cu
                diff=11;
                end=10;
                break;
            case 41://Nb
                diff=5;
                end=4;
                break;
            case 44://Ru
                diff=8;
                end=7;
                break;
            case 45://Rh
                diff=9;
                end=8;
                break;
            case 46://Pd
                // 36 electrons end at 4p, leaving subsh on 5s; the extra increment skips 5s so all
                // ten go to 4d (5s0 4d10).
                for(i=0;i<a-10;i++) {
                    sub[subsh].addElectron(i);
                    if (sub[subsh].isFull())
                        subsh++;
                }
                subsh++;
                for(i=0;i<10;i++) {
                    if (sub[subsh].isFull())
                        subsh++;
                    sub[subsh].addElectron(i);
                }
                this.repaint();
                return;
            case 57://La
                // 56 electrons exactly fill 6s, leaving subsh on 4f; the increment skips to 5d,
                // which gets the last electron.
                for (i=0;i<a-1;i++){
                    sub[subsh].addElectron(i);
                    if (sub[subsh].isFull())
                        subsh++;
                }
                subsh++;
                sub[subsh].addElectron(19);
                this.repaint();
                return;
            case 58://Ce
                // 56 electrons leave subsh on 4f, which gets one, then 5d gets one (4f1 5d1).
                for (i=0;i<a-2;i++){
                    sub[subsh].addElectron(i);
                    if (sub[subsh].isFull())
                        subsh++;
                }
                sub[subsh].addElectron(1);
                subsh++;
                sub[subsh].addElectron(2);
                this.repaint();
                return;
            case 64://Gd, continues into the next case
                diff=11;
                end=10;
            case 91://Pa
            case 92://U
            case 93://Np
            case 96://Cm
                // For uranium, 91 electrons stop part-way into 5f (5f3), then the increment skips
                // to 6d for the last one; gadolinium likewise ends 4f7 5d1.
                for (i=0;i<a-1;i++){
                    sub[subsh].addElectron(i);
                    if (sub[subsh].isFull())
                        subsh++;
                }
                subsh++;
                sub[subsh].addElectron(1);
                this.repaint();
                return;
            case 90://Th
                // 88 electrons end at 7s, leaving subsh on 5f; the increment skips to 6d, which
                // gets both remaining electrons.
                for(i=0;i<a-2;i++) {
                    sub[subsh].addElectron(i);
                    if (sub[subsh].isFull())
                        subsh++;
                }
                subsh++;
                sub[subsh].addElectron(1);
                sub[subsh].addElectron(2);
                this.repaint();
                return;
            default:
                // Advancing before adding never leaves an empty gap; a=3 puts two in 1s and one in
                // 2s.
                for(i=0;i<a;i++) {
                    if (sub[subsh].isFull())
                        subsh++;
                    sub[subsh].addElectron(i);
                }
                this.repaint();
                return;
        }
        // Shared by Cu, Nb, Ru and Rh; end is diff-1 so the total is a. Copper: 18 electrons end
        // at 3p, 4s gets one, 3d gets ten (4s1 3d10).
        for (i=0;i<a-diff;i++) {
            sub[subsh].addElectron(i);
            if (sub[subsh].isFull())
                subsh++;
        }
        sub[subsh].addElectron(19);
        subsh++;
        for (i=0;i<end;i++) {
            if (sub[subsh].isFull())
                subsh++;
            sub[subsh].addElectron(i);
        }
        this.repaint();
        return;
    }

    private void initEnv() {
        setBackground(Color.white);
        xmin=0.0;
        xmax=10.0;
        ymin=0.0;
        ymax=70.0;
    }
	
    /**
     * When AWT routes a repaint through update, only the subshells are drawn, without clearing
     * first or redrawing the axes.
     */
    public void update(Graphics g) {
        for(int i=0;i<18;i++)
            sub[i].draw(g);
    }
	
    public void paint(Graphics g) {
        if(xmin < 0.0 || ymin < 0.0)
            System.out.println("xmin = "+xmin+" ymin = "+ymin);
        double xlen,ylen;
        int xIntercept=0,yIntercept=0;
        // The current size is read on every paint, before rescale, so the drawing follows resizes.
        Dimension d = size();
        width=d.width;height=d.height;
        // find range then pass it to rescale
        xlen=xmax-xmin;ylen=ymax-ymin;
	
        rescale(xlen,ylen);
	
        g.drawLine(X(xmin),Y(ymin),X(xmax),Y(ymin));
        g.drawLine(X(xmin),Y(ymin),X(xmin),Y(ymax));
	// draw arrow
        g.drawLine(X(xmin),Y(ymax),X(xmin)-5,Y(ymax)+5);
        g.drawLine(X(xmin),Y(ymax),X(xmin)+5,Y(ymax)+5);

        // xIntercept is 0, so with ymin at its initEnv value of 0 this line spans the same height
        // as the left axis.
        g.drawLine(X(xmax),Y(xIntercept),X(xmax),Y(ymax));// right scale

        g.setColor(Color.white);
        // ylen-ylen/4 puts the label three quarters up the range: with 0 to 70 that is 52.5, and
        // the box starts 20 pixels above the first line.
        g.fill3DRect(X(xmin)-inset,Y(ylen-ylen/4)-20,64,70,true);
        g.setColor(Color.red);
        g.drawString("Increasing",X(xmin)-inset,Y(ylen-ylen/4));
        g.drawString("   Energy   ",X(xmin)-inset,Y(ylen-ylen/4)+20);
        g.drawString("(schematic)",X(xmin)-inset-2,Y(ylen-ylen/4)+40);
        for(int i=0;i<MAX_SUB;i++)
            sub[i].draw(g);
    }
}
