// Stand-in name: a provider of one instance of the transport graph.
package source

typealias InstanceSource = factory.InstanceFactory
