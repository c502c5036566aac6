package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.setting.AppFunctionSetting
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource

/** The app function setting of a setting/get_setting reply; an error when the reply carries none. */
class AppFunctionMapper(private val reply: BaseModelV2<AppFunctionSetting>) : SingleSource<AppFunctionSetting> {
    override fun subscribe(observer: SingleObserver<in AppFunctionSetting>) {
        val data = reply.data
        (if (data != null) Single.just(data) else Single.error(IllegalStateException(reply.message ?: "no app function setting")))
            .subscribe(observer)
    }
}
