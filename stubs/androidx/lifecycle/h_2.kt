// Stand-in for a lifecycle internal under its obfuscated name: d is its queue of pending work and
// a() drains it.
package androidx.lifecycle

import java.util.Queue

interface h_2 {
    val d: Queue<Runnable>

    fun a()
}
