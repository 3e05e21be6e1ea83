// Stand-ins for a library's processing pipeline as the merged code names it: a sink takes messages, a stage sits on
// a node that an owner holds, and a binding ties a value to that owner.
package pipeline

import payload.Message

interface Sink {
    fun push(message: Message)
}

class Owner

class Node(@JvmField val owner: Any?)

class Stage(@JvmField val node: Any?)

class Binding(@JvmField val owner: Owner, @JvmField val value: Any?)
