/*
 * Groups many zero-argument callbacks in one class: kind picks a branch, and target is cast to
 * whatever that branch needs. Branches range from plain casts and getters to steps that invalidate
 * text nodes, replay recorded key changes, flag slots for recomposition and request remeasure.
 * Kinds 5 and 11 run another DispatchLambda held as target. Any kind not listed falls through to
 * the click branch.
 */
package app.ui.lambda

import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.lazy.layout.D_2
import androidx.compose.runtime.S0_2
import androidx.lifecycle.ViewModelStoreOwner
import app.ai.result.DispatchRunnable
import app.capture.CapturedValue
import app.click.ClickActionNode
import app.collections.EmptyEntries
import app.content.ContentHolder
import app.content.ContentSource
import app.context.ContextLookups
import app.core.ImeConnectionHolder
import app.core.ImeManagerHolder
import app.coroutine.CollectorScope
import app.expand.RedrawNode
import app.expand.VisibilityToggle
import app.keys.SlotKey
import app.lazy.IntervalContent
import app.local.LocalKey
import app.local.LocalValueManager
import app.modifier.AttachableNode
import app.node.CompatNode
import app.node.LayerCoordinator
import app.node.LayoutTreeNode
import app.node.NodeInvalidation
import app.positioning.PositionDispatcher
import app.slots.SlotEntry
import app.state.ValueHolder
import app.storage.FileCacheRegistry
import app.subcompose.SlotNodeState
import app.subcompose.SlotStateHolder
import app.text.AnnotatedTextNode
import app.text.TextStringNode
import app.toggle.ToggleNode
import app.unit.DensityScale
import app.unit.IntDimensions
import app.unit.PackedDimensions
import app.vector.NodeVectorList
import app.work.WorkRuntime
import app.work.WorkSchedulers
import com.obverex.photoeditor.apps.ui.fragments.ai.ImageAIFragment
import com.obverex.photoeditor.apps.ui.fragments.image_generation.ImageGenerationFragment
import java.io.File
import java.util.HashSet

