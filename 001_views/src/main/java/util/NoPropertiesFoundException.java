/*
 * Checked exception that carries only a caller-supplied message.
 */
package util;

public class NoPropertiesFoundException extends Exception {


	public NoPropertiesFoundException ( String _message ){
		super( _message );
	}

}
