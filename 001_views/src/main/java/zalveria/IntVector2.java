/*
 * Holds two ints, each offset by 25 when given to the constructor.
 */
package zalveria;

public class IntVector2 {
    int v[] = new int[2];

    public IntVector2(int i, int k) {
		super();
		this.v[0] = i+25;
		this.v[1] = k+25;
	}

	public IntVector2() {
		super();
	}

}
