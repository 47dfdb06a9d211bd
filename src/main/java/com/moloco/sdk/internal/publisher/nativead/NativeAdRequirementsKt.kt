package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements.Requirements

/**
 * Lazily creates the event trackers sent with every native ad request:
 * a single [Requirements.EventTracker] with event 1 and supported methods [1].
 */
@Suppress("ktlint:standard:function-naming")
internal val eventTrackers: List<Requirements.EventTracker> by lazy {
    // One list holding one tracker. All three requirement sets share this same instance, because
    // every getter returns the lazy value.
    listOf(
        Requirements.EventTracker(
            1,
            listOf(1),
        ),
    )
}

/**
 * Returns the event trackers by delegating to [getEventTrackersList].
 *
 * @return A [List] of [Requirements.EventTracker] instances.
 */
@Suppress("ktlint:standard:function-naming")
internal fun getEventTrackers() = getEventTrackersList()

/**
 * Returns the lazily created [eventTrackers].
 */
@Suppress("ktlint:standard:function-naming")
internal fun getEventTrackersList() = eventTrackers

/**
 * Lazily provides the full native ad requirements.
 *
 * This creates a [Requirements] object with the title, sponsored, CTA, logo, image,
 * body and rating assets (all with their default required flags), keyed by asset id,
 * together with the event trackers.
 */
@Suppress("ktlint:standard:function-naming")
internal val fullRequirements: Requirements by lazy {
    // This reuses the shared tracker list rather than building a new one for this set.
    val eventTrackers = getEventTrackers()
    // associateBy keeps only the last asset when an id repeats, so each create function must use a
    // distinct id. Here the ids are 4, 5, 8, 0, 1, 6 and 7. The resulting map iterates in this
    // list's order.
    val requirements = listOf(
        createTitleAsset(),
        createSponsoredAsset(),
        createCtaAsset(),
        createLogoAsset(),
        createImageAsset(),
        createBodyAsset(),
        createRatingAsset(),
    ).associateBy { it.id }

    // Built once on first access, since lazy synchronizes by default. Every later call returns
    // this same object.
    Requirements(requirements, eventTrackers)
}

/**
 * Lazily provides the native ad requirements for a video-type ad.
 *
 * The assets are title, sponsored, CTA, logo, video, body and rating (all with their
 * default required flags), keyed by asset id, together with the event trackers.
 */
@Suppress("ktlint:standard:function-naming")
internal val videoRequirements: Requirements by lazy {
    val eventTrackers = getEventTrackers()
    // This is the full set with the main image (id 1) replaced by video (id 3), which is required
    // by default. The ids are 4, 5, 8, 0, 3, 6 and 7.
    val requirements = listOf(
        createTitleAsset(),
        createSponsoredAsset(),
        createCtaAsset(),
        createLogoAsset(),
        createVideoAsset(),
        createBodyAsset(),
        createRatingAsset(),
    ).associateBy { it.id }

    // Built once on first access and shared by every caller, like the full set.
    Requirements(requirements, eventTrackers)
}

/**
 * Lazily constructs a compact set of native ad requirements.
 *
 * The assets are title, sponsored, CTA, logo, body and rating (all with their default
 * required flags), keyed by asset id, bundled with the event trackers into a [Requirements] instance.
 */
@Suppress("ktlint:standard:function-naming")
internal val compactRequirements: Requirements by lazy {
    val eventTrackers = getEventTrackers()
    // This set has neither the main image nor video, only ids 4, 5, 8, 0, 6 and 7. Title, CTA and
    // logo stay required by default, while sponsored, body and rating stay optional.
    val requirements = listOf(
        createTitleAsset(),
        createSponsoredAsset(),
        createCtaAsset(),
        createLogoAsset(),
        createBodyAsset(),
        createRatingAsset(),
    ).associateBy { it.id }

    // Built once on first access and shared by every caller.
    Requirements(requirements, eventTrackers)
}

