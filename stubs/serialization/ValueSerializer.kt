// Stand-in for kotlinx.serialization's KSerializer (a type only here).
package serialization

interface ValueSerializer
