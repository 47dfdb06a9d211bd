// Stand-in for the BidMachine SDK's lazy value type (not served).
package io.bidmachine.utils.lazy;

public interface LazyValue<T> {
    T get();
}
