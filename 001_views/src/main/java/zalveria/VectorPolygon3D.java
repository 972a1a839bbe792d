/*
 * Vector subclass adding an addElement overload that takes Polygon3D values.
 */
package zalveria;

import java.util.Vector;

class VectorPolygon3D extends Vector {
	public void addElement(Polygon3D p){
		super.addElement(p);
	}
}
