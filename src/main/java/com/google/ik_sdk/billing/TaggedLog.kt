package com.google.ik_sdk.billing

/**
 * Prefixes the message produced by [message] with [tag].
 */
internal class TaggedLog(
    private val tag: String,
    private val message: Function0<*>
) : Function0<String> {
    /**
     * Tag "A" with a message returning "b" gives "A:b"; message is re-run each call.
     */
    override fun invoke(): String = tag + ":" + message.invoke()
}
