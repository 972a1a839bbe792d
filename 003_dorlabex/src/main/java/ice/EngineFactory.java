/*
 * Builds an Engine from a Properties set. It reads image names and counts, loads every image once
 * under the "ice" code base, then creates the requested number of cylinders and adds them to the
 * engine. Each cylinder gets its own combustion chamber, gas, piston and crankshaft. The engine is
 * set as the widget's part before any cylinder is added, and an optional "auto" image is applied
 * last. When a count is missing or not an integer, a warning is logged and a default is used.
 */
package ice;

import dorlabex.CombustionChamber;
import dorlabex.CrankShaft;
import dorlabex.Cylinder;
import dorlabex.Engine;
import dorlabex.Gas;
import dorlabex.Piston;
import dorlabex.VGlyph;

import java.awt.Color;
import java.awt.Image;
import java.util.Properties;

import util.Log;

import views.GeneralViewResourceDatabase;

/**
 * EngineFactory is a collection of methods used to build
 * an ice engine. The parameters for ice engine are
 * loaded from a property file,andffrom the images directory
 * heirarchy. 
 *
 */
public class EngineFactory {

  public static final int GAS = 1;
  public static final int PISTON = 2;
  public static final int COMBUSTION_CHAMBER = 3;
  public static final int CRANKSHAFT = 4;

  /**
   * Builds an engine from the given properties; each cylinder gets its own
   * combustion chamber with one Gas.
   */
  public static Engine getEngine(String engineName, Properties prop, DorlaBexWidget engineblock) {
    
    String codeBase = "ice";

    Image cylinderimage = GeneralViewResourceDatabase.getImage(codeBase, prop.getProperty("cylinderimage"));

    String cc = prop.getProperty("combustionchamber");

    String numstrokes = prop.getProperty("strokes");
    // Four strokes is kept when "strokes" is absent or not an integer; new Integer(null) throws as
    // well, so a missing property also lands in the catch.
    int nstrokes = 4;
    try {
      nstrokes = new Integer(numstrokes).intValue();
    } catch (Exception e) {
      Log.warning(" failed to convert : " + numstrokes + " default numberStrokes is :  " + nstrokes);
    }

    Image[] stroke = new Image[nstrokes];

    // Stroke images are numbered from 1: with a combustionchamber value P and four strokes, the
    // names are P1.gif to P4.gif, stored at indexes 0 to 3.
    for (int index = 1; index <= nstrokes; index++) {
      String tc = cc + index + ".gif";
      stroke[index - 1] = GeneralViewResourceDatabase.getImage(codeBase, tc);
    }

    Image pistonimage = GeneralViewResourceDatabase.getImage(codeBase, prop.getProperty("pistonimage"));
    
    Image[] gasimage;

    int numberGasImages = 0;
    String gi = prop.getProperty("gasimage");
    String ngi = prop.getProperty("NumberGasImages");

    // Without NumberGasImages the count stays 0, which gives an empty gas image array and gas
    // glyphs that never receive an image.
    if (ngi != null) {
      try {
        numberGasImages = (new Integer(ngi.trim())).intValue();
      } catch (Exception e) {
        Log.warning("PARAMETER NOT FOUND: numberGasImages ");
        Log.warning("  default paramter value : " + numberGasImages);
      }
    }

    gasimage = new Image[numberGasImages];

    // Gas images are numbered from 0, unlike the stroke images: three images load names ending in
    // 0.gif, 1.gif and 2.gif.
    for (int index = 0; index < numberGasImages; index++) {
      String tg = gi + index + ".gif";
      gasimage[index] = GeneralViewResourceDatabase.getImage(codeBase, tg);
    }

    Engine e = new Engine(engineblock);

    engineblock.setPart(e);

    e.setRPM(10); 

    int numcyl = 1;
    
    String numc = prop.getProperty("cylinders");

    if (numc != null) {
      try {
        numcyl = (new Integer(numc.trim())).intValue();
      } catch (Exception ex) {
        Log.warning(" default values used numcylinders = " + numcyl);
      }
    }

    for (int i = 0; i < numcyl; i++) {
      // Every cylinder gets the same fixed constructor arguments; only its image comes from the
      // properties.
      Cylinder cyl = new Cylinder(5.35, 4.72, 66, 0);
      cyl.addImage(cylinderimage, engineblock);

      // Combustion Chamber

      String imagePrefixCC = prop.getProperty("combustionchamber");
      CombustionChamber c = new CombustionChamber(cyl, 4, 75.6);

      // The chamber's VGlyph is sized to nstrokes and attached before the stroke images are handed
      // to the chamber in stroke order.
      VGlyph vcch = new VGlyph(nstrokes, engineblock);
      c.setGlyph(vcch);

      for (int index = 0; index < nstrokes; index++) {
        c.addImage(stroke[index], engineblock);
      }

      // The two gas volumes are the chamber volume alone and the chamber plus cylinder volume,
      // each divided by 1000.
      Gas gas = new Gas(Color.blue, c.getVolume() / 1000, (cyl.getVolume() + c.getVolume()) / 1000, 1, 270, 1200, false);

      VGlyph vcapcan = new VGlyph(numberGasImages, engineblock);

      gas.setGlyph(vcapcan);

      for (int index = 0; index < numberGasImages; index++) {
        gas.addImage(gasimage[index], engineblock);
      }

      gas.setPressure(1);
      c.addGas(gas);

      cyl.setCombustionChamber(c);
      Piston p = new Piston(cyl);

      p.addImage(pistonimage, engineblock);
      cyl.setPiston(p);

      String crank = prop.getProperty("connectingrodimage");

      p.setCrankShaft(new CrankShaft(cyl, 1));

      e.addCylinder(cyl);
    }
    String autoimage = prop.getProperty("auto");

    if (autoimage != null) {       
      e.setImage(GeneralViewResourceDatabase.getImage(codeBase, autoimage.trim()));
    }
    
    return e;
  }

}
