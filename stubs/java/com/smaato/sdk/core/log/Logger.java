// Stand-in for the Smaato SDK's logger type (not served); the fragments only hand it on.
package com.smaato.sdk.core.log;

public interface Logger {
}
