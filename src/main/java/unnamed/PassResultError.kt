package unnamed

import com.norlanor.dorvalia.data.entity.choice.Choice
import io.reactivex.Single

/** A failed pass, with the server's error (code and message) in place of the HTTP error. */
fun Throwable.passResultException(): Single<Choice.PassResult> = Single.error(mapError(this))
