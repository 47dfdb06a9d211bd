// Stand-in for the Play Integrity client's value supplier (not served).
package integrity.protocol;

public interface Supplier2 {
    Object getValue();
}
