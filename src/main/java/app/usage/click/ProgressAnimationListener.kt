/*
 * Drives a SharedProgressBar's fill from a ValueAnimator, moving the regular segment's right edge
 * until the regular share is reached, then the overage end, and ignoring updates once the combined
 * share is passed.
 */
package app.usage.click

import android.animation.ValueAnimator
import ca.evtara.nmf.ui.view.usage.view.SharedProgressBar

class ProgressAnimationListener(val progressBar: SharedProgressBar) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        progressBar.apply {
            baseSize = animation.animatedValue as Float
            if (baseSize < ((overagePercentage + regularPercent) * scaleFactor)) {
                progressStep = (maxValue * baseSize).toInt()
                if (baseSize > regularPercent * scaleFactor) {
                    overageEnd = measuredWidth * baseSize
                    // Keeps the regular edge at least at overageLeft while the overage segment
                    // grows.
                    if (animatedRight < overageLeft) {
                        animatedRight = overageLeft
                    }
                } else {
                    animatedRight = measuredWidth * baseSize
                }
                postInvalidate()
            }
        }
    }
}
