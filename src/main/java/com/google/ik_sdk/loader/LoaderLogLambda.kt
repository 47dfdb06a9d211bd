/*
 * Lazily builds a log message: the loader's log tag, a space, then tag.
 */
package com.google.ik_sdk.loader

class LoaderLogLambda(
    private val loader: AdLoader2,
    private val tag: String
): () -> String {
    override fun invoke(): String {
        return "${loader.getLogTag()} $tag"
    }

}
