/*
 * Adapts one object to many callback and builder interfaces, with kind recording which constructor
 * filled target and so which methods are meaningful. Each override casts target to the type it
 * expects and forwards to it, so calling a method meant for another kind fails with a
 * ClassCastException. The kinds set here are content builder (5), state holder of an IntArray (8),
 * threshold float spec (10) and preferences (12); the byte-marked constructor sets 6 or 9 or
 * passes any other type through. The remaining methods are stubs that return fixed values.
 */
package app.compat2

import accessibility.LegacyNodeProvider
import accessibility.ModernNodeProvider
import accessibility.NodeInfo
import accessibility.ViewCommand
import android.content.ClipData
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.util.SparseArray
import android.view.ContentInfo
import android.view.View
import animation.FloatSpec
import animation.FloatSpecs
import animation.ThresholdFloatSpec
import checks.Errors
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.behavior.SwipeDismissBehavior
import compat.ContentBuilders
import components.ComponentInstance
import content.PlatformContentInfo
import core.ComponentRef
import crash.CrashController
import crypto.CryptoSettings
import drm.SessionError
import drm.SessionEvents
import events.EventRunnable
import flow.ValueCollector
import http.CallContinuation
import http.ExecutorUtils
import http.HttpResult
import http.RemoteCall
import http.ResponseCallback
import imaging.ResponseError
import inject.InstanceProvider
import inject.ProviderHolder
import layout.NodeOrder
import layout.NodeSortedSet
import layout.TreeNode
import media.MediaConstants
import settings.AppSettings
import startup.StartupContext
import state.StateHolder
import state.StateHolders
import video.FrameListener
import video.VideoRenderer
import viewcompat.ContentBuilder
import viewcompat.ContentInfoApi
import viewcompat.ContentPayload
import viewcompat.ViewTagStore
import java.util.UUID