class DispatchLambda(
	val target: Any,
	val kind: Int,
) : Function0<Any?> {

	@Suppress("UNCHECKED_CAST")
	override fun invoke(): Any? = when (kind) {
		// Returns slot 2 of the list as an Int. FactoryLambda kind 0 hands its saved list here, so
		// ItemSizeState's item count reads this slot.
		0 -> (target as List<Any?>)[2] as Int
		1 -> with(target as PositionDispatcher) {
			// The pending marker is cleared before dispatching, and the finally block closes the
			// trace section even when dispatch throws.
			pendingDispatch = null
			Trace.beginSection("OnPositionedDispatch")
			try {
				dispatch()
			} finally {
				Trace.endSection()
			}
			Unit
		}
		2 -> {
			synchronized(FileCacheRegistry.lock) { FileCacheRegistry.openFiles.remove((target as File).absolutePath) }
			Unit
		}
		3 -> with(target as ToggleNode) {
			onCheckedChange(!checked)
			Unit
		}
		4 -> target as ImageAIFragment
		5 -> (target as DispatchLambda).invoke() as ViewModelStoreOwner
		6 -> target as CapturedValue
		// both ints packed into one Long: width in the high half, height in the low half
		7 -> with(target as IntDimensions) { PackedDimensions(width.toLong() shl 32 or (height.toLong() and 0xffffffffL)) }
		8 -> with(target as TextStringNode) {
			// All three invalidations run after the substitution is cleared. Kinds 8 and 9 do the
			// same for the two text node types and both return true.
			textSubstitution = null
			NodeInvalidation.invalidateSemantics(this)
			NodeInvalidation.invalidateMeasurement(this)
			NodeInvalidation.invalidateDraw(this)
			true
		}
		9 -> with(target as AnnotatedTextNode) {
			textSubstitution = null
			NodeInvalidation.invalidateSemantics(this)
			NodeInvalidation.invalidateMeasurement(this)
			NodeInvalidation.invalidateDraw(this)
			true
		}
		10 -> target as ImageGenerationFragment
		11 -> (target as DispatchLambda).invoke() as ViewModelStoreOwner
		12 -> with((target as VisibilityToggle).visible as S0_2) { value = !(value as Boolean) }
		13 -> {
			NodeInvalidation.invalidateDraw(target as RedrawNode)
			Unit
		}
		14 -> ((target as ImeManagerHolder).view as View).context.getSystemService("input_method")
			as InputMethodManager
		15 -> BaseInputConnection((target as ImeConnectionHolder).view as View, false)
		16 -> (target as DensityScale).scaled(125)
		// The array holds one null entry for each key in the target array.
		17 -> arrayOfNulls<SlotEntry>((target as Array<SlotKey>).size)
		18 -> with(target as WorkRuntime) {
			// Schedulers are called only after runInTransaction returns, so if the transaction
			// throws, nothing is scheduled.
			database.runInTransaction(DispatchRunnable(18, database, this))
			WorkSchedulers.schedule(configuration, database, schedulers)
			Unit
		}
		19 -> D_2(target as IntervalContent, EmptyEntries)
		20 -> {
			(target as ValueHolder).refresh()
			Unit
		}
		21 -> (target as ContentHolder).current
		22 -> (target as ContentSource).resolve()
		23 -> with(target as SlotNodeState) {
			// This runs only when the active state is false and a composition exists.
			if (!((active as S0_2).value as Boolean)) composition?.k()
			Unit
		}
		24 -> with((target as SlotStateHolder).state()) {
			// This is the number of root children in the node vector, and the rest of the branch
			// runs only when it differs from knownChildCount.
			val flattenedNodes = (root.children() as NodeVectorList).vector.size
			if (knownChildCount != flattenedNodes) {
				// list is read as 64-bit words of eight bytes each, and list2 is indexed by word*8
				// + byte, so byte 3 of word 2 maps to entry 19.
				val list = nodeStates.a
				val list2 = nodeStates.c
				// walks the map's control bytes and flags every occupied slot for recomposition
				val lastValidIndex = list.size - 2
				// With fewer than two words, nothing is scanned.
				if (lastValidIndex >= 0) {
					var index = 0
					while (true) {
						var slot = list[index]
						// Words that match this masked test are skipped without reading their
						// bytes.
						if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
							// For index 0 and lastValidIndex 2, (0-2).inv() ushr 31 is 0, giving 8
							// bytes. At index 2 it is 1, giving 7.
							val min = 8 - ((index - lastValidIndex).inv() ushr 31)
							for (i3 in 0 until min) {
								// A byte below 128 has its high bit clear, and its slot's state is
								// marked for forced recomposition.
								if ((0xffL and slot) < 128L) {
									val nodeIndex = (index shl 3) + i3
									val container = list2[nodeIndex] as SlotNodeState
									container.forceRecompose = true
								}
								slot = slot shr 8
							}
							// Only the last word yields 7, so this break ends the scan right after
							// it.
							if (min != 8) {
								break
							}
						}
						if (index == lastValidIndex) {
							break
						}
						index++
					}
				}
				// Lookahead roots get a lookahead remeasure and other roots a normal one. Either
				// request is skipped if one is already pending.
				if (root.lookaheadRoot != null) {
					if (!root.layoutDelegate.lookaheadMeasurePending) {
						LayoutTreeNode.requestLookaheadRemeasure(root, false, 7)
					}
				} else if (!root.isMeasurePending()) {
					LayoutTreeNode.requestRemeasure(root, false, 7)
				}
			}
			Unit
		}

		25 -> with(target as LocalValueManager) {
			val applyMap = insertedKeys
			val placeMap = insertedNodes
			val childrenMap = removedKeys
			var hasStructuralChanges = false
			invalidated = hasStructuralChanges
			// A set is used so that a consumer reached through several keys is updated only once,
			// at the end.
			val updatedNodes = HashSet<CompatNode>()
			val applyNodes = removedNodes
			val applyNodesList = applyNodes.content
			val applyNodesCount = applyNodes.size

			// removedNodes and removedKeys are read as parallel lists, with entry i of each
			// forming a pair, so removedKeys needs at least as many entries. Inserted nodes pair
			// with insertedKeys in the same way below.
			for (i in 0 until applyNodesCount) {
				val oldNode = applyNodesList[i] as LayoutTreeNode
				val newNode = childrenMap.content[i] as LocalKey
				val head = oldNode.nodes.head as AttachableNode
				// Only attached nodes invalidate their consumers. Detached ones are simply dropped
				// when the lists are cleared.
				if (head.attached) {
					LocalValueManager.invalidateConsumers(head, newNode, updatedNodes)
				}
			}
			applyNodes.clear()
			childrenMap.clear()
			val placeNodes = placeMap.content
			val placeNodesCount = placeMap.size
			for (i in 0 until placeNodesCount) {
				val oldNode = placeNodes[i] as CompatNode
				val newNode = applyMap.content[i] as LocalKey

				if (oldNode.attached) {
					LocalValueManager.invalidateConsumers(oldNode, newNode, updatedNodes)
				}
			}
			placeMap.clear()
			applyMap.clear()
			// Consumers update only after both pairs of lists have been replayed and cleared.
			for (node in updatedNodes) {
				node.updateConsumer()
			}
			Unit
		}

		26 -> {
			with(target as LayoutTreeNode) {
				val header = layoutDelegate
				// Both passes are marked, and the lookahead pass only when it is non-null.
				header.measurePass.childrenDirty = true
				header.lookaheadPass?.childrenDirty = true
			}
		}

		27 -> {
			with(target as (Any?) -> Any?) {
				val placementScope = LayerCoordinator.sharedLayerScope
				// The block runs first, so the outline is built from the size, layout direction
				// and density it left in the shared scope.
				invoke(placementScope)
				placementScope.outline = placementScope.shape.createOutline_Pq9zytI(
					placementScope.size,
					placementScope.layoutDirection,
					placementScope.density,
				)
			}
		}

		28 -> ContextLookups.frameClockOf((target as CollectorScope).coroutineContext)
		else -> with(target as ClickActionNode) {
			// Every kind not matched above, including negative ones, ends here and returns true
			// after the action.
			onAction()
			true
		}
	}
}
