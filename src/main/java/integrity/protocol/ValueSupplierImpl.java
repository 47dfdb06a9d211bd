/*
 * Supplier2 that returns one fixed object; of rejects null with a NullPointerException, while the
 * public constructor accepts any value.
 */
package integrity.protocol;

public final class ValueSupplierImpl implements Supplier2 {

  public final Object value;

  public ValueSupplierImpl(Object value) {
    this.value = value;
  }

  public static Supplier2 of(Object instance) {
    if (instance == null) {
      throw new NullPointerException("instance cannot be null");
    }
    return new ValueSupplierImpl(instance);
  }

  @Override
  public final Object getValue() {
    return this.value;
  }
}
