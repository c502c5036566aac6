/*
 * Presents a two-option gender selector whose choice is kept in PreferenceCache as the male or
 * female label string from resources. On construction the view restores the highlighted option
 * from the cache. setOnClickAdditionalListener wires both options to GenderClickListener, which
 * calls selectMale or selectFemale and then the caller's callback. getGender maps the cached label
 * back to 0 or 1.
 */
package com.DorvaLia.preview.components

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.feature.preview.Checkable
import com.DorvaLia.R
import app.feature.preview.cache.PreferenceCache
import app.feature.preview.databinding.ViewPreviewGenderBinding

class PreviewGenderView(context: Context, attr: AttributeSet?): LinearLayout(context, attr), Checkable {
    private val binding: ViewPreviewGenderBinding

    private val cache: PreferenceCache

    /**
     * True as soon as the key is present, which in this file happens after either select method
     * runs.
     */
    override fun isChecked(): Boolean {
        return cache.contains("signup_sexual_cache_preview")
    }

    init {
        // inflate view
        val view = LayoutInflater.from(getContext()).inflate(R.layout.view_preview_gender, this, false)
        addView(view)
        binding = ViewPreviewGenderBinding.bind(view)

        cache = PreferenceCache(context)

        // A cached value matching neither label leaves both options with their layout's default
        // look. A match re-runs the select method, which rewrites the same value to the cache.
        when {
            TextUtils.equals(cache.getString("signup_sexual_cache_preview", ""), context.getString(R.string.preview_profile_male)) -> {
                selectMale()
            }
            TextUtils.equals(cache.getString("signup_sexual_cache_preview", ""), context.getString(R.string.preview_profile_female)) -> {
                selectFemale()
            }
        }

    }
    /**
     * Indexes 0 and 1 tie the male and female layouts to the values getGender returns.
     */
    fun setOnClickAdditionalListener(callback: () -> Unit) {
        binding.previewMaleLayout.setOnClickListener(GenderClickListener(0, this, callback))
        binding.previewFemaleLayout.setOnClickListener(GenderClickListener(1, this, callback))
    }

    /**
     *  get gender
     */
    fun getGender(): Int {
        // Compares against the string resources at call time. It returns 0 for the male label and
        // 1 for the female label, and throws when nothing else matches or nothing is cached.
        return when {
            TextUtils.equals(cache.getString("signup_sexual_cache_preview", ""), context.getString(R.string.preview_profile_male)) -> {
                0
            } TextUtils.equals(cache.getString("signup_sexual_cache_preview", ""), context.getString(R.string.preview_profile_female)) -> {
                1
            }
            else                                                                                             -> {
                throw IllegalStateException("Wrong SEXUAL_CACHE Exception")
            }
        }
    }

    /**
     * Highlights male, dims female, then persists the choice. selectFemale mirrors this, so one
     * option looks active after either call.
     */
    fun selectMale() {
        binding.previewMaleLayout.setBackgroundResource(R.drawable.round_active_gender_box)
        binding.previewMaleImage.setBackgroundResource(R.drawable.ic_todayscard_preview_male_active)
        binding.previewMaleText.setTextColor(ContextCompat.getColor(context, R.color.preview_active_button))

        binding.previewFemaleLayout.setBackgroundResource(R.drawable.round_inactive_gender_box)
        binding.previewFemaleImage.setBackgroundResource(R.drawable.ic_todayscard_preview_female_inactive)
        binding.previewFemaleText.setTextColor(ContextCompat.getColor(context, R.color.preview_inactive_button))

        // Stored as label text rather than an index, because init and getGender compare against
        // the label.
        cache.putString("signup_sexual_cache_preview", context.getString(R.string.preview_profile_male))
    }
    fun selectFemale() {
        binding.previewFemaleLayout.setBackgroundResource(R.drawable.round_active_gender_box)
        binding.previewFemaleImage.setBackgroundResource(R.drawable.ic_todayscard_preview_female_active)
        binding.previewFemaleText.setTextColor(ContextCompat.getColor(context, R.color.preview_active_button))

        binding.previewMaleLayout.setBackgroundResource(R.drawable.round_inactive_gender_box)
        binding.previewMaleImage.setBackgroundResource(R.drawable.ic_todayscard_preview_male_inactive)
        binding.previewMaleText.setTextColor(ContextCompat.getColor(context, R.color.preview_inactive_button))

        cache.putString("signup_sexual_cache_preview", context.getString(R.string.preview_profile_female))
    }
}
