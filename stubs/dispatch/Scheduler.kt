// Stand-in for the transport runtime's event scheduler (a type only; add the members its callers use).
package dispatch

interface Scheduler
