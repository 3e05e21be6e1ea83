// Stand-in for the transport runtime's event priority.
package priority

enum class Priority { DEFAULT, VERY_LOW, HIGHEST }
