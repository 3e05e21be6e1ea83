// Stand-in for a Compose slot-table entry.
package app.slots

class SlotEntry(val key: Any?, val value: Any?)
