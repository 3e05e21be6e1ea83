// Stand-in names: the injection providers (get()) and the caching wrapper, as the transport graph names them.
package provider

typealias Provider = factory.InstanceFactory
typealias CachedProvider = inject.CachedProvider
