// Stand-in for a Compose slot-table key.
package app.keys

class SlotKey(val key: Any?)
