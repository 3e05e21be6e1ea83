/*
 * Packs many unrelated two-argument callbacks into one Function2. caseIndex is fixed at
 * construction and picks the branch, and each branch casts target, p1 and p2 to the types it
 * expects, so a mismatch throws ClassCastException. The branches search text for delimiters or
 * strings, route a picked Uri or Bitmap into one of three image fragments, style the main screen
 * for the home destination, and check a flow context element against a collector's context. Others
 * merge set-change notifications, feed values to a recorder, gather changed-set elements, forward
 * an onboarding page change and report a configuration result. Cases 0, 1, 6 and 11 return a
 * computed value; the rest return Unit.
 */
package app.functions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.collection.I_2
import androidx.compose.runtime.B0_2
import androidx.compose.runtime.s0_2
import androidx.compose.runtime.t0_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.z0_2
import androidx.compose.runtime.j_2
import app.actions.SwitchAction
import app.selnodex.SelnodexManager
import app.ai.result.DecodeUriTask
import app.ai.result.ImageAiState
import app.ai.result.loadScaledBitmapCoroutine
import app.callbacks.BindingFactory
import app.channels.SetCollector
import app.collection.ScatterSetWrapper
import app.collections.CollectionUtils
import app.common.ConfigEntry
import app.context.Item
import app.core.BarsUtils
import app.core.TaggedHolder
import app.coroutine.CancellableContinuation
import app.coroutine.CoroutineBuilders
import app.coroutine.CoroutineDispatchers
import app.coroutine.JobElement
import app.coroutine.JobKey
import app.coroutine.ScopeRegistry
import app.coroutine.ScopeState
import app.coroutine.internal.ScopedElement
import app.coroutine.scheduling.IoDispatcherHolder
import app.events.ConfigurationEvents
import app.events.ErrorEvent
import app.events.EventTypes
import app.flow.ContextMap
import app.hooks.Logger2
import app.imagegen.detail.decodeBitmapCoroutine
import app.imagegen.detail.ImageGenerationStep
import app.imagegen.detail.scaleBitmapForGeneration
import app.ranges.IntRangeImpl
import app.recording.RecordingState
import app.toast.ToastUtils
import app.ui.SetNotifier
import app.ui.TrackedRecord
import app.ui.systembars.DefaultList
import app.ui.systembars.EdgeToEdgeType
import app.ui.systembars.IconType
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.ui.activities.MainActivity
import com.obverex.photoeditor.apps.ui.fragments.ai.HomeAIFragment
import com.obverex.photoeditor.apps.ui.fragments.ai.ImageAIFragment
import com.obverex.photoeditor.apps.ui.fragments.image_generation.ImageGenerationFragment
import com.github.cyvirel.base.onboarding.CommonOnboardingActivity
import java.lang.ref.WeakReference

/**
 * Any caseIndex above 11, and any negative one, falls to the final branch, which expects a
 * BindingFactory.
 */
