package unnamed;

public final class ComposeStateRenderer implements TwoArgFunction {
    public final Supplier2 onAction;
    public final Function1 onClose;
    public final Function1 onDismiss;
    public final Supplier2 onLoad;
    public final Function1 onSelect;
    public final Supplier2 onSwiped;
    public final Modifier2 viewModel;
    public final TogetherCreateUiState viewState;

    public ComposeStateRenderer(Modifier2 modifier2, TogetherCreateUiState togetherCreateUiState, Supplier2 supplier2, Function1 function1, Function1 function12, Supplier2 supplier22, Supplier2 supplier23, Function1 function13, int i) {
        this.viewModel = modifier2;
        this.viewState = togetherCreateUiState;
        this.onAction = supplier2;
        this.onSelect = function1;
        this.onDismiss = function12;
        this.onSwiped = supplier22;
        this.onLoad = supplier23;
        this.onClose = function13;
    }

    @Override // unnamed.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        // The incoming flags are only unboxed, so a non-Integer throws. Compose.changedFlags(1) is
        // passed on instead.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The argument order must match ScreenContent: onAction, onSelect, onDismiss, onSwiped,
        // onLoad, then onClose.
        ComposeScreensKt.ScreenContent(this.viewModel, this.viewState, this.onAction, this.onSelect, this.onDismiss, this.onSwiped, this.onLoad, this.onClose, composer, Compose.changedFlags(1));
        return UnitValue.INSTANCE;
    }
}
