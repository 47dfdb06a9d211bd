package androidx.credentials.playservices;

/**
 * String concatenation helpers of the SDK's log messages, kept in the package where their callers look for them.
 */
public final class i_2 {
    private i_2() {
    }

    public static String j(String prefix, Object value) {
        return prefix + value;
    }

    public static String k(String prefix, Object value) {
        return prefix + value;
    }
}
