/*
 * Supplies the fixed text "start run", which is built only when invoked.
 */
package com.google.ik_sdk.loader

internal object StartRunLambda : () -> Any {

    override fun invoke() = "start run"
}
