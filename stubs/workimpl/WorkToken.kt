// Stand-in for WorkManager's StartStopToken: names the work spec a start or stop applies to.
package workimpl

open class WorkToken(@JvmField val workSpecId: String)
