/*
 * Lazily builds a log message from the loader's tag(), a space, and tag.
 */
package com.google.ik_sdk.loader

class LoaderLogLambda2(
    private val loader: AdLoader2,
    private val tag: String
): () -> String {

    override fun invoke(): String {
        return "${loader.tag()} $tag"
    }


}
