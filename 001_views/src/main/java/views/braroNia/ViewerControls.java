/*
 * Mouse camera controls for a Viewer: a drag point and a button code choose zoom, z shift,
 * translation, z-range change or rotation. Each action is applied to the viewer or to the zoom,
 * font and z fields held here. Movement is measured against the previous accepted point in x_old
 * and y_old. drawWidth and drawHeight start at 0, and with those values the bounds check rejects
 * every point.
 */
package views.braroNia;

import java.awt.Font;
import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;

/**
 * mouse controls for a Viewer
 */
public class ViewerControls extends MouseInputAdapter {
    /** values used for camera control */
    int drawWidth=0, drawHeight=0;
    /**
     * x_old and y_old hold the last accepted point; pos_x and pos_y sum translations; zmin and
     * zmax bound the z range and zdiff is their gap.
     */
    int y_old=0,x_old=0,pos_x,pos_y, xmin=0, xmax=0, ymin=0, ymax=0, zmin = 0, zmax=0, zdiff=0;


    // currently attached viewer
    Viewer viewer = null;

    /** zoom factor used for display */
    float zoom=0, fontScale=0, bullet=0;

    public ViewerControls() {}

    public void mouseDragged(MouseEvent e) {}

    /** react to the drag action: camera controls, depending on the button mask and mouse position */
    private void mouseDragAction(int which_button, int x, int y) {
        /** check whether we move the mouse out of the panel */
        if( ( x>0 && x<drawWidth ) && (y>0 && y<drawHeight) ) {

            switch(which_button) {
                /** zoom */
                case 4:
                    // Dragging down divides zoom by 1.1 and fontScale by 1.05; dragging up or
                    // level multiplies both.
                    if(y>y_old) {
                        zoom/=1.1f;
                        fontScale/=1.05f;
                    } else {
                        zoom*=1.1f;
                        fontScale*=1.05f;
                    }
                    try {
                        // Font size steps: above 2.0 gives 24, above 1.4 gives 14, below 0.8 gives
                        // 8, otherwise 12; e.g. fontScale 1.5 gives 14.
                        int fs=12;
                        if(fontScale>1.4) fs=14;
                        if(fontScale>2.0) fs=24;

                        if(fontScale<0.8) fs=8;

                        Font font = new Font("Helvetica", Font.PLAIN, fs);
                        viewer.setFont(font);

                    } catch(Exception ex) {
                        Font font = new Font("Helvetica", Font.PLAIN, 11);
                        viewer.setFont(font);
                    }

                    // The bullet scales with the font and is capped at 6; e.g. fontScale 1.2 gives
                    // 4.8.
                    bullet = 4.0f*fontScale;
                    if(bullet>6.0f) bullet=6.0f;
                    break;

                /** shift the center along z */
                case 5:
                    // Both limits shift together, so the width stays the same and only the
                    // midpoint moves, e.g. zmin -3 and zmax 4 give z 0.5.
                    if(y>y_old) {
                        zmin++;
                        zmax++;
                    } else {
                        zmin--;
                        zmax--;
                    }
                    float[] grad = new float[3];
                    grad[0] = 0;
                    grad[1] = 0;
                    grad[2] = (float)((zmin+zmax)/2.0);
                    viewer.translateCenter(grad);
                    break;


                /** translate molecule */
                case 8:
                    // Passes the raw pixel delta since the last accepted point and keeps a running
                    // total offset.
                    viewer.translate(x-x_old, y-y_old);
                    pos_x+=x-x_old;
                    pos_y+=y-y_old;
                    break;

                case 9:
                    /** widen or narrow the z range */
                    if(y<y_old) {
                        zmin--;
                        zmax++;
                    } else
                        if((zmin+2.0)<zmax) {
                            zmin++;
                            zmax--;
                        }
                    zdiff=zmax-zmin;
                    break;

                default:

                    /** rotate the molecule */
                    if(!viewer.isAlive()) {
                        float alpha,beta,gamma,sin_alpha,sin_beta,sin_gamma,cos_alpha,cos_beta,cos_gamma;

                        /** simple: just takes x- and y-differences, divides them by 20 and take the angle */
                        alpha=(-x+x_old)/20.0f;
                        beta=(y-y_old)/20.0f;

                        /** gamma: same angle as alpha */
                        gamma=alpha;

                        /** calc the cos and sin from the angles */
                        cos_alpha  = (float) Math.cos( (double)alpha );
                        sin_alpha  = (float) Math.sin( (double)alpha );
                        cos_beta   = (float) Math.cos( (double)beta  );
                        sin_beta   = (float) Math.sin( (double)beta  );
                        cos_gamma  = (float) Math.cos( (double)gamma );
                        sin_gamma  = (float) Math.sin( (double)gamma );

                        // which_button is passed through as the options argument.
                        viewer.rotateMolecule(cos_alpha,sin_alpha,cos_beta,sin_beta,cos_gamma,sin_gamma,which_button);
                    }
                    break;
            }

            /** write new coord to "old" variables */
            x_old=x;
            y_old=y;
        }
    }
}
