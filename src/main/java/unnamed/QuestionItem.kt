package unnamed

/** A question the operator offers (cs/questions); tapping it asks for its answer. */
data class QuestionItem(val content: String, val questionId: Int)
