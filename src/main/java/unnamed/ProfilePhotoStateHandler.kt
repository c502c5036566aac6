/*
 * Handles PhotoEvents for a ProfilePhotoRegistrationActivity, which is held as the receiver of
 * this function reference. invoke casts its first argument to PhotoEvent and ignores the second.
 * It shows a toast, finishes with RESULT_OK after a photo update, or completes sign-up. Sign-up
 * logs analytics and Facebook events, clears verification, marks registration complete and opens
 * MainActivity as a new task. It always returns Unit.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.DorvaLia.R
import com.facebook.appevents.AppEventsLogger
import kotlin.jvm.internal.FunctionReferenceImpl
import com.norlanor.dorvalia.preference.RegistrationCache
import com.norlanor.presenter.main.MainActivity
import com.norlanor.presenter.photo.PhotoEvent
import com.norlanor.presenter.photo.ProfilePhotoRegistrationActivity

/**
 * The constructor arguments go straight to FunctionReferenceImpl. The receiver must be a
 * ProfilePhotoRegistrationActivity, or invoke throws ClassCastException.
 */
class ProfilePhotoStateHandler(
    arity: Int, receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) :
    FunctionReferenceImpl(
        arity,
        receiver,
        owner,
        name,
        signature,
        flags
    ), Function2<Any?, Any?, Any?> {

    override fun invoke(
        t: Any?,
        u: Any?
    ): Any? {
        val event = t as PhotoEvent
        val currentTarget = receiver as ProfilePhotoRegistrationActivity
        // Only the four listed events have an effect; any other event returns Unit without doing
        // anything.
        when (event) {
            is PhotoEvent.ToastMessage -> {
                // All toasts here sit 68 dp above the bottom edge.
                currentTarget.toaster.show(event.message, initialBottomMargin = dpToPx(68))
            }
            PhotoEvent.Draggable -> {
                currentTarget.toaster.show(currentTarget.getString(R.string.photo_registration_draggable_message), initialBottomMargin = dpToPx(68))
            }
            PhotoEvent.PhotoUpdated -> {
                // The result is set before finish so the calling activity receives RESULT_OK.
                currentTarget.setResult(Activity.RESULT_OK)
                currentTarget.finish()
            }
            PhotoEvent.UserSignedUp -> {
                currentTarget.toaster.show(currentTarget.getString(R.string.Complete_signup), initialBottomMargin = dpToPx(68))
                val cache: RegistrationCache = currentTarget.preferenceManager.getRegistrationCache()
                val bundle = Bundle()
                // isGenderZero true logs "male_sign_up" and false logs "female_sign_up"; the same
                // flag picks the Facebook event below.
                AnalyticsLogger.logEventAsync(if (cache.isGenderZero) {
                    "male_sign_up"
                } else {
                    "female_sign_up"
                }, bundle)

                val signUpParams = HashMap<String, String>()
                    .apply {
                        this["method"] = "Register"
                        this["success"] = "true"
                    }
                val signUpBundle = Bundle()
                // Each string pair is copied into the bundle, giving method=Register and
                // success=true.
                for ((key, value) in signUpParams) {
                    signUpBundle.putString(key, value)
                }
                AnalyticsLogger.logEventAsync("sign_up", signUpBundle)

                val isMale = cache.isGenderZero
                val trackerHolder: SignUpTracker.Holder? = SignUpTracker.Holder { SignUpTracker() }
                trackerHolder!!.delegate.instance()
                // facebook
                val facebookLogger = AppEventsLogger.newLogger(currentTarget)
                // facebook - "Sign-up Complete"
                facebookLogger.logEvent("Signup - Complete")
                facebookLogger.logEvent(if (isMale) "SignUpComplete-Male" else "SignUpComplete-Female")
                val params = Bundle()
                // The sign-up string resource is sent as fb_level with the level-achieved event.
                params.putString("fb_level", currentTarget.getString(R.string.event_signup))
                facebookLogger.logEvent("fb_mobile_level_achieved", params)

                currentTarget.loginHomeRepository.let {
                    it.clearVerification()
                }
                // Verification is cleared and registration is marked complete before the app moves
                // to MainActivity.
                currentTarget.preferenceManager.completeRegistration()
                Intent(currentTarget, MainActivity::class.java).apply {
                    // With NEW_TASK, CLEAR_TASK removes the current task's activities, so
                    // MainActivity becomes the root and Back does not return to registration.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    currentTarget.setResult(Activity.RESULT_OK)
                    currentTarget.startActivity(this)
                }
            }
        }
        return Unit
    }
}
