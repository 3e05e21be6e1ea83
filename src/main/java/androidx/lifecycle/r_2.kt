package androidx.lifecycle

/** A lifecycle event record of the merged code: its kind and the two values it carries. */
class r_2(val kind: Int, val first: Any?, val second: Any?)
