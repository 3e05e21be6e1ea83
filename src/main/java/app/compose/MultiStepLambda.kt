/*
 * Bundles many unrelated one-argument callbacks into one function class. caseIndex picks which
 * private invokeCase function runs, and capturedArg and capturedExtra are cast to the types that
 * case expects. The cases cover placing measured items and placeables, cleanup when a task, actor
 * or future finishes, registrations that return a DisposableResult, semantics and graphics-layer
 * setup, drawing, a focus search, and pointer, velocity and drag handling. The class holds only
 * its three read-only fields, so every state change lands in the captured objects.
 */
package app.compose

import android.content.Context
import android.graphics.Rect
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View

import androidx.compose.runtime.O0_2
import androidx.compose.runtime.S0_2
import androidx.compose.ui.Modifier

import anchors.DragHandler

import channels.ChannelResults
import channels.MessageChannel
import channels.Outbox
import channels.OutboxChannel

import checks.Preconditions

import collections.RequestList

import com.facebook.appevents.g_2
import com.mbridge.msdk.video.bt.component.e_2

import completion.Completer

import composables.ComposableBlock

import futures.TaskFuture

import geometry.Offsets
import geometry.SizeValue

import gestures.Axis
import gestures.DragEvent
import gestures.DragNode
import gestures.DraggableNode
import gestures.GestureRequest
import gestures.VelocityEvent

import graphics.BlockLayerNode
import graphics.BrushValue
import graphics.GraphicsPath
import graphics.LayerProperties
import graphics.LayerScope
import graphics.PathOutline
import graphics.Pivots
import graphics.PropertiesLayerNode

import handlers.CompletionHandler

import indicator.IndicatorMath
import indicator.IndicatorState

import interaction.InteractionTracker
import interaction.TrackedInteraction

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda

import lazylayout.ActionLambda
import lazylayout.MeasuredItem

import measure.MeasureHolder

import motion.AnimatedValue
import motion.TrackedItem
import motion.TrackerState

import nodes.LinesCollector
import nodes.NodeDrawScope
import nodes.NodeLocals
import nodes.UiNode

import packing.OffsetPacking

import placing.DefaultLayerBlock
import placing.EdgeRulers
import placing.InsetsLayoutNode
import placing.InsetsPair
import placing.InsetsValues
import placing.PlaceableItem
import placing.PlacingScope
import placing.RulerRegistry

import platform.CompositionWrapper
import platform.ConfigurationCallbacks
import platform.FocusIdMatcher
import platform.FrameAwaiter
import platform.FrameClock
import platform.PlatformLocals
import platform.ResourceCallbacks
import platform.ViewConfig
import platform.ViewSearch
import platform.ViewTreeOwners
import platform.WrappedContent

import pointer.DispatchState
import pointer.PointerChange
import pointer.TouchFilter

import semantics.ActionKeys
import semantics.ActionValue
import semantics.NodeProperties
import semantics.PropertyKeys
import semantics.PropertySetters

import status.StatusUpdate

import support.DispatchHolder
import support.MessageActor

import tasks.TaskDeferred
import tasks.TaskJob

import trackinput.TrackerInput

import units.Direction
import units.IntPoint
import units.VelocityValue

import updates.UpdateMessage

import velocities.Velocities

import velocity.DataPoint
import velocity.MotionTracker

import viewsupport.ViewInsetsSupport
import viewsupport.ViewSupport

import work.StoppedException

import workers.BackgroundTask

/**
 * capturedArg and capturedExtra are untyped so one class can carry every case's pair of captures;
 * if a case is built with the wrong kinds of object, the cast in invoke throws ClassCastException.
 */
