package views;

import java.io.Serializable;

/**
 * Describes a particular location.  
 * Any representation that uses a location will
 * do so through this interface.
 */
public interface Location extends Serializable
{

  public int getX();
  public double getWX();
  public int getY();
  public double getWY();
  public int getZ();
  public double getWZ();

}
