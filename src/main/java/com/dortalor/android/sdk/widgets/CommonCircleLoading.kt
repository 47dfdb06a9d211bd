/*
 * Draws a loading spinner of eight rounded spokes around the view's centre, with spoke opacity
 * stepping around the circle and rotating as an endlessly repeating animator runs. The
 * constructors with attributes call initialize, which sets up the paint, fills the spoke
 * directions and starts the animator. onMeasure squares the view and derives the stroke and radius
 * that onDraw reads. Each animator tick stores an alpha and invalidates. Detaching cancels the
 * animator and empties the directions, so later draws paint nothing.
 */
package com.dortalor.android.sdk.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat as ContextColorHelper
import resources.ResourceColors
import kotlin.math.min

class CommonCircleLoading : View {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context)
    }

    private var radius = 0F
    private var centerX = 0F
    private var centerY = 0F
    private var animatedAlpha = ALPHA_FULL

    /*
     Stroke width.
     */
    private var strokeWidth = -1F

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Pairs of (sin, cos) for each spoke angle; angle 0 points straight up because onDraw
     * subtracts the cos term from centerY.
     */
    private val directions = mutableListOf<Pair<Double, Double>>()
    private val animator = ValueAnimator.ofFloat(ALPHA_EMPTY, ALPHA_FULL)

    fun initialize(context: Context) {
        paint.run {
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.FILL
            color = ContextColorHelper.getColor(context, ResourceColors.color_ads)
        }

        directions.clear()
        // Eight angles: 0, 45, ... 315 degrees.
        for (y in 0 until 360 step 45) {
            val angle = Math.toRadians(y.toDouble()).toFloat().toDouble()
            val cos = Math.cos(angle)
            val sin = Math.sin(angle)

            directions.add(Pair(sin, cos))
        }

        animateLoading(500L)
    }

    /*
     Start infinite loading progress animation.
     */
    fun animateLoading(duration: Long) {
        with(animator) {
            this.duration = duration
            addUpdateListener(::onAlphaUpdate)
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
        directions.clear()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        var i = directions.size

        val diffAlpha = ALPHA_FULL - animatedAlpha
        directions.forEach {
            val startX: Double = it.first * radius + centerX
            val startY: Double = centerY - it.second * radius
            val stopX: Double = it.first * (radius - strokeWidth) + centerX
            val stopY: Double = centerY - it.second * (radius - strokeWidth)

            // i runs from 8 down to 1, so alphas step by 31.875. With animatedAlpha 255, diffAlpha
            // is 0 and the alphas run from 0 up to 223.125. Any value above 255 wraps by
            // subtracting 255, which moves the brightest spoke as the animation advances.
            var alpha: Double = ALPHA_FULL - i * ALPHA_FULL * 0.125 + diffAlpha
            if (alpha > ALPHA_FULL) {
                alpha -= ALPHA_FULL
            }

            paint.alpha = alpha.toInt()
            canvas.drawLine(
                startX.toFloat(),
                startY.toFloat(),
                stopX.toFloat(),
                stopY.toFloat(),
                paint
            )
            i--
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measuredViewWidth = measuredWidth
        val measuredViewHeight = measuredHeight

        val size = min(measuredViewWidth, measuredViewHeight)

        setMeasuredDimension(size, size)

        // Only the initial -1 triggers this, so the stroke is set once. A size of 80 gives a
        // stroke of 10.
        if (strokeWidth < 0) {
            strokeWidth = (size / 8).toFloat()
        }

        // With size 80 and stroke 10, the radius is 40 - 5 = 35, so each spoke runs from 35 inward
        // to 25.
        radius = (size.coerceAtMost(size) / 2) - strokeWidth / 2
        paint.strokeWidth = strokeWidth
        centerX = size / 2f
        centerY = centerX
    }

    fun stopAnimation() {
        try {
            // Any exception from cancel is swallowed.
            animator.cancel()
        } catch (ignored: Exception) {
        }
    }

    private fun onAlphaUpdate(animation: ValueAnimator) {
        animatedAlpha = animation.animatedValue as Float
        if (context != null) {
            invalidate()
        } else {
            stopAnimation()
        }
    }

    companion object {
        private const val ALPHA_EMPTY = 0F
        private const val ALPHA_FULL = 255F
    }
}
