/*
 * Holds the text, image path, rating and click callbacks that NativeSmall reads to draw one small
 * native ad.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

/**
 * Title2 is used for both title and subtitle. A null subtitle or rating is not drawn, and only
 * CallToAction requires a click handler.
 */
internal open class NativeSmallData(
    val title: Title2,
    val subtitle: Title2?,
    val icon: Icon,
    val rating: Rating?,
    val cta: CallToAction,
    val onSubtitleClick: (() -> Unit)?,
    val onTitleClick: (() -> Unit)?,
) {
    class Title2(
        val text: String,
        val onClick: (() -> Unit)?,
    )
    class Icon(
        val uri: String,
        val onClick: (() -> Unit)?,
    )
    class CallToAction(
        val text: String,
        val onClick: () -> Unit
    )

    class Rating(
        val score: Float,
        val count: Int,
        val onClick: (() -> Unit)?,
    )
}
