package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Set to a new object each time the main screen resumes, so collectors see every resume. */
object ResumeSignal {
    val state = MutableStateFlow(Any())
}
