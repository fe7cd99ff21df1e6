/*
 * Reports a failure by throwing an IllegalArgumentException that carries the given message.
 */
package unnamed;

public final class BindingErrors {
  public static void fail(String message) {
    throw new IllegalArgumentException(message);
  }
}
