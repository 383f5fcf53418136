/*
 * Plays a chained, seven-phase animation on a screen whose only exit is its button, and reports a
 * no-SIM error to analytics when created. onCreate measures the display and builds each phase as
 * an AnimatorSet of ObjectAnimators with offsets scaled to the screen. It registers the activity
 * as listener on every set and starts only the first. onAnimationEnd then starts each next set as
 * the previous one ends, so the phases run strictly in order. onDestroy detaches the listeners and
 * cancels all sets so the chain stops with the activity.
 */
package ca.mellevel.garnerel.mypcmobile.splash

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.ui.utils.base.BaseActivity
import app.ui.utils.createLifecycleAwareLazy
import app.error.codes.ErrorCode
import app.analytics.tracking.AnalyticsTracker
import app.ui.binding.MultiImageBinding
import ca.mellevel.garnerel.mypcmobile.R

class NotPcSimActivity : BaseActivity(), Animator.AnimatorListener {

    /**
     * Filled in onCreate before any animator is built; scaleWidth and scaleHeight return 0 while
     * these are still 0.
     */
    var screenHeight = 0

    var screenWidth = 0

    /**
     * Built on the first read of viewBinding. The inflated root must be a ConstraintLayout, or the
     * cast below throws ClassCastException.
     */
    val bindingLazy = createLifecycleAwareLazy(this) {
        val view = layoutInflater.inflate(R.layout.activity_splash_not_pc_layout, null, false)

        // Fails fast when the layout lacks a view the binding requires
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val checkMarkNotPcImageView = view.findViewById<ImageView>(R.id.checkMarkNotPcImageView)
            ?: missingView(R.id.checkMarkNotPcImageView)
        val gotItButton = view.findViewById<Button>(R.id.gotItButton)
            ?: missingView(R.id.gotItButton)
        val guidelineEnd = view.findViewById<Guideline>(R.id.guideline_end)
            ?: missingView(R.id.guideline_end)
        val guidelineStart = view.findViewById<Guideline>(R.id.guideline_start)
            ?: missingView(R.id.guideline_start)
        val headerSectionNotPcSim = view.findViewById<ConstraintLayout>(R.id.headerSectionNotPcSim)
            ?: missingView(R.id.headerSectionNotPcSim)
        val messageNotPcTextView = view.findViewById<TextView>(R.id.messageNotPcTextView)
            ?: missingView(R.id.messageNotPcTextView)
        val notPcLogoImageView = view.findViewById<ImageView>(R.id.notPcLogoImageView)
            ?: missingView(R.id.notPcLogoImageView)
        val phoneCheckMarkSection = view.findViewById<ConstraintLayout>(R.id.phoneCheckMarkSection)
            ?: missingView(R.id.phoneCheckMarkSection)
        val phoneNotPcImageView = view.findViewById<ImageView>(R.id.phoneNotPcImageView)
            ?: missingView(R.id.phoneNotPcImageView)
        val rootLayout = view as ConstraintLayout
        val simCardImageView = view.findViewById<ImageView>(R.id.simCardImageView)
            ?: missingView(R.id.simCardImageView)
        val simtrayImageView = view.findViewById<ImageView>(R.id.simtrayImageView)
            ?: missingView(R.id.simtrayImageView)
        val titleBrandTextView = view.findViewById<TextView>(R.id.titleBrandTextView)
            ?: missingView(R.id.titleBrandTextView)
        MultiImageBinding(
            rootLayout,
            checkMarkNotPcImageView,
            gotItButton,
            guidelineEnd,
            guidelineStart,
            headerSectionNotPcSim,
            messageNotPcTextView,
            notPcLogoImageView,
            phoneCheckMarkSection,
            phoneNotPcImageView,
            rootLayout,
            simCardImageView,
            simtrayImageView,
            titleBrandTextView
        )
    }
    val viewBinding: MultiImageBinding
        get() = bindingLazy.value

