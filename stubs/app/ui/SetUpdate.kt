// Stand-in for the Compose runtime result of opening a snapshot: the id set it adds to the open set.
package app.ui

class SetUpdate(val newSet: ImmutableLongSet)
