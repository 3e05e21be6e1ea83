/*
 * Wraps a topics list, with EmptyItems.INSTANCE as the encrypted topics, and defines equality that
 * ignores order. equals compares sizes and then element sets. hashCode hashes the topic set
 * together with the same encrypted object, so equal responses get equal hashes.
 */
package app.topics

import app.collections.EmptyItems
import com.google.android.gms.internal.ads.zzgvm
import java.util.Objects

public class GetTopicsResponse(topics: zzgvm) {
    public val topics: List<*> = topics
    public val encryptedTopics: EmptyItems = EmptyItems.INSTANCE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is GetTopicsResponse) return false

        // Duplicates are counted only through size. For example, [a, a, b] and [a, b, b] both have
        // size 3 and the set {a, b}, so they are equal. [a, b] and [a, a, b] differ in size, so
        // they are not.
        return ((topics.size == other.topics.size) &&
                (HashSet<Any?>(topics) == HashSet<Any?>(other.topics)) &&
                (HashSet<Any?>(encryptedTopics) == HashSet<Any?>(other.encryptedTopics)))
    }

    override fun hashCode(): Int {
        return Objects.hash(
            HashSet<Any?>(topics),
            encryptedTopics
        )
    }

    /** Returns the string representation of this [GetTopicsResponse]. */
    override fun toString(): String {
        return "GetTopicsResponse: Topics=" + topics + ", EncryptedTopics=" + encryptedTopics
    }
}
