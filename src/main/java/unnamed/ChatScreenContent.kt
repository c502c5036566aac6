package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.DorvaLia.R

/** The customer-service chat screen: its bar (back, notification switch, leave), the notice and the messages. */
@Composable
fun ChatScreenContent(viewModel: CSCenterViewModel, onClickBack: () -> Unit) {
    val state by viewModel.uiState.collectAsState()
    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = onClickBack) { Text(stringResource(R.string.cscenter_back)) }
            Switch(checked = state.isNotificationOn, onCheckedChange = viewModel::toggleNotification)
            TextButton(onClick = viewModel::leave) { Text(stringResource(R.string.cscenter_leave)) }
        }
        if (!state.noticeTitle.isNullOrEmpty()) {
            Text(state.noticeTitle.orEmpty(), Modifier.padding(horizontal = 16.dp))
            Text(state.noticeBody.orEmpty(), Modifier.padding(horizontal = 16.dp))
        }
        LazyColumn(Modifier.fillMaxWidth().weight(1f).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(state.messages, key = { it.id }) { message -> MessageItem(message, viewModel) }
        }
        // The input shows once the chat is with an operator (CHAT mode).
        if (state.isInputEnabled) Row(Modifier.fillMaxWidth()) {
            TextField(value = state.inputText, modifier = Modifier.weight(1f),
                onValueChange = StateFieldUpdater(1, viewModel, CSCenterViewModel::class.java, "inputText", "inputText(Ljava/lang/String;)V", 0))
            TextButton(onClick = viewModel::sendMessage) { Text(stringResource(R.string.cscenter_send)) }
        }
    }
}

@Composable
private fun MessageItem(message: Message2, viewModel: CSCenterViewModel) {
    when (message) {
        is Message2.User -> Text(message.content, Modifier.fillMaxWidth().padding(start = 48.dp))
        is Message2.Date -> Text(message.content)
        is Message2.Operator -> Column {
            Text(message.content)
            message.categories.forEach { TextButton(onClick = { viewModel.onCategoryClick(it) }) { Text(it.label) } }
            message.questions.forEach { TextButton(onClick = { viewModel.onQuestionClick(it) }) { Text(it.content) } }
            message.landingInfo?.let { TextButton(onClick = { viewModel.onLandingClick(it) }) { Text(it.label) } }
        }
    }
}
