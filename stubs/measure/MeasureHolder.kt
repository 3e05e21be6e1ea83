// Stand-in for a Compose text-layout value holder: the latest measured value that placement reads.
package measure

class MeasureHolder(@JvmField var value: Any? = null)
