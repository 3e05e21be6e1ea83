package reflection

import kotlin.reflect.KVariance

/** A type argument: its variance (null for a star projection) and its type. */
class TypeProjection(val variance: KVariance?, val type: Any?)
