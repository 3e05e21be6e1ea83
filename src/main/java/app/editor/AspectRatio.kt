package app.editor

/** The crop frame ratios: crop.AspectRatio. */
typealias AspectRatio = crop.AspectRatio
