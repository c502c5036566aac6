/*
 * Draws the renewed sign-up profile form as one scrolling Compose column. It reads every shown
 * value from uiState and hands each edit or tap to a callback, keeping no state of its own except
 * the birthday text. Option rows go through Choices, which reports the tapped option's index, and
 * text rows go through Field. Regions appear as up to three rows of chips: the top-level list,
 * then the children of the first and second chosen levels. nicknameStatusText turns the nickname
 * check result into the line shown under the nickname field.
 */
package com.norlanor.presenter.signup.renewal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.location.Region
import java.time.LocalDate
import unnamed.AppTheme
import unnamed.Gender

/**
 * The renewed sign-up form: gender, birthday, nickname, region and the profile details. Each
 * change goes out through its callback; the values shown are the view model's state.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun NewSignUpProfileScreen(
    uiState: SignUpViewState,
    onCurrentLocationEntered: () -> Unit,
    onEmailEntered: (String) -> Unit,
    onPasswordEntered: (String) -> Unit,
    onProfileImageNext: () -> Unit,
    onLocationSelected: (Region) -> Unit,
    onCodeUpdate: (String) -> Unit,
    onGenderSelected: (Gender) -> Unit,
    onAliasEntered: (String) -> Unit,
    onSchoolEntered: (String) -> Unit,
    onHeightEntered: (Int?) -> Unit,
    onWeightEntered: (Int) -> Unit,
    onAgeSelected: (Int) -> Unit,
    onPageSelected: (Int) -> Unit,
    onIntroduceEntered: (String) -> Unit,
    onInterestsEntered: (List<*>) -> Unit,
    onBirthdaySelected: (LocalDate) -> Unit,
    onConfirm: () -> Unit,
) {
    Column(
        Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .statusBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A tapped chip's index is read as the Gender entry at that position, so index 0 becomes
        // Gender.entries[0]. The selected chip is the current gender's ordinal.
        Choices(R.string.renewal_gender, listOf(stringResource(R.string.renewal_male), stringResource(R.string.renewal_female)),
            listOfNotNull(uiState.gender.value?.ordinal)) { onGenderSelected(Gender.entries[it]) }

        // The birthday is taken as yyyy-MM-dd once the text parses.
        var birthdayText by remember { mutableStateOf(uiState.birthday.value?.toString().orEmpty()) }
        // The typed text is kept locally, so partial input such as 1990-0 stays on screen. Only
        // text that parses as a date, such as 1990-05-14, reaches onBirthdaySelected. The local
        // text is seeded from uiState only when it is first remembered.
        OutlinedTextField(birthdayText, { text ->
            birthdayText = text
            runCatching { LocalDate.parse(text) }.onSuccess(onBirthdaySelected)
        }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.renewal_birthday)) })

        OutlinedTextField(uiState.nickname.value, onAliasEntered, Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.profile_nickname)) })
        // With no status, nothing is shown. The Available and Unavailable results show their own
        // message, and the other results show a fixed string.
        nicknameStatusText(uiState.nickname.status)?.let { Text(it, color = AppTheme.colors.accent) }
        if (uiState.nicknameSuggestionEnabled) {
            TextButton(onClick = onProfileImageNext) { Text(stringResource(R.string.renewal_nickname_suggest)) }
        }

        // Shows the chosen path as the names of the chosen levels joined by spaces; levels not yet
        // chosen are skipped.
        Text(listOfNotNull(uiState.region.first, uiState.region.second, uiState.region.third).joinToString(" ") { it.name })
        if (uiState.currentLocationEnabled) {
            TextButton(onClick = onCurrentLocationEntered) { Text(stringResource(R.string.profile_current_location)) }
        }
        // A row appears only once its parent level is chosen. With nothing chosen, only the
        // top-level list shows; choosing a first region adds its children as a second row.
        val regionRows = listOfNotNull<List<Region>>(uiState.regions, uiState.region.first?.children, uiState.region.second?.children)
        regionRows.forEach { row ->
            FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                row.forEach { region ->
                    val selected = region == uiState.region.first || region == uiState.region.second || region == uiState.region.third
                    FilterChip(selected, { onLocationSelected(region) }, { Text(region.name) })
                }
            }
        }

        Field(R.string.profile_job, uiState.job.value, onEmailEntered)
        Field(R.string.profile_workplace, uiState.company.value, onPasswordEntered)
        Field(R.string.profile_education, uiState.school.value, onSchoolEntered)
        // Height holds a RangeValidator, so the field shows that validator's text. An error on it
        // adds the invalid-height line below the field.
        Field(R.string.profile_height, uiState.height.value.value, onIntroduceEntered)
        if (uiState.height.value.error != null) Text(stringResource(R.string.profile_height_invalid), color = AppTheme.colors.accent)
        Field(R.string.profile_mbti, uiState.mbti.value, onCodeUpdate)

        // Single-choice rows pass their stored index wrapped in a list. The list is empty when
        // nothing is chosen, so no chip shows as selected.
        Choices(R.string.renewal_body_type, stringArrayResource(R.array.renewal_body_types).toList(),
            listOfNotNull(uiState.bodyType.value), onPageSelected)
        // Style allows several choices. Tapping a chosen index removes it, tapping any other adds
        // it, and the whole new list is handed on. For example, [1, 3] tapped at 3 gives [1].
        val styles = uiState.style.value.orEmpty()
        Choices(R.string.renewal_style, stringArrayResource(R.array.renewal_styles).toList(), styles) { index ->
            onInterestsEntered(if (index in styles) styles - index else styles + index)
        }
        Choices(R.string.renewal_alcohol, stringArrayResource(R.array.renewal_alcohol).toList(),
            listOfNotNull(uiState.alcohol.value), onAgeSelected)
        Choices(R.string.renewal_smoking, stringArrayResource(R.array.renewal_smoking).toList(),
            listOfNotNull(uiState.smoking.value), onWeightEntered)
        Choices(R.string.renewal_religion, stringArrayResource(R.array.renewal_religions).toList(),
            listOfNotNull(uiState.religion.value), onHeightEntered)
        TextButton(onClick = onConfirm, Modifier.fillMaxWidth()) { Text(stringResource(R.string.signup_profile_next)) }
    }
}

@Composable
private fun nicknameStatusText(status: NicknameStatus?): String? = when (status) {
    null -> null
    is NicknameStatus.Available -> status.message
    is NicknameStatus.Unavailable -> status.message
    NicknameStatus.TooLong -> stringResource(R.string.renewal_nickname_too_long)
    NicknameStatus.Empty -> stringResource(R.string.renewal_nickname_empty)
    NicknameStatus.NetworkError -> stringResource(R.string.network_error)
}

@Composable
private fun Field(label: Int, value: String?, onChange: (String) -> Unit) {
    // A null value shows as an empty field.
    OutlinedTextField(value.orEmpty(), onChange, Modifier.fillMaxWidth(), label = { Text(stringResource(label)) })
}

/** A titled row of options; a tap hands on the option's index. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun Choices(title: Int, options: List<String>, selected: List<Int>, onSelect: (Int) -> Unit) {
    Text(stringResource(title))
    // A chip is selected when its index is in selected, so the list can hold several indices, as
    // for style, or at most one.
    FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        options.forEachIndexed { index, option ->
            FilterChip(index in selected, { onSelect(index) }, { Text(option) })
        }
    }
}