class MultiStepLambda(
    @JvmField val caseIndex: Int,
    @JvmField val capturedArg: Any?,
    @JvmField val capturedExtra: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Builds focus-search case 21 with the arguments swapped: the second view becomes capturedArg,
     * the view the search must land on, and the first becomes capturedExtra, the boundary of the
     * upward walk.
     */
    constructor(view: View, view1: View) : this(21, view1, view)

    /**
     * Any caseIndex outside 0 to 27, negatives included, falls to invokeCase28. Cases that
     * register something return a DisposableResult holding the same captures and a small tag, case
     * 21 returns a Boolean, and the rest return Unit.
     */
    override fun invoke(arg: Any?): Any? {
        return when (caseIndex) {
            0 -> invokeCase0(arg, capturedArg as InsetsHolder, capturedExtra as View)
            1 -> invokeCase1(
                arg,
                capturedArg as ArrayList<*>,
                capturedExtra as androidx.compose.runtime.e0_2
            )

            2 -> invokeCase2(arg, capturedArg as CompletionHandler, capturedExtra as MessageActor<*>)
            3 -> invokeCase3(arg, capturedArg as List<*>, capturedExtra as MeasureHolder)
            4 -> invokeCase4(arg, capturedArg as List<*>?, capturedExtra as List<*>?)
            5 -> invokeCase5(arg, capturedArg as IndicatorState, capturedExtra as AnimatedValue)
            6 -> invokeCase6(arg, capturedArg as String, capturedExtra as () -> Unit)
            7 -> invokeCase7(arg, capturedArg as BackgroundTask, capturedExtra as TaskFuture<*>)
            8 -> invokeCase8(arg, capturedArg as UiNode, capturedExtra as Modifier)
            9 -> invokeCase9(arg, capturedArg as TaskJob, capturedExtra as Outbox)
            10 -> invokeCase10(
                arg,
                capturedArg as androidx.compose.foundation.lazy.layout.D_2,
                capturedExtra
            )

            11 -> invokeCase11(
                arg,
                capturedArg as PlaceableItem,
                capturedExtra as BlockLayerNode
            )

            12 -> invokeCase12(
                arg,
                capturedArg as PlaceableItem,
                capturedExtra as PropertiesLayerNode
            )

            13 -> invokeCase13(
                arg,
                capturedArg as Completer,
                capturedExtra as TaskDeferred
            )

            14 -> invokeCase14(arg, capturedArg, capturedExtra as TouchFilter)
            15 -> invokeCase15(
                arg,
                capturedArg as InsetsLayoutNode,
                capturedExtra as RulerRegistry
            )

            16 -> invokeCase16(
                arg,
                capturedArg as TrackerState,
                capturedExtra as TrackedItem
            )

            17 -> invokeCase17(
                arg,
                capturedArg as Context,
                capturedExtra as ConfigurationCallbacks
            )

            18 -> invokeCase18(
                arg,
                capturedArg as Context,
                capturedExtra as ResourceCallbacks
            )

            19 -> invokeCase19(
                arg,
                capturedArg as FrameClock,
                capturedExtra as FrameAwaiter
            )
            20 -> invokeCase20(arg, capturedArg as androidx.compose.runtime.k0_2, capturedExtra as FrameAwaiter)
            21 -> invokeCase21(
                arg,
                capturedArg,
                capturedExtra as View
            )

            22 -> invokeCase22(
                arg,
                capturedArg as CompositionWrapper,
                capturedExtra as ((Any?, Any?) -> Unit)
            )

            23 -> invokeCase23(
                arg,
                capturedArg as PathOutline,
                capturedExtra as BrushValue
            )

            24 -> invokeCase24(arg, capturedArg as GraphicsPath, capturedExtra as BrushValue)
            25 -> invokeCase25(arg, capturedArg as InteractionTracker, capturedExtra as TrackedInteraction)
            26 -> invokeCase26(arg, capturedArg as com.google.gson.internal.bind.i, capturedExtra as GestureRequest)
            27 -> invokeCase27(
                arg,
                capturedArg as MotionTracker,
                capturedExtra as DragNode
            )

            else -> invokeCase28(arg, capturedArg as DragHandler, capturedExtra as DraggableNode)
        }
    }
}

/**
 * Reference-counted install of the holder's insets listener. Only while accessCount is 0 is the
 * listener set as animation callback, attach-state listener and insets listener, so later calls
 * for the same holder only raise the count.
 */
