// Stand-in for the BidMachine SDK's mediation network configuration (not served): the network's adapter.
package io.bidmachine;

public class NetworkConfig {
    public final NetworkAdapter adapter;

    public NetworkConfig(NetworkAdapter adapter) {
        this.adapter = adapter;
    }
}
