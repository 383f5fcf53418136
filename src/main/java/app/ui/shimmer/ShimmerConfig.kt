package app.ui.shimmer

import android.animation.ValueAnimator

/** Colours, gradient stops and timing of a shimmer, as View.startShimmer fills them in. */
class ShimmerConfig {
    var inverted = false
    var baseColor = 0x4CFFFFFF
    var highlightColor = 0xFFFFFFFF.toInt()
    val colors = IntArray(4)
    val positions = FloatArray(4)
    var dropoff = 0.5f
    var animationDuration = 1000L
    var repeatMode = ValueAnimator.RESTART
    var repeatCount = ValueAnimator.INFINITE
}
