/*
 * Rx Consumer that ignores the emitted item and opens the manual link from the activity's current
 * intro data.
 */
package unnamed

import android.net.Uri
import com.norlanor.manager.CommonDorvaliaCommandManager
import com.norlanor.dorvalia.data.entity.voicechat.IntroData
import com.norlanor.presenter.voicechat.ui.VoiceChatIntroActivity
import io.reactivex.functions.Consumer

/**
 * 인트로 데이터의 매뉴얼 링크를 여는 Consumer
 */
class VoiceChatIntroManualLinkConsumer<T>(val activity: VoiceChatIntroActivity) :
	Consumer<T> {
	override fun accept(o: T) {
		val data: IntroData? = activity.viewModel.introData.value
		// Nothing happens when the intro data or its link is null; otherwise the link is parsed
		// into a Uri and handed over.
		data?.manualLink?.let {
			CommonDorvaliaCommandManager.executeOrOpenUrl(Uri.parse(it), activity)
		}
	}

}
