// Stand-in for a Glide model loader backed by a model store.
package loaders

import loader.Loader

class LoaderDelegate(val store: ModelStore, val kind: Int) : Loader
