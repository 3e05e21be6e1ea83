// Stand-in for a holder that pairs an object pool with its kind (library-internal).
package holders

import pooling.ObjectPool

class PoolHolder(@JvmField val pool: ObjectPool, @JvmField val kind: Int)
