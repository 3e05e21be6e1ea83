// Stand-in for the Compose foundation lazy-layout interval content.
package app.lazy

class IntervalContent(val intervals: List<Any?> = emptyList())
