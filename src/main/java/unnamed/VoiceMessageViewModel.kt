/*
 * Holds screen state as MutableStateLiveData fields, each also exposed under a second property
 * that points to the same object. loadMessage subscribes to repository.fetchToolbarInfo for a tab
 * and posts the returned tabs to tabsLiveData; failures are only logged. Every subscription goes
 * into one CompositeDisposable, which onCleared clears when the ViewModel is discarded.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.ad.ThirdPartyAdResponse
import com.norlanor.dorvalia.data.entity.voice.MetaDataUseCandy
import com.norlanor.dorvalia.data.entity.voice.PopUpPages
import com.norlanor.dorvalia.data.entity.voice.TabInfo
import com.norlanor.dorvalia.data.entity.voice.VoiceMsgMetaData
import com.norlanor.presenter.voicemessage.ui.activity.VoiceMessageActivity
import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import androidx.lifecycle.ViewModel

class VoiceMessageViewModel(
        val repository: VoiceMessageRepository,
        val configStorage: ConfigStorage
) : ViewModel() {
        /**
         * Holds each loadMessage subscription until onCleared.
         */
        val disposables = CompositeDisposable()
        @JvmField val metaDataLiveData = MutableStateLiveData<VoiceMsgMetaData>()
        @JvmField val messageLiveData = MutableStateLiveData<String>()
        @JvmField val popUpLiveData = MutableStateLiveData<PopUpPages>()

        val titleLiveData = MutableStateLiveData<String>()
        val tabsLiveData = MutableStateLiveData<List<TabInfo>>()
        @JvmField val candyLiveData = MutableStateLiveData<MetaDataUseCandy>()
        val descriptionLiveData = MutableStateLiveData<String>()
        @JvmField val adLiveData = MutableStateLiveData<ThirdPartyAdResponse>()

        /**
         * These are reference copies, not new holders. Posting through popUpPagesData or
         * popUpLiveData reaches the same observers, and the same holds for each pair below.
         */
        val popUpPagesData: MutableStateLiveData<PopUpPages> = popUpLiveData
        val metaDataState: MutableStateLiveData<VoiceMsgMetaData> = metaDataLiveData
        val messageState: MutableStateLiveData<String> = messageLiveData
        val titleState: MutableStateLiveData<String> = titleLiveData
        val tabsState: MutableStateLiveData<List<TabInfo>> = tabsLiveData
        val candyState: MutableStateLiveData<MetaDataUseCandy> = candyLiveData
        val descriptionState: MutableStateLiveData<String> = descriptionLiveData
        val adState: MutableStateLiveData<ThirdPartyAdResponse> = adLiveData

        var pendingText:String? = null
        var pendingCount:Int? = null

        /**
         * Asks for the tab bar as seen from [tab]. Each call adds a new subscription, and earlier
         * fetches for another tab keep running. Responses from several tabs may therefore reach the
         * handlers in any order.
         */
        fun loadMessage(tab: VoiceMessageActivity.Tab) {
                // subscribeOn makes the repository subscription happen on the main thread.
                // postValue may be called from any thread. A response whose data is null is
                // ignored, and an error leaves every LiveData unchanged.
                disposables.add(
                        repository.fetchToolbarInfo(tab.view)
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        { response -> response.data?.let { tabsLiveData.postValue(it.tabs) } },
                                        { error -> Log.w("VoiceMessage", "tab load failed", error) }
                                )
                )
        }

        override fun onCleared() {
                // clear disposes every current subscription but leaves the container usable;
                // super.onCleared runs afterwards.
                disposables.clear()
                super.onCleared()
        }
}
