/*
 * Builds a VisAD display, 3D or 2D, and fills it in a fixed order. First come the axis maps, then
 * the image with one band mapped to colour, then the base map drawn in yellow (red and green 1,
 * blue 0). The axes are longitude and latitude unless an image exists and remap is false. In that
 * case they are the image's own domain components, and the base map gets the image's coordinate
 * system and size so its outline lines up with the pixels. VisAD and remote failures, and read
 * failures, become an IllegalStateException.
 */
package velroRel.support;

import java.io.File;
import java.io.IOException;
import java.rmi.RemoteException;

import visad.ConstantMap;
import visad.DataReferenceImpl;
import visad.Display;
import visad.DisplayImpl;
import visad.FlatField;
import visad.FunctionType;
import visad.MathType;
import visad.RealTupleType;
import visad.RealType;
import visad.ScalarMap;
import visad.VisADException;
import visad.data.mcidas.AreaAdapter;
import visad.data.mcidas.BaseMapAdapter;
import visad.java2d.DisplayImplJ2D;
import visad.java3d.DisplayImplJ3D;

/**
 * A VisAD display of a McIDAS AREA satellite image under a McIDAS base-map
 * outline: in the image's own element/line grid, or, remapped, on longitude
 * and latitude. A file that is missing is named and left out of the display.
 */
public class SatDisplay {

  private DisplayImpl display;

  public SatDisplay(String mapFile, String areaFile, boolean use3D, boolean remap) {
    try {
      display = use3D ? new DisplayImplJ3D("satellite") : new DisplayImplJ2D("satellite");
      AreaAdapter area = null;
      // Latitude/longitude stays the domain both when remapping and when the image file is absent.
      RealTupleType domain = RealTupleType.LatitudeLongitudeTuple;
      if (new File(areaFile).exists()) {
        area = new AreaAdapter(areaFile);
        if (!remap) domain = ((FunctionType) area.getData().getType()).getDomain();
      } else {
        System.err.println(" the satellite image " + areaFile + " is missing");
      }
      // LatitudeLongitudeTuple lists latitude first, so the maps are named explicitly to put
      // longitude on X.
      if (domain.equals(RealTupleType.LatitudeLongitudeTuple)) {
        display.addMap(new ScalarMap(RealType.Longitude, Display.XAxis));
        display.addMap(new ScalarMap(RealType.Latitude, Display.YAxis));
      } else {
        display.addMap(new ScalarMap((RealType) domain.getComponent(0), Display.XAxis));
        display.addMap(new ScalarMap((RealType) domain.getComponent(1), Display.YAxis));
      }
      if (area != null) {
        FlatField image = area.getData();
        MathType range = ((FunctionType) image.getType()).getRange();
        // For a multi-band image only the first band is coloured; a single-band range is used as
        // it is.
        RealType band = (RealType) (range instanceof RealTupleType ? ((RealTupleType) range).getComponent(0) : range);
        display.addMap(new ScalarMap(band, Display.RGB));
        DataReferenceImpl imageRef = new DataReferenceImpl("image");
        imageRef.setData(image);
        display.addReference(imageRef);
      }
      if (new File(mapFile).exists()) {
        BaseMapAdapter map = new BaseMapAdapter(mapFile);
        // The outline is fitted to the image grid only when the axes are that grid.
        if (area != null && !remap) {
          int[] size = area.getDimensions();
          map.setCoordinateSystem(area.getCoordinateSystem(), size[0], size[1], domain);
        }
        DataReferenceImpl mapRef = new DataReferenceImpl("map");
        mapRef.setData(map.getData());
        display.addReference(mapRef, new ConstantMap[] { new ConstantMap(1, Display.Red),
            new ConstantMap(1, Display.Green), new ConstantMap(0, Display.Blue) });
      } else {
        System.err.println(" the base map " + mapFile + " is missing");
      }
    } catch (VisADException | RemoteException e) {
      e.printStackTrace();
      throw new IllegalStateException("could not build the satellite display", e);
    } catch (IOException e) {
      System.err.println(" could not read " + e.getMessage());
      throw new IllegalStateException("could not read " + e.getMessage(), e);
    }
  }

  public DisplayImpl getDisplay() {
    return display;
  }
}
