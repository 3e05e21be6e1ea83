package app.dialogs

import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.TypeReference

/** The class's qualified name, or its simple one. */
internal fun ClassReference.c(): String? = qualifiedName ?: simpleName

/** The type written out (as TypeReference's own text). */
internal fun TypeReference.asString(@Suppress("UNUSED_PARAMETER") convertPrimitiveToWrapper: Boolean): String = toString()
