/*
 * Float vector whose addf, subf, negf and scalef change its own array and return it, so calls
 * chain; the copy constructor clones the array, so a copy changes independently.
 */
package zalveria;

/**
 * A vector of floats; the arithmetic changes the vector itself and returns it.
 */
public class Vectorf {
	public float v[];

	public Vectorf(int n) {
		v = new float[n];
	}

	public Vectorf(Vectorf vector) {
		v = vector.v.clone();
	}

	/**
	 * The other vector must be at least as long as this one.
	 */
	public Vectorf addf(Vectorf o) {
		for (int i = 0; i < v.length; i++) v[i] += o.v[i];
		return this;
	}

	public Vectorf subf(Vectorf o) {
		for (int i = 0; i < v.length; i++) v[i] -= o.v[i];
		return this;
	}

	public Vectorf negf() {
		return scalef(-1);
	}

	public Vectorf scalef(float f) {
		for (int i = 0; i < v.length; i++) v[i] *= f;
		return this;
	}

	public float dot(Vectorf o) {
		float sum = 0;
		for (int i = 0; i < v.length; i++) sum += v[i] * o.v[i];
		return sum;
	}
}
