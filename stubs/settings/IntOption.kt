// Stand-in for a library's int-valued option.
package settings

class IntOption(val value: Int)
