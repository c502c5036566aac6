package com.norlanor.presenter.voicemessage.ui.activity

import android.net.Uri
import android.util.Log
import com.norlanor.dorvalia.data.entity.ad.ThirdPartyAdResponse
import com.norlanor.dorvalia.data.entity.voice.PopUpPages
import com.norlanor.dorvalia.data.entity.voice.VoiceMsgMetaData
import com.norlanor.manager.CommonDorvaliaCommandManager
import io.reactivex.disposables.CompositeDisposable
import unnamed.VoiceMessageRepository
import unnamed.VoiceMessageViewModel

/** The view model's subscriptions, under the name the voice message screen adds to. */
val VoiceMessageViewModel.compositeDisposable: CompositeDisposable get() = disposables

/** The voice message screens' settings (prices, first-run pages, the ad): your_voice/init. */
fun VoiceMessageRepository.loadVoiceMessageData() = fetchVoiceInit()

/** Hands the settings to the screen: the metadata, the prices, the first-run pages and the ad. */
fun VoiceMessageViewModel.onVoiceMessageDataLoaded(data: VoiceMsgMetaData) {
    metaDataLiveData.setValue(data)
    candyLiveData.setValue(data.useCandy)
    data.introPage?.let { popUpLiveData.setValue(it) }
    data.thirdPartyAd?.let { adLiveData.setValue(it) }
}

fun VoiceMessageViewModel.onVoiceMessageDataFailed(error: Throwable) {
    Log.w("VoiceMessage", "settings load failed", error)
}

/** The first-run page the settings name, opened through the app's links. */
fun VoiceMessageActivity.openDeepLink(pages: PopUpPages?) {
    pages?.firstRun?.let { CommonDorvaliaCommandManager.executeOrOpenUrl(Uri.parse(it), this) }
}

/** The ad's link, opened through the app's links. */
fun VoiceMessageActivity.openDeepLink(ad: ThirdPartyAdResponse?) {
    ad?.data?.link?.let { CommonDorvaliaCommandManager.executeOrOpenUrl(Uri.parse(it), this) }
}
