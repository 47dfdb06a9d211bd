/*
 * Throws IllegalStateException naming the given class, as in Foo must be set, when a required
 * field is null.
 */
package integrity.protocol;

public final class Preconditions2 {

  public static void checkSet(Object setField, Class fieldClazz) {
    if (setField == null) {
      throw new IllegalStateException(
          String.valueOf(fieldClazz.getCanonicalName()).concat(" must be set"));
    }
  }
}
