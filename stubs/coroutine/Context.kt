// Stand-in names: a coroutine context and one of its elements (kotlin.coroutines).
package coroutine

typealias Context = kotlin.coroutines.CoroutineContext
typealias Item = kotlin.coroutines.CoroutineContext.Element