private fun invokeCase0(arg: Any?, capturedArg: InsetsHolder, capturedExtra: View): Any? {
    val holder = capturedArg
    val view = capturedExtra
    val listener = holder.insetsListener
    if (holder.accessCount == 0) {
        ViewInsetsSupport.setAnimationCallback(view, listener)
        // requestApplyInsets is issued only for an attached view; a detached one just gets the
        // listeners registered below.
        if (view.isAttachedToWindow) {
            view.requestApplyInsets()
        }
        view.addOnAttachStateChangeListener(listener)
        ViewSupport.setInsetsListener(view, listener)
    }
    holder.accessCount++
    return DisposableResult(0, holder, view)
}

/**
 * Places every placeable of every measured item, in list order, with DefaultLayerBlock and 0.0f.
 * Placeable j reads its position from offsets[2j] and offsets[2j + 1]; the code treats the high 32
 * bits of the packed value as x and the low 32 bits as y.
 */
private fun invokeCase1(
    arg: Any?,
    capturedArg: ArrayList<*>,
    capturedExtra: androidx.compose.runtime.e0_2
): Any? {
    val placementScope = arg as PlacingScope
    val items = capturedArg

    for (index in 0 until items.size) {
        val item = items[index] as MeasuredItem
        val layerBlock = DefaultLayerBlock.instance
        val placeables = item.placeables
        val vertical = item.vertical
        // Int.MIN_VALUE marks an item whose mainAxisSize was never set, and such an item throws
        // before any of its placeables move.
        if (item.mainAxisSize == Int.MIN_VALUE) {
            throw IllegalArgumentException("position() should be called first")
        }
        for (j in 0 until placeables.size) {
            val placeable = placeables[j] as PlaceableItem
            val offsets = item.offsets
            val offsetIndex = j * 2
            var rawPos = OffsetPacking.pack(offsets[offsetIndex], offsets[offsetIndex + 1])
            // Reversal flips only the main-axis coordinate. Vertically y becomes mainAxisSize - y
            // - height, e.g. 100 - 10 - 20 = 70; horizontally x becomes mainAxisSize - x - width.
            if (item.reversed) {
                val x = if (vertical) {
                    (rawPos shr 32).toInt()
                } else {
                    item.mainAxisSize - (rawPos shr 32).toInt() - (if (vertical) placeable.height else placeable.width)
                }
                val y = if (vertical) {
                    item.mainAxisSize - (rawPos and 0xffffffffL).toInt() - (if (vertical) placeable.height else placeable.width)
                } else {
                    (rawPos and 0xffffffffL).toInt()
                }
                rawPos = OffsetPacking.pack(x, y)
            }
            // item.offset is added after any reversal, so the flip works in item-local space.
            val localPos = IntPoint.plus(rawPos, item.offset)

            // Vertical items are never mirrored. Horizontal items are mirrored only when the
            // direction is not Ltr and parentWidth is non-zero; otherwise they are placed as
            // computed. Every branch calls markPlacing before placeAt.
            if (vertical) {
                PlacingScope.markPlacing(placementScope, placeable)
                placeable.placeAt(IntPoint.plus(localPos, placeable.offsetCorrection), 0.0f, layerBlock)
            } else if (placementScope.direction() != Direction.Ltr && placementScope.parentWidth() != 0) {
                // Mirror the x coordinate inside the parent width for right-to-left layouts
                val mirroredX = placementScope.parentWidth() - placeable.width
                PlacingScope.markPlacing(placementScope, placeable)
                // Example: with parentWidth 300, width 50 and local x 20, x becomes 300 - 50 - 20
                // = 230 while y is kept. offsetCorrection is added only after the mirroring.
                placeable.placeAt(
                    IntPoint.plus(
                        ((localPos and 0xffffffffL).toInt().toLong() and 0xffffffffL)
                            or ((mirroredX - (localPos shr 32).toInt()).toLong() shl 32),
                        placeable.offsetCorrection
                    ),
                    0.0f,
                    layerBlock
                )
            } else {
                PlacingScope.markPlacing(placementScope, placeable)
                placeable.placeAt(IntPoint.plus(localPos, placeable.offsetCorrection), 0.0f, layerBlock)
            }
        }
    }
    // The value is read only for its side effect
    capturedExtra.value
    return Unit
}

