/*
 * Handles two-argument callbacks whose meaning depends on mode. Mode 0 handles a click on a home
 * item at an adapter position: editor features in the listed menus start an install flow with
 * progress and completion callbacks tied to that position, while all other items go through a
 * click listener. In both cases the search box and its results are then cleared. Mode 1 computes a
 * flag from a TabState element and stores it on a SearchState. The remaining modes pass two
 * strings to StringUtils.resolve or StringUtils.combine.
 */
package app.home

import android.view.View
import app.dispatch.ActionDispatcher
import app.editor.DynamicInstallHelper
import app.editor.InstallCallbacks
import app.json.SearchState
import app.lifecycle.ActivityTracker
import app.state.AppGlobals
import app.ui.CallbackAdapter
import com.obverex.photoeditor.apps.data.model.HomeItem
import com.obverex.photoeditor.apps.data.model.MENU
import com.obverex.photoeditor.apps.databinding.FragmentHomeBinding
import com.obverex.photoeditor.apps.ui.fragments.home.HomeFragment
import strings.StringUtils
import descriptors.TabState

class HomeItemClickHandler(private val receiver: Any?, private val mode: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val homeFragment = receiver as HomeFragment
                val item = p1 as HomeItem
                val adapterPosition = (p2 as Number).toInt()
                val menu = item.menu
                when (menu) {
                    MENU.PHOTO_EDITOR,
                    MENU.MOSAIC,
                    MENU.ERASE,
                    MENU.BRUSH,
                    MENU.SPLASH,
                    MENU.TEXT,
                    MENU.FILTER,
                    MENU.OVERLAY,
                    MENU.CROP,
                    MENU.ADJUST,
                    MENU.MOTION,
                    MENU.BLUR_1,
                    MENU.STICKER,
                    MENU.BLUR,
                    MENU.BG_CHANGER_1,
                    MENU.DRIP,
                    MENU.BG_CHANGER,
                    MENU.SPIRAL,
                    MENU.FIT -> {
                        // If the main adapter is null, these menus start nothing, but the search
                        // reset after the when still runs.
                        val mainAdapter = homeFragment.mainAdapter
                        if (mainAdapter != null) {
                            // Marks the row as downloading before dispatching, so the adapter can
                            // show progress before any callback fires.
                            mainAdapter.setDownloading(adapterPosition, true)
                            val value = DynamicInstallHelper.finished
                            // The progress listener and both completion callbacks are bound to the
                            // same adapter and position; the two CompletionCallbacks differ only
                            // by their mode argument, 0 or 1.
                            val callbacks =
                                InstallCallbacks(
                                    ProgressListener(
                                        mainAdapter,
                                        adapterPosition
                                    ),
                                    CompletionCallback(
                                        mainAdapter,
                                        adapterPosition,
                                        0
                                    ),
                                    CompletionCallback(
                                        mainAdapter,
                                        adapterPosition,
                                        1
                                    )
                                )
                            // Hands the action, identified by code 11 and the key "edit", together
                            // with the callbacks, to ActivityTracker.runWithActivity.
                            ActivityTracker.runWithActivity(
                                ActionDispatcher(
                                    11,
                                    "edit",
                                    callbacks
                                )
                            )
                        }
                    }
                    else -> {
                        AppGlobals.appConfig
                        // Items outside the install list go through ButtonClickListener mode 1,
                        // wrapped in CallbackAdapter mode 8 and handed to
                        // ActivityTracker.runWithActivity.
                        val value = ButtonClickListener(
                            homeFragment,
                            item,
                            1
                        )
                        val adapter =
                            CallbackAdapter(
                                8,
                                value
                            )
                        ActivityTracker.runWithActivity(adapter)
                    }
                }
                val fragmentHomeBinding = homeFragment.binding
                // After any item click, the search text is cleared and the results list is hidden.
                // The binding must still exist here, or the !! throws.
                fragmentHomeBinding!!.toolbarSearchEdittext.setText("")
                val fragmentHomeBinding2 = homeFragment.binding
                fragmentHomeBinding2!!.searchResultsRecyclerView.visibility = View.GONE
            }
            1 -> {
                val searchState = receiver as SearchState
                val tabState = p1 as TabState
                val intValue = (p2 as Number).toInt()
                var result = false
                // The result is true only for an element that is not optional and whose descriptor
                // is nullable. An optional element, or a required element that is not nullable,
                // gives false.
                val optional = tabState.isElementOptional(intValue)
                if (!optional) {
                    val element = tabState.getElementDescriptor(intValue)
                    val nullable = element.isNullable()
                    if (nullable) {
                        result = true
                    }
                }
                // The same value is stored on the SearchState and returned as a boxed Boolean.
                searchState.active = result
                return java.lang.Boolean.valueOf(result)
            }
            2 -> {
                return StringUtils.resolve(
                    p1 as String,
                    p2 as String
                )
            }
            // Modes 3 and 4 behave the same way and both combine the two strings.
            3 -> {
                return StringUtils.combine(
                    p1 as String,
                    p2 as String
                )
            }
            4 -> {
                return StringUtils.combine(
                    p1 as String,
                    p2 as String
                )
            }
            else -> {
                return StringUtils.resolve(
                    p1 as String,
                    p2 as String
                )
            }
        }
        // Only mode 0 reaches this line, because every other branch returns earlier.
        return Unit
    }
}
