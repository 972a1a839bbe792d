/*
 * Holds a unit code, MOLES (0) unless set; convertToMoles returns 0.0 for any input.
 */
package zalveria.units;

public class Units {
	public static final int MOLES = 0;
	public static final int GRAMS = 1;
	public static final int KILOGRAMS = 2;
	public static final int POUNDS = 3;
	private int unit = 0;

	public Units(String unit) {
		setUnit(unit);
	}

	public Units() {
	}

	public void setUnit(String unit) {
		// Only "lb", in any case, changes the code, to POUNDS; null and other strings leave it as
		// it was.
		if (unit == null) {
			return;
		} else if (unit.equalsIgnoreCase("lb")) {
			this.unit = POUNDS;
		}
	}

	public static double convertToMoles(double d, Units units) {
		return 0.0;
	}

	public int getUnits() {
		return unit;
	}
}
