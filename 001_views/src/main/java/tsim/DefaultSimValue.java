/*
 * A plain x,y pair as a SimValue; its string form joins both doubles with a comma, for example
 * 1.0,0.0.
 */
package tsim;

public class DefaultSimValue implements SimValue{

	double xvalue=0;
	double yvalue=0;

	public DefaultSimValue(double value1,double value2){
		xvalue=value1;
		yvalue=value2;
	}
	public double getDoubleXValue(){
		return xvalue;
	}

	public double getDoubleYValue(){
		return yvalue;
	}


	public String getStringValue(){
		return ""+xvalue+","+yvalue;
	}
}
