// Stand-in for the Compose foundation empty key-to-index map of a lazy layout.
package app.collections

object EmptyEntries
