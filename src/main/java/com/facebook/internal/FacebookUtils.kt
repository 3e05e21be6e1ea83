package com.facebook.internal

import android.view.View

/** Click helpers over x_2.b0: single (throttled) clicks, optionally logging an event. */
object FacebookUtils {
    @JvmStatic
    fun onClick(view: View, action: () -> Unit) = x_2.b0(view, { action() }, null)

    @JvmStatic
    fun throttleClick(view: View, action: () -> Unit, eventName: String?) = x_2.b0(view, { action() }, eventName)

    @JvmStatic
    fun setOnClickWithEvent(view: View, action: () -> Unit, eventName: String?) = x_2.b0(view, { action() }, eventName)

    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener, eventName: String?) = x_2.b0(view, listener, eventName)
}

/** Throttled click that logs eventName when given. */
fun View.setOnClick(action: () -> Unit, eventName: String?) = x_2.b0(this, { action() }, eventName)

/** Throttled click without an event. */
fun View.setOnSingleClick(action: () -> Unit) = x_2.b0(this, { action() }, null)

/** Runs [action] on a single click and logs [tag] (when given) as the click's event. */
fun View.postTaggedClickHandler(action: () -> Unit, tag: String?) = x_2.b0(this, { action() }, tag)
