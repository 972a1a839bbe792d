package syrodor.util;

import java.util.Collections;
import java.util.Vector;

/**
 * Sorts a Vector of Strings in place, ignoring case.
 */
public final class QuickSort {

  private QuickSort() {}

  public static void sort(Vector strings) {
    Collections.sort(strings, String.CASE_INSENSITIVE_ORDER);
  }
}
