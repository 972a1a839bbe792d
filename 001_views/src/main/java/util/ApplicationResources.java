package util;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Properties;

/**
 * A resource file with its properties, and static access to resources through
 * the ApplicationContext.
 */
public class ApplicationResources {
	private String location;
	private Properties properties;

	public ApplicationResources(String location, Properties properties) {
		this.location = location;
		this.properties = properties;
	}

	public String getLocation() {
		return location;
	}

	public Properties getProperties() {
		return properties;
	}

	/**
	 * Loads a properties file from the directory named by a property; an
	 * empty set when it can't be read.
	 */
	public static Properties loadResources(String property, String file) {
		try {
			return ApplicationContext.loadProperties(property, file);
		} catch (Exception e) {
			Log.err("could not load " + file + " from " + property + ": " + e);
			return new Properties();
		}
	}

	/**
	 * Loads an image from the directory named by a property; an empty image
	 * when it can't be read.
	 */
	public static Image getImageFromResources(String property, String file) {
		Image image = ApplicationContext.getImage(file, property);
		return image != null ? image : new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
	}

	/**
	 * Copies a serializable object with all it refers to.
	 */
	public static Object deepCopy(Object object) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(object);
		out.close();
		return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
	}
}
