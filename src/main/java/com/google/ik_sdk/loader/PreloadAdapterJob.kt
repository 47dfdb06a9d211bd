/*
 * Preloads one adapter's ads and signals completion through a shared CountDownLatch. For an
 * unsupported network, an adapter without preload enabled, or a missing loader, the latch is
 * counted down at once. Otherwise the network's loader runs under a semaphore permit, with a
 * LatchAdListener given the latch and a loaded flag.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class PreloadAdapterJob(
    private val dto: IKAdapterDto,
    private val preloader: AdController,
    private val doneLatch: CountDownLatch,
    private val lock: Semaphore,
    private val scopeRef: CoroutineScope,
    private val flagLoaded: AtomicBoolean,
) {
    suspend operator fun invoke() {
        val network = dto.adNetwork
        val supported = network == AdNetwork.AD_MOB.value || network == AdNetwork.AD_MAX.value ||
            network == AdNetwork.AD_MANAGER.value || network == AdNetwork.AD_FAIR_BID.value
        if (!supported) {
            doneLatch.countDown()
            return
        }
        // A null enablePreload counts as disabled, since only an explicit true passes.
        if (dto.enablePreload != true) {
            doneLatch.countDown()
            return
        }
        val loader = when (dto.adNetwork) {
            AdNetwork.AD_MOB.value -> preloader.adMobLoader()
            AdNetwork.AD_MAX.value -> preloader.maxLoader()
            AdNetwork.AD_MANAGER.value -> preloader.managerLoader()
            AdNetwork.AD_FAIR_BID.value -> preloader.fairBidLoader()
            else -> null
        }
        if (loader == null) {
            doneLatch.countDown()
            return
        }
        // The permit limits how many loads run at once across jobs that share this semaphore. This
        // path does not count the latch down itself; it passes the latch to LatchAdListener.
        lock.withPermit {
            loader.loadAd(scopeRef, dto, LatchAdListener(flagLoaded, doneLatch))
        }
    }
}
