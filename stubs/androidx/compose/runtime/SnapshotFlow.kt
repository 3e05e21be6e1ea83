// Stand-in for Compose's snapshotFlow: this build has no snapshot system to observe state reads, so the flow emits
// the block's current value once.
@file:JvmName("SnapshotFlowStandIn")
package androidx.compose.runtime

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> snapshotFlow(block: () -> T): Flow<T> = flow { emit(block()) }