    /**
     * Each phase has its own set held in a field. This lets onAnimationEnd tell by reference which
     * set finished, and lets onDestroy cancel them all.
     */
    val logoAnimatorSet: AnimatorSet = AnimatorSet()

    val phaseTwoAnimatorSet: AnimatorSet = AnimatorSet()

    val phaseThreeAnimatorSet: AnimatorSet = AnimatorSet()

    val phaseFourAnimatorSet: AnimatorSet = AnimatorSet()

    val phaseFiveAnimatorSet: AnimatorSet = AnimatorSet()

    val phaseSixAnimatorSet: AnimatorSet = AnimatorSet()

    val phaseSevenAnimatorSet: AnimatorSet = AnimatorSet()

    /**
     * Shared length in milliseconds for most animators. It is also the start delay of every phase
     * except phase two, which waits 3000 ms.
     */
    val animationDuration = 800L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(viewBinding.root)
        val metrics = DisplayMetrics()
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(metrics)
        screenHeight = metrics.heightPixels
        screenWidth = metrics.widthPixels

        // Animation logo
        val logoPhaseOneObjectAnimator = ObjectAnimator.ofFloat(viewBinding.layoutA, View.TRANSLATION_Y, 0F, scaleHeight(-800F)).apply {
            duration = animationDuration
        }
        // Given only one value, the animator starts from the view's alpha at start time and ends
        // fully opaque.
        val logoPhaseTwoObjectAnimator = ObjectAnimator.ofFloat(viewBinding.layoutA, View.ALPHA, 1F).apply {
            duration = animationDuration
            interpolator = DecelerateInterpolator()
        }

        // Fade and rise run together: after an 800 ms delay the set takes 800 ms, and its end
        // triggers phase two.
        logoAnimatorSet.apply {
            play(logoPhaseTwoObjectAnimator).with(logoPhaseOneObjectAnimator)
            startDelay = animationDuration
            addListener(this@NotPcSimActivity)
        }

        // Animation 2.1
        val logoHeightPhaseFourAnimator = ObjectAnimator.ofFloat(viewBinding.layoutA, View.TRANSLATION_Y, scaleHeight(-1150F)).apply {
            duration = animationDuration
        }

        // Animation 2.1.1
        val iconATransitionYAnimator = ObjectAnimator.ofFloat(viewBinding.iconA, View.TRANSLATION_Y, 0F, scaleHeight(-950F)).apply {
            duration = animationDuration
        }

        // Animation 2.1.2
        val iconBTransitionYAnimator = ObjectAnimator.ofFloat(viewBinding.iconB, View.TRANSLATION_Y, scaleHeight(-1230F)).apply {
            duration = animationDuration
        }

        val iconAAlphaPhaseOneAnimator = ObjectAnimator.ofFloat(viewBinding.iconA, View.ALPHA, 1F).apply {
            duration = animationDuration
            interpolator = DecelerateInterpolator()
        }
        phaseTwoAnimatorSet.apply {
            play(logoHeightPhaseFourAnimator)
                .with(iconATransitionYAnimator)
                .with(iconAAlphaPhaseOneAnimator)
                .with(iconBTransitionYAnimator)
            // Phase two waits 3000 ms after the logo set ends, longer than any other phase's
            // delay.
            startDelay = 3000
            addListener(this@NotPcSimActivity)
        }

        // Animation 3.1
        val logoHeightPhaseFiveAnimator = ObjectAnimator.ofFloat(viewBinding.layoutA, View.TRANSLATION_Y, scaleHeight(-1350F)).apply {
            duration = animationDuration
        }

        val iconATransitionYPhaseTwoAnimator = ObjectAnimator.ofFloat(viewBinding.iconA, View.TRANSLATION_Y, scaleHeight(-1230F)).apply {
            duration = animationDuration
        }

        // Animation 3.1.1
        val iconAXTransition = ObjectAnimator.ofFloat(viewBinding.iconA, View.TRANSLATION_X, scaleWidth(178F)).apply {
            duration = animationDuration
        }

