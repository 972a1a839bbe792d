package zalveria.converter;

/**
 * Root converter interface.
 */
public interface Converter {
	/**
	 * convert from the saved state to the
	 * new state.  _Not preserving original value_
	 */
	public double convert(double d);

	/**
	 * revert back
	 */
	public double revert(double d);
}
