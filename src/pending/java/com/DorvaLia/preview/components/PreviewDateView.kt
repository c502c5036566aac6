/*
 * Shows a birthday row whose chosen date is kept in PreferenceCache and displayed as an age. On
 * construction the view inflates its layout and, if a birthday is cached, shows its age. The edit
 * button opens a DatePickerDialog prefilled from the cache. On confirm, ages outside 17 to 70 only
 * show an alert. Accepted dates are written to the cache, the text is refreshed and the caller's
 * callback runs.
 */
package com.DorvaLia.preview.components

import android.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.feature.preview.Checkable
import com.DorvaLia.R
import app.feature.preview.cache.PreferenceCache
import app.feature.preview.databinding.ViewPreviewDateBinding
import app.feature.preview.picker.Birthday
import app.feature.preview.picker.DatePickerConfirmListener
import app.feature.preview.picker.DatePickerDialog

class PreviewDateView(
    context: Context,
    attr: AttributeSet?
) : LinearLayout(context, attr), Checkable {
    private val binding: ViewPreviewDateBinding
    private val cache: PreferenceCache

    /**
     * Checked means the birthday key exists in the cache, whatever value it holds.
     */
    override fun isChecked(): Boolean {
        return cache.contains("signup_age_cache_preview")
    }

    init {
        // inflate view
        val view = LayoutInflater.from(getContext()).inflate(R.layout.view_preview_date, this, false)
        addView(view)

        binding = ViewPreviewDateBinding.bind(view)

        cache = PreferenceCache(context)

        // Must run after binding and cache are assigned, because refreshBirthdayText reads both.
        if(isChecked()) refreshBirthdayText()
    }

    fun refreshBirthdayText() {
        binding.previewDateText.setTextColor(ContextCompat.getColor(context, R.color.preview_active_date_text))
        // Parses the cached year-month-day string, so a cached value without exactly three
        // dash-separated parts throws here.
        binding.previewDateText.text = String.format(context.getString(R.string.preview_select_date_unit), parseBirthday(cache.getString("signup_age_cache_preview", "")).age())
    }
    /**
     *  get age cache
     */
    fun getBirthday(): String {
        // Returns the raw cached string, not a parsed Birthday. An absent or empty value throws
        // IllegalStateException.
        val age = cache.getString("signup_age_cache_preview", "")
        return if(!TextUtils.isEmpty(age)) {
            age
        } else {
            throw IllegalStateException("Wrong AGE_CACHE Exception")
        }
    }

    // Cached birthday is stored as year-month-day
    private fun parseBirthday(birthday: String): Birthday {
        val parts = birthday.split('-')
        // For example, "1990-5-3" splits into three parts and parses. An empty string yields one
        // part and throws IllegalAccessException.
        return if(parts.size == 3) {
            Birthday(parts[0], parts[1], parts[2])
        } else {
            throw IllegalAccessException("No birthday")
        }
    }

    fun setOnClickAdditionalListener(callback: () -> Unit) {
        binding.editButton.setOnClickListener {
            val datePicker = DatePickerDialog(context)
            // Prefills the picker only when a birthday has already been cached.
            if(isChecked()) {
                datePicker.setBirthday(parseBirthday(cache.getString("signup_age_cache_preview", "")))
            }

            datePicker.binding.confirm.setOnClickListener(DatePickerConfirmListener(datePicker, { birthday: Birthday ->
                val age = birthday.age()
                // Ages 17 through 70 are saved. An age of 16 or 71 only shows a message and leaves
                // the cache unchanged.
                when  {
                    age < 17 -> {
                        val builder = AlertDialog.Builder(context)
                        builder.setMessage(context.getString(R.string.preview_age_picker_low_age))
                            .setPositiveButton(context.getString(R.string.confirm), { _, _  -> })
                            .show()
                    }
                    age > 70 -> {
                        val builder = AlertDialog.Builder(context)
                        builder.setMessage(context.getString(R.string.preview_age_picker_high_age))
                            .setPositiveButton(context.getString(R.string.confirm), { _, _  -> })
                            .show()
                    }
                    else     -> {
                        // Save date of birth
                        cache.putString("signup_age_cache_preview", "${birthday.year}-${birthday.month}-${birthday.day}")
                        // Also caches the formatted age text under a second key, built from the
                        // same age that passed the check above.
                        cache.putString("signup_now_age_cache_preview", String.format(context.getString(R.string.preview_select_date_unit), age.toString()))

                        // Runs after the write because it reads the birthday back from the cache.
                        refreshBirthdayText()
                        callback()
                    }
                }
            }))

            if(!datePicker.isShowing) {
                datePicker.show()
            }
        }
    }
}
