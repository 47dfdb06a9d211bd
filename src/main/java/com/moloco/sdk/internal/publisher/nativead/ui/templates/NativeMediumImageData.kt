/*
 * Adds a main image to the small-ad data. Only mainImage is kept as its own property, and every
 * other argument goes to NativeSmallData's constructor.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

internal class NativeMediumImageData(
    val mainImage: NativeSmallData.Icon,
    title: NativeSmallData.Title2,
    subtitle: NativeSmallData.Title2?,
    icon: NativeSmallData.Icon,
    rating: NativeSmallData.Rating?,
    cta: NativeSmallData.CallToAction,
    onTitleClick: (() -> Unit)?,
    onSubtitleClick: (() -> Unit)?
): NativeSmallData(title, subtitle, icon, rating, cta, onSubtitleClick, onTitleClick)
