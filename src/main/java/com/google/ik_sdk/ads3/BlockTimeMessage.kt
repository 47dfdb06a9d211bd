package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.IKSdkController

// Lambda that returns the log message with the block time
internal class BlockTimeMessage(
    private val screen: String,
    private val blockTime: Long,
    private val controller: IKSdkController
) : () -> String {
    /**
     * blockStartTime is read at invoke time. Example: 5000 minus 3000 logs 2000.
     */
    override fun invoke() = "screen=$screen block time: ${blockTime - controller.blockStartTime}"
}
