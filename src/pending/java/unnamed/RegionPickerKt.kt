/*
 * Two composables for choosing a region. RegionPicker keeps its own open flag and hands it to
 * DropdownBox, whose content is the region menu. RegionPermissionPicker builds a location
 * permission state, from per-permission states tied to the hosting Activity or, in preview mode,
 * from the permission list alone. It then renders a titled profile input layout whose content
 * receives that state and the three selected regions. A permission dialog shows while its flag is
 * set; the result handler is given that flag and onDeny.
 */
package unnamed

import androidx.compose.ui.Modifier

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.location.FirstRegion
import com.norlanor.dorvalia.data.entity.location.Region
import com.norlanor.dorvalia.data.entity.location.RegionTriple

@Composable
fun RegionPicker(
    selected: Region?,
    title: String,
    regions: List<Region>,
    onSelect: (Region) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts closed and survives recomposition; the lambda below lets DropdownBox change it.
    val showing = remember { mutableStateOf(false) }

    DropdownBox(
        showing.value,
        { showing.value = it },
        modifier,
    ) {
        // The menu gets the same holder, so it can read or change the open flag.
        RegionPickerMenu(selected, regions, title, showing, onSelect)
    }
}

@Composable
fun RegionPermissionPicker(
    title: String,
    regions: List<FirstRegion>,
    selected: RegionTriple,
    enabled: Boolean,
    onAllow: (Region) -> Unit,
    onDeny: () -> Unit,
    onSearch: () -> Unit,
    modifier: Modifier = Modifier,
    isEditMode: Boolean = LocalIsEditMode.current,
    nextEnabled: Boolean = true,
) {
    val context = LocalHostContext.current
    // RegionTriple destructures into three levels, passed separately to the content below.
    val (firstRegion, secondRegion, thirdRegion) = selected

    val showPermissionDialog = remember { mutableStateOf(false) }
    val permissions = listOf(
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_COARSE_LOCATION",
    )
    // Keyed on onDeny, so a new callback builds a new handler rather than keeping the old one.
    val onPermissionsResult = remember(onDeny) { PermissionsResultHandler(onDeny, showPermissionDialog) }

    val permissionsState: PermissionsState
    // Preview mode skips the Activity lookup and all launchers.
    if (!LocalPreviewMode.current) {
        val hostContext = LocalHostContext.current
        // Walk up the wrapper chain until the hosting activity is found.
        var current = hostContext
        // Unwraps ContextWrapper layers; a context that is neither an Activity nor a wrapper stops
        // with an error.
        while (current !is Activity) {
            if (current !is ContextWrapper) {
                error("Permissions should be called in the context of an Activity")
            }
            current = current.baseContext
        }
        val activity = current as Activity

        // listOf makes a new list each composition, but remember compares keys with equals, so
        // these states are rebuilt only when the permission names change.
        val permissionStates = remember(permissions) {
            permissions.map { SinglePermissionState(it, hostContext, activity) }
        }
        for (state in permissionStates) {
            // Keying by permission name keeps each launcher and its binding attached to the right
            // state if the list order changes.
            key(state.permission) {
                val onResult = remember(state) { PermissionGrantCallback(state, 0) }
                val permissionLauncher = rememberResultLauncher(RequestPermissionContract(), onResult)
                val binding = remember(state, permissionLauncher) { PermissionLauncherBinding(state, permissionLauncher) }
                DisposableKeyEffect(permissionLauncher, binding)
            }
        }
        PermissionsLifecycleEffect(permissionStates, null)

        // Aggregate over the single states; this is the state passed to the content.
        val activityState = remember(permissions) { ActivityPermissionsState(permissionStates) }
        val onPermissionsGranted = remember(activityState, onPermissionsResult) {
            PermissionsGrantCallback(0, onPermissionsResult, activityState)
        }
        // Launcher requesting all permissions at once; its result goes through
        // onPermissionsGranted.
        val launcher = rememberResultLauncher(RequestPermissionsContract(), onPermissionsGranted)
        val binding = remember(activityState, launcher) { PermissionsLauncherBinding(1, activityState, launcher) }
        DisposableKeysEffect(activityState, launcher, binding)
        permissionsState = activityState
    } else {
        permissionsState = PreviewPermissionsState(permissions, EmptyPermissionResults)
    }

    // Dismissing the dialog clears the flag, hiding it on the next composition.
    if (showPermissionDialog.value) {
        AppDialog({ showPermissionDialog.value = false }) {
            PermissionDialogContent(showPermissionDialog, context)
        }
    }

    // Edit mode uses a fixed title; otherwise the title argument is formatted into the sign-up
    // string.
    val screenTitle = if (isEditMode) {
        resourceString(R.string.edit_basic_info_location_title)
    } else {
        formattedResourceString(R.string.signup_profile_location_title, title)
    }
    val description = resourceString(R.string.signup_profile_location_description)

    // Next requires both the caller's flag and a selection with an id: nextEnabled true with a
    // null id still gives false.
    ProfileInputLayout(
        screenTitle,
        onSearch,
        modifier,
        description,
        nextEnabled = nextEnabled && selected.id != null,
        contentTopPadding = 24f,
    ) {
        RegionSelectionContent(
            enabled,
            firstRegion,
            permissionsState,
            onDeny,
            regions,
            onAllow,
            secondRegion,
            thirdRegion,
        )
    }
}
