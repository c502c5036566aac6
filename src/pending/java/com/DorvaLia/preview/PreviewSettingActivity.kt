/*
 * Shows the preview settings screen, where the user picks gender, birth date and location before
 * entering the preview main screen. onCreate wires the toolbar, the two image taps, the three
 * selection views and the sign-up button to small listener classes that call back into this
 * activity through their host field. Each selection change re-runs updateShowButton, which checks
 * whether all three views are checked to decide if the show button starts the preview or only
 * shows a toast. A start dialog appears on first launch, and whether it is showing is carried
 * across recreation in the saved instance Bundle.
 */
package com.DorvaLia.preview

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.DorvaLia.R
import app.feature.preview.SettingBackListener
import app.feature.preview.databinding.ActivityPreviewSettingBinding
import app.feature.preview.dialog.PreviewDialog
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Preview版の設定画面を表示するクラス
 */

class PreviewSettingActivity : AppCompatActivity() {

    /**
     * Set in onCreate before any listener is attached. The listeners read the selection views
     * through host.binding, so they rely on it being initialised.
     */
    private lateinit var binding: ActivityPreviewSettingBinding

    /**
     * Kept so onSaveInstanceState can read isShowing and onDestroy can dismiss it. It is null
     * after destruction.
     */
    private var startDialog: PreviewDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPreviewSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.activityPreviewSettingBackToolbar)
        binding.activityPreviewSettingBackToolbar.bringToFront()
        binding.activityPreviewSettingBackToolbar.setNavigationOnClickListener(SettingBackListener(activity = this))
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Called once here so the show button has a click listener before any selection changes.
        updateShowButton()
        binding.activityPreviewSettingLeftImage.setOnClickListener(SettingClickListener(action = 0, host = this))
        binding.activityPreviewSettingRightImage.setOnClickListener(SettingClickListener(action = 1, host = this))
        binding.activityPreviewSettingGenderView.setOnClickAdditionalListener(SelectionChangeAction(action = 0, host = this))
        binding.activityPreviewSettingDateView.setOnClickAdditionalListener(SelectionChangeAction(action = 1, host = this))
        binding.activityPreviewSettingLocationView.setOnClickAdditionalListener(SelectionChangeAction(action = 2, host = this))
        binding.activityPreviewSettingGoSignUpButton.setOnClickListener(SettingClickListener(action = 2, host = this))

        startDialog = PreviewDialog(this).apply {
            setImage(R.drawable.img_todayscard_preview_popup_start)
            setMessage(R.string.preview_main_dialog_start)
            setButton(R.string.preview_main_dialog_confirm, null)
            // Shown on first creation, when there is no saved state, or after recreation only if
            // the dialog was showing when state was saved. For example, rotating the screen after
            // dismissing the dialog keeps it hidden.
            if (!isShowing && (savedInstanceState == null || savedInstanceState.getBoolean("start_dialog_showing"))) {
                show()
            }
        }

        // Runs on every onCreate, so a recreated activity logs the event again.
        FirebaseAnalytics.getInstance(this)
            .logEvent("instant_preview_view", Bundle().apply { putString("KEY_INSTANT_APP_AD", "preview") })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onCreate. A null dialog saves false.
        outState.putBoolean("start_dialog_showing", startDialog?.isShowing == true)
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so that a dialog still showing is not left attached to
        // the destroyed activity.
        startDialog?.dismiss()
        startDialog = null
        super.onDestroy()
    }

    private fun updateShowButton() {

        with(binding.activityPreviewSettingShowUserButton) {
            // The button gets the active background, text colour and action 0 only when all three
            // views are checked. If any view is unchecked it gets action 1, which only shows a
            // toast. Each call installs a fresh listener that replaces the previous one.
            if (listOf(
                    binding.activityPreviewSettingGenderView,
                    binding.activityPreviewSettingDateView,
                    binding.activityPreviewSettingLocationView
                ).all { it.isChecked }
            ) {
                setBackgroundResource(R.drawable.round_active_show_user_box)
                setTextColor(ContextCompat.getColor(this@PreviewSettingActivity, R.color.preview_active_button))
                setOnClickListener(StartClickListener(action = 0, host = this@PreviewSettingActivity))
            } else {
                setOnClickListener(StartClickListener(action = 1, host = this@PreviewSettingActivity))
            }
        }
    }

    /**
     * クリック時のイベントを処理するクラス
     */
    private class SettingClickListener(private val action: Int, private val host: PreviewSettingActivity): View.OnClickListener {
        override fun onClick(v: View?) {
            // Actions 0 and 1 come from the two image taps and both show the same
            // inactive-selection toast. Action 2 comes from the sign-up button and closes this
            // screen.
            when (action) {
                0 -> {
                    Toast.makeText(host, host.getString(R.string.preview_setting_inactive_select), Toast.LENGTH_SHORT)
                        .show()
                }
                1 -> {
                    Toast.makeText(host, host.getString(R.string.preview_setting_inactive_select), Toast.LENGTH_SHORT)
                        .show()
                }
                2 -> {
                    host.finish()
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * スタートボタン押下処理するクラス
     */
    private class StartClickListener(private val action: Int, private val host: PreviewSettingActivity): View.OnClickListener {
        override fun onClick(v: View?) {
            when (action) {
                0 -> {
                    // finish only marks this activity to end, so host is still usable for writing
                    // the preference flag and starting PreviewMainActivity afterwards.
                    host.finish()
                    val preferences = host.getSharedPreferences("DorvaLia", 0)
                    preferences.edit().putBoolean("is_show_preview_today_card", false).apply()
                    // Passes the three chosen values, read from the selection views at click time.
                    val intent = Intent(host, PreviewMainActivity::class.java).apply {
                        putExtra("preview_birthday", host.binding.activityPreviewSettingDateView.birthday)
                        putExtra("preview_gender", host.binding.activityPreviewSettingGenderView.gender)
                        putExtra("preview_location", host.binding.activityPreviewSettingLocationView.locationCode)
                    }
                    host.startActivity(intent)
                    host.overridePendingTransition(R.anim.alpha_show_animation, R.anim.stable)
                }
                1 -> {
                    Toast.makeText(host, host.getString(R.string.preview_setting_inactive_select), Toast.LENGTH_SHORT).show()
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * 選択変更時にボタンの状態を更新するクラス
     */
    private class SelectionChangeAction(private val action: Int, private val host: PreviewSettingActivity): () -> Unit {
        override fun invoke() {
            // All three selection views trigger the same recheck, because the show button depends
            // on all of them together.
            when (action) {
                0 -> host.updateShowButton()
                1 -> host.updateShowButton()
                2 -> host.updateShowButton()
                else -> throw NullPointerException()
            }
        }
    }
}
