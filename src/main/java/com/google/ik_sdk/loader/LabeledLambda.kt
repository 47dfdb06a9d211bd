/*
 * Produces "label:body" text, such as "loadAd:run", and re-runs body on each call.
 */
package com.google.ik_sdk.loader

class LabeledLambda(private val label: String,
                    private val body: () -> String) : Function0<String> {
    override fun invoke(): String = "$label:${body()}"
}
