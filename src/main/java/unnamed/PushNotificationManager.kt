package unnamed

import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/** A push group's switch: its state kept in the preferences, and turning it on at the server. */
class PushNotificationManager(
    val context: Context,
    val pushType: String,
    private val settingRepository: SettingRepository,
) {
    val preferenceManager = PreferenceManager(context)

    /**
     * Turns the group's push on at the server (setting/set_push_config); once it is on there, the
     * local switch is stored on and [onSuccess] runs, else [onError] gets the failure.
     */
    fun getPush(onSuccess: () -> Unit, onError: (Throwable) -> Unit): Disposable =
        settingRepository.getSettingByKey(pushType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                PushKeys.settingKey(pushType)?.let { preferenceManager.putBoolean(it, true) }
                onSuccess()
            }, onError)
}
