/*
 * Names Glide's FitCenter transformation, which scales images to fit their target.
 */
package imaging

typealias ScaleTransformation = com.bumptech.glide.load.resource.bitmap.FitCenter
