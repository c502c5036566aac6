/*
 * Holds the topics of a response, with encryptedTopics always empty, and compares instances
 * without regard to order.
 */
package unnamed

import com.google.android.gms.internal.ads.zzfyf
import java.util.Objects

class GetTopicsResponse(topics: zzfyf) {
    val topics: List<Topic> = topics

    val encryptedTopics: List<Topic> = emptyList()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GetTopicsResponse) {
            return false
        }
        // The lists are compared as sets plus a size check, so [a,a,b] and [a,b,b] count as equal
        // while [a,b] and [a,b,b] do not.
        return topics.size == other.topics.size &&
                HashSet(topics) == HashSet(other.topics) &&
                HashSet(encryptedTopics) == HashSet(other.encryptedTopics)
    }

    override fun hashCode(): Int {
        // Hashing the same sets keeps the hash consistent with the order-insensitive equals.
        return Objects.hash(HashSet(topics), HashSet(encryptedTopics))
    }

    override fun toString(): String {
        return "GetTopicsResponse: Topics=" + topics + ", EncryptedTopics=" + encryptedTopics
    }
}
