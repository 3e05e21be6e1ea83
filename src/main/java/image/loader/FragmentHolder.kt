package image.loader

/** Holds a fragment together with a content object that belongs to it. */
open class FragmentHolder<T>(val fragment: Any?, val content: T?)
