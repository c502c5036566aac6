package unnamed

import android.view.View
import com.norlanor.dorvalia.data.entity.setting.MainSetting
import com.norlanor.presenter.main.MainActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * The main screen's collector of the main setting (MainViewModel.popupStateFlow): the setting's ad becomes the exit
 * popup's ad, and the start popup's page opens when the server asks for it. Also the profile status bar's click,
 * which opens the main drawer.
 */
class MainSettingPopupCollector(private val activity: MainActivity) : View.OnClickListener, FlowCollector<MainSetting> {
    override fun onClick(view: View) {
        activity.openDrawer()
    }

    override suspend fun emit(value: MainSetting) {
        activity.thirdPartyAd = value.thirdPartyAd
        if (value.isShowPopup) WebLauncher.showPopup(activity, value.popupUrl)
    }
}