/**
 * Runs with the cause, possibly null, that ended the actor. The handler is told first, then the
 * queue is closed with that cause, then every message still queued gets its ack failed.
 */
private fun invokeCase2(
    arg: Any?,
    capturedArg: CompletionHandler,
    capturedExtra: MessageActor<*>
): Any? {
    val cause = arg as Throwable?
    capturedArg.invoke(cause)
    val queue = capturedExtra.messageQueue as MessageChannel
    queue.closeWith(false, cause)
    // Draining stops at the first poll that yields no value. A null cause is replaced by a
    // CancellationException, so each ack is failed with a non-null throwable.
    while (true) {
        val message = ChannelResults.valueOrNull(queue.pollResult()) ?: break
        (message as UpdateMessage<*>).ack
            .fail(cause ?: CancellationException("DataStore scope was cancelled before updateData could complete"))
    }
    return Unit
}

/**
 * A null result from g_2.e places nothing. Each pair holds a PlaceableItem and an optional
 * position function that is read at placement time; with no function the offset is 0L, which is x
 * 0 and y 0.
 */
private fun invokeCase3(arg: Any?, capturedArg: List<*>, capturedExtra: MeasureHolder): Any? {
    val drawScope = arg as PlacingScope
    val pairedEntries = g_2.e(capturedArg, capturedExtra.value)

    if (pairedEntries != null) {
        for (i in 0 until pairedEntries.size) {
            val entry = pairedEntries[i] as Pair<*, *>
            val primaryEntry = entry.first as PlaceableItem
            val secondaryPos = entry.second as (() -> Any?)?
            val drawOffset = if (secondaryPos != null) (secondaryPos.invoke() as IntPoint).packed else 0L
            PlacingScope.placeRelative(drawScope, primaryEntry, drawOffset)
        }
    }
    return Unit
}

/**
 * Every primary is placed before any secondary. Primary pairs carry a fixed IntPoint, while
 * secondary pairs carry a function that is evaluated now, or null for 0L. A null list is skipped.
 */
private fun invokeCase4(arg: Any?, capturedArg: List<*>?, capturedExtra: List<*>?): Any? {
    val drawScope = arg as PlacingScope
    val primaryEntries = capturedArg
    val secondaryEntries = capturedExtra

    primaryEntries?.let { primaries ->
        for (i in 0 until primaries.size) {
            val entry = primaries[i] as Pair<*, *>
            val primaryEntryOffset = entry.second as IntPoint

            PlacingScope.placeRelative(drawScope, entry.first as PlaceableItem, primaryEntryOffset.packed)
        }
    }

    secondaryEntries?.let { secondaries ->
        for (i in 0 until secondaries.size) {
            val entry = secondaries[i] as Pair<*, *>
            val secondaryEntry = entry.first as PlaceableItem
            val secondaryEntryOffset = entry.second as (() -> Any?)?

            PlacingScope.placeRelative(
                drawScope,
                secondaryEntry,
                if (secondaryEntryOffset != null) (secondaryEntryOffset.invoke() as IntPoint).packed else 0L
            )
        }
    }

    return Unit
}

/**
 * Sets horizontal and vertical values from the animated progress and puts the pivot at x 0.5 and y
 * (distance + extent) / extent; distance 50 and extent 100 give 1.5. Nothing changes when either
 * value is NaN or extent is 0, which keeps the division defined.
 */
private fun invokeCase5(arg: Any?, capturedArg: IndicatorState, capturedExtra: AnimatedValue): Any? {
    val scope = arg as LayerScope
    val distance = capturedArg.offsetState.current()
    val layer = scope as LayerProperties
    val extent = SizeValue.extent(layer.size)

    if (!distance.isNaN() && !extent.isNaN() && extent != 0.0f) {
        val progress = (capturedExtra.value() as Number).toFloat()
        layer.setHorizontalValue(IndicatorMath.horizontalValue(scope, progress))
        layer.setVerticalValue(IndicatorMath.verticalValue(scope, progress))
        layer.setPivot(Pivots.of(0.5f, (distance + extent) / extent))
    }

    return Unit
}

