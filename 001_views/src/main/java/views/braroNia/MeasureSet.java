/*
 * Record of one measurement: up to four 3D points, a numeric value, two text forms, a point count
 * and status flags.
 */
package views.braroNia;

public  class  MeasureSet {
    public MeasureSet()
    {
    }
    float[][] pos = new float[4][3];
    float value;
    String valueString;
    String valueString2;
    int num;
    boolean complete = false;
    boolean sec_sec = false;
}
