/*
 * Callbacks for an index range, the current index and a closing text.
 */
package tsim;

public interface IndexEditor{

		public void setminIndex(int index);
		public void setmaxIndex(int index);
		public void setCurrentIndex(int index);

		public void initialize(double minIndex,double maxIndex);
		public void conclude(String text);

}
