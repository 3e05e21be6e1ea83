package images

/** Told when an image list was loaded, or why it could not be. */
interface ImagesListener {
    fun onImagesLoaded(list: List<*>)
    fun onError(message: String?)
    fun onCleared()
}
