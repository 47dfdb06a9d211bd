// Stand-in for a BidMachine SDK helper (obfuscated, not served): the lazy read of a config's adapter.
package io.bidmachine;

public final class t0_2 {
    private t0_2() {}

    public static Object c(NetworkConfig config) {
        return config.adapter;
    }
}
