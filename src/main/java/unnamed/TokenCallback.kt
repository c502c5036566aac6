package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Hands the push token Firebase fetched to the registrar; a failed fetch registers nothing. */
class TokenCallback(private val registrar: PushTokenRegistrar) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) task.result?.let { registrar.registerToken(it) }
    }
}
