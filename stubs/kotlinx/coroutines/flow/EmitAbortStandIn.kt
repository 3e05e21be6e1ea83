// Stand-in for kotlinx.coroutines' emitAbort (private to that library): emits the last value, then ends the
// collection with a cancellation that names its owner.
@file:JvmName("EmitAbortStandIn")
package kotlinx.coroutines.flow

import kotlinx.coroutines.CancellationException

suspend fun <T> FlowCollector<T>.emitAbort(value: T, ownershipMarker: Any) {
    emit(value)
    throw CancellationException("Flow was aborted, no more elements needed ($ownershipMarker)")
}
