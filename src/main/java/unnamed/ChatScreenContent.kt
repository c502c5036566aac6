/*
 * Draws the customer-service chat from the view model's uiState flow, collected as Compose state
 * so each new state recomposes the screen. A top row holds back, the notification switch and
 * leave, followed by the optional notice, the message list and, when enabled, the input row. Every
 * user action goes to a CSCenterViewModel method, and MessageItem picks the drawing for each
 * Message2 subtype.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextButton
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.DorvaLia.R
import java.io.File

/** The customer-service chat screen: its bar (back, notification switch, leave), the notice and the messages. */
@Composable
fun ChatScreenContent(viewModel: CSCenterViewModel, onClickBack: () -> Unit) {
    val state by viewModel.uiState.collectAsState()
    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = onClickBack) { Text(stringResource(R.string.cscenter_back)) }
            // The switch only reflects isNotificationOn. A tap calls toggleNotification with the
            // new value, and the switch moves once the state changes.
            Switch(checked = state.isNotificationOn, onCheckedChange = viewModel::toggleNotification)
            TextButton(onClick = viewModel::leave) { Text(stringResource(R.string.cscenter_leave)) }
        }
        // Both notice texts show only when the title has text, so a body without a title is not
        // drawn.
        if (!state.noticeTitle.isNullOrEmpty()) {
            Text(state.noticeTitle.orEmpty(), Modifier.padding(horizontal = 16.dp))
            Text(state.noticeBody.orEmpty(), Modifier.padding(horizontal = 16.dp))
        }
        // weight(1f) lets the list take the height left between the bar and the input row.
        LazyColumn(Modifier.fillMaxWidth().weight(1f).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Keying by id keeps each message's item across list updates, and Compose requires
            // these ids to be unique.
            items(state.messages, key = { it.id }) { message -> MessageItem(message, viewModel) }
        }
        val context = LocalContext.current
        // A null uri means the picker closed without a choice, and nothing is sent.
        val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri ?: return@rememberLauncherForActivityResult
            // The picked content is copied into a new cache file named by the current
            // milliseconds, and that file goes to sendPhoto.
            val file = File(context.cacheDir, "cs_photo_${System.currentTimeMillis()}.webp")
            context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            viewModel.sendPhoto(file)
        }
        // The input shows once the chat is with an operator (CHAT mode).
        if (state.isInputEnabled) Row(Modifier.fillMaxWidth()) {
            TextButton(onClick = { photoPicker.launch("image/*") }) { Text(stringResource(R.string.cscenter_photo)) }
            TextField(value = state.inputText, modifier = Modifier.weight(1f),
                onValueChange = StateFieldUpdater(1, viewModel, CSCenterViewModel::class.java, "inputText", "inputText(Ljava/lang/String;)V", 0))
            TextButton(onClick = viewModel::sendMessage) { Text(stringResource(R.string.cscenter_send)) }
        }
    }
}

@Composable
private fun MessageItem(message: Message2, viewModel: CSCenterViewModel) {
    // User messages are indented 48 dp from the start, and an image is drawn at half opacity while
    // isUploading is true.
    when (message) {
        is Message2.User -> if (message.image == null) Text(message.content, Modifier.fillMaxWidth().padding(start = 48.dp))
            else AsyncImage(message.image, null, Modifier.padding(start = 48.dp).size(160.dp).alpha(if (message.isUploading) 0.5f else 1f))
        is Message2.Date -> Text(message.content)
        is Message2.Operator -> Column {
            Text(message.content)
            // Each category, question and landing link of an operator message becomes a button
            // that reports its own item to the view model.
            message.categories.forEach { TextButton(onClick = { viewModel.onCategoryClick(it) }) { Text(it.label) } }
            message.questions.forEach { TextButton(onClick = { viewModel.onQuestionClick(it) }) { Text(it.content) } }
            message.landingInfo?.let { TextButton(onClick = { viewModel.onLandingClick(it) }) { Text(it.label) } }
        }
    }
}
