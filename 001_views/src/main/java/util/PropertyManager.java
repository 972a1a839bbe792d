package util;

import java.util.Properties;

/**
*   Interface to be implemented for applications that work with Properties and Property files.
*/
public interface PropertyManager {

    public abstract void setProperty ( String _propertyName, Object _value );
    public abstract Properties getProperties();
}
