package syrodor.util;

/**
 * String helpers.
 */
public final class StringUtils {

  private StringUtils() {}

  /**
   * Removes markup tags such as &lt;sub&gt; and &lt;/sup&gt;, keeping the text between them.
   */
  public static String removeTags(String text) {
    return text == null ? null : text.replaceAll("<[^>]*>", "");
  }
}
