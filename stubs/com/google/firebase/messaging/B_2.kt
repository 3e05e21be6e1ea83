// Stand-in for a Firebase Messaging pending task under its obfuscated name: b completes once the work is done.
package com.google.firebase.messaging

import com.google.android.gms.tasks.TaskCompletionSource

class B_2 {
    @JvmField
    val b = TaskCompletionSource<Void?>()
}
