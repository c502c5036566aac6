/*
 * Lets the member edit a FilterStatus taken from the launching intent, or a fresh FilterStatus
 * when the extra is missing. The age slider, the two gender check boxes and the per-location check
 * boxes all write straight into filterStatus, which is the screen's only state. The apply button
 * reads filterStatus back, builds a CommunityEntity.FilterData from it and finishes. Each view is
 * seeded from filterStatus before its listener is attached, so the seeding writes nothing back.
 */
package com.norlanor.presenter.selfmeeting.filter

import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import com.DorvaLia.community.page.selfmeeting.filter.FilterStatus
import com.DorvaLia.community.page.selfmeeting.filter.GenderType
import com.google.android.material.slider.RangeSlider
import com.norlanor.dorvalia.data.entity.community.CommunityEntity
import unnamed.AgeSliderListener
import unnamed.FilterContract
import unnamed.GenderFilterBinding
import unnamed.GenderFilterClickListener

/**
 * The self-meeting board's filter (FilterContract): an age range, the other gender only or everyone, and the board's
 * regions, starting from the board's current filter; apply answers RESULT_OK with the chosen filter.
 */
class SelfMeetingFilterActivity : AppCompatActivity() {
    lateinit var filterStatus: FilterStatus
    private lateinit var binding: GenderFilterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GenderFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        filterStatus = IntentCompat.getParcelableExtra(intent, FilterContract.EXTRA_STATUS, FilterStatus::class.java) ?: FilterStatus()

        val ageListener = AgeSliderListener(binding, this)
        // The range slider takes its two thumbs as min then max. The listener is called once by
        // hand because these starting values are set before the change listener exists.
        binding.ageSlider.values = listOf(filterStatus.age.min.toFloat(), filterStatus.age.max.toFloat())
        ageListener.onSliderChanged(binding.ageSlider)
        binding.ageSlider.addOnChangeListener(RangeSlider.OnChangeListener { slider, _, _ -> ageListener.onSliderChanged(slider) })

        // The two boxes act as a pair. GenderType.NONE checks otherCheckBox, and any other gender
        // value checks genderCheckBox.
        binding.genderCheckBox.isChecked = filterStatus.gender != GenderType.NONE
        binding.otherCheckBox.isChecked = filterStatus.gender == GenderType.NONE
        binding.genderCheckBox.setOnClickListener(GenderFilterClickListener(binding, this))
        // Tapping other always leaves it checked, even if it was already checked. This way a tap
        // can never clear both boxes.
        binding.otherCheckBox.setOnClickListener {
            binding.genderCheckBox.isChecked = false
            binding.otherCheckBox.isChecked = true
            filterStatus.gender = GenderType.NONE
        }

        // Adds one check box per location, labelled by name. Toggling a box updates that location
        // by name in filterStatus.
        filterStatus.locations.forEach { location ->
            binding.locationContainer.addView(CheckBox(this).apply {
                text = location.name
                isChecked = location.isSelected
                setOnCheckedChangeListener { _, checked -> filterStatus.setLocationSelected(location.name, checked) }
            })
        }

        binding.applyButton.setOnClickListener {
            // If no location is selected, ifEmpty turns the list into null rather than an empty
            // list. For example, locations A (selected) and B give [A.value].
            val chosen = CommunityEntity.FilterData(
                CommunityEntity.FilterAge(filterStatus.age.min, filterStatus.age.max),
                filterStatus.locations.filter { it.isSelected }.map { it.value }.ifEmpty { null },
                filterStatus.gender.serverValue
            )
            // The caller reads EXTRA_FILTER from a RESULT_OK answer. Leaving without apply keeps
            // the activity's default cancelled result.
            setResult(RESULT_OK, Intent().putExtra(FilterContract.EXTRA_FILTER, chosen))
            finish()
        }
    }
}
