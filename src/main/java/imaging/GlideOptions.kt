package imaging

/** The Glide request options the place-detail images are loaded with. */
typealias GlideOptions = imageload.LoadOptions
