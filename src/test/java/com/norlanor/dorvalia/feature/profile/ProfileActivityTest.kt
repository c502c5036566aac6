package com.norlanor.dorvalia.feature.profile

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity
import com.norlanor.presenter.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.UserAgentConfig
import unnamed.MyProfileRepositoryImpl
import unnamed.InterestApi
import unnamed.PreferenceManager
import unnamed.ProfileApi
import unnamed.ProfileService
import unnamed.ProfileViewModel
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.nextStarted
import unnamed.startMain
import unnamed.stubRetrofit
import unnamed.TranslationState
import unnamed.VoiceApi
import unnamed.VoiceServiceDelegate
import java.time.Duration

/**
 * A notification's dorvalia://open_native_profile opens, from the start (splash → main, which runs it), another member's
 * profile, loaded from the server with their introduction; an introduction in another language is translated on a tap.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    @Test
    fun theProfileCommandShowsTheMembersIntroduction() {
        val (_, model) = openProfileWithIntroduction("I like hiking.")

        assertEquals(1, model.userIdx)
        assertEquals("card", model.referFrom)
        assertEquals("I like hiking.", model.uiState.value.description)
        assertEquals(true, model.uiState.value.isLikeMode)
    }

    @Test
    fun theTranslateToggleShowsTheIntroductionInTheAppsLanguage() {
        val (_, model) = openProfileWithIntroduction("등산을 좋아해요.")
        // the voices load first, then the introduction is found to be in another language
        idleUntil { model.uiState.value.translationState == TranslationState.TRANSLATABLE }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        // the toggle's tap (ProfileSelfIntroduction's onTranslate; Compose semantics are not found reliably in a full run)
        model.toggleTranslation()
        idleUntil { model.uiState.value.translationState == TranslationState.TRANSLATED }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        // the stub server marks the text with the language the app's User-Agent names
        val translated = "[${UserAgentConfig.locale.toLanguageTag()}] 등산을 좋아해요."
        assertEquals(translated, model.uiState.value.translatedDescription)
    }

    @Test
    fun theProfileDrawsTheMembersVoiceAndAsksForARatingUntilRated() {
        val (_, model) = openProfileWithIntroduction("I like hiking.", voice = true)
        idleUntil { model.uiState.value.voices.isNotEmpty() }

        assertEquals(1, model.uiState.value.voices.size)
        assertEquals(true, model.uiState.value.shouldShowEvaluationSheet)
        // the exit sheet's stars (ProfileExitSheetContent's rate), then the profile loads again
        model.rate(4, false)
        idleUntil { !model.uiState.value.isExpanded }
        model.refreshProfile()
        idleUntil { !model.uiState.value.shouldShowEvaluationSheet }
        assertEquals(false, model.uiState.value.shouldShowEvaluationSheet)
    }

    @Test
    fun theMoreMenusRemovalAndBlockAreKeptAndTheLikeAnswersTheServersWords() {
        server.store.grant(2, 10)
        val (screen, model) = openProfileWithIntroduction("I like hiking.")
        assertEquals(true, model.uiState.value.isDeletable)
        // the like (ProfileViewModel.sendLike's call): its answer carries the words the sent toast shows
        val like = runBlocking { RetrofitCreator.create(stubRetrofit(server, PreferenceManager(screen)), InterestApi::class.java).sendInterest(1, "basic", "", 1) }
        assertEquals("Your like was sent.", like.message)

        // "Remove from my list" (the more dialog's second entry): the server's words, and the entry is gone after
        model.onMoreItemClick(1, "1")
        idleUntil { screen.isFinishing }
        val again = Robolectric.buildActivity(ProfileActivity::class.java, screen.intent).setup().visible().get()
        val model2 = ViewModelProvider(again)[ProfileViewModel::class.java]
        idleUntil { model2.uiState.value.isLoaded }
        assertEquals(false, model2.uiState.value.isDeletable)

        // the block (the first entry): the member's profile no longer loads
        model2.onMoreItemClick(0, "1")
        idleUntil { again.isFinishing }
        val profile = runBlocking { RetrofitCreator.create(stubRetrofit(server, PreferenceManager(again)), ProfileApi::class.java).getProfile(1, "card") }
        assertEquals("This member is not found.", profile.message)
        assertEquals(null, profile.data)
    }

    @Test
    fun theMembersPopularityOpensForItsCandy() {
        server.store.grant(2, 10)
        val (_, model) = openProfileWithIntroduction("I like hiking.")
        val price = model.uiState.value.popularity!!.popularityCandyCount

        // PopularitySection's first button
        model.openPopularityInfo()
        idleUntil { server.store.balance(2) < 10 }
        assertEquals(10 - price, server.store.balance(2))
    }

    /**
     * Member 1 wrote [intro] (and registered a voice message when [voice]); member 2 opens member 1's profile from a
     * tapped notification's command (splash, then main, which runs it).
     */
    private fun openProfileWithIntroduction(intro: String, voice: Boolean = false): Pair<ProfileActivity, ProfileViewModel> {
        val prefs = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, prefs)
        val users = RetrofitCreator.create(retrofit, UserApi2::class.java)
        fun signUp(email: String) = users.normalSignUp(FormBody.Builder().add("id", email).add("password", "pw").build()).blockingGet().token!!
        prefs.putString("facebook_token", signUp("b@x.example"))
        runBlocking { MyProfileRepositoryImpl(RetrofitCreator.create(retrofit, ProfileService::class.java), prefs).editSelfIntroduction(intro).getOrThrow() }
        if (voice) {
            val recording = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "voice.m4a").apply { writeBytes(ByteArray(2048)) }
            VoiceServiceDelegate(RetrofitCreator.create(retrofit, VoiceApi::class.java)).registerVoice("main", recording.path).blockingGet()
        }
        prefs.putString("facebook_token", signUp("a@x.example"))

        startMain(Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra("dorvaliaCommand", "dorvalia://open_native_profile?other_user_idx=1&refer_from=card"))
        val screen = Robolectric.buildActivity(ProfileActivity::class.java, nextStarted()).setup().visible().get()
        val model = ViewModelProvider(screen)[ProfileViewModel::class.java]
        idleUntil { model.uiState.value.isLoaded }
        return screen to model
    }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
    }
}
