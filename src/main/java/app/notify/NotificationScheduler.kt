/*
 * One class plays many unrelated roles, chosen by the kind value each constructor fixes, and keeps
 * all of its state in three untyped slots, store, context and payload, whose meaning changes from
 * role to role. Methods cast those slots to the types their role put there, so a method works only
 * on an instance built by the matching constructor, and any other instance fails at the cast. The
 * notification role loads stored notifications from preferences, builds a broadcast PendingIntent
 * per ID, works out the next weekly time and hands it to AlarmManager. The image roles probe and
 * decode from a ByteBuffer, a rewindable stream or a file descriptor, trying the parsers in list
 * order.
 */
@file:Suppress("UNCHECKED_CAST")

package app.notify

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.os.Build
import android.os.LocaleList
import android.os.ParcelFileDescriptor
import android.text.Editable
import android.text.Selection
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.KeyEvent

import androidx.appcompat.app.O_2
import androidx.appcompat.widget.X_2
import androidx.appcompat.widget.w_2
import androidx.collection.H_2
import androidx.compose.runtime.X0_2

import app.hooks.Logger2
import app.util.PermissionChecker

import appcontext.AppContextHolder
import arraypool.ArrayPool
import arraypool.BitmapPool
import bitmap.BitmapResource
import bitmap.ImageDecoding
import bitmap.RecyclableBufferedInputStream
import clock.UptimeClock
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.data.g_2
import com.obverex.photoeditor.apps.data.model.FamousPlacesImages
import com.obverex.photoeditor.apps.databinding.FragmentPlaceDetailBinding
import com.obverex.photoeditor.apps.ui.fragments.guide.detail.IconicPhotoDetailFragment
import com.gitlab.dalrevio.NotificationReceiver
import com.gitlab.dalrevio.model.NotificationDay
import com.gitlab.dalrevio.model.NotificationSchedule
import com.gitlab.dalrevio.model.StoredNotification
import com.google.firebase.messaging.q_2
import com.google.gson.j_2
import common.IndexedProvider
import compat.ColorHelper
import component.ProvidedComponent
import dispatch.Scheduler
import emoji.DefaultGlyphChecker
import emoji.EmojiMetadata
import emoji.EmojiNode
import emoji.EmojiProcessCallback
import emoji.EmojiSpan
import emoji.ExclusionCallback
import emoji.ProcessorStateMachine
import encoders.EncodingException
import encoders.ObjectEncoder
import extractor.ExtractorOutput
import extractor.SeekMap
import extractor.TrackOutput
import factorypools.Factory
import factorypools.Poolable
import factorypools.Resetter
import fonts.ThreadLocalHolder
import gif.GifDrawable
import glideutil.Buffers
import glideutil.ByteBufferStream
import glideutil.PassthroughInputStream
import glideutil.Preconditions
import headers.HeaderParsers
import imagerequest.ImageRequests
import images.ImagesListener
import imaging.ImageParser
import imaging.Options
import inject.InstanceProvider
import locales.LocaleParser
import localelist.LocaleListCompat
import localelist.LocaleListSource
import localelist.LocaleWrapper
import measure.Measure
import measurer.Measurer
import model.InitializerProvider
import model.ValueHolder
import model.WorkSpec
import observed.ObservedState
import permission.PermissionListener
import permission.ResultListener
import persistence.EventStore
import placedetail.ImageLoadRunnable
import placedetail.PlaceDetailArgs
import pools.Pool
import pools.SimplePool
import prefs.DefaultValue
import app.preference.defaults.PreferenceType
import prefs.Prefs
import priority.Priority
import provider.CachedProvider
import provider.Provider
import resource.Resource
import runtime.TransportContext
import runtime.TransportRuntime
import schedulerprovider.SchedulerProvider
import scheduling.SchedulerConfig
import scheduling.Uploader
import scheduling.WorkInitializer
import scheduling.WorkScheduler
import serial.SerialTask
import serialqueue.QueuedTask
import snapshot.MainThread
import snapshot.ThreadIds
import snapshot.ThreadMap
import source.InstanceSource
import spans.SpanFactory
import subtitle.SubtitleParserFactory
import subtitle.SubtitleTrackOutput
import timeutil.TimeUtils
import transcode.BitmapBytesTranscoder
import transcode.GifBytesTranscoder
import transcode.ResourceTranscoder
import uploadprovider.UploaderProvider
import widgets.ConstraintWidget
import widgets.WidgetContainer
import work.Constraints
import work.WorkData
import work.WorkRequest

import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * The interface overrides are each tied to one role: acquire and release expect the pool layout
 * (kind 20), track, endTracks and seekMap the subtitle layout (kind 23), getLocaleList the default
 * lock layout, and onPermissionGranted or onPermissionDenied a Context, a permission name and an
 * optional ResultListener.
 */
