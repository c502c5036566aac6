/*
 * Holds the whole state of the sign-up form as one immutable value. It carries the page index,
 * each profile answer, the nickname, the region list and the chosen region, two switches, and
 * whether the form is confirmed. A change is made with copy() and one field replaced, and the
 * generated equals compares two states field by field.
 */
package com.norlanor.presenter.signup.renewal

import com.norlanor.dorvalia.data.entity.location.FirstRegion
import com.norlanor.dorvalia.data.entity.location.RegionTriple
import java.time.LocalDate
import unnamed.Gender
import unnamed.ProfileInputField
import unnamed.RangeValidator

/**
 * Every default is an empty start: page 0, no regions and a null regionVersion. Each
 * ProfileInputField is built with a null value and true. Height is the exception: it wraps
 * RangeValidator("", true) instead of null.
 */
data class SignUpViewState(
        val currentPage: Int = 0,
        val gender: ProfileInputField<Gender?> = ProfileInputField<Gender?>(null, true),
        val birthday: ProfileInputField<LocalDate?> = ProfileInputField<LocalDate?>(null, true),
        val nickname: NicknameField = NicknameField(),
        val nicknameSuggestionEnabled: Boolean = false,
        val regionVersion: String? = null,
        val regions: List<FirstRegion> = emptyList(),
        val region: RegionTriple = RegionTriple(),
        val currentLocationEnabled: Boolean = false,
        val job: ProfileInputField<String?> = ProfileInputField<String?>(null, true),
        val height: ProfileInputField<RangeValidator> = ProfileInputField(RangeValidator("", true), true),
        val bodyType: ProfileInputField<Int?> = ProfileInputField<Int?>(null, true),
        val style: ProfileInputField<List<Int>?> = ProfileInputField<List<Int>?>(null, true),
        val alcohol: ProfileInputField<Int?> = ProfileInputField<Int?>(null, true),
        val smoking: ProfileInputField<Int?> = ProfileInputField<Int?>(null, true),
        val school: ProfileInputField<String?> = ProfileInputField<String?>(null, true),
        val company: ProfileInputField<String?> = ProfileInputField<String?>(null, true),
        val mbti: ProfileInputField<String?> = ProfileInputField<String?>(null, true),
        val religion: ProfileInputField<Int?> = ProfileInputField<Int?>(null, true),
        val isConfirmed: Boolean = false
)
