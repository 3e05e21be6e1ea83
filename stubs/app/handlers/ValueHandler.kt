// Stand-in name for Glide's ResourceEncoder (the encoder a registry entry hands out).
package app.handlers

typealias ValueHandler = com.bumptech.glide.load.ResourceEncoder<*>
