/*
 * Serves as the settings hub: each row opens its own settings screen, the language row shows the
 * current locale's display language, and the e-mail is loaded from SettingRepository. A go_to
 * extra equal to notification_setting opens the notification settings right away. This happens
 * both on first creation and when a new intent reaches the running activity. Subscriptions live in
 * one CompositeDisposable that is cleared in onDestroy.
 */
package com.norlanor.presenter.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.DorvaLia.R
import com.norlanor.presenter.notification_setting.SettingNotificationActivity
import io.reactivex.disposables.CompositeDisposable
import unnamed.LocaleSource
import unnamed.RxSchedulers
import unnamed.SettingRepository
import unnamed.SettingBaseActivity
import unnamed.SwitchClickListener3

/** The settings menu: the account, its language, and the screens of each group of settings. */
class SettingActivity : SettingBaseActivity() {

    lateinit var sessionStore: LocaleSource

    lateinit var searchRepository: SettingRepository

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        requireViewById<View>(R.id.setting_back).setOnClickListener { finish() }
        opens(R.id.setting_account, SettingAccountActivity::class.java)
        opens(R.id.setting_app_function, SettingAppFunctionActivity::class.java)
        opens(R.id.setting_notification, SettingNotificationActivity::class.java)
        requireViewById<View>(R.id.setting_developer).setOnClickListener(SwitchClickListener3(this, 1))
        requireViewById<TextView>(R.id.setting_language).text = sessionStore.currentLocale().displayLanguage
        disposables.add(RxSchedulers.applyIoMainSingle(searchRepository.getAccountInfo()).subscribe({
            requireViewById<TextView>(R.id.setting_email).text = it.data?.email
        }, { toast(getString(R.string.Fail_to_setting_load)) }))
        // This check runs only when savedInstanceState is null. That way, recreating the activity
        // with the same intent does not open the notification screen a second time.
        if (savedInstanceState == null) goTo(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        goTo(intent)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /** dorvalia://showNotificationSetting comes here with go_to=notification_setting. */
    private fun goTo(intent: Intent) {
        // Any other go_to value, or a missing one, does nothing.
        if (intent.getStringExtra("go_to") == "notification_setting") {
            startActivity(Intent(this, SettingNotificationActivity::class.java))
        }
    }

    /**
     * Wires a row to start the given activity class through an explicit intent.
     */
    private fun opens(id: Int, screen: Class<*>) {
        requireViewById<View>(id).setOnClickListener { startActivity(Intent(this, screen)) }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
