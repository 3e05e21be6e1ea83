// Stand-in for a library-internal counter (a count that a posted task decrements).
package app.counter

class CounterHolder(var count: Int = 0)
