// Stand-in for WorkManager's TaskExecutor (a type only here).
package taskexec

interface TaskExecutor
