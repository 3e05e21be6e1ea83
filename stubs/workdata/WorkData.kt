// Stand-in name for WorkManager's Data.
package workdata

typealias WorkData = androidx.work.Data
