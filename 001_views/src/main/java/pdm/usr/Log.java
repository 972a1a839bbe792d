package pdm.usr;

/** Temporary debugging class */
public final class Log
{
    /**
     * Discards the event; output is disabled
	 */
	 public static void out(String event)
	 {
	 }
	 
	 public static void appletpdm(String msg)
	 {
		 System.out.println("pdm.usr.AppletPDMResources " + msg);
	 }
}
