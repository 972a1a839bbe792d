package splash;

/**
 * <code>SplashOutput</code> is an interface to be implemented by those wishing
 * to provide the central mechanism for the display of the application splash
 * window, and the handling of requests to said splash window.
 * 
 */
public interface SplashOutput {
  /**
   * Output the given string to the splash window output device.
   * @param s String to be output
   */
  public void print(String s);

}
