/*
 * Renders my profile from the holder's state flow in one scrolling column, a section at a time.
 * Two activity launchers share one coroutine scope, and each can run FetchMyProfileDataCoroutine
 * on the same holder to reload the profile. The new state then flows back through stateFlow and
 * redraws the column.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.DorvaLia.R
import com.norlanor.presenter.myprofile.FetchMyProfileDataCoroutine
import com.norlanor.presenter.profileinput.Destination
import com.norlanor.presenter.profileinput.DetailInfoActivity
import com.norlanor.presenter.profileinput.EditBasicInfoActivity
import kotlinx.coroutines.launch

/**
 * My profile as I keep it: how complete it is, my photos (refused ones darkened), introduction, basic info and
 * interests; a tap on the introduction, the interests or a detail info (character, ideal type) opens its page of DetailInfoActivity, and my profile loads again once it is saved;
 * the basic info row opens EditBasicInfoActivity, which sets no result, and my profile loads again whenever it returns.
 */
@Composable
fun MyProfileBody(viewModel: StateFlowHolder, modifier: Modifier = Modifier) {
    // collectAsState recomposes the whole column each time stateFlow emits a new state.
    val uiState by viewModel.stateFlow.collectAsState()
    Column(modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // completeRate is a fraction, and the code scales it and truncates: 0.857 becomes 85 in
        // the string.
        Text(stringResource(R.string.my_profile_complete_rate, (uiState.completeRate * 100).toInt()), color = AppTheme.colors.textEmphasis)
        // The refused-photo notice and its button appear only when blockedImages has entries, and
        // the button's click is BlockedImagesToggle on the same holder.
        if (uiState.blockedImages.isNotEmpty()) {
            Text(stringResource(R.string.my_profile_blocked_photos), color = AppTheme.colors.textSecondary)
            TextButton(onClick = BlockedImagesToggle(viewModel)) { Text(stringResource(R.string.profile_preview_close)) }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (image in uiState.profileImages) {
                // A dark image is drawn at alpha 0.4, and any other image is drawn fully opaque.
                AsyncImage(image.url, image.name, Modifier.size(96.dp).alpha(if (image.isDark) 0.4f else 1f), contentScale = ContentScale.Crop)
            }
        }
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // This launcher reloads only on RESULT_OK, so leaving a DetailInfoActivity page without
        // saving keeps the current state.
        val detailInfo = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) scope.launch { FetchMyProfileDataCoroutine(viewModel).run() }
        }
        // Every detail page opens the same activity, and only the route in EXTRA_START_DESTINATION
        // picks the page it starts on.
        fun openDetailInfo(route: String) = detailInfo.launch(
            Intent(context, DetailInfoActivity::class.java).putExtra(DetailInfoActivity.Launcher.EXTRA_START_DESTINATION, route)
        )
        Column(Modifier.clickable { openDetailInfo(Destination.SelfIntroduction.route) }) {
            Text(stringResource(R.string.profile_self_introduction_title), color = AppTheme.colors.textEmphasis)
            Text(uiState.selfIntroduction, color = AppTheme.colors.textPrimary)
        }
        // Unlike detailInfo, this callback ignores the result code and reloads after every return.
        val basicInfoEditor = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            scope.launch { FetchMyProfileDataCoroutine(viewModel).run() }
        }
        // The edit screen's view model starts from these extras, under the names it reads them.
        val info = uiState.basicInfo
        Column(Modifier.clickable {
            // A height of 0 or less goes out as an empty string, so 0 gives "" and 172 gives
            // "172". style is copied into an ArrayList because putIntegerArrayListExtra takes only
            // that type.
            basicInfoEditor.launch(Intent(context, EditBasicInfoActivity::class.java)
                .putExtra("nickname", info.nickname).putExtra("job", info.job).putExtra("school", info.college)
                .putExtra("company", info.workplace).putExtra("height", if (info.height > 0) info.height.toString() else "")
                .putExtra("body_type", info.bodyType).putIntegerArrayListExtra("style", ArrayList(info.style)).putExtra("mbti", info.mbti)
                .putExtra("religion", info.religion).putExtra("alcohol", info.drinking).putExtra("smoking", info.smoking)
                .putExtra("location", info.location))
        }) {
            Text(stringResource(R.string.profile_basic_info_title), color = AppTheme.colors.textEmphasis)
            Text(uiState.basicInfo.nickname, color = AppTheme.colors.textPrimary)
            if (uiState.basicInfo.job.isNotEmpty()) Text(stringResource(R.string.profile_job) + ": " + uiState.basicInfo.job)
        }
        // The photobook title and thumbnails are skipped entirely when photoBookCount is 0.
        if (uiState.photoBookCount > 0) {
            Text(stringResource(R.string.profile_photobook) + " " + uiState.photoBookCount)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (url in uiState.photoBooks) AsyncImage(url, null, Modifier.size(72.dp), contentScale = ContentScale.Crop)
            }
        }
        Text(stringResource(R.string.profile_interests) + ": " + uiState.interest.joinToString(", "),
            Modifier.clickable { openDetailInfo(Destination.Interest.route) })
        // listOfNotNull drops a missing character or idealType, so only present ones get a row. A
        // null selections list shows as empty text, and the title is Uri-encoded before it goes
        // into the route string.
        for (info in listOfNotNull(uiState.character, uiState.idealType)) {
            Text(info.title + ": " + info.selections.orEmpty().joinToString(", "),
                Modifier.clickable { openDetailInfo(Destination.DetailInfo.build(info.idx, Uri.encode(info.title))) })
        }
    }
}
