package app.ui.shimmer

import android.graphics.Canvas
import android.graphics.RectF

/** A shimmer drawn as a pill: corners rounded by half the height. */
class ShimmerRoundDrawable : ShimmerDrawable() {
    override fun draw(canvas: Canvas) {
        if (shimmerPaint.shader == null) return
        val radius = bounds.height() / 2f
        val save = canvas.save()
        canvas.translate(shift(), 0f)
        val rect = RectF(bounds.left - shift(), bounds.top.toFloat(), bounds.right - shift(), bounds.bottom.toFloat())
        canvas.drawRoundRect(rect, radius, radius, shimmerPaint)
        canvas.restoreToCount(save)
    }
}
