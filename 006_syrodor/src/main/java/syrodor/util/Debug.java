package syrodor.util;

/**
 * Internal consistency checks.
 */
public final class Debug {

  private Debug() {}

  /**
   * Throws an IllegalStateException when the condition does not hold.
   */
  public static void iAssert(boolean condition) {
    if (!condition) {
      throw new IllegalStateException("assertion failed");
    }
  }
}
