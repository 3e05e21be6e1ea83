// Stand-in for the crash reporter's user metadata holder (internal): the store and the user id.
package usermeta

import java.util.concurrent.atomic.AtomicMarkableReference

class UserMetaContext(val metadataStore: Any, val userId: Any = AtomicMarkableReference<String?>(null, false))
