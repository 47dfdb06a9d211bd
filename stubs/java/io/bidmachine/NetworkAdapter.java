// Stand-in for the BidMachine SDK's mediation network adapter (not served): its network key and version.
package io.bidmachine;

public class NetworkAdapter {
    public final String key;
    public final String version;

    public NetworkAdapter(String key, String version) {
        this.key = key;
        this.version = version;
    }
}
