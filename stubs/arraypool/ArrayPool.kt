// Stand-in names: Glide's byte-array and bitmap pools under another package.
package arraypool

typealias ArrayPool = com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
typealias BitmapPool = com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
