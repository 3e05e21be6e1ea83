/*
 * Turns one View.OnClickListener class into many click handlers. The constructor pairs a target
 * object with an integer action code, and onClick casts the target to the type that code expects
 * and runs that one branch. Most codes pass the target and the clicked view to a static helper on
 * the target's own class. The player codes instead rewrite track parameters through the player and
 * close the settings window. Instances share no state, and each one stays fixed to a single branch
 * for its whole life.
 */
package app.dialogs

import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.media3.ui.R
import app.binding.BindingFactory
import app.home.HomeLoadItemsAction
import app.lifecycle.ActivityTracker
import app.onboarding.OnboardingTwoFragment
import app.player.base.CommandPlayer
import app.player.controls.ControlsVisibilityManager
import app.player.controls.PlayerControlPanel
import app.player.controls.SettingsViewHolder
import app.player.controls.TrackMenuAdapter
import app.player.engine.PlayerEngine
import app.player.tracks.TrackParameters
import app.player.tracks.TrackParametersBuilder
import app.state.AppGlobals
import app.ui.CallbackAdapter
import app.view.ViewUtils
import com.obverex.photoeditor.apps.databinding.FragmentPlaceDetailBinding
import com.obverex.photoeditor.apps.ui.fragments.home.HomeFragment
import com.bytedance.sdk.openadsdk.activity.single.TTWebsiteActivity
import com.bytedance.sdk.openadsdk.common.ihz
import com.google.android.material.datepicker.w_2
import com.google.android.material.textfield.c_2
import com.google.android.material.textfield.h_2
import com.google.android.material.textfield.r_2
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView

