// Stand-in for the kotlinx.coroutines Flow collector's context: its elements by key.
package app.flow

class ContextMap(val elements: Map<Any, Any?>)
