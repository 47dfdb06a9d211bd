package app.adservices

import android.os.Build
import io.bidmachine.media3.exoplayer.hls.e_2

/**
 * Возвращает версию AdServices.
 * - Работает на Android 11+ (API 30+). Ниже — вернёт 0.
 */
object AdServicesVersion {
    fun version(): Int {
        // Below API 30 the reader is never called and 0 is returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            AdServicesVersionReader.getAdServicesVersion()
        } else 0
    }

    /**
     * Вспомогательный объект — читает версию AdServices на API 30+.
     */
    object AdServicesVersionReader {
        fun getAdServicesVersion(): Int {
            return e_2.a()
        }
    }
}
