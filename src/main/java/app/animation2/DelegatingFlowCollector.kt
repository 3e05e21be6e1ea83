/*
 * Implements one flow collector whose emit behaviour is picked by an integer mode, each mode
 * casting the three untyped fields its own way: restart a job per value, drop values until a
 * predicate fails, keep a running accumulator, re-emit under a captured context, or run a database
 * read. State kept between emissions lives in the caller's Ref objects.
 */
package app.animation2

import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.WorkDatabase_Impl
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAbort
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.launch

// One collector class for several behaviours, selected by mode
internal class DelegatingFlowCollector(
    private val target: Any,
    private val source: Any?,
    private val mode: Int,
    private val extra: Any?,
) : FlowCollector<Any?> {

    /**
     * Mode 1 setup: first records whether the predicate has already failed once.
     */
    constructor(
        first: Ref.BooleanRef,
        collector: FlowCollector<Any?>,
        predicate: suspend (Any?) -> Boolean,
    ) : this(first, collector, 1, predicate)

    /**
     * Mode 4 setup: the context's thread context elements are computed once here rather than on
     * every emit.
     */
    constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) :
        this(emitContext, threadContextElements(emitContext), 4, emitInto(downstream))

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Mode 0: a new value cancels the running job with RestartSignal and joins it
                // before launching, so blocks from this collector never overlap.
                val lastJob = target as Ref.ObjectRef<Job?>
                lastJob.element?.run {
                    cancel(RestartSignal())
                    join()
                }
                val scope = source as CoroutineScope
                val block = extra as suspend (Any?) -> Unit
                // UNDISPATCHED runs the block on the current thread until its first suspension;
                // ScopedSuspendBlock cancels scope when the block returns.
                lastJob.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    ScopedSuspendBlock(block, value, scope).run()
                }
            }

            1 -> {
                // Skips values while the predicate holds, then passes everything on
                val first = target as Ref.BooleanRef
                if (first.element) {
                    (source as FlowCollector<Any?>).emit(value)
                } else if (!(extra as suspend (Any?) -> Boolean)(value)) {
                    // After the first failing value, first is set, so the predicate is never
                    // called again.
                    first.element = true
                    (source as FlowCollector<Any?>).emit(value)
                }
            }

            2 -> {
                val count = target as Ref.IntRef
                count.element++
                if (count.element >= 1) {
                    (source as FlowCollector<Any?>).emitAbort(value, extra as Any)
                } else {
                    (source as FlowCollector<Any?>).emit(value)
                }
            }

            3 -> {
                val acc = target as Ref.ObjectRef<Any?>
                // The operation gets the previous accumulator and the new value; with addition,
                // accumulator 3 and value 4 store and emit 7.
                acc.element = (source as suspend (Any?, Any?) -> Any?)(acc.element, value)
                (extra as FlowCollector<Any?>).emit(acc.element)
            }

            4 -> {
                withContextUndispatched(target as CoroutineContext, value, source as Any, extra as suspend (Any?) -> Unit)
            }

            else -> {
                val collector = target as FlowCollector<Any?>
                // The incoming value is ignored: each upstream emission reruns the query function
                // on the database as a read-only, non-transactional call, and its result is
                // emitted.
                val result = performSuspending(
                    source as WorkDatabase_Impl,
                    true,
                    false,
                    extra as (SQLiteConnection) -> Any?
                )
                collector.emit(result)
            }
        }
    }
}

/**
 * Wraps downstream.emit as the suspend lambda that mode 4 runs.
 */
private fun emitInto(downstream: FlowCollector<Any?>): suspend (Any?) -> Unit = { downstream.emit(it) }
