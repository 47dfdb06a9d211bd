// Stand-in for the BidMachine SDK's network registry (not served): the lazy read of an adapter's version (c_2.b).
package io.bidmachine;

public final class NetworkRegistry {
    private NetworkRegistry() {}

    public static final class c_2 {
        private c_2() {}

        public static Object b(NetworkAdapter adapter) {
            return adapter.version;
        }
    }
}
