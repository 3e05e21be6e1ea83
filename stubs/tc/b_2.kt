// Stand-in for a suspend block taking only its continuation (kotlin's Function1 of a suspend lambda).
package tc

import kotlin.coroutines.Continuation

interface b_2 : Function1<Continuation<Any?>, Any?>
