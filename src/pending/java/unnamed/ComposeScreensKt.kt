/*
 * Compose building blocks for a create screen, all styled from AppTheme. ScreenContent is the
 * host: it owns a Scaffold, a blocking progress dialog driven by uiState.isLoading, and the image
 * flow, where a permission request opens the content picker and the picked Uri goes straight to
 * onImagePicked. The other composables are stateless pieces: a centered prompt over a scrollable
 * FlowRow, a full-height bottom sheet placed below the status bar, a titled card with an outlined
 * button, a multi-line text box with a character counter, and a square image slot. State that
 * changes comes in through parameters, and user actions go out through the callbacks each piece is
 * given.
 */
package unnamed

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Lays out a centered title, a 24dp gap and a FlowRow whose items sit 8dp apart on both axes.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SelectionPrompt(selected: String, onSelect: (Int) -> Unit) {
    // Remembered so the scroll offset survives recomposition instead of resetting to the top.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "같이 하고 싶은\n한 가지를 선택해 주세요",
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title
        )
        Spacer(modifier = Modifier.height(24.dp))
        // verticalScroll lets the wrapped rows grow taller than the space the Column gives them.
        FlowRow(
            modifier = Modifier.verticalScroll(scrollState),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
        }
    }
}

/**
 * Full-height modal sheet with no drag handle, pushed down by 56dp plus the status bar. For
 * example, a 63px status inset at density 2.625 is 24dp, so the top padding is 80dp.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContentFrame(modifier: Modifier, index: Int, onDismissRequest: () -> Unit, initialText: String, onConfirm: (Int) -> Unit) {
    val sheetState = rememberModalBottomSheetState()
    // remember has no key, so initialText seeds the state once, and later changes to it are
    // ignored while this composable stays in composition.
    val text = remember { mutableStateOf(initialText) }
    val view = LocalView.current
    val density = LocalDensity.current
    // Status bar height from the root window insets, 0 while the view has none
    val statusBarInsets = ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.statusBars())
    // Inset values are in pixels, so they are converted to dp with the current density before they
    // are added to the 56dp offset.
    val statusBarHeight = with(density) { (statusBarInsets?.top ?: 0).toDp() }
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier.padding(top = 56.dp + statusBarHeight).fillMaxHeight(),
        sheetState = sheetState,
        containerColor = AppTheme.colors.background,
        dragHandle = {}
    ) {
    }
}

/**
 * The caller's modifier goes to the button, not the Column. The Column always keeps its own 16dp
 * vertical padding, and the title is shown with a fixed suffix appended.
 */
@Composable
fun MessageCard(modifier: Modifier, title: String, buttonText: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier.padding(vertical = 16.dp)
    ) {
        Text(text = title + "에서 같이", color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
        Spacer(modifier = Modifier.height(12.dp))
        // Zero content padding gives the label the full 40dp height, so it is not clipped by the
        // default button insets.
        Button(
            onClick = onClick,
            modifier = modifier.height(40.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppTheme.colors.background,
                contentColor = AppTheme.colors.accent
            ),
            border = BorderStroke(1.dp, AppTheme.colors.accent),
            contentPadding = PaddingValues(0.dp)
        ) {
            Text(text = buttonText)
        }
    }
}

/**
 * Controlled field: the caller holds text, and every edit is passed to onTextChange, which decides
 * what is kept.
 */
@Composable
fun OptionList(text: String, onTextChange: (String) -> Unit, focusRequester: FocusRequester) {
    Box(
        modifier = Modifier
            .background(AppTheme.colors.surface, RoundedCornerShape(12.dp))
            .height(150.dp)
    ) {
        // End alignment pushes the counter to the right edge below the field.
        Column(
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            horizontalAlignment = Alignment.End
        ) {
            // Sizes fit the box: 150dp minus 2×16dp padding leaves 118dp, so the 97dp field leaves
            // 21dp for the counter.
            BasicTextField(
                value = text,
                onValueChange = onTextChange,
                modifier = Modifier.height(97.dp).fillMaxWidth().focusRequester(focusRequester),
                textStyle = AppTheme.typography.input.copy(color = AppTheme.colors.textPrimary),
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.None),
                singleLine = false,
                maxLines = 4,
                cursorBrush = SolidColor(AppTheme.colors.accent),
                decorationBox = { innerTextField ->
                    innerTextField()
                }
            )
            // Shows the current length against a fixed 60, so 12 characters reads 12/60. Nothing
            // here stops input beyond 60.
            Text(
                text = text.length.toString() + "/60",
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption
            )
        }
    }
}

/**
 * A 110dp square button that forwards taps to onClick, with a surface fill and accent content.
 */
@Composable
fun ImageRow(
    modifier: Modifier,
    enabled: Boolean,
    uri: Uri?,
    onClick: () -> Unit,
    onChangeImage: () -> Unit,
    onRemoveImage: () -> Unit
) {
    // Only the empty slot is outlined
    val border = if (uri == null) BorderStroke(1.dp, AppTheme.colors.accent) else null
    Button(
        onClick = onClick,
        modifier = Modifier.size(110.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = AppTheme.colors.surface,
            contentColor = AppTheme.colors.accent
        ),
        border = border,
        contentPadding = PaddingValues(0.dp)
    ) {
    }
}

/**
 * Screen host. It turns the permission result into a picker launch, blocks input while loading,
 * and clears focus on taps anywhere in the Scaffold.
 */
@Composable
fun ScreenContent(
    modifier: Modifier = Modifier,
    uiState: TogetherCreateUiState,
    onBack: () -> Unit,
    onTextChange: (Int) -> Unit,
    onImagePicked: (Uri?) -> Unit,
    onRemoveImage: () -> Unit,
    onSubmit: () -> Unit,
    onSelect: (Int) -> Unit
) {
    val showDialog = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // GetContent yields the chosen Uri, or null when the user backs out, and either one goes
    // unchanged to onImagePicked.
    val imagePickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) {
        onImagePicked(it)
    }
    // Only a granted result opens the picker, filtered to image MIME types. A denial does nothing.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            imagePickerLauncher.launch("image/*")
        }
    }
    // Back press and outside taps are both disabled and onDismissRequest is empty, so the spinner
    // goes away only when isLoading turns false.
    if (uiState.isLoading) {
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        ) {
            CircularProgressIndicator()
        }
    }
    val selectedIndex = remember { mutableIntStateOf(0) }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Wrapped in remembered state so the same FocusRequester instance is kept across
    // recompositions.
    val focusRequester = remember { mutableStateOf(FocusRequester()) }
    // pointerInput keyed on Unit keeps one gesture detector for the life of the Scaffold.
    // safeDrawing insets make innerPadding cover system bars, cutouts and the keyboard.
    Scaffold(
        modifier = modifier.pointerInput(Unit) {
            // Tapping outside an input closes the keyboard
            detectTapGestures(onTap = {
                focusManager.clearFocus()
                keyboardController?.hide()
            })
        },
        topBar = {},
        containerColor = AppTheme.colors.background,
        contentWindowInsets = WindowInsets.safeDrawing
    ) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
        }
    }
}
