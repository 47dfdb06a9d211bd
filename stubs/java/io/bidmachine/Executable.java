// Stand-in for the BidMachine SDK's callback type (io.bidmachine, not served).
package io.bidmachine;

public interface Executable<T> {
    void execute(T t);
}
