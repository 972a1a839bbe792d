package anima;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Vector;

import util.Serialize;

import zalveria.Grid;

/**
 * The settings of a SpriteBench (its grid, grid visibility and fixed grid)
 * and, when saved with them, its objects.
 */
public class SpriteBenchSerializable implements Serializable {

	Grid grid;
	boolean gridVisible;
	boolean fixedGrid;
	Vector objects = new Vector();

	public static SpriteBenchSerializable load(File file) {
		return cast(Serialize.load(file));
	}

	public static SpriteBenchSerializable load(InputStream input) {
		return cast(Serialize.load(input));
	}

	private static SpriteBenchSerializable cast(Object o) {
		return o instanceof SpriteBenchSerializable ? (SpriteBenchSerializable) o : null;
	}
}
