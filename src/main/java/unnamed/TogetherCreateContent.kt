package unnamed

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norlanor.presenter.together.create.TogetherCreateViewModel
import java.io.File

/**
 * The together writing form: the activity asked for (one of TogetherCreateUiState.questions), the
 * text, an optional photo and the place. The done button hands the photo over as a file copied
 * into the cache.
 */
@Composable
fun TogetherCreateContent(
    hostView: ComponentActivity,
    onBackPressed: (() -> Unit)?,
    onSelectedCategory: (String) -> Unit,
    onUploadPhotoClick: (Uri) -> Unit,
    onMessageChanged: (String) -> Unit,
    onWriteDoneClick: (File?) -> Unit,
    onDeletePhotoClick: () -> Unit,
    viewModel: TogetherCreateViewModel = viewModel(viewModelStoreOwner = hostView),
) {
    val state by viewModel.uiState.collectAsState()
    val pickPhoto = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let(onUploadPhotoClick) }
    Column(Modifier.padding(16.dp)) {
        if (onBackPressed != null) TextButton(onClick = onBackPressed) { Text("<") }
        LazyRow {
            items(TogetherCreateUiState.questions) { question ->
                FilterChip(
                    selected = question == state.selectedCategory,
                    onClick = { onSelectedCategory(question) },
                    label = { Text(question) },
                    modifier = Modifier.padding(end = 4.dp)
                )
            }
        }
        OutlinedTextField(
            value = state.message,
            onValueChange = onMessageChanged,
            modifier = Modifier.fillMaxWidth().testTag("together_message")
        )
        Text(state.location)
        Row {
            if (state.selectedPhotoUri == null) TextButton(onClick = { pickPhoto.launch("image/*") }) { Text("+ Photo") }
            else TextButton(onClick = onDeletePhotoClick) { Text("Remove photo") }
        }
        Button(
            enabled = state.isAvailableUpload && !state.isLoading && (!state.isPhotoRequired || state.selectedPhotoUri != null),
            onClick = { onWriteDoneClick(state.selectedPhotoUri?.let { copyToCache(hostView, it) }) },
            modifier = Modifier.fillMaxWidth().testTag("together_done")
        ) { Text("Done") }
    }
}

private fun copyToCache(activity: ComponentActivity, uri: Uri): File? {
    val input = activity.contentResolver.openInputStream(uri) ?: return null
    val file = File.createTempFile("together", ".jpg", activity.cacheDir)
    input.use { src -> file.outputStream().use { src.copyTo(it) } }
    return file
}
