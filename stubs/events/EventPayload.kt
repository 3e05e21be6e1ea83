// Stand-in for the event-transport library's event and its encoding (internal).
package events

class EventPayload(val backendName: String)

class EventEncoding(val name: String)
