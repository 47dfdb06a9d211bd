/*
 * Fills a splash-style layout from intent extras: on background dispatchers it fetches the extras
 * map and the app icon, then picks the activity class to target and binds the title, description,
 * image and action views. The chosen class is written into the shared targetClass reference, and
 * fallbacks also store it in the NotifLayoutIcon holder's launchClass. The caller of load should
 * be on the main thread, since views are touched after each withContext returns.
 */
package com.google.ik_sdk.ads2

import android.content.Intent
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.google.ik_sdk.core.SplashActivityHolder as NotifLayoutIcon
import com.google.ik_sdk.storage.GetStringPref
import com.dortalor.android.sdk.activity.IkmASideC
import com.dortalor.android.sdk.core.SDKDataHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import res.DimenIds
import res.DrawableIds
import res.ViewIds
import transform.MarginTransform

class SplashLayoutLoader(
    private val activity: IkmASideC,
    private val targetClass: Ref.ObjectRef<Class<*>?>
) {

    /**
     * Set by load before loadData reads it; if it stays null, every reader yields null and the
     * views get their defaults.
     */
    private var extras: HashMap<String, String>? = null
    suspend fun load() {
        withContext(Dispatchers.Default) {
            extras = IntentDataFetcher(activity).fetch() as HashMap<String, String>?
        }

        val appIcon = withContext(Dispatchers.Default) { AppIconFetcher(activity).fetch() }
        bindIcon(appIcon)

        // Must follow the extras fetch, because the text, image and action readers all use that
        // map.
        loadData()
    }

    /**
     * Glide errors are swallowed by runCatching, leaving the icon view unchanged.
     */
    private fun bindIcon(appIcon: Drawable?) = runCatching {
        Glide.with(activity).load(appIcon).circleCrop()
            .downsample(DownsampleStrategy.AT_MOST).into(activity.findViewById<ImageView>(ViewIds.ikAsIcon))
    }

    private suspend fun loadData() {
        // The intent's class name wins; the stored preference and then the launcher activity are
        // consulted only when it is null or blank.
        var targetName: String? = activity.intent?.getStringExtra(SDKDataHolder.FFun.instance.splashClassKey())
        if (targetName.isNullOrBlank()) {
            try {
                // Throws into the catch when no class has the stored name, which triggers the
                // launcher fallback.
                val splashClass = Class.forName(withContext(Dispatchers.IO) { GetStringPref("splash_name_shf").read() })
                NotifLayoutIcon.launchClass = splashClass
                targetName = splashClass.name
                Intent(activity, splashClass)
            } catch (e: Exception) {
                // Fall back to the package's launcher activity
                val launchIntent =
                    activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                runCatching {
                    // An empty name makes forName throw, so a missing launch component leaves both
                    // launchClass and targetName untouched.
                    NotifLayoutIcon.launchClass = Class.forName(launchIntent?.component?.className ?: "")
                    targetName = launchIntent?.component?.className ?: ""
                }
            }
        }

        // Resolves the chosen name; if that fails, the holder's launchClass, possibly set above,
        // becomes the target.
        runCatching { targetClass.element = Class.forName(targetName ?: "") }
        if (targetClass.element == null) {
            targetClass.element = NotifLayoutIcon.launchClass
        }

        activity.findViewById<TextView?>(ViewIds.ikAsTitle)?.let {
            it.text = withContext(Dispatchers.Default) {
                NotifTitleReader(
                    extras
                ).read()
            } ?: ""
        }
        activity.findViewById<TextView?>(ViewIds.ikAsDescription)?.let {
            it.text = withContext(Dispatchers.Default) {
                NotifDescriptionReader(
                    extras
                ).read()
            } ?: ""
        }
        val imageView = activity.findViewById<ImageView>(ViewIds.ikAsImage)
        // A missing or blank image reference loads the default drawable instead; the margin
        // transform applies only to the extras image.
        withContext(Dispatchers.Default) { NotifImageReader(extras).read() }.takeUnless { it.isNullOrBlank() }
            ?.let { data ->
                runCatching {
                    Glide.with(activity).load(data).transform(MarginTransform(activity.resources.getDimensionPixelSize(
                        DimenIds.ads_margin_gone)))
                        .downsample(DownsampleStrategy.AT_MOST).into(imageView)
                }
            } ?: runCatching {
            Glide.with(activity).load(DrawableIds.img_ikm_nf_default)
                .downsample(DownsampleStrategy.AT_MOST).into(imageView)
        }

        // Without an action view the method ends here, after the other views are already bound.
        val actionView = activity.findViewById<TextView?>(ViewIds.ikAsTvAction) ?: return
        val label = withContext(Dispatchers.Default) { NotifActionReader(extras).read() } ?: ""
        // A blank label, such as only spaces, shows the default text Open.
        actionView.text = label.takeIf { it.isNotBlank() } ?: "Open"
    }
}
