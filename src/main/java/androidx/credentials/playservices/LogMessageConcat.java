package androidx.credentials.playservices;

/**
 * String concatenation helper of the SDK's log messages, kept in the package where its callers look for it.
 */
public final class LogMessageConcat {
    private LogMessageConcat() {
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
