// Stand-in name: kotlinx.coroutines' FlowCollector, as the merged code names it.
package flow

typealias ValueCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
