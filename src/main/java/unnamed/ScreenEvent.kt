package unnamed

/**
 * A one-shot event a [BaseViewModel] hands its screen through eventFlow. Not sealed: each view
 * model's own events (e.g. LiveSectionsViewModel.Effect) implement it, and its screen's collector checks
 * for them; the sealed [Event], [UiEvent] and [UiEffect] stay each screen's own.
 */
interface ScreenEvent
