package unnamed

/** A category the operator offers (cs/categories); tapping it asks for its questions. */
data class CallbackArgument(val label: String, val categoryId: Int)
