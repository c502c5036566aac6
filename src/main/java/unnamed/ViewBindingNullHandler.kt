package unnamed

/** A bound layout lacks a required view: stops the caller as [ErrorReporter.report] does. */
fun viewBindingNullHandler(message: String): Nothing = ErrorReporter.report(message)
