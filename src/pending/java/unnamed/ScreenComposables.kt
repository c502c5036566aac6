package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * Provides a screen-level saveable registry, restored across saved state, to [content].
 */
@Composable
fun ScreenHost(
    content: @Composable () -> Unit
) {
    val parentRegistry = LocalSaveableRegistry.current
    val stateHolder = rememberStateHolder()

    // The registry is keyed on parentRegistry, so a new parent yields a new registry. The saver
    // rebuilds one from the saved data.
    val registry = rememberSaveable(
        parentRegistry,
        saver = SaverPair(
            { screenRegistry: ScreenSaveableRegistry -> screenRegistry.save() },
            { restored -> ScreenSaveableRegistry(parentRegistry, stateHolder, restored) },
        ),
    ) {
        ScreenSaveableRegistry(parentRegistry, stateHolder, null)
    }
    // Children see the screen registry in place of the parent's registry.
    ProvideCompositionLocal(LocalSaveableRegistry provides registry) {
        ScreenHostContent(registry, content)
    }
}

/**
 * Provides [screenLocals] through the screen composition locals to [content].
 */
@Composable
fun ProvideScreenLocals(
    screenLocals: ScreenLocals,
    stateHolder: SaveableStateRegistry,
    content: @Composable () -> Unit
) {
    ProvideCompositionLocals(
        arrayOf(
            LocalViewModelStoreOwner provides screenLocals,
            LocalLifecycleOwner provides screenLocals,
            LocalSaveableProvider provides screenLocals,
        ),
        content = { ScreenWithViewModel(stateHolder, content) },
    )
}

/**
 * Keeps the saveable state of [content] under the key of the screen's view model.
 */
@Composable
fun ScreenWithViewModel(
    stateHolder: SaveableStateRegistry,
    content: @Composable () -> Unit
) {
    val vm = viewModel<ScreenViewModel> { ScreenViewModel() }
    // This is reassigned on every composition, so the view model always refers to the current
    // stateHolder.
    vm.stateHolderRef = StateHolderRef(stateHolder)
    // The view model's key ties the saved state of the content to that view model.
    stateHolder.SaveableStateProvider(vm.key, content)
}

/**
 * Returns `this` color with its alpha multiplied by [alpha], or `this` unchanged
 * when [alpha] is NaN or not below 1.
 */
@Stable
fun Color.withAlpha(alpha: Float): Color {
    // Example: alpha 0.5 on a color with alpha 0.8 gives 0.4. A NaN, 1.0 or 1.5 returns this
    // unchanged.
    return if (!alpha.isNaN() && !(alpha >= 1.0f)) copy(alpha = this.alpha * alpha) else this
}
