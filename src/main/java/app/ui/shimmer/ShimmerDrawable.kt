/*
 * Paints its bounds with a horizontal LinearGradient built from a ShimmerConfig's colors and
 * positions, and slides that gradient sideways as a ValueAnimator advances. updateShader has to
 * run after shimmer is set, and it runs again on every bounds change. Until a shader exists, draw
 * paints nothing. The animator's listener only invalidates the drawable, so each frame redraws at
 * the offset given by shift.
 */
package app.ui.shimmer

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader

/** Loading placeholder: a band of the highlight colour sweeping across the base colour. */
open class ShimmerDrawable : android.graphics.drawable.Drawable() {
    var shimmer: ShimmerConfig? = null
    val shimmerPaint = Paint().apply { isAntiAlias = true }
    var animator: ValueAnimator? = null
    val updateListener = ValueAnimator.AnimatorUpdateListener { invalidateSelf() }

    /** Builds the gradient for the current bounds and config. */
    fun updateShader() {
        val config = shimmer ?: return
        // Width is clamped to at least 1, so the gradient's end point never equals its start, even
        // for empty bounds.
        val width = bounds.width().coerceAtLeast(1).toFloat()
        shimmerPaint.shader = LinearGradient(0f, 0f, width, 0f, config.colors, config.positions, Shader.TileMode.CLAMP)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        updateShader()
    }

    /** The band's offset across the bounds, from the animator's progress. */
    protected fun shift(): Float {
        // A missing animator or a non-Float value counts as 0. For a width of 200, progress 0
        // gives -200, 0.5 gives 0 and 1 gives 200.
        val progress = animator?.animatedValue as? Float ?: 0f
        return (progress * 2f - 1f) * bounds.width()
    }

    override fun draw(canvas: Canvas) {
        if (shimmerPaint.shader == null) return
        val save = canvas.save()
        // The canvas moves by shift while the rect moves by -shift, so the rectangle stays on the
        // bounds and only the gradient slides under it.
        canvas.translate(shift(), 0f)
        canvas.drawRect(bounds.left - shift(), bounds.top.toFloat(), bounds.right - shift(), bounds.bottom.toFloat(), shimmerPaint)
        canvas.restoreToCount(save)
    }

    override fun setAlpha(alpha: Int) {
        shimmerPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        shimmerPaint.colorFilter = colorFilter
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