/**
 * Sets priority 1.0 and the captured string as the label. The callback is wrapped as
 * ActionLambda(2, callback) inside an ActionValue with a null first argument and stored under
 * primaryAction.
 */
private fun invokeCase6(arg: Any?, capturedArg: String, capturedExtra: () -> Unit): Any? {
    val properties = arg as NodeProperties
    PropertyKeys.priority.assign(properties, 1.0f)
    PropertySetters.setLabel(properties, capturedArg)
    val callback = capturedExtra
    val action = ActionLambda(2, callback)
    properties.put(ActionKeys.primaryAction, ActionValue(null, action))
    return Unit
}

/**
 * Only a StoppedException passes its reason to session.stop. The future gets cancel(false) for
 * every outcome, normal completion included.
 */
private fun invokeCase7(arg: Any?, capturedArg: BackgroundTask, capturedExtra: TaskFuture<*>): Any? {
    val throwable = arg as Throwable?
    val session = capturedArg
    val deferred = capturedExtra
    if (throwable is StoppedException) {
        session.stop(throwable.reason)
    }
    deferred.cancel(false)
    return Unit
}

/**
 * then() keeps arg's elements first and the captured modifier after them, and the combined chain
 * is applied to the node.
 */
private fun invokeCase8(arg: Any?, capturedArg: UiNode, capturedExtra: Modifier): Any? {
    val modifier = arg as Modifier
    val nodes = capturedArg
    val newModifier = capturedExtra
    nodes.applyModifier(modifier.then(newModifier))
    return Unit
}

/**
 * The job is cancelled with a null cause before the update is delivered to the outbox channel.
 */
private fun invokeCase9(arg: Any?, capturedArg: TaskJob, capturedExtra: Outbox): Any? {
    val it = arg as StatusUpdate
    val job = capturedArg
    val channel = capturedExtra
    job.cancel(null as CancellationException?)
    (channel as OutboxChannel).deliver(it)
    return Unit
}

/**
 * Removes the captured node from the collection the callback object holds; as with
 * MutableCollection.remove, a duplicate loses only one copy. Returns a DisposableResult tagged 2.
 */
private fun invokeCase10(
    arg: Any?,
    capturedArg: androidx.compose.foundation.lazy.layout.D_2,
    capturedExtra: Any?
): Any? {
    val callback = capturedArg
    val node = capturedExtra
    (callback.c as MutableCollection<Any?>).remove(node)
    return DisposableResult(2, callback, node)
}

/**
 * Places at 0, 0 with the block layer node's layerBlock, which is read on each call; the trailing
 * 4 is passed unchanged.
 */
private fun invokeCase11(arg: Any?, capturedArg: PlaceableItem, capturedExtra: BlockLayerNode): Any? {
    val frame = arg as PlacingScope
    val placeable = capturedArg
    val layerNode = capturedExtra
    PlacingScope.placeWithLayer(frame, placeable, 0, 0, layerNode.layerBlock, 4)
    return Unit
}

/**
 * Same as case 11, but the layerBlock comes from a PropertiesLayerNode.
 */
private fun invokeCase12(arg: Any?, capturedArg: PlaceableItem, capturedExtra: PropertiesLayerNode): Any? {
    val frameNode = arg as PlacingScope
    val placeable = capturedArg
    val layerNode = capturedExtra
    PlacingScope.placeWithLayer(frameNode, placeable, 0, 0, layerNode.layerBlock, 4)
    return Unit
}

/**
 * Passes a finished TaskDeferred on to the Completer. A null throwable sets the deferred's
 * completed value, a CancellationException cancels the completer's future, and any other throwable
 * is set as the exception.
 */
private fun invokeCase13(arg: Any?, capturedArg: Completer, capturedExtra: TaskDeferred): Any? {
    val throwable = arg as Throwable?

    val completer = capturedArg
    val deferred = capturedExtra

    if (throwable != null) {
        // attempted is set first. tag, future and cancellationFuture are cleared only when a
        // future exists and delegate.cancel(true) returns true.
        if (throwable is CancellationException) {
            completer.attempted = true
            val future = completer.future

            if (future != null && future.delegate.cancel(true)) {
                completer.tag = null
                completer.future = null
                completer.cancellationFuture = null
            }
        } else {
            completer.setException(throwable)
        }
    } else {
        completer.set(deferred.completedValue())
    }

    return Unit
}

