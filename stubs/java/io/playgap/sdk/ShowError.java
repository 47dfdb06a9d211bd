// Stand-in for the Playgap SDK's ShowError (io.playgap.sdk, not served).
package io.playgap.sdk;

public final class ShowError {
    private final String message;

    public ShowError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ShowError(message=" + message + ")";
    }
}
