package views;

import java.io.Serializable;

/**
  * A grid location gives the view position on the majority
  * of two dimensional workspaces.
  */
public class GridLocation implements Location,Serializable 
{

  private double x = 0;
  private double y = 0;
  private double z = 0;

  public GridLocation(double x,double y) 
  {
    this.x = x;
    this.y = y;
  }
 
  public double getWX() { return x; }
  public double getWY() { return y; }
  public double getWZ() { return z; }

  public int getX() { return 0; }
  public int getY() { return 0; }
  public int getZ() { return 0; }


}
