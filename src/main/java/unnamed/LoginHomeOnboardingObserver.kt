/*
 * Applies the view model's onboarding config to the login home screen while the activity is
 * resumed. Collection is cancelled when the activity drops below RESUMED and starts again on its
 * next resume. Control passes from the observer to PlayerSetupCollector, then to OnBoardingFlow.
 * OnBoardingFlow wraps the emitter in OnBoardingMapper, so null values stop there and only
 * non-null configs reach OnBoardingEmitter. Each config first rewrites the stored terms flag, then
 * shows either a fading-in background image or a looping locale-specific video. It does this
 * through the activity's preference manager, binding and player.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.onboarding.OnBoardingEntity.OnBoarding
import com.norlanor.presenter.loginhome.LoginHomeActivity
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginHomeOnboardingObserver(private val activity: LoginHomeActivity) {
    suspend fun observe(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            with(PlayerSetupCollector(activity)) {
                collect()
            }
        }
    }

    class PlayerSetupCollector(private val activity: LoginHomeActivity) {
        suspend fun collect() {
            with(OnBoardingFlow(activity.viewModel.onBoardingFlow)) {
                collect(OnBoardingEmitter(activity))
            }
        }

        class OnBoardingFlow(private val upstream: Flow<OnBoarding?>) {
            suspend fun collect(collector: FlowCollector<OnBoarding>) {
                with(OnBoardingMapper(collector)) {
                    upstream.collect(this)
                }
            }

            class OnBoardingMapper(private val downstream: FlowCollector<OnBoarding>) :
                FlowCollector<OnBoarding?> {
                override suspend fun emit(value: OnBoarding?) {
                    // A null value is dropped here, so OnBoardingEmitter never receives null.
                    if (value != null) this@OnBoardingMapper.downstream.emit(value)
                }
            }
        }

        class OnBoardingEmitter(private val activity: LoginHomeActivity) :
            FlowCollector<OnBoarding> {

            override suspend fun emit(value: OnBoarding) {
                // Only isTermsActivated is replaced; every other field of the stored server config is
                // written back unchanged.
                activity.preferenceManager.saveServerConfig(
                    activity.preferenceManager.loadServerConfig().copy(isTermsActivated = value.isShowTerms)
                )
                // An image background shows backgroundImage and imageOverlay and hides
                // videoLayout; a video background does the reverse.
                activity.binding.backgroundImage.visibility = if (value.background.isImage()) View.VISIBLE else View.GONE
                activity.binding.videoLayout.visibility = if (value.background.isImage()) View.GONE else View.VISIBLE
                activity.binding.imageOverlay.visibility = if (value.background.isImage()) View.VISIBLE else View.GONE
                if (value.background.isImage()) {
                    val iv = activity.binding.backgroundImage
                    iv.loadImage(value.background.url)
                    // Alpha is reset to 0 on every emission, so each new image fades in from fully
                    // transparent over 1000 ms.
                    iv.alpha = 0F
                    iv.animate().alpha(1F)
                        .setDuration(1000L)
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .start()
                } else {
                    val player = activity.player
                    with(player) {
                        // With REPEAT_MODE_ALL and a single media item, the video loops
                        // indefinitely.
                        repeatMode = Player.REPEAT_MODE_ALL
                        clearMediaItems()
                        addListener(LoginHomeAspectListener(activity))
                        setVideoSurfaceView(activity.binding.videoView)

                        val locale = activity.localeManager.currentLocale()
                        // Matching uses Locale equality, which compares language and country. A
                        // locale is matched only if it equals one of these constants exactly; any
                        // other falls back to the English video.
                        val resId = when (locale) {
                            Locale.KOREAN -> R.raw.onboarding_kr
                            Locale.ENGLISH -> R.raw.onboarding_en
                            Locale.JAPANESE -> R.raw.onboarding_ja
                            Locale.TRADITIONAL_CHINESE -> R.raw.onboarding_zh_rtw
                            LocaleManager.VIETNAMESE -> R.raw.onboarding_vi
                            else -> R.raw.onboarding_en
                        }
                        val uri = Uri.Builder()
                            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                            .authority(activity.resources.getResourcePackageName(resId))
                            .appendPath(activity.resources.getResourceTypeName(resId))
                            .appendPath(activity.resources.getResourceEntryName(resId))
                            .build()
                            .toString()
                            .toUri()
                        setMediaItem(MediaItem.Builder().setUri(uri).build())

                        // The player is prepared before play() is called.
                        prepare()
                        play()
                    }
                }
            }
        }
    }
}