/**
 * Every MotionEvent is forwarded to the filter. Only on ACTION_DOWN (actionMasked 0) is the
 * Boolean result stored in the holder as Dispatching or NotDispatching, and capturedArg is cast
 * only on that path.
 */
private fun invokeCase14(arg: Any?, capturedArg: Any?, capturedExtra: TouchFilter): Any? {
    val motionEvent = arg as MotionEvent
    val touchFilter = capturedExtra

    if (motionEvent.actionMasked == 0) {
        val holder = capturedArg as DispatchHolder
        holder.state =
            if (touchFilter.onTouchEvent.invoke(motionEvent) as Boolean) DispatchState.Dispatching else DispatchState.NotDispatching
    } else {
        touchFilter.onTouchEvent.invoke(motionEvent)
    }
    return Unit
}

/**
 * Does nothing unless the activeCount check gives a positive number. Position and size are
 * recorded only while position still equals the packed constant compared here, and the layout
 * delegate is refreshed before the size is read.
 */
private fun invokeCase15(arg: Any?, capturedArg: InsetsLayoutNode, capturedExtra: RulerRegistry): Any? {
    val lines = arg as LinesCollector
    val insetsNode = capturedArg

    if ((insetsNode.registry.activeCount as O0_2).j() > 0) {
        lines.active = true
        val owner = lines.owner
        val coordinates = owner.coordinates()
        if (IntPoint.areEqual(lines.position, 9223372034707292159L)) {
            lines.position = OffsetPacking.round(coordinates.toRoot(0L))
            lines.size = coordinates.size()
        }
        owner.layoutNode().delegate.refresh()

        val size = coordinates.size()
        val valuesMap = capturedExtra.valuesMap
        // Width comes from the high 32 bits of the size and height from the low 32 bits.
        val width = (size shr 32).toInt()
        val height = (0xffffffffL and size).toInt()

        // Every source must have values in valuesMap, or the !! throws NullPointerException. Start
        // and end rulers are always written, and the animation rulers in between only while
        // visibleState is true.
        for (source in androidx.compose.ui.layout.b_2.b) {
            val values = valuesMap.g(source)!! as InsetsValues
            val pair = source as InsetsPair

            androidx.compose.ui.layout.b_2.a(lines, pair.start, values.startValue, width, height)

            if ((values.visibleState as S0_2).value as Boolean) {
                androidx.compose.ui.layout.b_2.a(lines, values.animStart, values.animStartValue, width, height)
                androidx.compose.ui.layout.b_2.a(lines, values.animEnd, values.animEndValue, width, height)
            }

            androidx.compose.ui.layout.b_2.a(lines, pair.end, values.endValue, width, height)
        }

        // Rect states and registry.lines share one index, so lines needs at least count entries.
        // Each Rect's four edges go to the matching rulers.
        if (insetsNode.registry.rectStates.h()) {
            val rectStates = insetsNode.registry.rectStates
            val states = rectStates.a
            val count = rectStates.b

            for (index in 0 until count) {
                val rectState = states[index] as androidx.compose.runtime.e0_2
                val rulers = insetsNode.registry.lines[index] as EdgeRulers
                val value = rectState.value as Rect
                lines.record(rulers.left(), value.left)
                lines.record(rulers.top(), value.top)
                lines.record(rulers.right(), value.right)
                lines.record(rulers.bottom(), value.bottom)
            }
        }
    }
    return Unit
}

/**
 * Inserts the item, sets activeState to true and returns a DisposableResult tagged 3.
 */
private fun invokeCase16(arg: Any?, capturedArg: TrackerState, capturedExtra: TrackedItem): Any? {
    val tracker = capturedArg
    val item = capturedExtra

    tracker.items.insert(item)
    val activeState = tracker.activeState
    (activeState as S0_2).value = true
    return DisposableResult(3, tracker, item)
}

