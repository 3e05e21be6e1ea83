// Stand-in name: the provider of the transport runtime's scheduler.
package schedulerprovider

typealias SchedulerProvider = factory.InstanceFactory
