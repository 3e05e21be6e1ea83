// Stand-in for a library support interface that the merged helper carries (a type only).
package support

interface SupportContract
