// Stand-in for Glide's ModelCache (an LRU of model to url), sized by entries.
package loaders

class ModelCache(size: Long) : ModelStore(size.toInt())