/** Routes a click to one of several targets; [action] selects how [target] handles it. */
class ClickDispatcher(private val target: Any, private val action: Int) :
    View.OnClickListener {
    /**
     * Action and target must be built as a matching pair. Every branch casts without a check, so a
     * target of the wrong type throws ClassCastException only when the view is clicked. Any code
     * outside 0 to 28 falls into the last branch and is cast to ComponentTextView.
     */
    override fun onClick(view: View) {

        when (action) {
            0 -> {
                (target as RateDialog).dismiss()
            }

            1 -> {
                val bigBinding =
                    (target as FragmentPlaceDetailBinding).bigImageContainer
                // Hides the large image container of the bound layout; nothing else in the binding
                // is touched.
                ViewUtils.hide(bigBinding)
            }

            2 -> {
                val fragment = target as HomeFragment
                val config = AppGlobals.appConfig
                // The home fragment is wrapped with code 1 and passed inside a CallbackAdapter
                // with code 8, so the load goes through ActivityTracker.runWithActivity instead of
                // being called directly here.
                val loadItemsAction = HomeLoadItemsAction(fragment, 1)
                ActivityTracker.runWithActivity(CallbackAdapter(8, loadItemsAction))
            }

            3 -> {
                val fragment = target as OnboardingTwoFragment
                val listener = fragment.listener
                // The listener is optional; when none is set the click does nothing.
                listener?.invoke()
            }

            4 -> {
                val factory: BindingFactory = target as BindingFactory
                // The factory receives the clicked view itself, not the target.
                factory.invoke(view)
            }

            5 -> {
                val nativeAd: MaxNativeAd = target as MaxNativeAd
                // Codes 5, 6, 7, 12 and 13 share this shape: the target and the clicked view go to
                // a static helper on the target's class, and the behaviour lives there.
                MaxNativeAdView.b(nativeAd, view)
            }

            6 -> {
                val websiteActivity: TTWebsiteActivity = target as TTWebsiteActivity
                TTWebsiteActivity.b(websiteActivity, view)
            }

            7 -> {
                val adCommon: ihz = target as ihz
                ihz.a(adCommon, view)
            }

            8 -> {
                val picker: w_2<*> = target as w_2<*>
                picker.A.setEnabled(picker.d().K())
                picker.y.toggle()
                // n alternates between 1 and 0. A value of 1 becomes 0, while 0 or any other value
                // becomes 1.
                picker.n = if (picker.n != 1) 1 else 0
                picker.h(picker.y)
                picker.g()
            }

            9 -> {
                val clearDelegate: c_2 = target as c_2
                // When i is null the branch does nothing. Otherwise the text is cleared first and
                // q() is called afterward.
                clearDelegate.i?.apply {
                    text?.clear()
                    clearDelegate.q()
                }
            }

            10 -> {
                val endIconDelegate: h_2 = target as h_2
                endIconDelegate.u()
            }

            11 -> {
                val passwordDelegate: r_2 = target as r_2
                passwordDelegate.apply {
                    var cursorPosition: Int? = null
                    // cache the cursor position before changing the transformation method
                    if (this.f != null) {
                        // selectionEnd is -1 when the field has no selection, which is why the
                        // restore step below is guarded.
                        cursorPosition = this.f.selectionEnd
                        // toggle the transformation method
                        if (this.f != null && (this.f!!.transformationMethod is PasswordTransformationMethod)) {
                            this.f.transformationMethod = null
                        } else {
                            this.f.transformationMethod = PasswordTransformationMethod.getInstance()
                        }
                        // A null or negative position becomes -1 and is skipped, so setSelection
                        // only gets a real offset, e.g. 5 after five typed characters.
                        if ((cursorPosition ?: -1) >= 0) {
                            this.f.setSelection(cursorPosition!!)
                        }
                        // q() runs only on the path where f was non-null.
                        q()
                    }
                }
            }

            12 -> {
                val offerContainer: MoreOfferContainerView = target as MoreOfferContainerView
                MoreOfferContainerView.c(offerContainer, view)
            }

            13 -> {
                val soundImage: SoundImageView = target as SoundImageView
                SoundImageView.b(soundImage, view)
            }

            14 -> {
                val panel: PlayerControlPanel = target as PlayerControlPanel
                // The new state is the inverse of the current one, so each click flips it.
                panel.applyToggleState(!panel.toggleState)
            }

            15 -> {
                val trackMenu: TrackMenuAdapter = target as TrackMenuAdapter
                trackMenu.panel.apply {
                    // Nothing happens, and the window stays open, unless a player is attached and
                    // it reports command 29 available.
                    if (this.player != null && (this.player as CommandPlayer).isCommandAvailable(29)) {
                        val currentParameters = (this.player as PlayerEngine).getTrackParameters()
                        // The builder starts from the current parameters, so only the settings
                        // changed below differ from what the player already uses.
                        val builder = TrackParametersBuilder(currentParameters)
                        builder.clearOverridesOfType(1)
                        // Overrides of track type 1 are removed and that type is enabled again.
                        // This matches the auto label written into the menu description below.
                        builder.enableTrackType(1)
                        val newParameters = TrackParameters(builder)
                        (this.player as PlayerEngine).setTrackParameters(newParameters)
                        // Index 1 of the descriptions array is overwritten in place with the
                        // library's auto label. The array is assumed to hold Strings.
                        @Suppress("UNCHECKED_CAST")
                        (this.settingsAdapter.descriptions as Array<String>)[1] =
                            this.resources.getString(R.string.exo_track_selection_auto)
                        this.settingsWindow.dismiss()
                    }
                }
            }

            16 -> {
                val holder: SettingsViewHolder = target as SettingsViewHolder
                holder.panel.apply {
                    // Position 0 opens the options submenu and 1 opens the track submenu. Any
                    // other value, including -1 when the holder is no longer bound, just closes
                    // the settings window.
                    val position = holder.bindingAdapterPosition
                    val anchor = anchorView
                    if (position == 0) {
                        showSubmenu(optionsAdapter, anchor)
                    } else if (position == 1) {
                        showSubmenu(trackAdapter, anchor)
                    } else {
                        this.settingsWindow.dismiss()
                    }
                }
            }

            17 -> {
                val trackMenu: TrackMenuAdapter = target as TrackMenuAdapter
                trackMenu.panel.apply {
                    if (this.player != null && (this.player as CommandPlayer).isCommandAvailable(29)) {
                        val currentParameters = (this.player as PlayerEngine).getTrackParameters()
                        val builder = TrackParametersBuilder(currentParameters)
                        // Clears type 3 overrides. It then stores -3, whose two's-complement bits
                        // are all set except the bit of value 2, as the ignored selection flags.
                        // Finally it empties the preferred languages and zeroes the role flags.
                        builder.clearOverridesOfType(3)
                        builder.ignoredTextSelectionFlags = -3
                        builder.setPreferredTextLanguages(arrayOf<String>())
                        builder.preferredTextRoleFlags = 0
                        val newParameters = TrackParameters(builder)
                        (this.player as PlayerEngine).setTrackParameters(newParameters)
                        // The window closes only after the new parameters have been handed to the
                        // player.
                        this.settingsWindow.dismiss()
                    }
                }
            }

            18 -> {
                val visibilityManager: ControlsVisibilityManager = target as ControlsVisibilityManager
                // The hide timer restarts on every click, even when the view is neither overflow
                // button and no animation starts.
                visibilityManager.resetHideTimer()
                if (view.id == R.id.exo_overflow_show) {
                    visibilityManager.overflowShowAnimator.start()
                } else if (view.id == R.id.exo_overflow_hide) {
                    visibilityManager.overflowHideAnimator.start()
                }
            }

            19 -> {
                val button: ComponentButton = target as ComponentButton
                // Codes 19 to 28 and the default branch each pair one component class with its
                // static a helper, passing the target and the clicked view.
                ComponentButton.a(button, view)
            }

            20 -> {
                val frameLayout: ComponentFrameLayout = target as ComponentFrameLayout
                ComponentFrameLayout.a(frameLayout, view)
            }

            21 -> {
                val gridView: ComponentGridView = target as ComponentGridView
                ComponentGridView.a(gridView, view)
            }

            22 -> {
                val horizontalScrollView: ComponentHorizontalScrollView = target as ComponentHorizontalScrollView
                ComponentHorizontalScrollView.a(horizontalScrollView, view)
            }

            23 -> {
                val imageView: ComponentImageView = target as ComponentImageView
                ComponentImageView.a(imageView, view)
            }

            24 -> {
                val induceClickView: ComponentInduceClickView = target as ComponentInduceClickView
                ComponentInduceClickView.a(induceClickView, view)
            }

            25 -> {
                val linearLayout: ComponentLinearLayout = target as ComponentLinearLayout
                ComponentLinearLayout.a(linearLayout, view)
            }

            26 -> {
                val listView: ComponentListView = target as ComponentListView
                ComponentListView.a(listView, view)
            }

            27 -> {
                val relativeLayout: ComponentRelativeLayout = target as ComponentRelativeLayout
                ComponentRelativeLayout.a(relativeLayout, view)
            }

            28 -> {
                val scrollView: ComponentScrollView = target as ComponentScrollView
                ComponentScrollView.a(scrollView, view)
            }

            else -> {
                // Reached for every code not listed above, not only 29.
                val textView: ComponentTextView = target as ComponentTextView
                ComponentTextView.a(textView, view)
            }
        }

    }
}
