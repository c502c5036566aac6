/*
 * Builds one switch per push group from the view model's pushFlags map and keeps each switch and
 * its flag in sync both ways. The labels come in order from the setting_push_groups array. The
 * do-not-disturb switch and the start and end time fields edit a copy of the view model's current
 * setting and pass it to updateDoNotDisturb, and DoNotDisturbObserver renders each new value.
 * load() is called last, once every collector and listener is in place.
 */
package com.norlanor.presenter.notification_setting

import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.widget.Switch
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.DorvaLia.R
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.launch
import unnamed.DoNotDisturbObserver
import unnamed.InjectableSettingActivity
import unnamed.SettingNotificationBinding
import unnamed.SettingNotificationViewModel

/** Which pushes the member gets, and the hours of do-not-disturb. */
class SettingNotificationActivity : InjectableSettingActivity() {

    companion object {
        @JvmStatic
        fun formatTime(context: Context, time: LocalTime): String =
            time.format(DateTimeFormatter.ofPattern("a h:mm", context.resources.configuration.locales[0] ?: Locale.getDefault()))
    }

    lateinit var binding: SettingNotificationBinding

    val viewModel: SettingNotificationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setOnClickListener { finish() }
        val labels = resources.getStringArray(R.array.setting_push_groups)
        // Labels are matched by the map's iteration order, so the array must list the groups in
        // that order and have at least as many entries.
        viewModel.pushFlags.entries.forEachIndexed { i, (group, flag) ->
            val switch = Switch(this).apply { text = labels[i] }
            binding.pushList.addView(switch)
            lifecycleScope.launch { flag.collect { switch.isChecked = it } }
            switch.setOnCheckedChangeListener { _, checked ->
                if (checked != flag.value) {
                    // The flag is updated before the server call, so the switch keeps the new
                    // state at once.
                    flag.value = checked
                    viewModel.updatePushConfig(group, checked)
                }
            }
        }
        val showDnd = DoNotDisturbObserver(this)
        lifecycleScope.launch { viewModel.doNotDisturbSetting.collect { showDnd(it) } }
        binding.dndSwitch.setOnCheckedChangeListener { _, checked ->
            val dnd = viewModel.doNotDisturbSetting.value
            // The same guard applies here: a change that only mirrors the stored setting is not
            // sent again.
            if (checked != dnd.isOn) viewModel.updateDoNotDisturb(dnd.copy(isOn = checked))
        }
        binding.startTimeText.setOnClickListener { pickTime(true) }
        binding.endTimeText.setOnClickListener { pickTime(false) }
        viewModel.load()
    }

    private fun pickTime(start: Boolean) {
        val dnd = viewModel.doNotDisturbSetting.value
        val time = if (start) dnd.startTime else dnd.endTime
        // The picker opens at the stored time in 12-hour mode (false). The chosen time is
        // formatted with the view model's formatter and stored as the start or end string of the
        // setting read when the picker opened.
        TimePickerDialog(this, { _, hour, minute ->
            val picked = LocalTime.of(hour, minute).format(viewModel.timeFormatter)
            viewModel.updateDoNotDisturb(if (start) dnd.copy(startTimeStr = picked) else dnd.copy(endTimeStr = picked))
        }, time.hour, time.minute, false).show()
    }
}
