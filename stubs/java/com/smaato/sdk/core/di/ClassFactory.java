// Stand-in for the Smaato SDK's dependency-injection factory type (not served).
package com.smaato.sdk.core.di;

public interface ClassFactory<T> {
    T get(DiConstructor constructor);
}
