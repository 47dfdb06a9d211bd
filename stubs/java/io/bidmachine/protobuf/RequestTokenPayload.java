// Stand-in for the BidMachine SDK's request-token message (protobuf, not served): a builder that keeps
// the device data set.
package io.bidmachine.protobuf;

import io.bidmachine.protobuf.sdk.Device;

public final class RequestTokenPayload {
    private RequestTokenPayload() {}

    public static final class Builder {
        public Device.Builder deviceData;

        public Builder setDeviceData(Device.Builder deviceData) {
            this.deviceData = deviceData;
            return this;
        }
    }
}