        // Animation 3.1.2
        val iconPhoneBackgroundYTransition = ObjectAnimator.ofFloat(viewBinding.layoutB, View.TRANSLATION_Y, 0F, scaleHeight(-1350F)).apply {
            duration = animationDuration
        }
        // Animation 3.2
        val iconCAlphaTransition = ObjectAnimator.ofFloat(viewBinding.imageC, View.ALPHA, 1F).apply {
            duration = animationDuration
        }

        val iconBTransitionY = ObjectAnimator.ofFloat(viewBinding.iconB, View.TRANSLATION_Y, scaleHeight(-1230F)).apply {
            duration = animationDuration
        }

        phaseThreeAnimatorSet.apply {
            play(iconATransitionYPhaseTwoAnimator)
                .with(iconAXTransition)
                .with(logoHeightPhaseFiveAnimator)
                .with(iconPhoneBackgroundYTransition)
                .with(iconCAlphaTransition)
                .with(iconBTransitionY)
            startDelay = animationDuration
            addListener(this@NotPcSimActivity)
        }

        // Animate icon B into position
        val iconBExtraTransitionY = ObjectAnimator.ofFloat(viewBinding.iconB, View.TRANSLATION_Y, -(screenHeight / 2).toFloat() + 25)
        val iconAXTransitionPhaseFour = ObjectAnimator.ofFloat(viewBinding.iconB, View.TRANSLATION_X, scaleWidth(180F)).apply {
            duration = animationDuration
        }
        val iconAAlphaTransitionPhaseFive = ObjectAnimator.ofFloat(viewBinding.iconB, View.ALPHA, 1F).apply {
            duration = animationDuration
        }

        // after() makes the unscaled vertical move run first, then the horizontal move and fade of
        // iconB together.
        phaseFourAnimatorSet.apply {
            play(iconAXTransitionPhaseFour)
                .with(iconAAlphaTransitionPhaseFive)
                .after(iconBExtraTransitionY)
            startDelay = animationDuration
            addListener(this@NotPcSimActivity)
        }

        // Unlike most offsets, this target is half the raw screen height, for example -1058 on a
        // 2116-pixel screen.
        val iconAExtraTransitionY = ObjectAnimator.ofFloat(viewBinding.iconA, View.TRANSLATION_Y, -(screenHeight / 2).toFloat()).apply {
            duration = animationDuration
        }

        phaseFiveAnimatorSet.apply {
            play(iconAExtraTransitionY)
            startDelay = animationDuration
            addListener(this@NotPcSimActivity)
        }

        val iconBXTransitionMove = ObjectAnimator.ofFloat(viewBinding.iconB, View.TRANSLATION_X, scaleWidth(-100F)).apply {
            duration = animationDuration
        }
        val iconAXTransitionMove = ObjectAnimator.ofFloat(viewBinding.iconA, View.TRANSLATION_X, scaleWidth(-100F)).apply {
            duration = animationDuration
        }
        val iconCXTransitionMove = ObjectAnimator.ofFloat(viewBinding.imageC, View.TRANSLATION_X, scaleWidth(170F)).apply {
            duration = animationDuration
        }
        // iconA and iconB shift left by 100 scaled units while imageC shifts right by 170. On a
        // 720-wide screen these are about -66.7 and 113.3 pixels.
        phaseSixAnimatorSet.apply {
            play(iconBXTransitionMove)
                    .with(iconAXTransitionMove)
                    .with(iconCXTransitionMove)
            startDelay = animationDuration
            addListener(this@NotPcSimActivity)
        }

