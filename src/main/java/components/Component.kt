package components

import java.util.concurrent.atomic.AtomicReference

/** A registered component of the app's component container. */
open class Component

/** Holds the component that became available. */
class ComponentHolder(val ref: AtomicReference<*> = AtomicReference<Any?>())
