/*
 * Each call yields a new unlocked Mutex, so callers share no lock.
 */
package com.google.ik_sdk.loader

import kotlinx.coroutines.sync.Mutex

object MutexFactory : Function0<Mutex> {
    override fun invoke(): Mutex = Mutex()
}
