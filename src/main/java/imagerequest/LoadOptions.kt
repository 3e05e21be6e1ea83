package imagerequest

/** Glide request options, as the place-detail screen names them. */
typealias LoadOptions = imageload.LoadOptions
