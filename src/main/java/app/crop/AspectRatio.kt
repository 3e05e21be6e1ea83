package app.crop

/** The crop frame ratios: crop.AspectRatio. */
typealias AspectRatio = crop.AspectRatio
