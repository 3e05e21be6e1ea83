/*
 * Runs onboarding by picking one of two three-page fragment sets, updating the button text and
 * three dot indicators on each page change, and playing a looping sound only while an
 * OnboardingTwoFragment is visible. mediaPlayer, soundOn and currentFragment are shared by
 * playSound, stopSound and updateSoundButton; pageShowed decides which of the first two to call.
 * Finishing or destroying the activity stops the sound and releases the player.
 */
package com.obverex.photoeditor.apps.ui.activities

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.applovin.AppStateStore
import click.ViewClickListener
import com.obverex.photoeditor.apps.R
import com.facebook.appevents.g_2
import com.facebook.internal.x_2
import com.github.cyvirel.base.component.ShimmerButton
import com.github.cyvirel.base.onboarding.AfterOnboardingScenario
import com.github.cyvirel.base.onboarding.CommonOnboardingActivity
import com.github.cyvirel.base.onboarding.OnboardingScenarioConfig
import com.github.cyvirel.base.onboarding.SingleAutoNavigationTimer
import com.github.cyvirel.core.interstitial.CommonBaseInters
import com.github.cyvirel.utils.R as UtilsR
import coord.FragmentCoordMod
import ads.interstitial.IntersLoadConfig
import loading.LoadType
import app.onboarding.OnboardingFiveFragment
import app.onboarding.OnboardingFourFragment
import app.onboarding.OnboardingOneFragment
import app.onboarding.OnboardingSixFragment
import app.onboarding.OnboardingThreeFragment
import app.onboarding.OnboardingTwoFragment

class OnboardingActivity : CommonOnboardingActivity() {

    private var continueButton: ShimmerButton? = null
    private var loadingView: View? = null
    private val dotViews = arrayOfNulls<ImageView>(3)
    private var mediaPlayer: MediaPlayer? = null
    var soundOn: Boolean = false
    private var currentFragment: OnboardingTwoFragment? = null

    /**
     * The first call, or the first call after stopSound, creates a new looping player at volume
     * 0.7. Later calls only resume an existing player when soundOn is false.
     */
    fun playSound() {
        val player = mediaPlayer
        if (player == null) {
            mediaPlayer = MediaPlayer.create(this, R.raw.onb_2_sound).apply {
                isLooping = true
                setVolume(0.7f, 0.7f)
                start()
            }
            soundOn = true
            updateSoundButton()
            return
        }
        if (!soundOn) {
            player.start()
            soundOn = true
            updateSoundButton()
        }
    }

    /**
     * Releases the player and clears the reference, so the next playSound builds a fresh one
     * instead of reusing a released player. When no player exists, it only resets the flag and the
     * icon.
     */
    fun stopSound() {
        mediaPlayer?.let {
            if (it.isPlaying) it.stop()
            it.release()
        }
        mediaPlayer = null
        soundOn = false
        updateSoundButton()
    }

    private fun updateSoundButton() {
        // Does nothing when no OnboardingTwoFragment is current or its binding is null. Otherwise
        // it shows the sound icon when soundOn is true and the mute icon when it is false.
        currentFragment?.binding?.soundButton?.setImageResource(if (soundOn) R.drawable.onb_sound else R.drawable.onb_mute)
    }


    override val bottomLayoutResId: Int
        get() = R.layout.onboarding_bottom

    /**
     * Builds a new AppStateStore on each call, with the given config keys and the
     * inters_onboarding placement.
     */
    override fun getInters(): CommonBaseInters<*, *> =
        AppStateStore(this).apply {
            config = IntersLoadConfig(
                "app_applovin_inters_zone_id",
                "app_tutorial_inters_enabled"
            )
            placement = "inters_onboarding"
        }

    override fun getOnboardingScenarioConfig(): OnboardingScenarioConfig =
        OnboardingScenarioConfig(
            nextActivity = MainActivity::class.java,
            afterOnboardingScenario = AfterOnboardingScenario.INTERS_PAYWALL_MAIN,
            defaultBackButtonResourceId = R.drawable.onb_back_icon,
            autoNavigationTimerType = SingleAutoNavigationTimer(10)
        )

    override fun loadFragments(): List<Fragment> {
        val arr1 = g_2.v(
            OnboardingOneFragment(),
            OnboardingTwoFragment(),
            OnboardingThreeFragment()
        )
        val arr2 = g_2.v(
            OnboardingFourFragment(),
            OnboardingFiveFragment(),
            OnboardingSixFragment()
        )
        val seed = LoadType.SPLASH
        // A remainder of 0 selects Four to Six, and any other remainder selects One to Three. Only
        // the One to Three set contains OnboardingTwoFragment, so the sound can play only in that
        // set.
        val rand = x_2.I() % 2
        return when (rand) {
            0 -> arr2
            else -> arr1
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lookups run after super.onCreate. If an id is missing from the layout, the field
        // stays null and the safe calls elsewhere skip it.
        continueButton = findViewById(R.id.button)
        loadingView = findViewById(R.id.loading)
        dotViews[0] = findViewById(R.id.dot_1)
        dotViews[1] = findViewById(R.id.dot_2)
        dotViews[2] = findViewById(R.id.dot_3)
        continueButton?.let { x_2.b0(it, ViewClickListener(this, 3), null) }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopSound()
    }

    override fun onOnboardingFinished() {
        stopSound()
    }


    override fun pageShowed(position: Int, displayDots: Boolean, lastPage: Boolean) {
        super.pageShowed(position, displayDots, lastPage)
        checkButtonVisibilityAtLastPage(continueButton, loadingView)
        continueButton?.setText(if (lastPage) UtilsR.string.adh_continue else UtilsR.string.adh_next)
        dotViews.forEach { it?.visibility = if (displayDots) View.VISIBLE else View.GONE }
        // Positions past the last dot light the last one; for example, position 4 gives index 2. A
        // negative position fails the range check, and no dot image changes.
        val activeIndex = position.coerceAtMost(dotViews.size - 1)
        if (activeIndex in 0..dotViews.lastIndex) {
            dotViews.forEachIndexed { i, v ->
                v?.setImageResource(if (i == activeIndex) R.drawable.dot_active else R.drawable.dot_inactive)
            }
        }

        // Takes the last fragment that is both an OnboardingTwoFragment and visible. Finding one
        // starts the sound if it is off and attaches the listener; otherwise the sound stops and
        // the previous fragment's listener is cleared.
        val fragment2 = supportFragmentManager.fragments.lastOrNull { it is OnboardingTwoFragment && it.isVisible }
        if (fragment2 != null) {
            if (!soundOn) playSound()
            currentFragment = fragment2 as OnboardingTwoFragment
            currentFragment!!.listener = FragmentCoordMod(this, 26)
            updateSoundButton()
        } else {
            stopSound()
            currentFragment?.listener = null
            currentFragment = null
        }
    }

    override fun onPageScrollState(state: Int) {

    }
}
