/*
 * Builds a bidder token, a Base64 string of a serialized request body whose sections the local
 * names label as app, SDK, device, targeting, ad request, measurement support and privacy. The
 * public overload assembles an i1_2 from the Android context and delegates to the internal one.
 * The internal one reads each section from the builder's fields and its permissions handler, nests
 * them into t9_2, and encodes the result. Nothing is built, and null is returned, when the flag
 * checked first is off.
 */
package io.presage.common.token

import android.content.Context
import android.util.Base64
import com.iab.omid.library.ogury.Omid
import com.ogury.core.internal.InternalCore
import com.ogury.ed.internal.a3_2
import com.ogury.ed.internal.aa_2
import com.ogury.ed.internal.ba_2
import com.ogury.ed.internal.ca_2
import com.ogury.ed.internal.da_2
import com.ogury.ed.internal.e2_2
import com.ogury.ed.internal.g7_2
import com.ogury.ed.internal.h9_2
import com.ogury.ed.internal.i1_2
import com.ogury.ed.internal.i2
import com.ogury.ed.internal.j9
import com.ogury.ed.internal.k0_2
import com.ogury.ed.internal.k9_2
import com.ogury.ed.internal.ka_2
import com.ogury.ed.internal.la_2
import com.ogury.ed.internal.m0_2
import com.ogury.ed.internal.m_2
import com.ogury.ed.internal.mb_2
import com.ogury.ed.internal.n8
import com.ogury.ed.internal.na_2
import com.ogury.ed.internal.nb_2
import com.ogury.ed.internal.o0_2
import com.ogury.ed.internal.o2_2
import com.ogury.ed.internal.p_2
import com.ogury.ed.internal.pb_2
import com.ogury.ed.internal.q9_2
import com.ogury.ed.internal.sa_2
import com.ogury.ed.internal.t9_2
import com.ogury.ed.internal.v9_2
import com.ogury.ed.internal.va_2
import com.ogury.ed.internal.x9_2
import com.ogury.ed.internal.xa_2
import com.ogury.ed.internal.y9_2
import com.ogury.ed.internal.z9_2

object OguryTokenProvider {
    /**
     * Passes the shared k9_2.b instance as the response and leaves every campaign, creative and
     * DSP field at its empty-string default.
     */
    @JvmStatic
    fun getBidderToken(context: Context): String? = getBidderToken(
            k9_2.b,
            i1_2(
                    e2_2(context),
                    m0_2(context, j9.a_2.a(context)),
                    k0_2(context, pb_2()),
                    na_2(context, n8.AD_SYNC)
            )
    )

    /**
     * Returns null unless profigResponse.d.a is true; otherwise the body is serialized with
     * t9_2(...).a().toString() and its UTF-8 bytes are Base64-encoded.
     */
    internal fun getBidderToken(
        profigResponse: q9_2,
        bidderTokenBodyBuilder: i1_2,
        campaignId: String = "",
        creativeId: String = "",
        dspCreativeId: String = "",
        dspAwsRegion: String = ""
    ): String? {
        var bidderToken: String? = null
        if (profigResponse.d.a) {
            val permissionsHandler = bidderTokenBodyBuilder.d

            val appDetails = bidderTokenBodyBuilder.b
            val appContext = appDetails.a
            // A failed package lookup falls back to an empty version name instead of aborting
            // token creation.
            val versionName: String = try {
                appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName
            } catch (e: Exception) {
                ""
            }
            // Each permissionsHandler.a call takes a numeric key and a handler object, and its
            // untyped result is cast; a non-null value of another type would throw
            // ClassCastException.
            val app = o0_2(
                    appDetails.b.b(),
                    "android",
                    appDetails.a.packageName,
                    versionName,
                    permissionsHandler.a(3, ca_2(permissionsHandler)) as String?
            )

            val sdk = va_2("4.7.0")

            val screen = sa_2(
                    null,
                    null,
                    null,
                    permissionsHandler.a(6, aa_2(permissionsHandler)) as String?,
                    permissionsHandler.a(7, da_2(permissionsHandler)) as String?,
                    permissionsHandler.a(8, la_2(permissionsHandler)) as String?
            )

            val settings = xa_2(
                    permissionsHandler.a(9, ka_2(permissionsHandler)) as String?,
                    null,
                    permissionsHandler.a(1, x9_2(permissionsHandler)) as String?,
                    null
            )

            val system = mb_2(
                    permissionsHandler.a(15, v9_2(permissionsHandler)) as String?,
                    permissionsHandler.a(16, ba_2(permissionsHandler)) as Boolean?
            )

            // The third and fourth arguments both query key 4, differing only in the handler
            // object passed.
            val device = i2(
                    null,
                    null,
                    permissionsHandler.a(4, y9_2(permissionsHandler)) as String?,
                    permissionsHandler.a(4, z9_2(permissionsHandler)) as String?,
                    screen,
                    settings,
                    null,
                    null,
                    system
            )

            val targeting = nb_2(a3_2.a())

            // The campaign, creative and two DSP strings are used as given; from the public entry
            // point they are all empty.
            val adRequest = m_2(null, campaignId, creativeId, null, o2_2(dspCreativeId, dspAwsRegion))

            // True only when k9_2.b.f.a is set and reading Omid.a does not throw; this reads the
            // shared k9_2.b instance, not the profigResponse argument.
            val omidAvailable = if (k9_2.b.f.a) {
                try {
                    // reads from the OMID SDK; an exception marks it as unavailable
                    Omid.a
                    true
                } catch (e: Exception) {
                    false
                }
            } else {
                false
            }
            val omidRequest = g7_2(omidAvailable, 3)

            // Only field c of the builder is set before p_2 is built from its a, b, c and d plus
            // omidRequest.
            val adSyncBuilder = p_2.a_2()
            adSyncBuilder.c = adRequest
            val adSync = p_2(adSyncBuilder.a, adSyncBuilder.b, adSyncBuilder.c, adSyncBuilder.d, omidRequest)

            val coreWrapper = bidderTokenBodyBuilder.a
            // The consent string comes from InternalCore under the consent_token key, and the two
            // age flags come from a3_2.a lookups by name.
            val privacyCompliance = h9_2(
                    InternalCore.getToken(coreWrapper.a, "consent_token"),
                    a3_2.a("IS_CHILD_UNDER_COPPA"),
                    a3_2.a("IS_UNDER_AGE_OF_GDPR_CONSENT")
            )

            val bodyString = t9_2(null, null, app, sdk, device, privacyCompliance, targeting, adSync, null).a().toString()
            val encodedBody = bodyString.toByteArray(Charsets.UTF_8)

            // NO_WRAP keeps the encoded token on a single line with no line breaks.
            bidderToken = Base64.encodeToString(encodedBody, Base64.NO_WRAP)
        }
        // Still null here when the gate at the top was false.
        return bidderToken
    }
}
