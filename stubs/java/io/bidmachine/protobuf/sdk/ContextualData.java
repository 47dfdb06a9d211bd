// Stand-in for the BidMachine SDK's contextual data message (protobuf, not served): only its builder.
package io.bidmachine.protobuf.sdk;

public final class ContextualData {
    private ContextualData() {}

    public static final class Builder {
    }
}