/**
 * Returns the lazily initialized [fullRequirements].
 */
@Suppress("ktlint:standard:function-naming")
internal fun getFullRequirements() = fullRequirements

/**
 * Returns the lazily initialized [videoRequirements].
 */
@Suppress("ktlint:standard:function-naming")
internal fun getVideoRequirements() = videoRequirements

/**
 * Returns the lazily initialized [compactRequirements].
 */
@Suppress("ktlint:standard:function-naming")
internal fun getCompactRequirements() = compactRequirements

/**
 * Creates a sponsored native ad data asset with asset ID 5.
 *
 * @param required Indicates whether the asset is mandatory. Defaults to false.
 * @return An instance of [Requirements.Asset.Data] representing the sponsored asset.
 */
@Suppress("ktlint:standard:function-naming")
internal fun createSponsoredAsset(required: Boolean = false) =
    Requirements.Asset.Data(5, required, 1, 25)

/**
 * Creates the icon image asset with asset ID 2.
 *
 * @param required Flag indicating whether the icon asset is required. Default is true.
 * @return An instance of [Requirements.Asset.Image] representing the icon asset.
 */
@Suppress("ktlint:standard:function-naming")
internal fun createIconAsset(required: Boolean = true) =
    Requirements.Asset.Image(2, required, 501)

/**
 * Creates a title asset for native ad requirements with asset ID 4 and a length of 70.
 *
 * @param required Specifies whether the title asset is mandatory. Defaults to true.
 * @return A [Requirements.Asset.Title] instance representing the title asset.
 */
@Suppress("ktlint:standard:function-naming")
internal fun createTitleAsset(required: Boolean = true) =
    Requirements.Asset.Title(4, required, 70)

/**
 * Creates a video asset requirement for native ads.
 *
 * @param required Indicates whether the video asset is mandatory. Defaults to true.
 * @return A [Requirements.Asset.Video] instance configured with an asset ID of 3.
 */
@Suppress("ktlint:standard:function-naming")
internal fun createVideoAsset(required: Boolean = true) =
    Requirements.Asset.Video(3, required)

/**
 * Creates a call-to-action (CTA) data asset with asset ID 8.
 *
 * @param required Specifies whether the asset is required. Defaults to true.
 * @return The constructed CTA asset as a [Requirements.Asset.Data].
 */
@Suppress("ktlint:standard:function-naming")
internal fun createCtaAsset(required: Boolean = true) =
    Requirements.Asset.Data(8, required, 12, 100)

/**
 * Creates a body data asset for native ads with asset ID 6.
 *
 * @param required Specifies whether the body asset is mandatory. Defaults to false.
 * @return An instance of [Requirements.Asset.Data] representing the body asset.
 */
@Suppress("ktlint:standard:function-naming")
internal fun createBodyAsset(required: Boolean = false) =
    Requirements.Asset.Data(6, required, 2, 150)

/**
 * Creates the logo image asset with asset ID 0.
 *
 * @param required Indicates whether the logo asset is required. Defaults to true.
 */
@Suppress("ktlint:standard:function-naming")
internal fun createLogoAsset(required: Boolean = true) =
    Requirements.Asset.Image(0, required, 1)

/**
 * Creates the main image asset with asset ID 1.
 *
 * @param required Indicates whether the image asset is mandatory. Defaults to true.
 * @return The image asset as an instance of [Requirements.Asset.Image].
 */
@Suppress("ktlint:standard:function-naming")
internal fun createImageAsset(required: Boolean = true) =
    Requirements.Asset.Image(1, required, 3)

/**
 * Creates a rating data asset with asset ID 7.
 *
 * @param required Specifies whether the rating asset is mandatory. Defaults to false.
 * @return A [Requirements.Asset.Data] instance representing the rating asset.
 */
@Suppress("ktlint:standard:function-naming")
fun createRatingAsset(required: Boolean = false) =
    Requirements.Asset.Data(7, required, 3, 5)