/**
 * Registers on the application context, not the given one, while the DisposableResult tagged 4
 * keeps the given context.
 */
private fun invokeCase17(arg: Any?, capturedArg: Context, capturedExtra: ConfigurationCallbacks): Any? {
    val context = capturedArg
    val applicationContext = context.applicationContext
    val callbacks = capturedExtra

    applicationContext.registerComponentCallbacks(callbacks)

    return DisposableResult(4, context, callbacks)
}

/**
 * Same registration as case 17, for ResourceCallbacks, tagged 5.
 */
private fun invokeCase18(arg: Any?, capturedArg: Context, capturedExtra: ResourceCallbacks): Any? {
    val context = capturedArg
    val applicationContext = context.applicationContext
    val callbacks = capturedExtra

    applicationContext.registerComponentCallbacks(callbacks)

    return DisposableResult(5, context, callbacks)
}

/**
 * The removal holds clock.lock, so it is serialized with other code that synchronizes on that
 * lock.
 */
private fun invokeCase19(arg: Any?, capturedArg: FrameClock, capturedExtra: FrameAwaiter): Any? {
    val clock = capturedArg
    val awaiter = capturedExtra

    synchronized(clock.lock) {
        clock.awaiters.remove(awaiter)
    }

    return Unit
}

/**
 * Unregisters the awaiter as a frame callback on the Choreographer held by the captured object.
 */
private fun invokeCase20(
    arg: Any?,
    capturedArg: androidx.compose.runtime.k0_2,
    capturedExtra: FrameAwaiter
): Any? {
    val platformObserver = capturedArg
    val awaiter = capturedExtra

    val choreographer = platformObserver.b as Choreographer

    choreographer.removeFrameCallback(awaiter)

    return Unit
}

/**
 * Returns whether arg's next forward focus target is the captured view. A matcher built from
 * nextFocusForwardId is searched from arg upward, passing the child just left, until there is a
 * match, the boundary view is reached, or a parent is not a View.
 */
private fun invokeCase21(
    arg: Any?,
    capturedArg: Any?,
    capturedExtra: View
): Any? {
    var v = arg as View
    val boundaryView = capturedExtra

    val direction = FocusIdMatcher(v.nextFocusForwardId, 1)
    var prevV: View? = null
    var nextV: View? = null

    // Search upwards from the view until a match is found or the boundary is reached
    while (true) {
        val nextFocus = ViewSearch.findMatching(v, direction, prevV)

        if (nextFocus == null && v !== boundaryView) {
            val parent = v.parent
            if (parent is View) {
                prevV = v
                v = parent
                continue
            }
        } else {
            nextV = nextFocus
        }
        // Without a match nextV stays null, so the result is true only when capturedArg is also
        // null.
        return nextV === capturedArg as View?
    }
}

/**
 * Does nothing once the wrapper is disposed; otherwise lastContent is replaced on every call. The
 * first call records the lifecycle and passes the wrapper to lifecycle.a. Later calls hand
 * original.z a ComposableBlock only when the current owners' lifecycle state is at least CREATED.
 */
private fun invokeCase22(arg: Any?, capturedArg: CompositionWrapper, capturedExtra: ((Any?, Any?) -> Unit)): Any? {
    val owners = arg as ViewTreeOwners

    val contentProvider = capturedArg
    val content = capturedExtra

    if (!contentProvider.disposed) {
        val lifecycle = owners.lifecycleOwner.lifecycle
        contentProvider.lastContent = content
        if (contentProvider.addedLifecycle == null) {
            contentProvider.addedLifecycle = lifecycle
            lifecycle.a(contentProvider)
        } else if ((lifecycle as androidx.lifecycle.B_2).d
                .compareTo(androidx.lifecycle.Lifecycle.State.CREATED) >= 0
        ) {
            val original = contentProvider.original
            val wrappedContent = WrappedContent(contentProvider, content, 1)

            original.z(
                ComposableBlock(
                    1330788943, wrappedContent, true
                )
            )
        }
    }

    return Unit
}

/**
 * Content is drawn first, so it is already on the canvas when e_2.m receives the outline's path
 * and the brush.
 */
