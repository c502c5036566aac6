/*
 * Defines the three kinds of chat entry (user, operator and date) behind one sealed interface, so
 * a when over them can be exhaustive. Each gets a random UUID id and the creation instant unless
 * they are passed in. Data-class equality includes both, so two messages with the same content
 * still differ.
 */
package unnamed

import java.time.Instant
import java.util.UUID

sealed interface Message2 {
    val id: String
    val timestamp: Instant

    data class User(
        override val id: String = UUID.randomUUID().toString(),
        val content: String = "",
        val image: Any? = null,
        val isUploading: Boolean = false,
        override val timestamp: Instant = Instant.now(),
    ) : Message2

    data class Operator(
        override val id: String = UUID.randomUUID().toString(),
        val content: String,
        val categories: List<CallbackArgument> = listOf(),
        val questions: List<QuestionItem> = listOf(),
        val landingInfo: LandingInfo? = null,
        val image: Any? = null,
        override val timestamp: Instant = Instant.now(),
    ) : Message2

    data class Date(
        override val id: String = UUID.randomUUID().toString(),
        val content: String,
        override val timestamp: Instant = Instant.now(),
    ) : Message2
}
