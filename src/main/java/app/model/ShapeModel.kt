package app.model

/** A destination entry on a fragment back stack, known by its id (the fragment's tag). */
class ShapeModel(val id: String)
