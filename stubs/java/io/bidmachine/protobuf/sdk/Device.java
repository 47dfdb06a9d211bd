// Stand-in for the BidMachine SDK's device message (protobuf, not served): only its builder.
package io.bidmachine.protobuf.sdk;

public final class Device {
    private Device() {}

    public static final class Builder {
    }
}
