/*
 * Builds an Engine from a Properties set. It loads the cylinder, piston, per-stroke
 * combustion-chamber and gas images from the "ice" view resources, and parses the stroke,
 * gas-image and cylinder counts with defaults. For each cylinder it wires a Cylinder, a
 * CombustionChamber holding a Gas, a Piston and a CrankShaft, then adds the cylinder to the
 * engine. The engine is attached to the given widget before any cylinder is added, and an optional
 * "auto" image is set last.
 */
package velroRel.engine.ice;

import java.awt.Color;
import java.awt.Image;
import java.util.Properties;

import velroRel.engine.dorlabex.CombustionChamber;
import velroRel.engine.dorlabex.CrankShaft;
import velroRel.engine.dorlabex.Cylinder;
import velroRel.engine.dorlabex.Engine;
import velroRel.engine.dorlabex.Gas;
import velroRel.engine.dorlabex.Piston;
import velroRel.engine.dorlabex.VGlyph;

import util.Log;

import views.GeneralViewResourceDatabase;

public class EngineFactory
{
	public static final int GAS = 1;
	public static final int PISTON = 2;
	public static final int COMBUSTION_CHAMBER = 3;
	public static final int CRANKSHAFT = 4;

	public static Engine getEngine(String enginetype, Properties _properties, 
			DorlaBexWidget _component)
	{
		// load properties for engine
		String viewname = "ice";
		String cylinderstring = _properties.getProperty("cylinderimage");
		Image cylinderimage = GeneralViewResourceDatabase.getImage(viewname, 
				cylinderstring);

		// get number of strokes
		// build a combustion chamber object and add its images
		String combustionchamberfilename = 
			_properties.getProperty("combustionchamber");
		String strokes = _properties.getProperty("strokes");

		// numStrokes defaults to 4. A missing "strokes" key or any parse failure keeps 4 and logs
		// a warning; this value is not trimmed, so surrounding spaces also fall back to 4.
		int numStrokes = 4;
		try
		{
			numStrokes = (new Integer(strokes)).intValue();
		} catch(Exception e)
		{
			Log
					.warning(" failed to convert : " + strokes 
							+ " default numberStrokes is :  " + numStrokes);
		}
		Image [] chamberimage = 
			new Image[numStrokes];

		// Chamber files are numbered from 1. With combustionchamber=cc and 4 strokes the names are
		// cc1.gif to cc4.gif, stored at indexes 0 to 3.
		for (int i = 1; i <= numStrokes; i++)
			chamberimage[i - 1] = 
				GeneralViewResourceDatabase.getImage(viewname, 
						combustionchamberfilename + i + ".gif");

		String pistonimagestring = _properties.getProperty("pistonimage");
		Image pistonimage = GeneralViewResourceDatabase.getImage(viewname, 
				pistonimagestring);

		// Gas images default to 0 and their files are numbered from 0. NumberGasImages=3 with
		// gasimage=g loads g0.gif, g1.gif and g2.gif; with no count the array is empty and no gas
		// images are added.
		int gasImages = 0;
		String gasimagefilename = _properties.getProperty("gasimage");
		String gasImagesString = _properties.getProperty("NumberGasImages");
		if (gasImagesString != null)
		{
			try
			{
				gasImages = (new Integer(gasImagesString.trim())).intValue();
			} catch(Exception e)
			{
				Log.warning("PARAMETER NOT FOUND: numberGasImages ");
				Log.warning("  default paramter value : " + gasImages);
			}
		}
		Image [] gasimages = new Image[gasImages];

		for (int i = 0; i < gasImages; i++)
			gasimages[i] = GeneralViewResourceDatabase.getImage(viewname, 
					gasimagefilename + i + ".gif");

		Engine engine = new Engine(_component);
		_component.setPart(engine);

		// Gives the engine a starting RPM of 10 before any cylinder exists.
		engine.setRPM(10);
		// Defaults to one cylinder, so at least one is always built unless the property parses to
		// zero or less.
		int numCylinders = 1;
		String numCylindersString = _properties.getProperty("cylinders");
		if (numCylindersString != null)
		{
			try
			{
				numCylinders = (new Integer(numCylindersString.trim()))
						.intValue();
			} catch(Exception e)
			{
				Log.warning(" default values used numcylinders = " 
						+ numCylinders);
			}
		}

		// each c is a vertical cylindrical chamber
		for (int c = 0; c < numCylinders; c++)
		{
			// Each cylinder is built from the same literal dimensions; only the count comes from
			// the properties.
			Cylinder cylinder = new Cylinder(5.35, 4.72, 66, 0);
			cylinder.addImage(cylinderimage, _component);

			_properties.getProperty("combustionchamber");
			// build cc objects and attach to engine's cylinder
			// volume is where valves are ie closed and piston
			// is at max extension from crank shaft
			CombustionChamber chamber = 
				new CombustionChamber(cylinder, 4, 75.6);
			// The chamber's glyph is set before the addImage loop and has numStrokes slots, one
			// for each stroke image.
			chamber.setGlyph(new VGlyph(numStrokes, _component));
			for (int s = 0; s < numStrokes; s++)
				chamber.addImage(chamberimage[s], _component);

			// The gas volumes are the chamber volume, and the chamber plus cylinder volume, each
			// divided by 1000.
			Gas gas = 
				new Gas(Color.blue, chamber.getVolume() / 1000.0, 
						(cylinder.getVolume() + chamber.getVolume()) / 1000.0, 
						1.00, 270, 1200, false);
			gas.setGlyph(new VGlyph(gasImages, _component));
			for (int g = 0; g < gasImages; g++)
				gas.addImage(gasimages[g], _component);

			gas.setPressure(1);
			chamber.addGas(gas);
			// The chamber and piston are attached to the cylinder, and the crankshaft to the
			// piston, all before engine.addCylinder.
			cylinder.setCombustionChamber(chamber);

			Piston piston = new Piston(cylinder);
			piston.addImage(pistonimage, _component);
			cylinder.setPiston(piston);

			_properties.getProperty("connectingrodimage");
			CrankShaft crankshaft = new CrankShaft(cylinder, 1);

			piston.setCrankShaft(crankshaft);
			// add cylinder to engine
			engine.addCylinder(cylinder);
		}// build all cylinders for engine

		String autoImage = _properties.getProperty("auto");
		// The car image is optional; when the "auto" key is absent, setImage is never called.
		if (autoImage != null)
		{
			Image carImage = 
				GeneralViewResourceDatabase.getImage(viewname, 
						autoImage.trim());
			engine.setImage(carImage);
		}

		return engine;
	}
}
