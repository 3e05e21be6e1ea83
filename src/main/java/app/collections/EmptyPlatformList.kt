/*
 * Holds one shared empty persistent list.
 */
package app.collections

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/** The empty persistent list. */
object EmptyPlatformList {
    /**
     * Typed Nothing, so it fits any PersistentList<T>.
     */
    @JvmField
    val EMPTY: PersistentList<Nothing> = persistentListOf()
}
