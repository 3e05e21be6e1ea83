// Stand-in for the event-transport library's backend (internal): gives the context an encoded
// event is sent in.
package backends

import events.EventEncoding

open class EncodingBackend(val name: String) {
    open fun decorate(encoding: EventEncoding): Any = "$name/${encoding.name}"
}
