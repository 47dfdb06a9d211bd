package com.alteno.gpstracker.phonetracker.phonelocation.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.ui.binding.LayoutLoadingAdsBinding
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import kotlin.LazyThreadSafetyMode

/**
 * Lớp đại diện cho Dialog có hiệu ứng làm mờ background.
 */
class DimmedDialog(context: Context) : Dialog(context) {

    /**
     * Inflated on first use in onCreate. NONE assumes the dialog is only used from the main
     * thread.
     */
    private val binding: LayoutLoadingAdsBinding by lazy(LazyThreadSafetyMode.NONE) {
        LayoutLoadingAdsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A transparent window lets the 0.8 dim show around the layout.
        window?.setBackgroundDrawableResource(R.color.transparent)

        // Hiệu ứng làm mờ màn hình khi dialog xuất hiện.
        window?.setDimAmount(0.8f)
        // Không cho phép người dùng đóng dialog.
        setCancelable(false)
    }

    companion object {
        const val DEFAULT_VALUE = 0x0000
    }
}
