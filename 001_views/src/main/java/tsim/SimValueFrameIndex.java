/*
 * A simulation sample for one frame: x is the frame index and y the value, while the text form
 * holds only the value, for example 2.5.
 */
package tsim;

public class SimValueFrameIndex implements SimValue{

		private int index=0;
		private double value=0;

		public SimValueFrameIndex(int index,double value){
					super();
					this.index=index;
					this.value=value;
		}

		public int getFrameIndex(){
			return index;
		}
		public double getDoubleXValue(){
			return index;
		}
		public double getDoubleYValue(){
			return value;
		}
	
		public String getStringValue(){
			return ""+value;
		}
}
