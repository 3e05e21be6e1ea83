// Stand-in for Glide's MultiModelLoaderFactory (a type only here).
package loader

interface LoaderRegistry
