package unnamed

/**
 * An `ActivityResultLauncher` whose contract is read from `contractLazy` and whose launches are
 * forwarded to the launcher held by `launcherHolder`.
 *
 * Registration is handled by `rememberLauncherForActivityResult`; any call to `unregister` throws
 * an `UnsupportedOperationException`.
 */
public class ActivityResultLauncherWrapper<I, O>(
  val launcherHolder: LauncherHolder<I>,
  val contractLazy: HostState,
) : ActivityLauncher<I>() {

  /**
   * The contract is read from contractLazy on each access, so it follows the current value.
   */
  override val contract: BaseIntentContract<I, O>
    get() = contractLazy.value as BaseIntentContract<I, O>

  override fun launch(input: I) {
    // Throws IllegalState when launch is called before a launcher has been set in launcherHolder.
    launcherHolder.launcher?.launch2(input) ?: IllegalState.raise("Launcher has not been initialized")
  }

  @PagingApi
  override fun unregister() {
    throw UnsupportedOperationException(
      "Registration is automatically handled by rememberLauncherForActivityResult"
    )
  }
}