private fun invokeCase23(arg: Any?, capturedArg: PathOutline, capturedExtra: BrushValue): Any? {
    val scope = arg as NodeDrawScope
    val outline = capturedArg
    val brush = capturedExtra
    scope.drawContent()

    e_2.m(scope, outline.path, brush, null, 60)
    return Unit
}

/**
 * Same as case 23, with the GraphicsPath passed in directly.
 */
private fun invokeCase24(arg: Any?, capturedArg: GraphicsPath, capturedExtra: BrushValue): Any? {
    val scope = arg as NodeDrawScope
    val path = capturedArg
    val brush = capturedExtra
    scope.drawContent()

    e_2.m(scope, path, brush, null, 60)
    return Unit
}

private fun invokeCase25(arg: Any?, capturedArg: InteractionTracker, capturedExtra: TrackedInteraction): Any? {
    val actionStateFlow = capturedArg
    val action = capturedExtra
    actionStateFlow.release(action)
    return Unit
}

private fun invokeCase26(
    arg: Any?,
    capturedArg: com.google.gson.internal.bind.i,
    capturedExtra: GestureRequest
): Any? {
    val observer = capturedArg
    val observerConsumer = observer.a as RequestList
    observerConsumer.discard(capturedExtra)
    return Unit
}

/**
 * Adds the change to the tracker, computes a velocity capped on each axis by maximumFlingVelocity,
 * resets the tracker, and offers the result to node.events when it exists.
 */
private fun invokeCase27(arg: Any?, capturedArg: MotionTracker, capturedExtra: DragNode): Any? {
    val change = arg as PointerChange
    val tracker = capturedArg

    val yTracker = tracker.yTracker
    val xTracker = tracker.xTracker
    TrackerInput.addChange(tracker, change)
    val node = capturedExtra

    val max = (NodeLocals.currentValue(node, PlatformLocals.viewConfiguration) as ViewConfig).maximumFlingVelocity()
    val maxVelocity = Velocities.of(max, max)

    // Both axes share one limit. The negated > test rejects 0, negative and NaN limits alike.
    if (!(VelocityValue.x(maxVelocity) > 0.0f) || !(VelocityValue.y(maxVelocity) > 0.0f)) {
        Preconditions.argumentError("maximumVelocity should be a positive value. You specified=" + VelocityValue.asString(maxVelocity))
    }

    // This has to run before the reset below clears the trackers' samples.
    val velocity = Velocities.of(xTracker.velocityUpTo(VelocityValue.x(maxVelocity)), yTracker.velocityUpTo(VelocityValue.y(maxVelocity)))

    // Reset both axis trackers
    (xTracker.samples as Array<DataPoint?>).fill(null)
    xTracker.index = 0
    (yTracker.samples as Array<DataPoint?>).fill(null)
    yTracker.index = 0
    // The reset also clears lastEventTime and runs even when node.events is null.
    tracker.lastEventTime = 0L

    val events = node.events
    if (events != null) {
        // NaN on an axis becomes 0, so (NaN, 300) is offered as (0, 300).
        val result = Velocities.of(
            if (VelocityValue.x(velocity).isNaN()) 0.0f else VelocityValue.x(velocity),
            if (!VelocityValue.y(velocity).isNaN()) VelocityValue.y(velocity) else 0.0f
        )
        events.offer(VelocityEvent(result))
    }

    return Unit
}

/**
 * The delta is reduced to its y part for a vertical node and its x part otherwise, then consumed
 * by the handler's state. The consumed amount goes to offsetState and velocityState is set to 0.
 */
private fun invokeCase28(arg: Any?, capturedArg: DragHandler, capturedExtra: DraggableNode): Any? {
    val event = arg as DragEvent
    val handler = capturedArg
    val node = capturedExtra
    val scaled = Offsets.scale(event.delta, 1.0f)
    val amount = if (node.orientation == Axis.Vertical) Offsets.y(scaled) else Offsets.x(scaled)
    val state = handler.state
    val scope = state.scope
    val consumed = state.consume(amount)
    val owner = scope.owner

    owner.offsetState.update(consumed)
    owner.velocityState.update(0.0f)
    return Unit
}
