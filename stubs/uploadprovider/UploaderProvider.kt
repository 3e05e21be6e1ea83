// Stand-in name: the provider of the transport runtime's uploader.
package uploadprovider

typealias UploaderProvider = factory.InstanceFactory
