/*
 * Supplies RealPoint values by number, plus a cursor point.
 */
package tsim;

import zalveria.RealPoint;

public interface SimPointManager{
	
	public RealPoint getSimPoint(int n);
	public RealPoint getSimPointCursor();
}
