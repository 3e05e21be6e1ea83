/*
 * Bundles many small callbacks into one function object. Each instance stores an integer selector
 * and two captured values, and `invoke` switches on that selector to run one of several unrelated
 * actions: navigation, theming for library-credit screens, credit and paywall results,
 * dynamic-feature installs, analytics, a history lookup, navigation option setup, push-message
 * forwarding and a splash launch. The captured values are cast to the types each branch expects.
 * Callers must therefore pair a selector with matching `first`, `second` and argument types, or
 * the cast throws `ClassCastException`. Branches can build further instances, as branch 11 does
 * with selector 13, so one action can schedule another.
 */
package app.dispatch

import Ab.d_2
import Ab.h_2
import D5.A_2
import app.ui.CallbackAdapter
import analytics.Analytics as EventTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.TypedArray
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import android.widget.Toast
import androidx.collection.I_2
import androidx.compose.runtime.t0_2
import androidx.compose.runtime.z0_2
import androidx.fragment.app.Fragment
import b6.e_2
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.data.model.FamousPlaces
import com.obverex.photoeditor.apps.data.model.Guide
import com.obverex.photoeditor.apps.data.model.HomeItem
import com.obverex.photoeditor.apps.data.model.HomeItems
import com.obverex.photoeditor.apps.data.model.MENU
import com.obverex.photoeditor.apps.ui.activities.SplashActivity
import com.obverex.photoeditor.apps.ui.bottom_navigation.BottomNavigation
import com.obverex.photoeditor.apps.ui.fragments.guide.IconicPhotoFragment
import com.obverex.photoeditor.apps.ui.fragments.guide.PhotographyGuideFragment
import com.obverex.photoeditor.apps.ui.fragments.guide.SocialMediaGuideFragment
import com.obverex.photoeditor.apps.ui.fragments.home.AIPoweredFragment
import com.obverex.photoeditor.apps.ui.fragments.image_generation.ImageGenerationFragment
import com.github.selnodex.data.OnboardingPaywallConfiguration
import com.github.cyvirel.base.activities.CommonFragment
import com.github.cyvirel.utils.service.CommonFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.mikepenz.aboutlibraries.R.attr
import com.mikepenz.aboutlibraries.R.color
import com.mikepenz.aboutlibraries.R.styleable
import credits.CallbackDispatcher
import credits.CompletionCallback
import ads.result.CreditsGranted as CreditsBalance
import ads.result.CreditsErrorMessage as CreditsError
import ads.result.AiResult as CreditsEvent
import ads.result.ErrorResult as CreditsFailure
import ads.result.CreditsLoading
import ads.result.SuccessResult as CreditsSuccess
import dao.HistoryDao_Impl as HistoryDaoImpl
import com.github.cyvirel.image.core.data.database.entity.HistoryEntity
import app.editor.AiGenerateManager as AIGenerateManager
import app.editor.DynamicInstallHelper as DynamicFeatureState
import app.editor.InstallCallbacks
import app.editor.InstallFailureListener
import app.editor.InstallProgressListener as InstallStateListener
import h3.E_2
import h3.a
import h3.b
import h3.c
import h3.f
import h3.g
import h3.N_2
import androidx.navigation.NavController
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import paywall.PaywallManager
import paywallevents.NoProducts
import paywall.PaywallEvent
import paywallevents.ProductsLoaded
import paywall.PaywallEvent.PurchaseSuccess as PurchaseSucceeded
import paywall.PaywallEvent.RestoreSuccess as RestoreSucceeded
import app.preference.defaults.PreferenceType as BooleanCodec
import app.model.PreferenceDefault as DefaultValue
import app.preference.defaults.AppHolder as Prefs
import app.lifecycle.ActivityTracker
import app.splash.SplashStartCoroutine as SplashLaunchBlock
import tasks.TaskDispatcher
import app.hooks.Logger2 as Logger
import app.hooks.NavigationHelper as NavigationUtils
import app.theme.c_2

/**
 * One callback object shared by many call sites; [type] picks the behaviour and
 * [first] / [second] carry the values captured for it.
 */
