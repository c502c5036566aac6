package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.voicechat.IntroData
import com.norlanor.presenter.voicechat.ui.VoiceChatActivity
import com.norlanor.presenter.voicechat.ui.history.VoiceChatHistoryPeopleWithMeActivity
import io.reactivex.disposables.CompositeDisposable

/**
 * The voice chat intro: the intro data (recent dates, blind mode, manual link), the history
 * button's new badge, and starting a call.
 */
class VoiceChatIntroViewModel(
    val voiceChatRepository: VoiceChatApi,
    private val prefs: PreferenceManager,
    private val appContext: Context,
) : ViewModel() {

    val compositeDisposable = CompositeDisposable()

    val introData = MutableLiveData<IntroData>()
    val isBlindMode = MutableLiveData<Boolean>()
    val isBlindHistoryVisible = MutableLiveData<Boolean>()
    val showDialog = MutableLiveData<Boolean>()
    val showHistoryGuide = MutableLiveData<Boolean>()

    private var historyBadgeKey: String? = appContext.getString(R.string.key_has_viewed_audio_chat_history_button)

    /** Opens the call screen; [blindMode] is the "mode for the visually impaired" checkbox. */
    fun startVoiceChat(blindMode: Boolean) {
        appContext.startActivity(
            Intent(appContext, VoiceChatActivity::class.java)
                .putExtra(EXTRA_BLIND_MODE, blindMode)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** The history button was used: its new badge and guide stay hidden from now on ([key] is the preference). */
    fun toggleNewBadgeShown(key: String) {
        historyBadgeKey = key
        prefs.put(key, true)
        showHistoryGuide.value = false
        appContext.startActivity(
            Intent(appContext, VoiceChatHistoryPeopleWithMeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    fun blindTooltipClick() {
        showDialog.value = true
    }

    /** Opens the how-to page of the intro data; nothing before it has loaded. */
    fun manualLinkClick() {
        val link = introData.value?.manualLink ?: return
        appContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun onHistoryLoaded(response: BaseModelV2<IntroData>) {
        val data = response.data ?: return
        introData.value = data
        isBlindMode.value = data.blindMode.isEnabled == true
        isBlindHistoryVisible.value = data.historySummary.recentList.isNotEmpty()
        // the guide shows while the summary has a tooltip and the history button was never used
        val viewed = historyBadgeKey?.let { prefs.prefs.getBoolean(it, false) } ?: false
        showHistoryGuide.value = data.historySummary.tooltip != null && !viewed
    }

    fun onHistoryLoadError(error: Throwable) {
        Log.w("VoiceChatIntro", "intro load failed", error)
    }

    override fun onCleared() {
        compositeDisposable.clear()
    }

    companion object {
        const val EXTRA_BLIND_MODE = "is_blind_mode"
    }
}
