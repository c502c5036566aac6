package unnamed

import androidx.core.content.pm.PackageInfoCompat
import com.google.firebase.Firebase
import com.google.firebase.app
import io.reactivex.SingleEmitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume

/**
 * Answers whether the development-mode log-in is on: the "development_mode_login_new" setting names
 * the store version it is on for, and it is on while that is this build's version code (off when
 * the setting is missing).
 */
class DevelopmentModeLoginCallback(private val continuation: Continuation<Boolean>) : (Any?) -> Unit {

    /** Answers into [emitter] (DevLoginSingle) instead of a coroutine. */
    constructor(emitter: SingleEmitter<Boolean>) : this(Continuation(EmptyCoroutineContext) { result ->
        result.fold(emitter::onSuccess, emitter::onError)
    })

    override fun invoke(config: Any?) {
        val context = Firebase.app.applicationContext
        val versionCode = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
        val storeVersion = (config as? DevelopmentModeLogin)?.storeVersion ?: -1
        continuation.resume(storeVersion != -1 && storeVersion.toLong() == versionCode)
    }
}
