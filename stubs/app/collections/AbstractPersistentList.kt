// Stand-in for kotlinx-collections-immutable's AbstractPersistentList (internal to that library): a read-only list base.
package app.collections

abstract class AbstractPersistentList<E> : AbstractList<E>()