class ActionDispatcher(
    @JvmField val type: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Any? {

    /**
     * Builds the selector-3 credit handler. `onCreditsEvent` receives the translated result, and
     * `onCreditsConsumed` runs only after a positive balance has been stored.
     */
    constructor(onCreditsEvent: (Any?) -> Any?, onCreditsConsumed: CompletionCallback) :
        this(3, onCreditsEvent, onCreditsConsumed)

    // Stores the close cause (keeping a non-cancellation runner error as suppressed) and marks the state as shut down.
    private fun completeShutdown(arg: Any?): Any? {
        val recomposer = first as z0_2
        val cause = second as Throwable?
        val runnerCause = arg as Throwable?
        synchronized(recomposer.b) {
            // The runner error is attached only when both errors exist and the runner error is not
            // a cancellation. A plain cancellation is therefore never recorded next to the close
            // cause.
            if (cause != null && runnerCause != null && runnerCause !is CancellationException) {
                e_2.e(cause, runnerCause)
            }
            // The cause and the state change are written inside the same synchronized block that
            // holds `recomposer.b`. Any code that takes that lock sees both writes or neither.
            recomposer.d = cause
            recomposer.t.k(null, t0_2.ShutDown)
        }
        return Unit
    }

    /**
     * Most branches return `Unit`. Branch 15 returns a `HistoryEntity` or null, branch 19 returns
     * an entry or null, and branches 17, 22 and 23 return whatever their delegate returns. Any
     * selector not listed falls into the final `else` branch.
     */
    override fun invoke(arg: Any?): Any? {
        return when (type) {
            // Selector 0 opens the module for the captured menu. If the bottom navigation has no
            // controller yet, nothing happens and no error is raised.
            0 -> {
                val navigation = first as BottomNavigation
                val menu = second as MENU
                val navController = navigation.navController
                if (navController != null) {
                    HomeItems.startModule(navController, menu)
                }
                Unit
            }
            // Selector 1 applies themed colours from the styled attribute array to the text views
            // and divider of holder `d_2`. The context must be non-null, because `!!` throws
            // `NullPointerException` otherwise.
            1 -> {
                val holder = first as d_2
                val context = second as Context?
                val array = arg as TypedArray
                holder.d.setTextColor(array.getColorStateList(styleable.AboutLibraries_aboutLibrariesDescriptionTitle))
                holder.i.setTextColor(array.getColorStateList(styleable.AboutLibraries_aboutLibrariesDescriptionText))
                holder.k.setTextColor(array.getColorStateList(styleable.AboutLibraries_aboutLibrariesDescriptionText))
                val divider = holder.j
                val dividerIndex = styleable.AboutLibraries_aboutLibrariesDescriptionDivider
                val themedContext = context!!
                // `getColor` uses the array's value when the divider attribute is set. Otherwise
                // it uses the default computed from the theme attribute and the light divider
                // colour, so a missing attribute still gives a colour.
                divider.setBackgroundColor(
                    array.getColor(
                        dividerIndex,
                        c_2.o(
                            attr.aboutLibrariesDescriptionDivider, themedContext,
                            themedContext.getColor(color.about_libraries_dividerLight_openSource)
                        )
                    )
                )
                holder.f.setTextColor(array.getColorStateList(styleable.AboutLibraries_aboutLibrariesSpecialButtonText))
                holder.g.setTextColor(array.getColorStateList(styleable.AboutLibraries_aboutLibrariesSpecialButtonText))
                holder.h.setTextColor(array.getColorStateList(styleable.AboutLibraries_aboutLibrariesSpecialButtonText))
                Unit
            }
            // Selector 2 themes holder `h_2` in the same way: card background, title and body
            // text, and two dividers that share one attribute and fallback.
            2 -> {
                val holder = first as h_2
                val context = second as Context?
                val array = arg as TypedArray
                val card = holder.c
                val cardBackgroundIndex = styleable.AboutLibraries_aboutLibrariesCardBackground
                val themedContext = context!!
                card.setCardBackgroundColor(
                    array.getColor(
                        cardBackgroundIndex,
                        c_2.o(
                            attr.aboutLibrariesCardBackground, themedContext,
                            themedContext.getColor(color.about_libraries_card)
                        )
                    )
                )
                // This runs after the background is set and stores the card's current ripple
                // colour in `holder.d`.
                holder.d = holder.c.rippleColor
                holder.f.setTextColor(array.getColorStateList(styleable.AboutLibraries_aboutLibrariesOpenSourceTitle))
                holder.g.setTextColor(array.getColorStateList(styleable.AboutLibraries_aboutLibrariesOpenSourceText))
                holder.h.setBackgroundColor(
                    array.getColor(
                        styleable.AboutLibraries_aboutLibrariesOpenSourceDivider,
                        c_2.o(
                            attr.aboutLibrariesOpenSourceDivider, themedContext,
                            themedContext.getColor(color.about_libraries_dividerLight_openSource)
                        )
                    )
                )
                holder.i.setTextColor(array.getColorStateList(styleable.AboutLibraries_aboutLibrariesOpenSourceText))
                holder.j.setBackgroundColor(
                    array.getColor(
                        styleable.AboutLibraries_aboutLibrariesOpenSourceDivider,
                        c_2.o(
                            attr.aboutLibrariesOpenSourceDivider, themedContext,
                            themedContext.getColor(color.about_libraries_dividerLight_openSource)
                        )
                    )
                )
                holder.k.setTextColor(array.getColorStateList(styleable.AboutLibraries_aboutLibrariesOpenSourceText))
                holder.l.setTextColor(array.getColorStateList(styleable.AboutLibraries_aboutLibrariesOpenSourceText))
                Unit
            }
            // Selector 3 turns a credit check into a success or failure event and keeps the stored
            // credit count in line with it.
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val onCreditsEvent = first as (Any?) -> Any?
                val onCreditsConsumed = second as CompletionCallback
                val event = arg as CreditsEvent
                when (event) {
                    is CreditsSuccess -> {
                        val payload = event.success
                        // Only a balance payload with an amount above zero counts as success. For
                        // example, an amount of 5 stores 5, reports success with 5 and then calls
                        // `onCreditsConsumed`. An amount of 0, or any other payload, reports "Not
                        // enough credits" and stores 0.
                        if (payload is CreditsBalance && payload.amount > 0) {
                            val credits = payload.amount
                            Prefs.put(credits, "IMAGE_GENERATION_credits")
                            onCreditsEvent(CreditsSuccess(CreditsBalance(credits)))
                            // The consumed callback runs only after the new count is stored and
                            // the success event is sent. Callers therefore see the updated
                            // preference.
                            onCreditsConsumed.invoke()
                        } else {
                            onCreditsEvent(CreditsFailure(CreditsError("Not enough credits")))
                            Prefs.put(0, "IMAGE_GENERATION_credits")
                        }
                    }
                    is CreditsFailure -> {
                        val error = event.error
                        // A typed credit error is passed through unchanged and leaves the stored
                        // count as it is. Any other error becomes a generic message and resets the
                        // count to 0.
                        if (error is CreditsError) {
                            onCreditsEvent(CreditsFailure(error))
                        } else {
                            onCreditsEvent(CreditsFailure(CreditsError("Could not verify credits")))
                            Prefs.put(0, "IMAGE_GENERATION_credits")
                        }
                    }
                    is CreditsLoading -> {
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            // Selector 4 passes the place as a serializable argument under the key "place" and
            // opens the iconic-photo detail screen through the fragment's controller.
            4 -> {
                val place = first as FamousPlaces
                val fragment: CommonFragment<*> = second as IconicPhotoFragment
                val bundle = Bundle()
                bundle.putSerializable("place", place)
                NavigationUtils.navigate(fragment.navController, R.id.iconicPhotoDetailFragment, bundle, 4)
                Unit
            }
            5 -> {
                val guide = first as Guide
                val fragment: CommonFragment<*> = second as PhotographyGuideFragment
                val bundle = Bundle()
                bundle.putSerializable("guide", guide)
                // The PRO, PHONE and EDITING guides open the pager screen. Every other guide value
                // opens the expansion-panel screen.
                val destinationId = when (guide) {
                    Guide.PRO, Guide.PHONE, Guide.EDITING -> R.id.pagerGuideFragment
                    else -> R.id.expansionPanelGuideFragment
                }
                NavigationUtils.navigate(fragment.navController, destinationId, bundle, 4)
                Unit
            }
            // Selector 6 always opens the expansion-panel screen, whatever the guide is.
            6 -> {
                val guide = first as Guide
                val fragment: CommonFragment<*> = second as SocialMediaGuideFragment
                val bundle = Bundle()
                bundle.putSerializable("guide", guide)
                NavigationUtils.navigate(fragment.navController, R.id.expansionPanelGuideFragment, bundle, 4)
                Unit
            }
            // Selector 7 starts the module tied to the tapped home item's menu, using the
            // fragment's controller.
            7 -> {
                val fragment: CommonFragment<*> = first as AIPoweredFragment
                val item = second as HomeItem
                HomeItems.startModule(fragment.navController, item.menu)
                Unit
            }
            // Selector 8 shows progress as a whole-number percentage, so 42 is shown as "42%".
            // Updates that arrive while the fragment is detached or hidden are dropped, which
            // avoids touching a view that is not on screen.
            8 -> {
                val fragment: Fragment = first as ImageGenerationFragment
                val progressText = second as TextView
                val percent = arg as Int
                if (fragment.isAdded && fragment.isVisible) {
                    progressText.text = "$percent%"
                }
                Unit
            }
            // Selector 9 handles credit refresh results. `AIGenerateManager.credits` is updated on
            // every success or failure, but the shared `delivered` flag lets `onRefreshed` run at
            // most once per flag.
            9 -> {
                val delivered = first as AtomicBoolean
                val onRefreshed = second as CompletionCallback
                val event = arg as CreditsEvent
                when (event) {
                    is CreditsLoading -> Logger.debug("AIGenerateManager", "refreshCredit() loading")
                    is CreditsSuccess -> {
                        val payload = event.success
                        if (payload is CreditsBalance) {
                            val credits = payload.amount
                            AIGenerateManager.credits = credits
                            Logger.debug("AIGenerateManager", "refreshCredit() success, credits = $credits")
                        } else {
                            AIGenerateManager.credits = 0
                            Logger.debug(
                                "AIGenerateManager",
                                "refreshCredit() success but not credits event, set credit=0"
                            )
                        }
                        // Only the first result reaches the callback
                        if (delivered.compareAndSet(false, true)) {
                            onRefreshed.invoke()
                        } else {
                            Logger.debug("AIGenerateManager", "refreshCredit() ignored duplicate success callback")
                        }
                    }
                    is CreditsFailure -> {
                        // An error also sets credits to 0 before the single callback, so the
                        // callback never sees an old positive count after a failure.
                        AIGenerateManager.credits = 0
                        Logger.error("AIGenerateManager", "refreshCredit() error: " + event.error)
                        if (delivered.compareAndSet(false, true)) {
                            onRefreshed.invoke()
                        } else {
                            Logger.debug("AIGenerateManager", "refreshCredit() ignored duplicate error callback")
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            // Selector 10 logs every paywall event. Only a purchase or restore success is
            // forwarded, as `true`, through `deliverResult` with the shared `delivered` flag.
            // Other events, closing included, produce no result here.
            10 -> {
                val delivered = first as AtomicBoolean
                @Suppress("UNCHECKED_CAST")
                val onResult = second as (Any?) -> Any?
                val event = arg as PaywallEvent
                Logger.debug("AIGenerateManager", "Selnodex paywall event: $event")
                if (event == PurchaseSucceeded || event == RestoreSucceeded) {
                    Logger.debug("AIGenerateManager", "Purchase/restore success, onResult(true)")
                    AIGenerateManager.deliverResult(delivered, onResult, true)
                }
                Unit
            }
            // Selector 11 installs or opens the editor module for `moduleId`. Builds whose
            // application flags include `FLAG_DEBUGGABLE` follow a preference-driven path, and all
            // other builds use the install manager.
            11 -> {
                val moduleId = first as String
                val callbacks = second as InstallCallbacks?
                val activity = arg as Activity
                if ((activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    // Debuggable builds simulate the dynamic feature install
                    if (Prefs.read("mock_dynamic_feature_installed", DefaultValue(false), BooleanCodec) as Boolean) {
                        if (callbacks != null) {
                            callbacks.onInstalled.invoke()
                        }
                        DynamicFeatureState.finished = false
                        // The editor launch is wrapped as selector 13 and handed to
                        // `ActivityTracker`, so it runs against an activity that
                        // `ActivityTracker.runWithActivity` supplies.
                        val openEditor = ActionDispatcher(13, activity, moduleId)
                        ActivityTracker.runWithActivity(CallbackAdapter(8, openEditor))
                    } else {
                        val applicationContext = activity.applicationContext
                        Toast.makeText(
                            activity,
                            applicationContext.getString(R.string.downloading_your_new_art_tools), Toast.LENGTH_SHORT
                        ).show()
                        if (callbacks != null) {
                            callbacks.onProgress.invoke(65)
                        }
                        // `finished` is set to true only while an install is pending or simulated,
                        // and to false whenever the module is found installed.
                        DynamicFeatureState.finished = true
                        Handler(Looper.getMainLooper())
                            .postDelayed(TaskDispatcher(activity, applicationContext, 1, callbacks), 5000L)
                    }
                } else {
                    val applicationContext = activity.applicationContext
                    // The factory is created once under a lock on `I8.n_2`'s class. Later calls
                    // reuse it. The first caller's application context is used, with a fallback to
                    // the context already in hand if that is null.
                    val factory = synchronized(I8.n_2::class.java) {
                        if (I8.n_2.a_4 == null) {
                            val appContext = applicationContext.applicationContext
                            val contextHolder = A4.g_2(appContext ?: applicationContext, 2)
                            I8.n_2.a_4 = l4.d_2(contextHolder)
                        }
                        I8.n_2.a_4
                    }
                    val manager = (factory.b as J8.k_2).zza_4() as app.install.InstallManager
                    // The module counts as installed when the manager's installed set contains
                    // "dynamic_feature". In that case the install step is skipped: an event is
                    // logged, `onInstalled` runs and the editor opens.
                    if (manager.d().contains("dynamic_feature")) {
                        DynamicFeatureState.finished = false
                        val bundle = Bundle()
                        bundle.putString("module_id", moduleId)
                        DynamicFeatureState.logEvent(bundle, "df_editor_already_installed")
                        if (callbacks != null) {
                            callbacks.onInstalled.invoke()
                        }
                        val openEditor = ActionDispatcher(13, activity, moduleId)
                        ActivityTracker.runWithActivity(CallbackAdapter(8, openEditor))
                    } else {
                        val bundle = Bundle()
                        bundle.putString("module_id", moduleId)
                        DynamicFeatureState.logEvent(bundle, "df_editor_install_start")
                        Toast.makeText(
                            activity,
                            activity.applicationContext
                                .getString(R.string.downloading_your_new_art_tools), Toast.LENGTH_SHORT
                        ).show()
                        // The state listener and the failure listener receive the same
                        // `sessionRef` and `listenerRef`, so they share session state.
                        // `listenerRef` is filled with the state listener before either listener
                        // can run.
                        val sessionRef = Ref.BooleanRef()
                        val listenerRef = Ref.ObjectRef<Any?>()
                        val listener = InstallStateListener(manager, callbacks, activity, moduleId, sessionRef, listenerRef)
                        listenerRef.element = listener
                        // The listener is registered before the install request is made, so no
                        // state update from that request can arrive unheard.
                        manager.b(listener)
                        val requestBuilder = X3.e_2(6)
                        @Suppress("UNCHECKED_CAST")
                        (requestBuilder.b as ArrayList<Any?>).add("dynamic_feature")
                        val request = X3.c_2(requestBuilder)
                        DynamicFeatureState.finished = true
                        // Only failures of the request task are handled here. Progress and
                        // completion arrive through the registered state listener.
                        manager.a(request).addOnFailureListener(
                            InstallFailureListener(manager, callbacks, activity, moduleId, sessionRef, listenerRef)
                        )
                    }
                }
                Unit
            }
            // Selector 12 records an analytics event, with parameters when a bundle is present and
            // by name alone when the bundle is null.
            12 -> {
                val params = first as Bundle?
                val eventName = second as String
                val context = arg as Context
                if (params == null) {
                    EventTracker.trackEvent(context, eventName)
                } else {
                    EventTracker.trackEventWithParams(context, eventName, params)
                }
                Unit
            }
            // Selector 13 names the editor activity by a string class name rather than a class
            // reference. The activity is started with `module_id` as an extra, and a wrong name
            // fails only when `startActivity` runs.
            13 -> {
                val activity = first as Activity
                val moduleId = second as String
                val intent = Intent()
                intent.setClassName(
                    activity,
                    "com.obverex.photoeditor.apps.dynamicfeature.activity.PhotoEditorActivity"
                )
                intent.putExtra("module_id", moduleId)
                activity.startActivity(intent)
                Unit
            }
            14 -> {
                // Selector 14 removes any pending posts of `block` from `handlerContext.b` through
                // `removeCallbacks`.
                val handlerContext = first as Lc.d_2
                val block = second as A_2
                handlerContext.b.removeCallbacks(block)
                Unit
            }
            // Selector 15 looks up one history row by output id on the given connection. It
            // returns a `HistoryEntity` built from the first matching row, or null when no row
            // matches.
            15 -> {
                val outputId = first as String
                val dao = second as HistoryDaoImpl
                val connection = arg as database.sqlite.Connection
                val statement = connection.prepare("SELECT * FROM history_table WHERE outputId = ?")
                try {
                    statement.bindText(1, outputId)
                    // Column positions are looked up by name, and the names must match the table's
                    // columns exactly, "orginalImagePath" included.
                    val outputIdIndex = e_2.l(statement, "outputId")
                    val appIndex = e_2.l(statement, "app")
                    val statusIndex = e_2.l(statement, "status")
                    val originalImagePathIndex = e_2.l(statement, "orginalImagePath")
                    val generatedFilesIndex = e_2.l(statement, "generatedImageFileList")
                    val responseDataIndex = e_2.l(statement, "responseData")
                    val updateDateIndex = e_2.l(statement, "updateDate")
                    val createDateIndex = e_2.l(statement, "createDate")
                    if (statement.step()) {
                        val id = statement.getText(outputIdIndex)
                        val app = statement.getText(appIndex)
                        val status = statement.getText(statusIndex)
                        // The original image path and the response data may be null in the table.
                        // The generated file list is read as non-null text and decoded through the
                        // DAO's converters.
                        val originalImagePath =
                            if (statement.isNull(originalImagePathIndex)) null else statement.getText(originalImagePathIndex)
                        val generatedFilesJson = statement.getText(generatedFilesIndex)
                        val converters = dao.converters
                        val generatedFiles = converters.fromString(generatedFilesJson)
                        val responseJson =
                            if (statement.isNull(responseDataIndex)) null else statement.getText(responseDataIndex)
                        val responseData =
                            if (responseJson != null) converters.fromResponseFirebase(responseJson) else null
                        val updateDate = statement.getLong(updateDateIndex)
                        val createDate = statement.getLong(createDateIndex)
                        HistoryEntity(
                            id, app, status, originalImagePath, generatedFiles, responseData,
                            updateDate, createDate
                        )
                    } else {
                        null
                    }
                } finally {
                    // The statement is closed in `finally`, so it is released whether the row is
                    // found, missing, or a read or decode throws.
                    statement.close()
                }
            }
            // Selector 16 passes the value to the composer and, when an observed set is captured,
            // adds it there too. A null set skips only the second step.
            16 -> {
                val composer = first as androidx.compose.runtime.y_2
                val observed = second as I_2?
                composer.y(arg)
                if (observed != null) {
                    observed.a(arg)
                }
                Unit
            }
            // Selector 17 runs the synchronized shutdown step, with the runner's error as the
            // argument.
            17 -> completeShutdown(arg)
            // Selector 18 fills navigation options. The four fields are reset first to 0, 0, -1
            // and -1, and only a graph destination then goes on to the start-chain step.
            18 -> {
                val destination = first as androidx.navigation.NavDestination
                val controllerImpl = (second as NavController).b
                val builder = arg as E_2
                val options = builder.a
                options.f = 0
                options.g = 0
                options.h = -1
                options.i = -1
                if (destination is androidx.navigation.NavGraph) {
                    // This walks the sequence built from the destination. If any element equals
                    // the parent `c` of the current destination, the loop stops without changing
                    // `d` or `e`.
                    val hierarchy = Ac.m_2.F(E0.D_2(29), destination).iterator()
                    while (true) {
                        if (!hierarchy.hasNext()) {
                            val startChain = Ac.m_2.F(h3.x_2(0), controllerImpl.g()).iterator()
                            // When no element matches, the last element of the start chain is
                            // found. Its id part is copied into `builder.d` and `builder.e` is set
                            // to true. An empty chain throws `NoSuchElementException`.
                            if (!startChain.hasNext()) {
                                throw NoSuchElementException("Sequence is empty.")
                            }
                            var last = startChain.next()
                            while (startChain.hasNext()) {
                                last = startChain.next()
                            }
                            builder.d = (last as androidx.navigation.NavDestination).b.a
                            builder.e = true
                            break
                        }
                        val parent = hierarchy.next() as androidx.navigation.NavDestination
                        val current = controllerImpl.f()
                        if (parent == current?.c) {
                            break
                        }
                    }
                }
                Unit
            }
            // Selector 19 maps a back-stack entry through the navigator. It returns null when the
            // entry has no destination or the navigator returns null, and the same entry when the
            // destination is unchanged.
            19 -> {
                val navigator = first as N_2
                val options = second as h3.D_2?
                val entry = arg as h3.k_2
                val entryImpl = entry.h
                val destination = entry.b
                var result: Any? = null
                if (destination != null) {
                    val target = navigator.c(destination, entryImpl.a(), options)
                    if (target != null) {
                        result = if (target == destination) {
                            entry
                        } else {
                            // A different target destination gets a new entry, built with the old
                            // entry's arguments after they pass through the target's `a`.
                            navigator.b().b(target, target.a(entryImpl.a()))
                        }
                    }
                }
                result
            }
            // Selector 20 shows the discount paywall and passes `onClosed` through
            // `CallbackDispatcher` with selector 4. Any configuration that is not
            // `DiscountPaywall` throws `ClassCastException` at the cast.
            20 -> {
                val configuration = first as OnboardingPaywallConfiguration
                @Suppress("UNCHECKED_CAST")
                val onClosed = second as () -> Any?
                PaywallManager.showPaywall(
                    (configuration as OnboardingPaywallConfiguration.DiscountPaywall).discountPlacementId,
                    CallbackDispatcher(4, onClosed)
                )
                Unit
            }
            // Selector 21 completes a product load for a placement. It first stores null under
            // `placementId` in the pending requests.
            21 -> {
                val placementId = first as String
                @Suppress("UNCHECKED_CAST")
                val onResult = second as (Any?) -> Any?
                val products = arg as List<*>?
                PaywallManager.pendingRequests.put(placementId, null)
                // A null list and an empty list both give `NoProducts`. For example, two products
                // give `ProductsLoaded` with that two-item list.
                onResult(if (products != null && !products.isEmpty()) ProductsLoaded(products) else NoProducts)
                Unit
            }
            // Selectors 22 and 23 forward a new push token or an incoming message, together with
            // the service instance, to the shared messaging handlers and return their results.
            22 -> CommonFirebaseMessagingService.handleNewToken(
                first as CommonFirebaseMessagingService, second as String,
                arg as FirebaseMessagingService
            )
            23 -> CommonFirebaseMessagingService.handleMessage(
                first as CommonFirebaseMessagingService, second as RemoteMessage,
                arg as FirebaseMessagingService
            )
            else -> {
                // Every other selector value ends here. It expects a coroutine scope and the
                // splash activity, and passes `SplashLaunchBlock` for that activity to `Kc.G_2.A`
                // only when the argument is true. A false argument does nothing.
                val scope = first as kotlinx.coroutines.CoroutineScope
                val activity = second as SplashActivity
                if (arg as Boolean) {
                    Kc.G_2.A(scope, null, null, SplashLaunchBlock(activity, null), 3)
                }
                Unit
            }
        }
    }
}
