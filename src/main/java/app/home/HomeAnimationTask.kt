/*
 * Runs one of three UI actions on the home fragment, chosen by mode: resetting the scroll
 * position, popping in the cartoonify card, or fading in the all-features layout. Each action
 * reads views through the fragment's binding when run, so the fragment's view must exist at that
 * point. Modes 1 and 2 check that the fragment is added and has a view before touching the
 * binding; mode 0 does not.
 */
package app.home

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import app.editor.LayerResetListener
import com.obverex.photoeditor.apps.databinding.FragmentHomeBinding
import com.obverex.photoeditor.apps.ui.fragments.home.HomeFragment

class HomeAnimationTask(private val fragment: HomeFragment, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val home = fragment
                val fragmentHomeBinding = home.binding
                // Runs without the isAdded check, so the binding must be non-null when this task
                // executes or the !! throws.
                fragmentHomeBinding!!.nestedScrollView.scrollTo(0, 0)
            }
            1 -> {
                val home = fragment
                // Skips the animation when the fragment has been detached or its view destroyed
                // between posting and running.
                if (home.isAdded && home.view != null) {
                    val home = fragment
                    val fragmentHomeBinding = home.binding
                    val cartoonifyCard = fragmentHomeBinding!!.cartoonifyCard
                    // The card starts at 80% size and fully transparent before it is made visible,
                    // so it never shows at full size before the animation begins.
                    cartoonifyCard.scaleX = 0.8f
                    cartoonifyCard.scaleY = 0.8f
                    cartoonifyCard.alpha = 0f
                    cartoonifyCard.visibility = View.VISIBLE
                    // Uses a hardware layer while the scale and alpha animate, so each frame
                    // composites a cached layer instead of redrawing the card.
                    cartoonifyCard.setLayerType(
                        View.LAYER_TYPE_HARDWARE,
                        null
                    )
                    val scaleX = ObjectAnimator.ofFloat(cartoonifyCard, View.SCALE_X, 0.8f, 1f)
                    val scaleY = ObjectAnimator.ofFloat(cartoonifyCard, View.SCALE_Y, 0.8f, 1f)
                    val alpha = ObjectAnimator.ofFloat(cartoonifyCard, View.ALPHA, 0f, 1f)
                    val animatorSet = AnimatorSet()
                    // All three animators run in parallel over 350 ms: for example, halfway
                    // through, the card is roughly at scale 0.9 and alpha 0.5, with the exact
                    // values shaped by the accelerate-decelerate curve.
                    animatorSet.playTogether(scaleX, scaleY, alpha)
                    animatorSet.setDuration(350L)
                    animatorSet.setInterpolator(
                        AccelerateDecelerateInterpolator()
                    )
                    val listener = LayerResetListener(
                        cartoonifyCard,
                        1
                    )
                    animatorSet.addListener(listener)
                    animatorSet.start()
                }
            }
            else -> {
                val home = fragment
                if (home.isAdded && home.view != null) {
                    val home = fragment
                    val fragmentHomeBinding = home.binding
                    val linearLayout = fragmentHomeBinding!!.allFeaturesLayout
                    // Alpha is set to 0 before the view becomes visible so the fade starts from
                    // invisible.
                    linearLayout.alpha = 0f
                    linearLayout.visibility = View.VISIBLE
                    linearLayout.setLayerType(
                        View.LAYER_TYPE_HARDWARE,
                        null
                    )
                    val alpha = ObjectAnimator.ofFloat(linearLayout, View.ALPHA, 0f, 1f)
                    alpha.setDuration(350L)
                    alpha.setInterpolator(
                        DecelerateInterpolator()
                    )
                    val listener = LayerResetListener(
                        linearLayout,
                        0
                    )
                    alpha.addListener(listener)
                    alpha.start()
                    val fragmentHomeBinding2 = home.binding
                    // A second, independent animation slides the layout from its current
                    // translationY back to 0 over the same 350 ms as the fade, so the slide and
                    // the fade finish together.
                    val animate = fragmentHomeBinding2!!.allFeaturesLayout.animate()
                    animate.translationY(0f).setDuration(350L)
                        .setInterpolator(DecelerateInterpolator()).start()
                }
            }
        }
    }
}
