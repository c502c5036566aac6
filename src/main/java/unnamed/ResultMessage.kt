package unnamed

/** A one-word answer to the page, such as "accept", "cancel" or a picked date: {"result": ...}. */
class ResultMessage(val result: String)
