// Stand-in for the Smaato SDK's dependency-injection container handle (not served); the player layer
// needs nothing from it here.
package com.smaato.sdk.core.di;

public final class DiConstructor {
}
