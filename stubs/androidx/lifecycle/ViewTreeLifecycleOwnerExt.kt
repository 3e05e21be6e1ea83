// Stand-in for the View.setViewTreeLifecycleOwner extension of lifecycle-runtime 2.6+ (the served
// lifecycle 2.3.1 has only ViewTreeLifecycleOwner.set).
@file:JvmName("ViewTreeLifecycleOwnerStandIn")

package androidx.lifecycle

import android.view.View

fun View.setViewTreeLifecycleOwner(lifecycleOwner: LifecycleOwner?) = ViewTreeLifecycleOwner.set(this, lifecycleOwner)
