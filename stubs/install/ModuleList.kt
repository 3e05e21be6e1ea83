// Stand-in for Play Feature Delivery's list of the modules of an install request.
package install

class ModuleList(@JvmField val modules: ArrayList<Any?> = ArrayList())
