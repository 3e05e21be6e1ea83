package slots

import java.util.concurrent.atomic.AtomicReference

/** A slot that receives a value once it is provided. */
class ReferenceSlot(val ref: AtomicReference<*> = AtomicReference<Any?>())
