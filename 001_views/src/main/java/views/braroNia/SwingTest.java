/*
 * Standalone launcher that puts a MolecularViewer inside a ViewBrowser in a 600 by 400 frame. With
 * arguments, the viewer is built with no arguments and then initialized from them; otherwise it is
 * given default.pdb.
 */
package views.braroNia;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JFrame;

import util.Log;

import views.ViewBrowser;

public class SwingTest
{
    /** initialize */
    public static void main(String args[])
    {

        JFrame frame = new JFrame();
        Container cont = frame.getContentPane();
        cont.setLayout( new BorderLayout() );
        ViewBrowser browser=null;
        MolecularViewer m=null;


        if(args!=null&&args.length>0)
    	{
            m = new MolecularViewer();
    		m.initialize(args);
    	}
    	else
    	{
            m = new MolecularViewer("default.pdb");
    	}
        Log.out(" BUILDING THE VIEWER... ");

        Log.out(" ADDING THE VIEWER TO THE FRAME.");
        browser = new ViewBrowser();
        browser.setSize(600,400);
        browser.setView(m);
        cont.add("Center", browser);

        frame.setSize(600,400);
        Log.out(" LAUNCHING THE VIEWER... ");

        frame.setVisible(true);
        // Requested after setVisible, once the frame is on screen.
        m.repaint();


    }


}
