/*
 * Provides a lightgray row with two buttons that hand the given SimCinema to JaxGalvodor. Print
 * asks for a file in a save dialog that opens in the working directory, then saves the cinema
 * there under a fixed title. Load passes the cinema, the working directory and this panel to
 * JaxGalvodor's loader.
 */
package sci.build;

import galvodor.xjs.JaxGalvodor;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

import sci.SimCinema;

/**
 *  SimCinemaPrintPanel works with JaxGalvodor.java to serialize
 *  and produce a SimCinema xml document.
 */

public class SimCinemaPrintPanel extends JPanel {

   /**
    * Both button listeners read this reference when clicked, not when built, so they act on the
    * cinema passed to the constructor.
    */
   private SimCinema simCinema = null;
   
   public SimCinemaPrintPanel(SimCinema simCinema) {
      this.simCinema = simCinema;
      build();
   }

   private void build() {
      setBackground(Color.lightGray);
      setForeground(Color.black);
      setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

      JButton clickme = new JButton("Print");
      JButton load = new JButton("Load");

      add(clickme);
      add(load);
      
      clickme.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent e){
            JFileChooser chooser = new JFileChooser(".");
            // If the dialog is cancelled or closed, nothing is saved.
            if (chooser.showSaveDialog(SimCinemaPrintPanel.this) == JFileChooser.APPROVE_OPTION)
               JaxGalvodor.SaveCinema(simCinema, chooser.getSelectedFile().getPath(), "demoTitle");
         }
      });
      
      load.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent e){
            // The loader gets the panel as its third argument and handles choosing the file
            // itself.
            JaxGalvodor.LoadCinema(simCinema, ".", SimCinemaPrintPanel.this);
         }
      });
   }
}
