// Stand-in name: Glide's GifDrawable under another package.
package gif

typealias GifDrawable = com.bumptech.glide.load.resource.gif.GifDrawable