        val imageCScaleXPhseSevenAnimator = ObjectAnimator.ofFloat(viewBinding.imageC, View.SCALE_X, 0.90F).apply {
            duration = animationDuration
        }
        val imageCScaleYPhseSevenAnimator = ObjectAnimator.ofFloat(viewBinding.imageC, View.SCALE_Y, 0.90F).apply {
            duration = animationDuration
        }
        val checkMarkAlphaPhaseSevenAnimator = ObjectAnimator.ofFloat(viewBinding.imageView, View.ALPHA, 1F).apply {
            duration = animationDuration
        }
        // Keyframes spread evenly over 800 ms swing the view left and right with shrinking
        // amplitude of 25, then 15, then 6 pixels, ending back at 0. These offsets are not
        // screen-scaled.
        val shakeAnimator = ObjectAnimator.ofFloat(viewBinding.imageView, View.TRANSLATION_X, 0F, 25F, -25F, 25F, -25F, 15F, -15F, 6F,
                -6F, 0F).apply {
            duration = animationDuration
        }
        val shakeCenterRotationAnimator = ObjectAnimator.ofFloat(viewBinding.imageView, View.ROTATION, -3.2F).apply {
            duration = animationDuration
        }
        val buttonAlpha = ObjectAnimator.ofFloat(viewBinding.button, View.ALPHA, 1F).apply {
            duration = animationDuration
        }
        // This is the last phase: its end reaches the else branch in onAnimationEnd, so nothing
        // follows it.
        phaseSevenAnimatorSet.apply {
            play(imageCScaleXPhseSevenAnimator)
                    .with(imageCScaleYPhseSevenAnimator)
                    .with(checkMarkAlphaPhaseSevenAnimator)
                    .with(shakeCenterRotationAnimator)
                    .with(shakeAnimator)
                    .with(buttonAlpha)
            startDelay = animationDuration
            addListener(this@NotPcSimActivity)
        }

        // Only the first set is started here; each later set is started from onAnimationEnd.
        logoAnimatorSet.start()
        // Back presses do nothing, so this button is the only way the screen closes itself.
        viewBinding.button.setOnClickListener {
            finish()
        }

        // Sent from onCreate, so it fires once each time the activity is created.
        AnalyticsTracker.initSession().sendErrorEvent(
            errorDesc = ErrorCode.NoSim
        )
    }

    /**
     * Maps a value on a 1080-wide scale to pixels on this screen: on a 1440-wide display,
     * scaleWidth(180F) gives 1440 * 180 / 1080 = 240.
     */
    fun scaleWidth(value: Float): Float {
        return (screenWidth * value) / 1080
    }

    /**
     * Same proportion for heights against 2116: with screenHeight 1058, scaleHeight(-800F) gives
     * -400.
     */
    fun scaleHeight(value: Float): Float {
        return (screenHeight * value) / 2116
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}

    // Back navigation is disabled on this screen
    override fun onBackPressed() {
    }

    /**
     * Listeners are removed before cancel because cancelling a set also reports its end to
     * listeners. Otherwise the next phase would start on a destroyed activity.
     */
    override fun onDestroy() {
        listOf(logoAnimatorSet, phaseTwoAnimatorSet, phaseThreeAnimatorSet, phaseFourAnimatorSet,
                phaseFiveAnimatorSet, phaseSixAnimatorSet, phaseSevenAnimatorSet).forEach {
            it.removeAllListeners()
            it.cancel()
        }
        super.onDestroy()
    }

    /**
     * Matches by identity against the phase fields. Each phase's end starts the next, so the seven
     * sets run one after another, each after its own start delay.
     */
    override fun onAnimationEnd(animation: Animator) {
        when (animation) {
            logoAnimatorSet -> phaseTwoAnimatorSet.start()
            phaseTwoAnimatorSet -> phaseThreeAnimatorSet.start()
            phaseThreeAnimatorSet -> phaseFourAnimatorSet.start()
            phaseFourAnimatorSet -> phaseFiveAnimatorSet.start()
            phaseFiveAnimatorSet -> phaseSixAnimatorSet.start()
            phaseSixAnimatorSet -> phaseSevenAnimatorSet.start()

            else -> {
                // Nothing here. Consume the event
            }
        }
    }

}
