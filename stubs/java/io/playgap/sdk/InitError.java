// Stand-in for the Playgap SDK's InitError (io.playgap.sdk, not served).
package io.playgap.sdk;

public final class InitError {
    private final String message;

    public InitError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "InitError(message=" + message + ")";
    }
}
