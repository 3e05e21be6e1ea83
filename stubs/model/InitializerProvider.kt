// Stand-in name: the provider of the transport runtime's work initializer.
package model

typealias InitializerProvider = factory.InstanceFactory