// Wraps a single target object; which one is described by kind.
class TypedWrapper : ViewCommand, InstanceProvider, SuccessContinuation<Any?, Any?>, ContentBuilder,
    ResponseCallback, FloatSpecs, FrameListener {
    /**
     * Set once per constructor and read only by toString; every other method relies on target's
     * runtime type instead.
     */
    val kind: Int
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Targets the app-level "RATE_DIALOG" preferences in private mode 0, so instances built from
     * any Context share the same file.
     */
    constructor(context: Context) {
        kind = 12
        val sharedPreferences = context.applicationContext.getSharedPreferences("RATE_DIALOG", 0)
        target = sharedPreferences
        (target as SharedPreferences).getInt("RATE_SESSION_COUNT", 0)
    }

    /**
     * marker only tells this overload apart from the Int one. Type 6 picks the node provider by
     * API level (26 and up gets the modern one), type 9 an empty set ordered by
     * NodeOrder.comparator, and any other type an empty SparseArray.
     */
    constructor(marker: Byte, type: Int) {
        kind = type
        target = when (type) {
            6 -> if (Build.VERSION.SDK_INT >= 26) ModernNodeProvider(this) else LegacyNodeProvider(this)
            9 -> NodeSortedSet(NodeOrder.comparator)
            else -> SparseArray<Any?>()
        }
    }

    /**
     * Kind 5: the builder that setLinkUri, setFlags, setExtras and build all cast target to.
     */
    constructor(editInfo: ClipData, navigator: Int) {
        kind = 5
        target = ContentBuilders.newBuilder(editInfo, navigator)
    }

    /**
     * Kind 8: value is the number of counters, all starting at zero inside a state holder that
     * bumpTableVersions and collectFlow use.
     */
    constructor(value: Int) {
        kind = 8
        target = StateHolders.create(IntArray(value))
    }

    /**
     * Kind 10: a spec built from size with a fixed 0.01 threshold.
     */
    constructor(size: Float) {
        kind = 10
        target = ThresholdFloatSpec(size, 1e-2f)
    }

    companion object {
        /**
         * Exposed as a plain static field on the class rather than through a getter.
         */
        @JvmField
        var dataSource: TypedWrapper? = null
    }

    /**
     * Ignores i and returns the single spec for every index.
     */
    override fun get(i: Int): FloatSpec = target as ThresholdFloatSpec

    override fun setLinkUri(uri: Uri) {
        ContentInfoApi.setLinkUri(target as ContentInfo.Builder, uri)
    }

    /**
     * Does nothing until the renderer has a display surface. The event is posted with the current
     * elapsed-realtime stamp only when a handler exists, but renderedFirstFrame is set either way,
     * so a missing handler drops the event without holding back the flag.
     */
    override fun onFirstFrameRendered() {
        val renderer = target as VideoRenderer
        val surface = renderer.displaySurface
        if (surface != null) {
            val eventDispatcher = renderer.eventDispatcher
            val mHandler = eventDispatcher.handler as Handler?
            if (mHandler != null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                mHandler.post(EventRunnable(eventDispatcher, surface, elapsedRealtime, 2))
            }
            renderer.renderedFirstFrame = true
        }
    }

    /**
     * Finishes the platform builder and wraps the result so callers receive a ContentPayload.
     */
    override fun build(): ContentPayload =
        ContentPayload(PlatformContentInfo((target as ContentInfo.Builder).build()))

    fun onStatus(onGetReference: SessionEvents?) { }

    override fun setFlags(i: Int) {
        ContentBuilders.setFlags(target as ContentInfo.Builder, i)
    }

    /**
     * Success is judged by the raw response: a successful one hands the completer and body onward,
     * anything else fails the completer with a ResponseError built from the whole response.
     */
    override fun onResponse(call: RemoteCall, response: HttpResult) {
        val completer = target as CallContinuation
        if (response.raw.isSuccessful()) {
            com.unity3d.services.core.device.reader.a_2.A(completer, response.body)
            return
        }
        ExecutorUtils.fail(completer, ResponseError(response))
    }

    /**
     * Counts one dropped buffer, and zero for the other counter, only while a surface is attached.
     */
    override fun onFrameDropped() {
        val renderer = target as VideoRenderer
        if (renderer.displaySurface != null) {
            renderer.updateDroppedBufferCounters(0, 1)
        }
    }

    /**
     * Rejects unattached nodes through Errors.throwIllegalState before the set is touched.
     */
    fun addNode(g_: TreeNode) {
        if (!g_.isAttached()) Errors.throwIllegalState("DepthSortedSet.add called on an unattached node")
        (target as NodeSortedSet).add(g_)
    }

    /**
     * Wraps the holder's current instance in a new ComponentInstance on each call.
     */
    override fun get(): Any = ComponentInstance((target as ProviderHolder).instance as ComponentRef)

    fun onCustomAction(handle: Int, customAction: NodeInfo?, action: String?, extras: Bundle?) { }

    suspend fun collectFlow(collector: ValueCollector) {
        (target as StateHolder).collect(collector)
    }

    /**
     * Only a view the behavior may dismiss is moved. layoutDirection 1 is right-to-left; a
     * start-to-end swipe (0) in RTL or an end-to-start swipe (1) in LTR slides the view left by
     * its full width, any other case slides it right. Example: LTR, direction 1, width 300 gives
     * offsetLeftAndRight(-300). The view is then made fully transparent and the listener, if set,
     * is told.
     */
    override fun perform(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        return if (behavior.canSwipeDismissView(view)) {
            val compatFlag = ViewTagStore.viewMap
            val alpha = view.layoutDirection == 1
            val dispatchMode = behavior.swipeDirection == 0 && alpha || behavior.swipeDirection == 1 && !alpha
            val n = if (dispatchMode) -view.width else view.width
            view.offsetLeftAndRight(n)
            view.alpha = 0.0f
            val listener = behavior.listener
            listener?.onDismiss(view)
            true
        } else {
            false
        }
    }

    fun getChildItem(i: Int): NodeInfo? = null

    /**
     * Transport failures hand the completer and the throwable onward unchanged.
     */
    override fun onFailure(call: RemoteCall, e: Throwable) {
        com.unity3d.services.core.device.reader.a_2.B(target as CallContinuation, e)
    }

    fun getRootItem(h: Int): NodeInfo? = null

    fun getCache(): CryptoSettings? = null

    fun getDataSource(): SessionError = target as SessionError

    /**
     * Constant, so every caller sees the same identifier.
     */
    fun getSessionId(): UUID = MediaConstants.EMPTY_UUID

    fun getVersion(): Int = 1

    // Raises the version counter of every table whose index is in tableIds.
    fun bumpTableVersions(tableIds: Set<Int>) {
        // An empty set returns early without reading the holder.
        if (!tableIds.isEmpty()) {
            val versions = target as StateHolder
            var oldValue: Any?
            var newArray: IntArray
            // Lock-free update: each pass copies the current array, adds one at listed indexes and
            // retries if another writer swapped the value first. Ids outside the array are
            // ignored. Example: [3,5,7] with ids {0,2} becomes [4,5,8].
            do {
                oldValue = versions.value
                val counts = oldValue as IntArray
                newArray = IntArray(counts.size) { index ->
                    if (tableIds.contains(index)) counts[index] + 1 else counts[index]
                }
            } while (!versions.compareAndSet(oldValue, newArray))
        }
    }

    fun onCommand(command: Int, resourceType: Int, resId: Bundle?): Boolean =
        false

    override fun setExtras(extras: Bundle?) {
        ContentInfoApi.setExtras(target as ContentInfo.Builder, extras)
    }

    fun onHandled(f: SessionEvents?) { }

    /**
     * Runs as a task continuation once settings load. Null settings log a warning and finish with
     * a null result, so no cached report is sent. Otherwise reports are prepared before sending on
     * the worker's executor, and reportsSent is completed only after sendReports returns.
     */
    override fun then(o: Any?): Task<Any?> {
        val settingsData = o as AppSettings?
        val startup = target as StartupContext
        if (settingsData == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return Tasks.forResult(null)
        }
        val controller = startup.controller as CrashController
        CrashController.prepareReports(controller)
        // Send cached crash reports.
        controller.reportSender.sendReports(null, controller.worker.executor)
        controller.reportsSent.trySetResult(null)
        return Tasks.forResult(null)
    }

    /**
     * Kind 9 prints the node set's contents; every other kind uses the default object description.
     */
    override fun toString(): String {
        return when (kind) {
            9 -> (target as NodeSortedSet).toString()
            else -> super.toString()
        }
    }

    /**
     * Same attached-node precondition as addNode; returns whether the set held the node.
     */
    fun removeNode(g_: TreeNode): Boolean {
        if (!g_.isAttached()) Errors.throwIllegalState("DepthSortedSet.remove called on an unattached node")
        return (target as NodeSortedSet).remove(g_)
    }

    fun isAllowed(s: String?): Boolean {
        return false
    }
}
