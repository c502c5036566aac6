/*
 * Wraps one main setting so that invoking this object emits it on popupFlow.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.setting.MainSetting

class PopupSettingCoroutine(
    private val viewModel: MainViewModel,
    private val setting: MainSetting
) {

    suspend operator fun invoke() {
        viewModel.popupFlow.emit(setting)
    }

}