class SwitchFunction2(val target: Any?, val caseIndex: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Case 0 finds the first of the delimiter characters at or after startIndex,
                // case-sensitive. It returns that position with length 1, because a single
                // character matched, or null when none occurs.
                val delimiters = target as CharArray
                val input = p1 as CharSequence
                val startIndex = p2 as Int
                val index = StringUtils.indexOfAny(input, delimiters, startIndex, false)
                if (index >= 0) ConfigEntry(index, 1) else null
            }
            // Case 1 returns the position and length of the earliest occurrence of any listed
            // string at or after startIndex, or null. At one position the first string in list
            // order wins, not the longest: for ["a", "ab"] and input "xab" from 0 it returns (1,
            // 1).
            1 -> {
                val strings = target as List<String>
                val input = p1 as CharSequence
                val startIndex = p2 as Int

                val match = run {
                    // A single string is searched directly with indexOf instead of the
                    // per-position scan; an empty list goes to the scan and yields null.
                    if (strings.size == 1) {
                        val firstString = strings.single()
                        val r = StringUtils.indexOf(input, firstString, startIndex)
                        return@run if (r >= 0) ConfigEntry(r, firstString) else null
                    }

                    // A negative start is clamped to 0, and the scan walks each position through
                    // indices.last; a start past that skips the loop and yields null.
                    var index = startIndex.coerceAtLeast(0)
                    val indices = IntRangeImpl(index, input.length, 1)
                    val step = indices.step
                    val last = indices.last

                    // Strings and other CharSequences differ only in the region-match helper. Both
                    // compare each candidate from its first character over its full length,
                    // case-sensitive.
                    if (input is String) {
                        if ((step > 0 && index <= last) || (step < 0 && last <= index)) {
                            while (true) {
                                val firstMatch = strings.firstOrNull {
                                    PriceText.regionMatches(it, 0, input, index, it.length, false)
                                }
                                val r = firstMatch
                                if (r != null) return@run ConfigEntry(index, r)
                                if (index == last) break
                                index += step
                            }
                        }
                    } else {
                        if ((step > 0 && index <= last) || (step < 0 && last <= index)) {
                            while (true) {
                                val firstMatch = strings.firstOrNull {
                                    StringUtils.regionMatchesCharSequence(it, 0, input, index, it.length, false)
                                }
                                val r = firstMatch
                                if (r != null) return@run ConfigEntry(index, r)
                                if (index == last) break
                                index += step
                            }
                        }
                    }
                    null
                }
                // The inner result carries the matched string; only its length is kept in the
                // returned entry.
                if (match != null) ConfigEntry(match.first, match.second.length) else null
            }
            2 -> {
                // Case 2: the Uri takes precedence over the Bitmap, and with neither a toast is
                // shown only if the fragment still has an activity.
                val homeAIFragment = target as HomeAIFragment
                val uri = p1 as Uri?
                val bitmap = p2 as Bitmap?
                homeAIFragment.binding.appAddPhoto.background = null
                if (uri != null) {
                    homeAIFragment.binding.processingLayout.visibility = View.VISIBLE
                    homeAIFragment.binding.appAddPhoto.visibility = View.GONE
                    homeAIFragment.binding.button.visibility = View.GONE
                    // The context reaches the IO job only through a WeakReference; the processing
                    // layout stays visible while the add-photo view and button are hidden.
                    val contextRef = WeakReference<Context>(homeAIFragment.context)
                    CoroutineBuilders.launch(
                        homeAIFragment.scope,
                        IoDispatcherHolder.io,
                        block = { DecodeUriTask(contextRef, uri, homeAIFragment).execute() }
                    )
                } else if (bitmap != null) {
                    homeAIFragment.showCropImage(bitmap)
                } else {
                    homeAIFragment.activity?.let {
                        ToastUtils.show(
                            it,
                            homeAIFragment.getString(R.string.app_image_not_found_please_try_again)
                        )
                    }
                }
                Unit
            }
            3 -> {
                // Case 3: a Uri switches to SELECT_UPLOAD and loads a scaled bitmap on the IO
                // dispatcher. A Bitmap is downscaled here on the calling thread, and with neither
                // an error string is posted to the view model.
                val imageAIFragment: ImageAIFragment = target as ImageAIFragment
                val uri = p1 as Uri?
                val bitmap: Bitmap? = p2 as Bitmap?
                if (uri != null) {
                    imageAIFragment.switchUiState(ImageAiState.SELECT_UPLOAD)
                    val weakReference = WeakReference<Context>(imageAIFragment.context)
                    CoroutineBuilders.launch(
                        imageAIFragment.coroutineScope,
                        IoDispatcherHolder.io,
                        block = { loadScaledBitmapCoroutine(weakReference, uri, imageAIFragment) }
                    )
                } else if (bitmap != null) {
                    var loadedBitmap: Bitmap = bitmap
                    val width = bitmap.getWidth()
                    val height = bitmap.getHeight()
                    // An image whose longer side exceeds 1440 is shrunk so that side becomes 1440,
                    // keeping the aspect ratio: 2880x1920 gives scale 2.0 and 1440x960.
                    val maxAllowed = 1440
                    if (width > maxAllowed || height > maxAllowed) {
                        val maxDimension = maxOf(width, height)
                        val scale = maxDimension / maxAllowed.toFloat()

                        // Each side is truncated and then clamped to at least 1, so 4320x2 (scale
                        // 3.0) becomes 1440x1 rather than a zero height, which createScaledBitmap
                        // rejects.
                        val maxDimensionf = (width / scale).toInt()
                        val newWidth = if (maxDimensionf < 1) 1 else maxDimensionf
                        val newH = (height / scale).toInt()
                        val newHeight = if (newH < 1) 1 else newH

                        try {
                            val downscaled = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
                            // The source is recycled only when a different bitmap came back, since
                            // createScaledBitmap can return the same instance. On OutOfMemoryError
                            // the original is kept and passed on unscaled.
                            if (!downscaled.equals(bitmap) && !bitmap.isRecycled) bitmap.recycle()
                            loadedBitmap = downscaled
                        } catch (e: OutOfMemoryError) {
                            Log.e("ImageAIFragment", "OOM while downscaling bitmap: ${e.message}", e)
                        }
                    }
                    imageAIFragment.onImageLoaded(loadedBitmap)
                } else {
                    imageAIFragment.viewModel.postError(imageAIFragment.getString(R.string.app_image_not_found_please_try_again))
                }
                Unit
            }
            4 -> {
                // Case 4: a Uri moves the screen to SELECT_UPLOAD and decodes on the IO
                // dispatcher, and a Bitmap is scaled on the main dispatcher. With neither, an
                // error is set on the view model; both launches run in the fragment's scope.
                val imageGenerationFragment = target as ImageGenerationFragment
                val scope = imageGenerationFragment.scope
                val uri = p1 as Uri?
                val bitmap = p2 as Bitmap?

                if (uri != null) {
                    imageGenerationFragment.setScreenState(ImageGenerationStep.SELECT_UPLOAD)
                    val weakContext = WeakReference<Context>(imageGenerationFragment.context)
                    CoroutineBuilders.launch(
                        scope,
                        IoDispatcherHolder.io,
                        block = { decodeBitmapCoroutine(weakContext, uri, imageGenerationFragment) }
                    )
                } else if (bitmap != null) {
                    val weakContext = WeakReference<Context>(imageGenerationFragment.context)
                    CoroutineBuilders.launch(
                        scope,
                        CoroutineDispatchers.main,
                        block = { imageGenerationFragment.scaleBitmapForGeneration(weakContext, bitmap) }
                    )
                } else {
                    imageGenerationFragment.viewModel.setError(imageGenerationFragment.getString(R.string.app_image_not_found_please_try_again))
                }
                Unit
            }
            5 -> {
                // Case 5 acts only when the selected id is the home fragment; any other id does
                // nothing. valueA must hold the MainActivity.
                val taggedHolder = target as TaggedHolder
                val itemId = p1 as Int
                val textView = p2 as TextView


                if (itemId == R.id.homeFragment) {
                    val mainActivity = taggedHolder.valueA as MainActivity
                    mainActivity.findViewById<View>(R.id.root_layout)
                        .setBackgroundResource(R.color.background)
                    // One EdgeToEdgeType with dark icons feeds both the edge-to-edge setup and the
                    // system bar setup.
                    val edgeToEdgeType = EdgeToEdgeType(DefaultList.DEFAULT)
                    BarsUtils.setupEdgeToEdge(mainActivity, edgeToEdgeType, IconType.DARK)
                    BarsUtils.setupSystemBars(mainActivity, edgeToEdgeType, IconType.DARK)

                    // Set text with StyleSpan
                    val appNameText = mainActivity.getText(R.string.app_name)
                    // The bold span covers the whole app name, from 0 to its length.
                    val spannableString =
                        SpannableString(appNameText).apply { setSpan(StyleSpan(Typeface.BOLD), 0, appNameText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
                    textView.text = spannableString

                    // A plain float passed to setTextSize is read as sp, so the title shows at
                    // 18sp.
                    textView.textSize = 18f
                }
                Unit
            }
            6 -> {
                // Case 6 folds one context element into a running count: p1 is the count so far
                // and p2 the element, looked up by its key in the collector's context map. A
                // matching element adds one. A mismatch replaces the count with Int.MIN_VALUE,
                // which later increments cannot raise to a realistic element count.
                val channelFlowMapLatestCollector: ContextMap = target as ContextMap
                var collector: Int = p1 as Int

                val value: Item = p2 as Item
                val key = value.key

                val key2 = channelFlowMapLatestCollector.elements.get(key)
                // Job elements are compared by ancestry, not identity. An emission from a scoped
                // child coroutine is accepted as long as its parent chain reaches the collecting
                // job.
                if (key === JobKey.instance) {
                    val collectJob = key2 as JobElement?
                    var emittingJob = value as JobElement?
                    var assertChildOfJob: JobElement? = null
                    // Climbs the parent chain of scoped coroutines until the collecting job or a plain job is reached
                    while (emittingJob != null) {
                        // The climb stops at the collecting job or at the first element that is
                        // not scoped. A chain that runs out ends at null, which passes the check
                        // only when the collector has no job either.
                        if (emittingJob === collectJob || emittingJob !is ScopedElement) {
                            assertChildOfJob = emittingJob
                            break
                        }
                        val state = ScopeRegistry.elements.get(emittingJob) as ScopeState?
                        emittingJob = state?.parent
                    }

                    // check throws IllegalStateException with this message when the climb ended
                    // anywhere other than the collecting job.
                    check(assertChildOfJob === collectJob) { "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of ${assertChildOfJob}, expected child of ${collectJob}.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'" }
                    // A Job adds to the count only when the collector's context holds one.
                    if (collectJob != null) {
                        collector++
                    }
                } else if (value !== key2) {
                    collector = Int.MIN_VALUE
                } else {
                    collector++
                }
                collector
            }
            7 -> {
                // Case 7 merges the changed set into setNotifier.pending with a compare-and-set
                // loop and notifies listeners once the swap succeeds.
                val setNotifier = target as SetNotifier
                val value: Set<*> = p1 as Set<*>
                val oldValue = setNotifier.pending
                while (true) {
                    val nativePtr = oldValue.get()
                    // An empty slot takes the set as is, and a pending Set is combined with it
                    // through g_2.v. A pending List goes through CollectionUtils.plus with g_2.u
                    // of the new set, and any other pending type goes to t_2.d.
                    val to = if (nativePtr == null) {
                        value
                    } else if (nativePtr is Set<*>) {
                        com.facebook.appevents.g_2.v(arrayOf(nativePtr, value)) as Collection<*>
                    } else if (nativePtr is List<*>) {
                        CollectionUtils.plus(com.facebook.appevents.g_2.u(value) as Iterable<*>, nativePtr)
                    } else {
                        t_2.d("Unexpected notification")
                    }
                    // The inner loop retries the same merge while pending still holds the value it
                    // was built from. Once pending changes, the outer loop rebuilds the merge from
                    // the new value, so each merge starts from the value it replaces.
                    while (true) {
                        if (oldValue.compareAndSet(nativePtr, to)) {
                            // Listeners get a case-9 SwitchAction on this notifier only after a
                            // successful swap and only if any are registered; either way the call
                            // returns Unit.
                            if (setNotifier.hasListeners()) {
                                setNotifier.onChanged.invoke(SwitchAction(setNotifier, 9))
                            }
                            return@invoke Unit
                        }
                        if (oldValue.get() !== nativePtr) break
                    }
                }
            }
            8 -> {
                // Case 8 ignores p1 and tests p2 against three types independently, so a value of
                // several types passes through each matching branch in order.
                val recordingState = target as RecordingState
                if (p2 is j_2) {
                    // The cache is created on first use and stored back on recordingState, so
                    // later calls add to the same instance before the recorder sees the value.
                    var cache = recordingState.cache
                    if (cache == null) {
                        cache = I_2()
                        recordingState.cache = cache
                    }
                    cache.j(p2)
                    recordingState.recorder.record(p2)
                }
                if (p2 is B0_2) {
                    recordingState.recordState(p2)
                }
                if (p2 is s0_2) {
                    p2.d()
                }
                Unit
            }
            9 -> {
                // Case 9 works under the lock on compoundHashKey.b, and only while its state
                // compares at or above Idle. It adds every element of the set to list g, except
                // TrackedRecords whose matches(1) is false, then takes y() as the continuation to
                // resume.
                val compoundHashKey = target as z0_2
                val value: Set<*> = p1 as Set<*>
                var itemToResume: Any? = null
                synchronized(compoundHashKey.b) {
                    if ((compoundHashKey.t.value as t0_2) >= t0_2.Idle) {
                        val list = compoundHashKey.g
                        if (value is ScatterSetWrapper) {
                            // Walks the scatter set's metadata groups and visits every occupied slot
                            val scatterSet = value.set
                            val elements = scatterSet.b
                            val metadata = scatterSet.a
                            // The walk covers metadata entries 0 through size minus 2; a metadata
                            // array of size 1 gives -1 and skips the walk.
                            val lastGroup = metadata.size - 2
                            if (lastGroup >= 0) {
                                var group = 0
                                while (true) {
                                    var slots = metadata[group]
                                    // A group that fails the mask test is skipped without visiting
                                    // any of its slots.
                                    if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                        // Every group scans 8 slots except the last, which scans
                                        // 7. With lastGroup 2, group 0 gives (0 - 2).inv() = 1 and
                                        // 1 ushr 31 = 0, while group 2 gives 0.inv() = -1 and -1
                                        // ushr 31 = 1.
                                        val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                        for (slot in 0 until slotCount) {
                                            // Each slot's metadata is the low byte, shifted out
                                            // after every slot. A byte below 128 marks an occupied
                                            // slot whose element sits at group * 8 + slot.
                                            if ((slots and 0xffL) < 128L) {
                                                val obj = elements[(group shl 3) + slot]
                                                if (obj !is TrackedRecord || obj.matches(1)) {
                                                    list.a(obj)
                                                }
                                            }
                                            slots = slots shr 8
                                        }
                                        // A short slot count means the last group was just
                                        // scanned, so the walk ends.
                                        if (slotCount != 8) break
                                    }
                                    if (group == lastGroup) break
                                    group++
                                }
                            }
                        } else {
                            // Any other Set gets the same TrackedRecord filter through plain
                            // iteration.
                            for (obj in value) {
                                var r2 = false
                                if (obj !is TrackedRecord || obj.matches(1)) {
                                    r2 = true
                                }
                                if (r2) {
                                    list.a(obj)
                                }
                            }
                        }
                        itemToResume = compoundHashKey.y()
                    }
                }
                // The continuation is resumed after the synchronized block has exited, so
                // resumption never happens while the lock is held. Nothing is resumed when the
                // state check failed or y() returned null.
                if (itemToResume != null) {
                    (itemToResume as CancellableContinuation<Unit>).resumeWith(
                        Result.success(
                            Unit
                        ))
                }
                Unit
            }
            10 -> {
                // Case 10 passes the whole set to collect once, as soon as any element is not a
                // TrackedRecord or is one whose matches(4) is true. If no element qualifies, or
                // the set is empty, collect is not called.
                val setHashCodeVector = target as SetCollector
                val invalidScopes: Set<*> = p1 as Set<*>
                if (invalidScopes is ScatterSetWrapper) {
                    // Walks the scatter set's metadata groups and visits every occupied slot
                    val scatterSet = invalidScopes.set
                    val elements = scatterSet.b
                    val metadata = scatterSet.a
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((slots and 0xffL) < 128L) {
                                        val obj = elements[(group shl 3) + slot]
                                        if (obj !is TrackedRecord || obj.matches(4)) {
                                            // Returning right after the single collect ends the
                                            // slot walk early.
                                            setHashCodeVector.collect(invalidScopes as Set<Any>)
                                            return@invoke Unit
                                        }
                                    }
                                    slots = slots shr 8
                                }
                                if (slotCount != 8) break
                            }
                            if (group == lastGroup) break
                            group++
                        }
                    }
                    Unit
                } else {
                    val scopes = invalidScopes as Iterable<*>
                    // An empty Collection is skipped up front; other iterables are scanned until
                    // the first qualifying element.
                    if (!(scopes is Collection<*> && scopes.isEmpty())) {
                        for (obj in scopes) {
                            if (obj !is TrackedRecord || obj.matches(4)) {
                                setHashCodeVector.collect(invalidScopes as Set<Any>)
                                break
                            }
                        }
                    }
                    Unit
                }
            }
            // Case 11 forwards the page index and flag to the onboarding activity and returns
            // whatever onPageSelected returns.
            11 -> {
                (target as CommonOnboardingActivity).onPageSelected(p1 as Int, p2 as Boolean)
            }
            else -> {
                // For every other caseIndex, p1 gives success and p2 carries the message, which is
                // logged and, on failure, wrapped in an ErrorEvent. The BindingFactory is then
                // invoked with the same outcome.
                val result = target as BindingFactory
                val success = p1 as Boolean
                val errorOrMessage = p2 as String
                if (success) {
                    // Log success
                    SelnodexManager.logEvent(ConfigurationEvents(EventTypes.SUCCESS), null)
                    Logger2.info("ADH_SelnodexManager", errorOrMessage)
                    result(true)
                } else {
                    // Log error
                    SelnodexManager.logEvent(
                        ConfigurationEvents(ErrorEvent(errorOrMessage)),
                        null
                    )
                    Logger2.error("ADH_SelnodexManager", errorOrMessage)
                    result(false)
                }
                Unit
            }
        }
    }


}
