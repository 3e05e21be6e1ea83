package app.view.util

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import androidx.customview.poolingcontainer.R

val poolingContainerListenerHolderTag: Int = R.id.pooling_container_listener_holder_tag

val isPoolingContainerTag: Int = R.id.is_pooling_container_tag

/**
 * Disposes the compositions registered on this [View] and on the views below it.
 */
fun View.disposeCompositions() {
    // yields this view first, then every view below it
    val views = iterator<View> {
        // The view itself is yielded before its descendants, so its own compositions are disposed
        // first.
        yield(this@disposeCompositions)
        if (this@disposeCompositions is ViewGroup) {
            yieldAll(this@disposeCompositions.descendants)
        }
    }
    for (view in views) {
        val holder = view.getCompositionHolder()
        // iterate the list in reverse
        for (index in holder.compositions.indices.reversed()) {
            // Walking from the end keeps the remaining lower indices valid if a dispose removes
            // its own entry from the list.
            holder.compositions[index].composeView.disposeComposition()
        }
    }
}

/**
 * Creates the holder on first access and stores it under the tag, so later calls on the same view
 * return the same instance.
 */
fun View.getCompositionHolder(): CompositionHolder {
    val tag = poolingContainerListenerHolderTag
    var holder = getTag(tag) as CompositionHolder?
    if (holder == null) {
        holder = CompositionHolder()
        setTag(tag, holder)
    }
    return holder
}
