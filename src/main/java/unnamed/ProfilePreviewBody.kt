/*
 * Draws the profile preview in Compose from the view model's state: a close button, then, once
 * loaded, a square photo pager and a padded column of rows. Each labelled row goes through
 * InfoRow, which drops empty values, so missing fields vanish instead of showing a bare label. The
 * whole screen scrolls as one column.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.DorvaLia.R

/** The profile preview: my photos, name and age, location and job, introduction, basic and detail infos, interests, photobook. */
@Composable
fun ProfilePreviewBody(viewModel: StateHolderViewModel, onBack: () -> Unit) {
    // collectAsState recomposes the body on each new state, so every row below follows the latest
    // one.
    val uiState by viewModel.uiState.collectAsState()
    Column(
        Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .statusBarsPadding()
            .verticalScroll(rememberScrollState())
    ) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.profile_preview_close)) }
        // Until loading ends only the close button shows; returning from the Column lambda skips
        // the rest of its content.
        if (!uiState.isLoaded) return@Column
        // The page count is read through a lambda, so a changed photo list resizes the pager; with
        // no photos it has zero pages.
        val pagerState = rememberPagerState { uiState.photos.size }
        // Full width with aspectRatio(1f) makes each page a screen-wide square, and Crop fills it.
        HorizontalPager(pagerState, Modifier.fillMaxWidth().aspectRatio(1f)) { page ->
            AsyncImage(uiState.photos[page].url, uiState.photos[page].name, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        }
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(uiState.nameAndAge, fontSize = 22.sp, color = AppTheme.colors.text)
            Text(uiState.locationAndJob, color = AppTheme.colors.text)
            // takeIf keeps a string id only when its flag is set and listOfNotNull drops the rest,
            // so with facebook and company verified the line reads those two labels joined by " ·
            // ".
            val verified = listOfNotNull(
                R.string.profile_verified_facebook.takeIf { uiState.verification.facebook },
                R.string.profile_verified_name.takeIf { uiState.verification.name },
                R.string.profile_verified_company.takeIf { uiState.verification.company },
            )
            if (verified.isNotEmpty()) Text(verified.map { stringResource(it) }.joinToString(" · "), color = AppTheme.colors.accent)
            if (uiState.description.isNotEmpty()) Text(uiState.description, color = AppTheme.colors.text)
            BasicInfoRows(uiState.basicInfo)
            // Each detail shows its selections joined with commas; a detail with no selections
            // joins to an empty string and InfoRow leaves it out.
            for (detail in uiState.detailInfos) InfoRow(detail.title, detail.selections.joinToString(", "))
            if (uiState.interests.isNotEmpty()) InfoRow(stringResource(R.string.profile_interests), uiState.interests.joinToString(", "))
            // Voices show only as a count, so three voices read "3".
            if (uiState.voices.isNotEmpty()) InfoRow(stringResource(R.string.profile_voices), uiState.voices.size.toString())
            // The count row reads photoBookCount, while the thumbnails come from the photoBooks
            // list.
            if (uiState.photoBookCount > 0) {
                InfoRow(stringResource(R.string.profile_photobook), uiState.photoBookCount.toString())
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    // Each thumbnail is a 72 dp cropped square with no content description.
                    for (url in uiState.photoBooks) AsyncImage(url, null, Modifier.size(72.dp), contentScale = ContentScale.Crop)
                }
            }
        }
    }
}

@Composable
private fun BasicInfoRows(info: BasicInfo) {
    InfoRow(stringResource(R.string.profile_workplace), info.workplace)
    InfoRow(stringResource(R.string.profile_education), info.education)
    InfoRow(stringResource(R.string.profile_height), info.height)
    InfoRow(stringResource(R.string.profile_body_type), info.bodyType)
    InfoRow(stringResource(R.string.profile_style), info.style)
    InfoRow(stringResource(R.string.profile_religion), info.religion)
    InfoRow(stringResource(R.string.profile_mbti), info.mbti)
    InfoRow(stringResource(R.string.profile_smoking), info.smoking)
    InfoRow(stringResource(R.string.profile_drinking), info.drinking)
}

/** A labelled value; an empty value leaves the row out. */
@Composable
private fun InfoRow(label: String, value: String) {
    // An empty value returns before anything is drawn; a value of only spaces is not empty and
    // still shows.
    if (value.isEmpty()) return
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(label, color = AppTheme.colors.textSecondary)
        Text(value, color = AppTheme.colors.text)
    }
}
