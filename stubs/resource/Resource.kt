// Stand-in name: Glide's Resource under another package.
package resource

typealias Resource<T> = com.bumptech.glide.load.engine.Resource<T>
