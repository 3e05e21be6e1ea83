// Stand-in: WorkManager's StartStopToken, the same thing as workimpl.WorkToken under another name.
package app.work

typealias WorkRequest = workimpl.WorkToken
