package util;

/**
 * Settings that are stored when the application exits.
 */
public interface ApplicationSettings {
	public void store();
}
