/*
 * Shows a location row; the cache holds the chosen index into a "name,code" string array. On init
 * each array entry is split into a name list and a name-to-code map. The edit button opens a
 * LocationPickerDialog whose selection stores the index, refreshes the label and runs the
 * callback. getLocationCode resolves the cached index through both lookups.
 */
package com.DorvaLia.preview.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.feature.preview.Checkable
import com.DorvaLia.R
import app.feature.preview.cache.PreferenceCache
import app.feature.preview.databinding.ViewPreviewLocationBinding
import app.feature.preview.picker.LocationPickerDialog

class PreviewLocationView (context: Context, attr: AttributeSet?)
    :LinearLayout(context, attr), Checkable {
    private val binding: ViewPreviewLocationBinding
    val locations: List<String>
    private val locationCodes: Map<String, Int>

    private val cache: PreferenceCache

    init {

        // inflate view
        val view = LayoutInflater.from(getContext()).inflate(R.layout.view_preview_location, this, false)
        addView(view)
        binding = ViewPreviewLocationBinding.bind(view)

        cache = PreferenceCache(context)
        // Names keep the array's order, so positions in this list line up with the index stored in
        // the cache.
        locations =
            context.resources.getStringArray(R.array.dialog_signup_location_mapping_array)
                .map {
                    it.split(',')[0]
                }
        /*
            Format of dialog_signup_location_mapping_array = [ Location name,Location code ]
         */
        locationCodes = context.resources.getStringArray(R.array.dialog_signup_location_mapping_array)
            .map {
            it.split(',')
        }.associate {
            it[0] to it[1].toInt()
        }

        if(cache.contains("signup_location_cache_preview")) refreshLocationText()
    }

    fun setOnClickAdditionalListener(callback: () -> Unit) {
        binding.editButton.setOnClickListener {
            val locationPicker = LocationPickerDialog(context)
            locationPicker.setSelectCallback { index ->
                cache.putInt("signup_location_cache_preview", index)
                refreshLocationText()
                callback()
            }

            if(!locationPicker.isShowing) {
                locationPicker.show()
            }
        }
    }

    fun refreshLocationText() {
        val context = context
        // Rebuilds the same name list from resources instead of reading the locations field.
        val locations: List<String> =
            context.resources.getStringArray(R.array.dialog_signup_location_mapping_array)
                .map {
                    it.split(',')[0]
                }

        binding.previewLocationText.setTextColor(ContextCompat.getColor(getContext(), R.color.preview_active_date_text))
        // With no cached value the default index is 1. An index past the end of the list throws
        // IndexOutOfBoundsException.
        binding.previewLocationText.text = locations[cache.getInt("signup_location_cache_preview", 1)]
    }

    /**
     * get location code
     */
    fun getLocationCode(): Int {
        // Goes from cached index to name to code; for example, index 2 picks the third name, whose
        // code is looked up. An unknown name or a code of 0 leads to the exception below.
        val locationCode = locationCodes[locations[cache.getInt("signup_location_cache_preview", 0)]] ?: 0
        return if(locationCode != 0) {
            locationCode
        } else {
            throw IllegalStateException("Wrong LOCATION_CACHE Exception. Error Location code : ${cache.getInt("signup_location_cache_preview", 0)}")
        }
    }

    /**
     * Checked once any index has been cached.
     */
    override fun isChecked(): Boolean {
        return cache.contains("signup_location_cache_preview")
    }
}
