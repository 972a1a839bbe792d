package atoms;

import java.awt.Color;
import java.awt.Graphics;

class laGroup {
	Atom[] atom;	
	Color back;
	Color front;
	Color selectColor = new Color(250, 70,70);
	lantactinides p, table;
	int maxAtoms;
	int groupNumber;
	String name;
	int offSet;
	Atom previousAtom;
	Atom onAtom;
	int onIndex;
	int prevX;
	public boolean select;
	/**
	 *    Constructor for the series base class laGroup.
	 */
	public laGroup(lantactinides tab) {
		p = table = tab;
		select = false;
	}

	public String toString() {
		return name; } 
	public boolean selected() {
		return select;
	}
	
	public void select(){
		select = true;
	}
	public void paint(Graphics g) {}
	
	public void select(int x, int y) {
	}

	public void select(int x) {
		x = x - 1; //go from 1-based column to 0-based index
		if (x >= maxAtoms || x < 0) {
			return;
		}
		if (onAtom != null) {
			onAtom.deselect();
			prevX  = onIndex;
			previousAtom = onAtom;
		}
		onIndex = x;
		onAtom = atom[x];
		onAtom.select();
		select = true;
	}

	public void deselect() {
		if (onAtom != null) {
			onAtom.deselect();
			
			previousAtom = onAtom;
			prevX = onIndex;
		}		
		select = false;
	}
public void update(Graphics g) {
		int j = p.Y(groupNumber +1);
			
			if (groupNumber > 2 && groupNumber <= 12) {
				System.out.println(" Should NOT be here: lantactinides.update (l330) ");
			
			}
		// remember prev X: is in select & paint
		int xPrevious = p.X(prevX + 1);
		int xNext = p.X(onIndex + 1);
		if (select) {
			// paint prev.atom = front
			if (previousAtom != null) {
				g.setColor(front);
				g.clearRect(xPrevious - offSet, j - offSet,
				
				p.gridWidth, p.gridHeight);
			
				g.fill3DRect(xPrevious - offSet, j - offSet,
				
				p.gridWidth, p.gridHeight, true);
				// over prevAtom:
				previousAtom.paint(g, xPrevious, j, offSet);
				//for safety reset to null
				previousAtom = null;
		
			}
				
		    // in any case:
			g.setColor(selectColor);
			g.clearRect(xNext - offSet, j - offSet,	p.gridWidth,
			p.gridHeight);
			g.fill3DRect(xNext - offSet, j- offSet,	p.gridWidth,
			p.gridHeight, true);
			onAtom.paint(g, xNext, j, offSet); // over onAtom
		} else {
			if (previousAtom != null) {
			// fill the rect under the unselected atom with the front colour
				g.setColor(front);
				g.clearRect(xPrevious - offSet, j - offSet,
				
				p.gridWidth, p.gridHeight);
				g.fill3DRect(xPrevious - offSet, j - offSet,
				
				p.gridWidth, p.gridHeight, true);
				previousAtom.paint(g, xPrevious, j, offSet); // over prevAtom
			}
		}
		previousAtom = null;
	}

		
	
	
	
}
