package syrodor.util;

import java.util.Properties;

/**
 * The attributes of an XML element: a Properties table.
 */
public class IProperties extends Properties {
}
