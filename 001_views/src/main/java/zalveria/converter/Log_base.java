package zalveria.converter;

/**
 * a very simple converter case.  This converter converts
 * values to a log scale of the given base and back.
 */
public final class Log_base implements Converter {
	double base;

	public Log_base(double base) {
		this.base = base;
	}

	/**
	 * convert the saved number to log values
	 */
	public double convert(double value) {
		if (value <= 0.0)
			return 0.0;

		if ((base == 0.0) || (value == 0.0))
			return 0.0;

		return (Math.log(value) / Math.log(base));
	}

	public double revert(double value) {
		if ((base == 0.0) || (value == 0.0))
			return (base == 0.0) ? 0.0 : 1.0;

		return (Math.exp(value * Math.log(base)));
	}
}
