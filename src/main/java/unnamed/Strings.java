/*
 * Joins a prefix and a tag's string form, in that order, with nothing between.
 */
package unnamed;

public final class Strings {
  public static String prefixed(Object tag, String prefix) {
    return prefix + tag;
  }
}