class NotificationScheduler : ImagesListener, PermissionListener, ResourceTranscoder, Provider, LocaleListSource,
    InstanceProvider, Pool, LocaleParser, ExtractorOutput {
    // Selects the role this instance plays; set by each constructor
    @JvmField
    val kind: Int

    /**
     * Per kind: the AlarmManager (10), the SimplePool (20), the value seen by the main thread
     * (21), the root WidgetContainer (27), the glyph checker (6), the currently running task (14,
     * 26) or the lock object for locale caching.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Per kind: the app Context used for intents and time formatting (10), the TypedArray (29),
     * the shared Measure (27), the parent link (11), the WorkSpec being built (15) or the lock for
     * per-thread writes (21).
     */
    @JvmField
    var context: Any? = null

    /**
     * Per kind: the object passed to d and j for the stored list (10), the task executor (14, 26),
     * the AtomicReference holding the per-thread map (21), the request UUID (15) or the Context
     * used to resolve resources (29).
     */
    @JvmField
    var store: Any? = null

    companion object {
        @JvmField
        var instance: NotificationScheduler? = null

        /**
         * Obtains the styled attributes with no default style resource (0) and wraps them in a
         * kind 29 instance; the caller must call recycle when finished, because a TypedArray is a
         * shared resource that the system expects back.
         */
        @JvmStatic
        fun initialize(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int): NotificationScheduler {
            return NotificationScheduler(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
        }

        /**
         * Starts from the current moment with the requested hour and minute and zeroed seconds and
         * milliseconds, steps forward one day at a time until the weekday matches, then adds a
         * week if that instant is not later than now. Example: on a Wednesday at 10:00, WEDNESDAY
         * 09:30 lands on today at 09:30, which has passed, so it becomes next Wednesday at 09:30;
         * FRIDAY 09:30 moves two days ahead to this Friday at 09:30.
         */
        @JvmStatic
        fun nextScheduledTime(day: NotificationDay, hourOfDay: Int, minute: Int): Calendar {
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = hourOfDay
            calendar[Calendar.MINUTE] = minute
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0

            val targetDay = when (day) {
                NotificationDay.SUNDAY -> Calendar.SUNDAY
                NotificationDay.MONDAY -> Calendar.MONDAY
                NotificationDay.TUESDAY -> Calendar.TUESDAY
                NotificationDay.WEDNESDAY -> Calendar.WEDNESDAY
                NotificationDay.THURSDAY -> Calendar.THURSDAY
                NotificationDay.FRIDAY -> Calendar.FRIDAY
                NotificationDay.SATURDAY -> Calendar.SATURDAY
            }
            // This loop runs at most six times, because DAY_OF_WEEK goes through all seven values
            // in turn.
            while (calendar[Calendar.DAY_OF_WEEK] != targetDay) {
                calendar.add(Calendar.DAY_OF_YEAR, 1)
            }
            // If that moment has already passed, use the same weekday next week
            if (calendar.timeInMillis <= System.currentTimeMillis()) {
                calendar.add(Calendar.DAY_OF_YEAR, 7)
            }
            return calendar
        }

        // Deletes a whole emoji span when the cursor touches or sits inside it
        @JvmStatic
        fun deleteSpanAtSelection(editable: Editable, event: KeyEvent, forwardDelete: Boolean): Boolean {
            // Any held modifier key makes the method return false, which leaves the key event to
            // the default handling.
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                // Only a collapsed cursor qualifies; a ranged selection, or no selection at all
                // (-1), falls through to false.
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    val spans = editable.getSpans(selectionStart, selectionEnd, EmojiSpan::class.java)
                    if (spans != null && spans.isNotEmpty()) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            // Backspace (forwardDelete false) removes a span that ends at the
                            // cursor, forward delete removes a span that starts at the cursor, and
                            // either key removes a span the cursor sits strictly inside. Example:
                            // for a span 4..6 with the cursor at 6, backspace deletes 4..6, but
                            // forward delete matches neither the edge test nor the inside test,
                            // because 6 is not less than 6.
                            if (forwardDelete && spanStart == selectionStart || !forwardDelete && spanEnd == selectionStart
                                || selectionStart > spanStart && selectionStart < spanEnd
                            ) {
                                // Only the first matching span is deleted; returning true tells
                                // the caller the key event was consumed.
                                editable.delete(spanStart, spanEnd)
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }
    }

    /**
     * Records kind only; all three slots stay null until something assigns them.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Fills all three slots from the arguments, for roles whose data comes from outside; the
     * permission callbacks, for example, read a Context, a permission name String and an optional
     * ResultListener from store, context and payload.
     */
    constructor(store: Any?, context: Any?, kind: Int, payload: Any?) {
        this.kind = kind
        this.store = store
        this.context = context
        this.payload = payload
    }

    /**
     * Sets up the roles that need no arguments. Any kind not listed gets a LockObject(10) in
     * payload, which getLocaleList locks on, and null store and context, so the first
     * getLocaleList call builds the list.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Notification role: store is the object whose d and j read and write the stored list,
            // context is the application Context, and payload is the alarm system service ("alarm"
            // is the value of Context.ALARM_SERVICE).
            10 -> {
                store = j_2()
                val appContext = AppContextHolder.getContext()
                context = appContext
                payload = appContext.getSystemService("alarm") as AlarmManager
            }
            12 -> {
                // Three separate WeakHashMaps, so entries do not keep their keys alive.
                store = WeakHashMap<Any, Any>()
                context = WeakHashMap<Any, Any>()
                payload = WeakHashMap<Any, Any>()
            }
            // Serial task role: a pool with one core and one maximum thread and an unbounded
            // queue, so tasks run one at a time; the one-second keep-alive has no effect on a core
            // thread unless core time-outs are switched on. context queues pending tasks and
            // payload holds the running one.
            14 -> {
                context = ArrayDeque<Any>()
                payload = null
                val queue = LinkedBlockingQueue<Runnable>()
                store = ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue)
            }
            16 -> {
                // Both slots refer to the same immutable empty list.
                store = Collections.EMPTY_LIST
                context = store
            }
            21 -> {
                // Per-thread value role: store starts at ThreadIds.emptyMap, and context is a
                // plain object that set locks on while it replaces the map.
                store = AtomicReference<Any?>(ThreadIds.emptyMap)
                context = Any()
            }
            // Same layout as kind 14; runNextTask treats the items in this queue as QueuedTask
            // instead of SerialTask.
            26 -> {
                context = ArrayDeque<Any>()
                payload = null
                val queue = LinkedBlockingQueue<Runnable>()
                store = ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue)
            }
            else -> payload = LockObject(10)
        }
    }

    constructor(output: ExtractorOutput, parserFactory: SubtitleParserFactory) {
        this.kind = 23
        this.store = output
        this.context = parserFactory
        // Caches one wrapper per track ID, so track returns the same SubtitleTrackOutput for
        // repeated requests.
        this.payload = SparseArray<SubtitleTrackOutput>()
    }

    /**
     * Builder role (kind 15): one random UUID is both the request ID and the WorkSpec ID, and the
     * tag set starts with the worker's fully qualified class name.
     */
    constructor(workerClass: Class<*>) {
        this.kind = 15
        val id = UUID.randomUUID()
        store = id
        val idString = (store as UUID).toString()
        val name = workerClass.name
        this.context = WorkSpec(id = idString, workerClassName = name)
        payload = mutableSetOf(workerClass.name)
    }

    constructor(context: Context, attributes: TypedArray) {
        this.kind = 29
        // Resource role (kind 29): store supplies the Context and context the TypedArray for the
        // resolve methods and recycle.
        this.store = context
        this.context = attributes
    }

    constructor(context: Context, locationManager: LocationManager) {
        this.kind = 28
        this.payload = O_2()
        this.store = context
        this.context = locationManager
    }

    /**
     * Layout role (kind 27): the list is reused by collectWrappedChildren, the single Measure is
     * reused by every measureWidget call, and payload is the root that applyLayoutParams lays out.
     */
    constructor(root: WidgetContainer) {
        this.kind = 27
        this.store = ArrayList<ConstraintWidget>()
        this.context = Measure()
        this.payload = root
    }

    /**
     * The slots are assigned before the exclusion loop because process reads context on each call.
     * Each exclusion array is run through process with a limit of one emoji and processAll true,
     * so the ExclusionCallback sees at most one match per sequence and no glyph check is made.
     */
    constructor(metadataRepo: q_2, spanFactory: SpanFactory, glyphChecker: DefaultGlyphChecker, exclusions: Set<*>) {
        this.kind = 6
        this.store = spanFactory
        this.context = metadataRepo
        this.payload = glyphChecker
        if (!exclusions.isEmpty()) {
            for (codePoints in exclusions as Set<IntArray>) {
                // Builds the string from the full array of code points, so supplementary
                // characters turn into surrogate pairs.
                val text = String(codePoints, 0, codePoints.size)
                val callback = ExclusionCallback(text, false)
                process(text, 0, text.length, 1, true, callback)
            }
        }
    }

    /**
     * context keeps the head holder and payload starts at that same holder; toString skips the
     * head and prints only the holders reached through next.
     */
    constructor(name: String) {
        this.kind = 13
        val head = ValueHolder(10, '\u0000')
        this.context = head
        this.payload = head
        this.store = name
    }

    /**
     * Pool role (kind 20): acquire takes from payload or creates through store, and release resets
     * through context before handing the instance back to payload.
     */
    constructor(pool: SimplePool, factory: Factory, resetter: Resetter) {
        this.kind = 20
        this.payload = pool
        this.store = factory
        this.context = resetter
    }

    /**
     * payload keeps the initial value as a snapshot that hasChanged compares against; context
     * links a parent whose own change also counts.
     */
    constructor(state: ObservedState, parent: NotificationScheduler?) {
        this.kind = 11
        this.store = state
        this.context = parent
        this.payload = state.initialValue
    }

    /**
     * Stream role (kind 2): both arguments are checked before use, then store wraps the stream and
     * the pool in g_2, whose b field later reads as a RecyclableBufferedInputStream.
     */
    constructor(stream: PassthroughInputStream, parsers: ArrayList<*>, arrayPool: ArrayPool) {
        this.kind = 2
        Preconditions.checkNotNull(arrayPool, "Argument must not be null")
        this.context = arrayPool
        Preconditions.checkNotNull(parsers, "Argument must not be null")
        this.payload = parsers
        this.store = g_2(stream, arrayPool)
    }

    /**
     * File-descriptor role (kind 3): the slot order differs from kind 2, with the pool in store,
     * the parsers in context and the descriptor wrapper in payload.
     */
    constructor(descriptor: ParcelFileDescriptor, parsers: ArrayList<*>, arrayPool: ArrayPool) {
        this.kind = 3
        Preconditions.checkNotNull(arrayPool, "Argument must not be null")
        this.store = arrayPool
        Preconditions.checkNotNull(parsers, "Argument must not be null")
        this.context = parsers
        this.payload = g_2(descriptor)
    }

    private fun executeCallback() {
        return
    }

    private fun emptyHook() {
        return
    }

    /**
     * Returns true as soon as one parser, taken in list order, recognizes the data, and false when
     * none does or the list is empty.
     */
    @Throws(IOException::class)
    fun anyParserMatches(): Boolean {
        when (kind) {
            1 -> {
                val parsers = context as List<*>
                // Kind 1 layout: store holds the ByteBuffer, context the parsers and payload the
                // ArrayPool; a null prepared buffer means there is nothing to probe, so the result
                // is false.
                val buffer = Buffers.prepare(store as ByteBuffer)
                val arrayPool = payload as ArrayPool
                if (buffer != null) {
                    val size = parsers.size
                    for (i in 0 until size) {
                        val parser = parsers[i] as ImageParser
                        val matches = try {
                            parser.matchesBuffer(buffer, arrayPool)
                        } finally {
                            // The buffer position is reset in finally, so every parser, and any
                            // reader after this method, starts at byte 0 even if a parser throws.
                            buffer.position(0)
                        }
                        if (matches) {
                            return true
                        }
                    }
                    return false
                }
                return false
            }
            2 -> {
                val parsers = payload as List<*>
                val stream = (store as g_2).b as RecyclableBufferedInputStream
                // Rewinds to the earlier mark, then marks again with a read limit of 5242880 bytes
                // (5 MiB); under the InputStream mark contract, reset is only assured while no
                // more than that many bytes have been read since the mark.
                stream.reset()
                val arrayPool = context as ArrayPool
                stream.mark(5242880)
                val size = parsers.size
                var matched = false
                for (i in 0 until size) {
                    val parser = parsers[i] as ImageParser
                    val matches = try {
                        parser.matchesStream(stream, arrayPool)
                    } finally {
                        // Resetting after each parser gives the next parser the same starting
                        // bytes, whether the previous one matched, failed or threw.
                        stream.reset()
                    }
                    if (matches) {
                        matched = true
                        break
                    }
                }
                return matched
            }
            else -> {
                val parsers = context as List<*>
                val rewinder = payload as g_2
                val arrayPool = store as ArrayPool
                val size = parsers.size
                for (i in 0 until size) {
                    val parser = parsers[i] as ImageParser
                    var stream: RecyclableBufferedInputStream? = null
                    val matches = try {
                        // Each parser gets a fresh stream over the descriptor taken from
                        // rewinder.d(); finally releases that stream with the pool and calls
                        // rewinder.d() again before the next parser runs.
                        stream = RecyclableBufferedInputStream(FileInputStream(rewinder.d().fileDescriptor), arrayPool)
                        parser.matchesStream(stream, arrayPool)
                    } finally {
                        stream?.release()
                        rewinder.d()
                    }
                    if (matches) {
                        return true
                    }
                }
                return false
            }
        }
    }

    /**
     * Returns false only when the current value equals (by equals) the snapshot in payload and no
     * ancestor in the parent chain reports a change; any difference at this level or above returns
     * true.
     */
    fun hasChanged(): Boolean {
        if ((store as X0_2).value == payload) {
            val parent = context as NotificationScheduler?
            if (parent == null || !parent.hasChanged()) {
                return false
            }
        }
        return true
    }

    /**
     * Copies the widget's dimension behaviors and current size into the shared Measure, lets the
     * measurer fill in the measured fields, then writes width, height and baseline back to the
     * widget. Behavior 3 combined with a positive dimensionRatio and a matchConstraintDefault of 4
     * on that axis is measured as behavior 1. Example: behaviors [3, 0], ratio 1.5 and defaults
     * [4, 0] make the horizontal behavior 1. The return value is whether the measurer asked for a
     * solver pass.
     */
    fun measureWidget(measureStrategy: Int, widget: ConstraintWidget, measurer: Measurer): Boolean {
        val measure = context as Measure
        val behaviors = widget.dimensionBehaviors
        val matchDefaults = widget.matchConstraintDefaults
        measure.horizontalBehavior = behaviors[0]
        measure.verticalBehavior = behaviors[1]
        measure.horizontalDimension = widget.getWidth()
        measure.verticalDimension = widget.getHeight()
        // Cleared before each measure because the Measure is shared, so a true left over from the
        // previous widget cannot leak into this result.
        measure.measuredNeedsSolverPass = false
        measure.measureStrategy = measureStrategy
        val horizontalMatch = measure.horizontalBehavior == 3
        val verticalMatch = measure.verticalBehavior == 3
        val horizontalUseRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalUseRatio = verticalMatch && widget.dimensionRatio > 0.0f
        if (horizontalUseRatio && matchDefaults[0] == 4) {
            measure.horizontalBehavior = 1
        }
        if (verticalUseRatio && matchDefaults[1] == 4) {
            measure.verticalBehavior = 1
        }
        measurer.measure(widget, measure)
        widget.setWidth(measure.measuredWidth)
        widget.setHeight(measure.measuredHeight)
        widget.hasBaseline = measure.measuredHasBaseline
        widget.setBaselineDistance(measure.measuredBaseline)
        measure.measureStrategy = 0
        return measure.measuredNeedsSolverPass
    }

    // Walks the text code point by code point and reports every emoji sequence to the callback
    fun process(
        text: CharSequence,
        start: Int,
        end: Int,
        maxEmojiCount: Int,
        processAll: Boolean,
        callback: EmojiProcessCallback
    ): Any? {
        // Matching starts at the root node taken from context's c, so context must hold the q_2
        // given to the kind 6 constructor.
        val stateMachine = ProcessorStateMachine((context as q_2).c as EmojiNode)
        var index = start
        // The first code point is read before any start < end check, so start must be a valid
        // index into text.
        var codePoint = Character.codePointAt(text, index)
        var emojiCount = 0
        var keepGoing = true
        // Each pass of the outer loop tries to match one emoji sequence starting at spanStart; the
        // inner loop feeds it code points until the sequence ends, the range ends, the count limit
        // is reached or the callback asks to stop. The outer loop is left only through the return
        // at its end.
        outer@ while (true) {
            val spanStart = index
            while (index < end && emojiCount < maxEmojiCount && keepGoing) {
                val children = stateMachine.currentNode.children
                val node = if (children == null) {
                    null
                } else {
                    children.get(codePoint) as EmojiNode?
                }
                val action: Int
                // Outside a match (state not 2), a child node for the code point starts a match at
                // depth 1 (action 2), and anything else gives action 1, which skips a single code
                // point.
                if (stateMachine.state != 2) {
                    if (node == null) {
                        stateMachine.reset()
                        action = 1
                    } else {
                        stateMachine.state = 2
                        stateMachine.currentNode = node
                        stateMachine.currentDepth = 1
                        action = 2
                    }
                } else if (node != null) {
                    stateMachine.currentNode = node
                    stateMachine.currentDepth++
                    action = 2
                } else if (codePoint == 65038) {
                    stateMachine.reset()
                    action = 1
                } else if (codePoint != 65039) {
                    val current = stateMachine.currentNode
                    if (current.data != null) {
                        // A one-code-point match that has data is reported only if isEmojiStyle
                        // holds; a longer sequence with data is always flushed (action 3), and one
                        // without data is dropped.
                        if (stateMachine.currentDepth == 1) {
                            if (!stateMachine.isEmojiStyle()) {
                                stateMachine.reset()
                                action = 1
                            } else {
                                stateMachine.flushNode = stateMachine.currentNode
                                stateMachine.reset()
                                action = 3
                            }
                        } else {
                            // For action 3, index is not advanced, so the code point that ended
                            // this match is read again as the first one of the next sequence.
                            stateMachine.flushNode = current
                            stateMachine.reset()
                            action = 3
                        }
                    } else {
                        stateMachine.reset()
                        action = 1
                    }
                } else {
                    action = 2
                }
                stateMachine.lastCodepoint = codePoint
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue
                        }
                        // Without processAll, a sequence the font can already draw is not
                        // reported, and matching restarts at the current index.
                        if (!processAll && hasGlyphCached(text, spanStart, index, stateMachine.flushNode.data)) {
                            continue@outer
                        }
                        // The callback's return value decides whether scanning goes on, and
                        // emojiCount counts only reported matches against maxEmojiCount.
                        keepGoing = callback.handleEmoji(text, spanStart, index, stateMachine.flushNode.data)
                        emojiCount++
                        continue@outer
                    }
                    index = Character.charCount(codePoint) + index
                    if (index < end) {
                        codePoint = Character.codePointAt(text, index)
                    }
                    continue
                }
                // On action 1 the scan restarts one code point after spanStart, not after index,
                // so the later code points of a failed partial match are tried again as starts.
                // Example: if A B matches partly and fails at C, the next attempt begins at B.
                index = Character.charCount(Character.codePointAt(text, spanStart)) + spanStart
                if (index < end) {
                    codePoint = Character.codePointAt(text, index)
                }
                continue@outer
            }
            // Once the inner loop stops, a match still open at the end of the range is reported if
            // it has data and passes the same depth, style, count and glyph tests used for action
            // 3.
            if (stateMachine.state == 2 && stateMachine.currentNode.data != null
                && (stateMachine.currentDepth > 1 || stateMachine.isEmojiStyle()) && emojiCount < maxEmojiCount && keepGoing
                && (processAll || !hasGlyphCached(text, spanStart, index, stateMachine.currentNode.data))
            ) {
                callback.handleEmoji(text, spanStart, index, stateMachine.currentNode.data)
            }
            return callback.getResult()
        }
    }

    /**
     * After this call the TypedArray must not be read again, so the resolve methods cannot be used
     * on this instance.
     */
    fun recycle() {
        (context as TypedArray).recycle()
    }

    /**
     * Rewrites the stored list without any entry that has this ID, duplicates included; an unknown
     * ID writes the list back unchanged under "scheduled_notifications".
     */
    fun removeNotificationById(id: Int) {
        val newList = ArrayList<StoredNotification>()
        for (n in loadStoredNotifications()) {
            if (n.notificationId != id) {
                newList.add(n)
            }
        }
        Prefs.put((store as j_2).j(newList), "scheduled_notifications")
    }

    fun rescheduleById(id: Int) {
        // Only the first stored entry with this ID is rescheduled; a missing ID is logged and
        // nothing is changed.
        val storedNotification = loadStoredNotifications().firstOrNull { it.notificationId == id }
        if (storedNotification == null) {
            Logger2.warn("ADH_RemoteNotification", "No stored notification found for ID: $id")
            return
        }
        reschedule(storedNotification)
    }

    fun reschedule(storedNotification: StoredNotification) {
        val time = TimeUtils.parse(storedNotification.time)
        // A stored time that cannot be parsed removes the entry from storage, so later reschedule
        // calls no longer meet it.
        if (time == null) {
            Logger2.error(
                "ADH_RemoteNotification",
                "Invalid time format stored: ${storedNotification.time}"
            )
            removeNotificationById(storedNotification.notificationId)
            return
        }
        val (hour, minute) = time

        val notificationSchedule = NotificationSchedule(
            storedNotification.day,
            hour,
            minute
        )

        val pendingIntent = createPendingIntent(
            storedNotification.notificationId,
            storedNotification.title,
            storedNotification.description,
            storedNotification.day
        )

        val alarmManager = payload as AlarmManager
        // Cancelling first clears any alarm registered for a matching PendingIntent (same request
        // code and an intent equal by filterEquals, which compares action, component and the day
        // category but not extras), so the old alarm is not left beside the new one.
        alarmManager.cancel(pendingIntent)
        val scheduledTime =
            nextScheduledTime(storedNotification.day, notificationSchedule.hourOfDay, notificationSchedule.minute)

        // Formatting and scheduling share this try; any exception is logged and swallowed, so the
        // caller gets no signal of failure.
        try {
            val timeFormatted = TimeUtils.format(
                notificationSchedule.hourOfDay,
                context as Context,
                notificationSchedule.minute
            )

            Logger2.debug(
                "ADH_RemoteNotification",
                "Rescheduling notification ${storedNotification.notificationId} for ${storedNotification.day} at $timeFormatted"
            )

            // Only the next occurrence is set; a later week needs another reschedule call.
            scheduleAlarm(scheduledTime.timeInMillis, pendingIntent)
            return
        } catch (e: Exception) {
            Log.e("ADH_RemoteNotification", "Error rescheduling notification", e)
            return
        }
    }

    // Main-thread values live in payload, others in a per-thread map
    fun set(value: Any?) {
        // The main thread writes payload without a lock. Other threads lock on context, update an
        // existing entry in place, or store a new map built by newWith; get (kind 21) reads the
        // AtomicReference without taking that lock.
        val threadId = ThreadIds.currentThreadId()
        if (threadId == MainThread.id) {
            payload = value
            return
        }
        synchronized(context!!) {
            val map = (store as AtomicReference<Any?>).get() as ThreadMap
            val index = map.find(threadId)
            if (index >= 0) {
                map.values[index] = value
                return
            }
            (store as AtomicReference<Any?>).set(map.newWith(threadId, value))
        }
    }

    /**
     * From Android 12 (S), exact alarms need canScheduleExactAlarms: when it is granted,
     * setAlarmClock is used with the same PendingIntent as its show intent, and otherwise
     * setAndAllowWhileIdle lets the system defer delivery. Earlier versions call
     * setExactAndAllowWhileIdle directly. All paths treat time as wall-clock milliseconds.
     */
    fun scheduleAlarm(time: Long, pendingIntent: PendingIntent) {
        val alarmManager = payload as AlarmManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setAlarmClock(
                    AlarmManager.AlarmClockInfo(time, pendingIntent),
                    pendingIntent
                )
                return
            }
            alarmManager.setAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                time,
                pendingIntent
            )
            return
        }
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent)
    }

    /**
     * Null is rejected right away, so setupToggle reports backendName as missing only when this
     * setter was never called.
     */
    fun setBackendName(str: String?) {
        if (str == null) {
            throw NullPointerException("Null backendName")
        } else {
            store = str
            return
        }
    }

    /**
     * The minimums are cleared while the new size is set, then restored with negatives clamped to
     * 0. Example: minWidth -5 and minHeight 20 come back as 0 and 20. The root in payload, which
     * may differ from container, is then laid out at the given optimization level.
     */
    fun applyLayoutParams(container: WidgetContainer, optimizationLevel: Int, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        if (minWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = minWidth
        }
        if (minHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = minHeight
        }
        val root = payload as WidgetContainer
        root.optimizationLevel = optimizationLevel
        root.layout()
    }

    /**
     * Takes this instance's payload function out of the list stored under the key in context; m is
     * called with the key and the list only if entries remain afterward.
     */
    fun removeCallback() {
        val map = store as H_2<Any, Any>
        val key = context as String
        val listeners = map.k(key) as MutableList<Function0<*>>?
        listeners?.remove(payload as Function0<*>)
        if (listeners != null && listeners.isNotEmpty()) {
            map.m(key, listeners)
        }
    }

    /**
     * Refills the reused list with the children whose behavior is 3 on either axis, then marks the
     * container's dependency graph invalidated so that it is rebuilt.
     */
    fun collectWrappedChildren(container: WidgetContainer) {
        val widgets = store as ArrayList<ConstraintWidget>
        widgets.clear()
        val size = container.children.size
        for (i in 0 until size) {
            val widget = container.children[i] as ConstraintWidget
            val behaviors = widget.dimensionBehaviors
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                widgets.add(widget)
            }
        }
        container.dependencyGraph.invalidated = true
    }

    /**
     * A Poolable is marked released and every instance is reset before being offered to the pool;
     * the pool's own answer is returned.
     */
    override fun release(instance: Any): Boolean {
        if (instance is Poolable) {
            instance.getVerifier().isReleased = true
        }
        (context as Resetter).reset(instance)
        return (payload as SimplePool).release(instance)
    }

    /**
     * Uses the first entry whose id equals the fragment's place id, and does nothing if none
     * matches; the image loading is posted to the root view, which runs it on that view's UI
     * thread.
     */
    override fun onImagesLoaded(list: List<*>) {
        val binding = store as FragmentPlaceDetailBinding
        val fragment = context as IconicPhotoDetailFragment
        val images = list.firstOrNull {
            (it as FamousPlacesImages).id == (fragment.args.value as PlaceDetailArgs).getPlace().id
        } as FamousPlacesImages?
        if (images == null) {
            return
        }
        val imageUrl1 = images.image_url_1
        val imageUrl2 = images.image_url_2
        val root = binding.root
        val requests = payload as ImageRequests
        root.post(ImageLoadRunnable(binding, imageUrl1, requests, imageUrl2, 0))
    }

    override fun onError(message: String?) {
    }

    /**
     * The pool is tried first and the factory is used only when the pool returns null, with a
     * verbose log if that level is on; a Poolable is marked not released before being handed out.
     */
    override fun acquire(): Any? {
        var instance: Any? = (payload as SimplePool).acquire()
        if (instance == null) {
            val created = (store as Factory).create()
            instance = created
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                Log.v("FactoryPools", "Created new " + created.javaClass)
            }
        }
        if (instance is Poolable) {
            instance.getVerifier().isReleased = false
        }
        return instance
    }

    /**
     * The list is rebuilt only when the default LocaleList object differs by identity (!==) from
     * the one kept in store; otherwise the cached result is returned. The lock keeps the build and
     * both slot writes together, so two threads cannot pair one list with another's result.
     */
    override fun getLocaleList(): LocaleListCompat {
        val localeList = LocaleList.getDefault()
        synchronized(payload as LockObject) {
            val cached = context as LocaleListCompat?
            if (cached == null || localeList !== store) {
                val size = localeList.size()
                val locales = ArrayList<LocaleWrapper>(size)
                for (i in 0 until size) {
                    locales.add(LocaleWrapper(localeList.get(i)))
                }
                val result = LocaleListCompat(locales)
                store = localeList
                context = result
                return result
            }
            return cached
        }
    }

    override fun endTracks() {
        (store as ExtractorOutput).endTracks()
    }

    override fun onCleared() {
    }

    override fun seekMap(seekMap: SeekMap) {
        (store as ExtractorOutput).seekMap(seekMap)
    }

    /**
     * Kind 19 assembles a TransportRuntime from new clocks and the three provided parts, kind 21
     * returns the value for the calling thread, and every other kind builds a WorkScheduler from
     * its three sources.
     */
    override fun get(): Any? {
        when (kind) {
            19 -> {
                val eventClock = IndexedProvider(18)
                val uptimeClock = UptimeClock()
                val scheduler = (store as SchedulerProvider).get() as Scheduler
                val uploader = (context as UploaderProvider).get() as Uploader
                val initializer = (payload as InitializerProvider).get() as WorkInitializer
                return TransportRuntime(eventClock, uptimeClock, scheduler, uploader, initializer)
            }
            21 -> {
                val threadId = ThreadIds.currentThreadId()
                val value: Any?
                if (threadId == MainThread.id) {
                    value = payload
                } else {
                    val map = (store as AtomicReference<Any?>).get() as ThreadMap
                    val index = map.find(threadId)
                    // A thread that never called set gets null.
                    value = if (index >= 0) map.values[index] else null
                }
                return value
            }
            else -> {
                val appContext = (store as InstanceSource).get() as Context
                val eventStore = (context as InstanceSource).get() as EventStore
                val config = (payload as IndexedProvider).get() as SchedulerConfig
                return WorkScheduler(appContext, eventStore, config)
            }
        }
    }

    /**
     * A bitmap drawable is wrapped as a BitmapResource using the pool in store and passed to the
     * bitmap transcoder, a GIF passes the original resource to the GIF transcoder, and any other
     * drawable gives null.
     */
    override fun transcode(resource: Resource<*>, options: Options): Resource<*>? {
        val drawable = resource.get() as Drawable
        if (drawable is BitmapDrawable) {
            return (context as BitmapBytesTranscoder).transcode(
                BitmapResource.obtain(drawable.bitmap, store as BitmapPool),
                options
            )
        }
        if (drawable is GifDrawable) {
            return (payload as GifBytesTranscoder).transcode(resource, options)
        }
        return null
    }

    override fun parseLocale(tag: String): Locale {
        // forLanguageTag does not throw on bad input; an ill-formed tag resolves to the
        // undetermined locale, which is logged here and still returned to the caller.
        val locale = Locale.forLanguageTag(tag)
        if (locale.toLanguageTag() == "und") {
            Log.e(
                "Locale",
                "The language tag " + tag
                    + " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
            )
        }
        return locale
    }

    /**
     * Takes the next queued task, records it in payload as the running one, and runs it on the
     * single-thread executor; an empty queue sets payload to null and runs nothing.
     */
    fun runNextTask() {
        when (kind) {
            14 -> {
                val task = (context as ArrayDeque<*>).poll() as SerialTask?
                payload = task
                task?.executeOnExecutor(store as ThreadPoolExecutor)
            }
            else -> {
                val task = (context as ArrayDeque<*>).poll() as QueuedTask?
                payload = task
                task?.executeOnExecutor(store as ThreadPoolExecutor)
            }
        }
    }

    /**
     * Builds the request from the current ID, spec and tags, checks the rules for expedited work
     * and fills in traceTag, then gives the builder a new ID and a copied spec, so further use of
     * the builder does not change the request already returned.
     */
    fun build(): WorkRequest {
        val id = store as UUID
        val workSpec = context as WorkSpec
        val tags = payload as Set<String>
        val request = WorkRequest(id, workSpec, tags)
        val constraints = (context as WorkSpec).constraints
        // && binds tighter than ||, so content URI triggers count only on API 24 and up, while
        // battery, charging and idle requirements count on every version.
        val hasUnsupportedConstraints = Build.VERSION.SDK_INT >= 24 && constraints.hasContentUriTriggers()
            || constraints.requiresBatteryNotLow || constraints.requiresCharging || constraints.requiresDeviceIdle
        val spec = context as WorkSpec
        if (spec.expedited) {
            if (hasUnsupportedConstraints) {
                throw IllegalArgumentException("Expedited jobs only support network and storage constraints")
            }
            if (spec.initialDelay > 0L) {
                throw IllegalArgumentException("Expedited jobs cannot be delayed")
            }
        }
        // The trace tag is the last dot-separated segment of the worker class name, cut to 127
        // characters; for example, a.b.SyncWorker gives SyncWorker. A name without dots is used
        // whole.
        if (spec.traceTag == null) {
            val components = spec.workerClassName.split(".")
            val name = if (components.size == 1) {
                components[0]
            } else {
                components.last()
            }
            spec.traceTag = if (name.length > 127) name.take(127) else name
        }
        // The returned request keeps the original spec object, including the traceTag just set,
        // while the builder moves on to a copy under a fresh UUID.
        val newId = UUID.randomUUID()
        store = newId
        val newIdString = newId.toString()
        val other = context as WorkSpec
        context = WorkSpec(
            newIdString,
            other.state,
            other.workerClassName,
            other.inputMergerClassName,
            WorkData(other.input),
            WorkData(other.output),
            other.initialDelay,
            other.intervalDuration,
            other.flexDuration,
            Constraints(other.constraints),
            other.runAttemptCount,
            other.backoffPolicy,
            other.backoffDelayDuration,
            other.lastEnqueueTime,
            other.minimumRetentionDuration,
            other.scheduleRequestedAt,
            other.expedited,
            other.outOfQuotaPolicy,
            other.periodCount,
            nextScheduleTimeOverrideGeneration = other.nextScheduleTimeOverrideGeneration,
            stopReason = other.stopReason,
            traceTag = other.traceTag
        )
        return request
    }

    /**
     * Collects the names of required fields that are unset; if both are missing the message reads
     * "Missing required properties: backendName priority". context is optional and may be null.
     */
    fun setupToggle(): TransportContext {
        var missing = if (store as String? == null) {
            " backendName"
        } else {
            ""
        }
        if (payload as Priority? == null) {
            missing = missing + " priority"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return TransportContext(store as String, context as ByteArray?, payload as Priority)
    }

    /**
     * Logs an event named after the stored permission and, if a listener was given, reports true
     * to it.
     */
    override fun onPermissionGranted() {
        val appContext = store as Context
        val permissionName = context as String
        PermissionChecker.logEvent(appContext, "permission_granted_$permissionName")
        (payload as ResultListener?)?.onResult(true)
    }

    /**
     * The denied list is not consulted; only the stored permission name is logged, and false is
     * passed to the listener if there is one.
     */
    override fun onPermissionDenied(deniedPermissions: List<String>) {
        val appContext = store as Context
        val permissionName = context as String
        PermissionChecker.logEvent(appContext, "permission_denied_$permissionName")
        (payload as ResultListener?)?.onResult(false)
    }

    /**
     * The notification ID is the request code and the day name is added as a category. Categories
     * take part in Intent.filterEquals, so the same ID on different days gives separate
     * PendingIntents, while FLAG_UPDATE_CURRENT refreshes the extras of a matching one. Android 12
     * and later require an explicit mutability flag, here FLAG_IMMUTABLE.
     */
    fun createPendingIntent(
        notificationId: Int,
        title: String?,
        description: String?,
        day: NotificationDay,
    ): PendingIntent {
        val appContext = context as Context
        val shareIntent = Intent(appContext, NotificationReceiver::class.java).apply {
            action = "com.gitlab.dalrevio.SHOW_NOTIFICATION"
            putExtra("title", title)
            putExtra("description", description)
            putExtra("notification_id", notificationId)
            addCategory(day.name)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_INCLUDE_STOPPED_PACKAGES
        }
        return PendingIntent.getBroadcast(
            appContext,
            notificationId,
            shareIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Kinds 1 and 2 decode through ImageDecoding from the prepared buffer or the rewound stream,
     * passing this instance along; other kinds decode straight from the file descriptor.
     */
    fun getFileDescriptorBitmap(options: BitmapFactory.Options): Bitmap? {
        when (kind) {
            1 -> {
                val buffer = Buffers.prepare(store as ByteBuffer)
                return ImageDecoding.decode(ByteBufferStream(buffer), options, this)
            }
            2 -> {
                val stream = (store as g_2).b as RecyclableBufferedInputStream
                stream.reset()
                return ImageDecoding.decode(stream, options, this)
            }
            else -> {
                val fileDescriptor = (payload as g_2).d().fileDescriptor
                var bitmap: Bitmap? = null
                // On API 34, when HARDWARE is requested and needsSoftwareDecode holds, the image
                // is decoded as ARGB_8888 and then copied into a hardware bitmap.
                // inPreferredConfig is set back to HARDWARE on every path, whether decoding
                // succeeds, decoding throws or copying throws, because options belongs to the
                // caller. A null decode returns null.
                if (Build.VERSION.SDK_INT == 34 && ImageDecoding.hasHardwareConfig(options)
                    && ImageDecoding.needsSoftwareDecode(this)
                ) {
                    // Decode in software first, then copy the result into a hardware bitmap
                    Preconditions.checkArgument("", options.inPreferredConfig == Bitmap.Config.HARDWARE)
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888
                    val decoded: Bitmap?
                    try {
                        decoded = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
                    } catch (e: Throwable) {
                        options.inPreferredConfig = Bitmap.Config.HARDWARE
                        throw e
                    }
                    if (decoded != null) {
                        try {
                            bitmap = ImageDecoding.copyToHardware(decoded)
                        } catch (e: Throwable) {
                            decoded.recycle()
                            options.inPreferredConfig = Bitmap.Config.HARDWARE
                            throw e
                        }
                        // The software bitmap is recycled once the hardware copy exists, since
                        // only the copy is returned.
                        decoded.recycle()
                    }
                    options.inPreferredConfig = Bitmap.Config.HARDWARE
                    return bitmap
                }
                bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
                return bitmap
            }
        }
    }

    /**
     * A null object writes nothing. The encoder is looked up by exact runtime class with no
     * superclass fallback, and a missing one throws EncodingException.
     */
    @Throws(IOException::class)
    fun encodeToStream(obj: Any?, stream: ByteArrayOutputStream) {
        val objectEncoders = store as HashMap<Class<*>, ObjectEncoder<Any>>
        val encoderContext = EncoderContext(
            stream,
            objectEncoders,
            context as HashMap<*, *>,
            payload as ObjectEncoder<Any>
        )
        if (obj == null) return
        val encoder = objectEncoders[obj.javaClass]
            ?: throw EncodingException("No encoder for " + obj.javaClass)
        encoder.encode(obj, encoderContext)
    }

    /**
     * A resource reference is resolved through ColorHelper with the Context in store; a plain
     * value, an ID of 0 or a null result falls back to the TypedArray's own getColorStateList.
     */
    fun resolveColorStateList(id: Int): ColorStateList? {
        val a = context as TypedArray

        if (a.hasValue(id)) {
            val colorId = a.getResourceId(id, 0)
            if (colorId != 0) {
                val cstl = ColorHelper.getColorStateList(store as Context, colorId)
                if (cstl != null) return cstl
            }
        }

        return a.getColorStateList(id)
    }

    /**
     * Kind 13 prints the name followed by the values in braces. Arrays are passed to deepToString
     * inside a one-element wrapper and the outer brackets are cut off, so an IntArray of 1 and 2
     * prints as [1, 2] instead of an identity string. Example: name Foo with values 1 and null
     * gives Foo{1, null}.
     */
    override fun toString(): String {
        when (kind) {
            13 -> {
                val builder = StringBuilder(32)
                builder.append(store as String?)
                builder.append('{')
                var holder = (context as ValueHolder).next as ValueHolder?
                var separator = ""
                while (holder != null) {
                    val value = holder.value
                    builder.append(separator)
                    if (value != null && value.javaClass.isArray) {
                        val text = Arrays.deepToString(arrayOf(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    holder = holder.next as ValueHolder?
                    separator = ", "
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Tracks whose type is not 3 pass straight to the wrapped output. A type 3 track is wrapped
     * once per ID and cached, so asking again returns the same SubtitleTrackOutput.
     */
    override fun track(id: Int, type: Int): TrackOutput {
        val outputs = payload as SparseArray<SubtitleTrackOutput>
        val output = store as ExtractorOutput
        if (type != 3) {
            return output.track(id, type)
        }
        val existing = outputs.get(id)
        if (existing != null) {
            return existing
        }
        val created = SubtitleTrackOutput(output.track(id, type), context as SubtitleParserFactory)
        outputs.put(id, created)
        return created
    }

    /**
     * A resource reference is loaded through m_2.m with the Context in store; otherwise the
     * TypedArray's own getDrawable is used.
     */
    fun resolveDrawable(id: Int): Drawable? {
        val a = context as TypedArray

        if (a.hasValue(id)) {
            val resourceId = a.getResourceId(id, 0)
            if (resourceId != 0) {
                return com.facebook.appevents.m_2.m(store as Context, resourceId)
            }
        }
        return a.getDrawable(id)
    }

    /**
     * Returns null when the attribute is absent or is not a resource reference, with no fallback
     * to the TypedArray; the lookup runs while holding the manager's monitor.
     */
    fun resolveCachedDrawable(id: Int): Drawable? {
        val a = context as TypedArray
        if (a.hasValue(id)) {
            val resourceId = a.getResourceId(id, 0)
            if (resourceId != 0) {
                val manager = w_2.a()
                val context1 = store as Context
                val drawable = synchronized(manager) {
                    manager.a.g(context1, resourceId, true)
                }
                return drawable
            }
        }
        return null
    }

    /**
     * Returns null for an ID of 0 or a restricted Context. The TypedValue is created once, on
     * first use, and kept in payload for reuse on later calls.
     */
    fun resolveTypeface(id: Int, i2: Int, x: X_2?): Typeface? {
        val resourceId = (context as TypedArray).getResourceId(id, 0)
        if (resourceId != 0) {
            if (payload as TypedValue? == null) {
                payload = TypedValue()
            }
            val context1 = store as Context
            val typedValue = payload as TypedValue
            if (!context1.isRestricted) {
                return ThreadLocalHolder.loadFont(context1, resourceId, typedValue, i2, x, true, false)
            }
        }
        return null
    }

    /**
     * The first parser whose type is not UNKNOWN decides the result, and UNKNOWN is returned when
     * none recognizes the data. As in anyParserMatches, kind 3 opens a fresh stream from the
     * descriptor for each parser.
     */
    @Throws(IOException::class)
    fun readImageType(): ImageHeaderParser.ImageType {
        when (kind) {
            1 -> return HeaderParsers.getTypeFromBuffer(context as List<*>, Buffers.prepare(store as ByteBuffer))
            2 -> {
                val parsers = payload as List<*>
                val stream = (store as g_2).b as RecyclableBufferedInputStream
                stream.reset()
                return HeaderParsers.getTypeFromStream(parsers, stream, context as ArrayPool)
            }
            else -> {
                val parsers = context as List<*>
                val rewinder = payload as g_2
                val arrayPool = store as ArrayPool
                val size = parsers.size
                for (i in 0 until size) {
                    val parser = parsers[i] as ImageParser
                    var stream: RecyclableBufferedInputStream? = null
                    val type = try {
                        stream = RecyclableBufferedInputStream(FileInputStream(rewinder.d().fileDescriptor), arrayPool)
                        parser.getType(stream)
                    } finally {
                        stream?.release()
                        rewinder.d()
                    }
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type
                    }
                }
                return ImageHeaderParser.ImageType.UNKNOWN
            }
        }
    }

    /**
     * A missing key reads as the default "[]"; a null result or any exception while reading gives
     * an empty list, so callers never receive null.
     */
    fun loadStoredNotifications(): List<StoredNotification> {
        val emptyList = emptyList<StoredNotification>()
        val json = Prefs.get(
            "scheduled_notifications",
            DefaultValue("[]"),
            PreferenceType.STRING
        ) as String?
        return try {
            val notifications = (store as j_2).d(
                Array<StoredNotification>::class.java, json
            ) as Array<StoredNotification>?
            notifications?.toList() ?: emptyList
        } catch (e: Exception) {
            Log.e("ADH_RemoteNotification", "Error reading stored notifications", e)
            emptyList
        }
    }

    // Caches whether the font can draw the sequence: 1 = no glyph, 2 = has glyph
    fun hasGlyphCached(
        text: CharSequence,
        start: Int,
        end: Int,
        metadata: EmojiMetadata
    ): Boolean {
        // Low bits 0 mean not yet checked, so only the first call per metadata draws anything;
        // later calls just read the bits. Bit 4 is kept when the result is stored.
        if ((metadata.cacheFlags and 3) == 0) {
            val item = metadata.metadataItem()
            val offset = item.fieldOffset(8)
            if (offset != 0) {
                (item.buffer as ByteBuffer).getShort(offset + item.position)
            }
            val checker = payload as DefaultGlyphChecker
            val threadBuilder = DefaultGlyphChecker.stringBuilder
            if (threadBuilder.get() == null) {
                threadBuilder.set(StringBuilder())
            }
            // The per-thread StringBuilder is cleared and reused, and is filled with the UTF-16
            // chars from start to end.
            val builder = threadBuilder.get() as StringBuilder
            builder.setLength(0)
            for (i in start until end) {
                builder.append(text[i])
            }
            // Paint.hasGlyph reports whether the paint's font can draw the whole string as a
            // single glyph.
            val hasGlyph = checker.paint.hasGlyph(builder.toString())
            val flags = metadata.cacheFlags and 4
            metadata.cacheFlags = if (hasGlyph) flags or 2 else flags or 1
        }
        return (metadata.cacheFlags and 3) == 2
    }

    /**
     * Wraps each of the three providers with CachedProvider.of before handing them to
     * ProvidedComponent.
     */
    override fun provide(): Any {
        val first = CachedProvider.of(store as Provider)
        val second = CachedProvider.of(context as Provider)
        val third = CachedProvider.of(payload as Provider)
        return ProvidedComponent(first, second, third)
    }
}
