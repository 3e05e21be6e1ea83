// Stand-in for the transport runtime's event store (a type only; add the members its callers use).
package persistence

interface EventStore
