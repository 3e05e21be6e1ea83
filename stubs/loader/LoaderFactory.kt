// Stand-in for Glide's ModelLoaderFactory.
package loader

interface LoaderFactory {
    fun build(registry: LoaderRegistry): Loader
}
