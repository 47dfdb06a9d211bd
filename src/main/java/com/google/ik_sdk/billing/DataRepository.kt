/*
 * Keeps the in-app purchase package cache and the matching analytics "user_type" property. Syncing
 * merges remote packages into a JSON list stored under "sdk_iap_package" and mirrors it in
 * cachedPackages. Clearing resets both in-memory pairs, removes the stored keys and sets
 * "user_type" to "normal". Storage and analytics steps run in runCatching with empty failure
 * handlers, so their errors are dropped silently.
 */
package com.google.ik_sdk.billing

import android.text.TextUtils
import android.util.Base64
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.storage.GetBillStringPref
import com.google.ik_sdk.storage.RemoveBillKey
import com.google.ik_sdk.storage.SetBillString
import com.google.ik_sdk.ads3.IKSdkApplication
import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.dortalor.android.sdk.data.dto.pub.SdkTempIapPackageDto
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object DataRepository {

    internal val gson = Gson()

    /**
     * Returns true when the Base64 signature verifies against the UTF-8 bytes of signedData under
     * the Base64 X.509 RSA key. It also returns true when an input is empty and productId is one
     * of four static test IDs.
     */
    fun verifySignature(
        productId: String,
        base64PublicKey: String?,
        signedData: String,
        signature: String?,
    ): Boolean {
        // An empty or null key or signature, or empty signed data, skips all key and signature
        // work.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(
                signature
            )
        ) {
            // Static test products come without a signature and are accepted as they are.
            return (productId == "android.test.purchased" ||
                    productId == "android.test.canceled" ||
                    productId == "android.test.refunded" ||
                    productId == "android.test.item_unavailable")
        }

        // A key that cannot be decoded or parsed is thrown, not turned into false.
        val key: PublicKey = try {
            val decodedKey: ByteArray = Base64.decode(base64PublicKey, Base64.DEFAULT)
            KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            throw IllegalArgumentException(e)
        } catch (e: IllegalArgumentException) {
            throw e
        }

        // Failures during verification, including malformed Base64 in the signature, yield false.
        return try {
            val sig: Signature = Signature.getInstance("SHA1withRSA")
            sig.initVerify(key)
            sig.update(signedData.toByteArray(Charsets.UTF_8))
            sig.verify(Base64.decode(signature, Base64.DEFAULT))
        } catch (e: NoSuchAlgorithmException) {
            false
        } catch (e: InvalidKeyException) {
            false
        } catch (e: SignatureException) {
            false
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    /**
     * Puts remote packages that are not yet cached in front of the cached ones. Returns early,
     * with nothing written, when the list is null, empty or has nothing new.
     */
    suspend fun syncIapPackages(remoteList: ArrayList<SdkIapPackageDto>?) {
        lastSyncState = Pair(0L, false)

        if (remoteList.isNullOrEmpty()) return
        var cachedList: ArrayList<SdkIapPackageDto> = arrayListOf()
        runCatching {
            val jsonString = withContext(Dispatchers.IO) {
                GetBillStringPref("sdk_iap_package", "")()
            }
            // If reading or parsing fails, cachedList stays empty, so every remote package counts
            // as new.
            cachedList = gson.fromJson(jsonString, object : TypeToken<ArrayList<SdkIapPackageDto>>() {}.type)
        }.onFailure {}

        val newPackages = arrayListOf<SdkIapPackageDto>()

        runCatching {
            for (remotePackage in remoteList) {
                // Membership uses the DTO's equals: with remote [A, B] and cache [B], newPackages
                // becomes [A] and [A, B] is stored.
                if (!cachedList.contains(remotePackage)) {
                    newPackages.add(remotePackage)
                }
            }

            // runCatching is inline, so this return leaves syncIapPackages itself and the
            // analytics block never runs.
            if (newPackages.isEmpty()) return

            // Store the new packages followed by the previously cached ones.
            newPackages.addAll(cachedList)
            val updatedJson = gson.toJson(newPackages)

            withContext(Dispatchers.IO) {
                SetBillString("sdk_iap_package", updatedJson)
            }
            cachedPackages = Pair(System.currentTimeMillis(), newPackages)

        }.onFailure {}

        runCatching {

            if (newPackages.isEmpty()) return

            var isRemovedCache: SdkIapPackageDto? = null

            // Only newly added packages are checked. The first whose productId is in the config's
            // remove-ads IDs or in "sdk_other_product_id_will_remove_ads" decides, and a missing
            // config skips that package.
            for (pkg in newPackages) {
                val removeAdsList = IKSdkApplication.getInstance()?.configIAPData()
                    ?.listProductIDsRemoveAd() ?: continue
                val sdkRemoveAdsList =
                    PremiumChecker.getStringList("sdk_other_product_id_will_remove_ads")
                removeAdsList.addAll(sdkRemoveAdsList)

                if (removeAdsList.contains(pkg.productId)) {
                    isRemovedCache = pkg
                    break
                }
            }

            // A matching package gives "remove_ads"; otherwise "premium", since new packages exist
            // here.
            val userType = if (isRemovedCache != null) {
                "remove_ads"
            } else if (newPackages.isNotEmpty()) {
                "premium"
            } else {
                "normal"
            }
            IKSdkApplication.context()?.let {
                FirebaseAnalytics.getInstance(it)
                    .setUserProperty("user_type", userType)
            }
        }.onFailure {}
    }
    /**
     * The two key removals and the analytics reset each sit in their own runCatching, so one
     * failure does not stop the rest.
     */
    suspend fun clearIapCache() {
        cachedPackages = Pair(0L, arrayListOf())
        lastSyncState = Pair(0L, false)
        runCatching {
            withContext(Dispatchers.IO) {
                RemoveBillKey("sdk_iap_package")
            }
        }.onFailure {}

        runCatching {
            withContext(Dispatchers.IO) {
                RemoveBillKey("ik_temp_cache_purchase_history")
            }
        }.onFailure {}

        runCatching {
            IKSdkApplication.context()?.let {
                FirebaseAnalytics.getInstance(it)
                    .setUserProperty("user_type", "normal")
            }
        }.onFailure {}
    }

    /**
     * Time of the last stored merge and the merged list; clearIapCache resets it to zero and
     * empty.
     */
    var cachedPackages: Pair<Long, ArrayList<SdkIapPackageDto>> = Pair(0L, arrayListOf())
    var lastSyncState: Pair<Long, Boolean> = Pair(0L, false)
    var tempIapPackage: SdkTempIapPackageDto? = null
}
