/*
 * Adapts single-argument callbacks to different receivers, with the receiver and argument types
 * chosen by mode. Modes 0 and 1 both forward a HomeItem click to the home fragment. Mode 2 reports
 * a Throwable to an ErrorSink. Mode 3 updates a WorkItem taken from a ValueHolder. Any other mode
 * inspects a CacheStore's entries. Every branch returns Unit, and each cast throws
 * ClassCastException if the receiver or value has a different type.
 */
package app.home

import app.coroutine.ErrorSink
import values.ValueHolder
import com.obverex.photoeditor.apps.data.model.HomeItem
import com.obverex.photoeditor.apps.ui.fragments.home.HomeFragment
import collections.CollectionUtils
import cache.CacheEntry
import cache.CacheStore
import lambdas.BindingFactory
import work.WorkItem
import work.WorkManagerHelper

class HomeFunctionAdapter(private val receiver: Any?, private val mode: Int) : BindingFactory {
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val homeFragment = receiver as HomeFragment
                val item = value as HomeItem
                homeFragment.onHomeItemClicked(item)
                return Unit
            }
            1 -> {
                val homeFragment = receiver as HomeFragment
                val item = value as HomeItem
                homeFragment.onHomeItemClicked(item)
                return Unit
            }
            2 -> {
                val errorSink = receiver as ErrorSink
                val throwable = value as Throwable
                errorSink.onError(throwable)
                return Unit
            }
            3 -> {
                val holder = value as ValueHolder

                val inner = holder.value
                // A holder whose value is not a WorkItem, including null, is ignored and still
                // returns Unit.
                val workItem = if (inner is WorkItem) inner else null
                if (workItem != null) {
                    WorkManagerHelper.update(workItem)
                    return Unit
                }
                return Unit
            }
            else -> {
                val cacheStore = receiver as CacheStore
                val lock = cacheStore.lock
                // Copies the entries to a list while the store's lock is held and iterates the
                // copy after unlocking, so the loop does not read the live map without the lock.
                lock.lock()
                val entries1 = try {
                    CollectionUtils.toList(cacheStore.entries.values).iterator()
                } finally {
                    lock.unlock()
                }
                // Fails as soon as any entry is present
                if (entries1.hasNext()) {
                    val entry = entries1.next() as CacheEntry
                    entry.javaClass
                    throw NullPointerException()
                }
                return Unit
            }
        }
    }
}
