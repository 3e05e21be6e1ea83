package viewfilter

import android.view.View

/** Whether this view is a snackbar (its class name says so), which bar margins leave alone. */
fun View.isSnackbar(): Boolean = javaClass.name.contains("Snackbar")
