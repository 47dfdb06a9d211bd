package adinit

import android.util.Log
import sg.bigo.ads.BigoAdSdk

/** Hears the end of the Bigo Ads SDK's initialisation, started while the AppLovin banners preload. */
class BigoInitCallback : BigoAdSdk.InitListener {
    override fun onInitialized() {
        Log.d("IKSdk_bigo", "initialized")
    }
}
