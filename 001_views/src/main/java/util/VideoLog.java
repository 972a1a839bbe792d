package util;

/**
	Writes video information to standard output.
*/
public class VideoLog {
	
	public static void log(String _message){
		System.out.println(" ---------------------------- VIDEO --------------------- " + _message );
	}


}
