// Stand-in for kotlinx.coroutines ScopeCoroutine (a job that is a scope's own coroutine).
package app.coroutine.internal

interface ScopedElement : app.coroutine.JobElement
