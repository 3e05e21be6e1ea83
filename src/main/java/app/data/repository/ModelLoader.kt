package app.data.repository

/** Loads a model (such as a resource id) into data. */
interface ModelLoader
