package imageload

/** Glide's center-crop transformation. */
typealias CenterCropTransformation = com.bumptech.glide.load.resource.bitmap.CenterCrop
