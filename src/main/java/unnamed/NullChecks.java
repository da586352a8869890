/*
 * Checks that the first length entries of an array are non-null, throwing a NullPointerException
 * that names the first null index, and otherwise returns its input unchanged so calls can be
 * chained.
 */
package unnamed;

import javax.annotation.CheckForNull;

/** Checks that array elements are not null. */
public final class NullChecks {
  /**
   * Entries at index length and beyond are not checked.
   */
  public static Object[] checkNotNullElements(Object[] elements, int length) {
    for (int i = 0; i < length; i++) {
      checkNotNullAt(elements[i], i);
    }
    return elements;
  }

  public static Object checkNotNullAt(@CheckForNull Object target, int index) {
    if (target == null) {
      throw new NullPointerException("at index " + index);
    }
    return target;
  }
}
