package com.norlanor.presenter.setting

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Switch
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.BaseModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.BaseComponentActivity
import unnamed.MultiActionCallback2
import unnamed.MultiCaseCallback
import unnamed.RxSchedulers
import unnamed.SettingRepository
import unnamed.SettingAppFunctionActivityInjector
import unnamed.SwitchFunction
import unnamed.SwitchRowBinding

/** Which of the app's functions the member takes part in: choice, live and today's card. */
class SettingAppFunctionActivity : BaseComponentActivity() {

    lateinit var searchRepository: SettingRepository

    lateinit var binding: SwitchRowBinding

    /** Set while the switches show the server's values, so that showing them sends nothing back. */
    @JvmField val updating = AtomicBoolean(true)

    private val disposables = CompositeDisposable()

    override fun inject() {
        (generatedComponent() as SettingAppFunctionActivityInjector).injectSettingAppFunctionActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_app_function)
        requireViewById<View>(R.id.setting_back).setOnClickListener { finish() }
        binding = SwitchRowBinding(requireViewById<LinearLayout>(R.id.setting_switches), requireViewById<Switch>(R.id.setting_choice),
            requireViewById<Switch>(R.id.setting_live), requireViewById<Switch>(R.id.setting_today_card))
        // The first two switches' answers go to the app's own result handlers (MultiActionCallback2, MultiCaseCallback kind 0).
        binding.firstSwitch.sends(MultiActionCallback2(this, 0)) { searchRepository.requestConsent(it) }
        binding.secondSwitch.sends(MultiCaseCallback(this, 0)) { searchRepository.getBaseModel(it) }
        binding.thirdSwitch.sends({ model: BaseModel ->
            binding.thirdSwitch.isEnabled = true
            if (!model.isSuccessful) toast(getString(R.string.Fail_to_setting_change))
        }) { searchRepository.revokeConsent(it) }
        disposables.add(RxSchedulers.applyIoMainSingle(searchRepository.getAppFunctionSetting()).subscribe({
            SwitchFunction(this, 4).invoke(it)
        }, { toast(getString(R.string.Fail_to_setting_load)) }))
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /** A switch the member turns sends its new state; it stays disabled until the server answers. */
    private fun Switch.sends(onResult: (BaseModel) -> Any?, request: (Boolean) -> Single<BaseModel>) {
        setOnCheckedChangeListener { button: CompoundButton, checked: Boolean ->
            if (updating.get()) return@setOnCheckedChangeListener
            button.isEnabled = false
            disposables.add(RxSchedulers.applyIoMainSingle(request(checked)).subscribe({ onResult(it) }, {
                button.isEnabled = true
                toast(getString(R.string.Fail_to_setting_change))
            }))
        }
    }
}
