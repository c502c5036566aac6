package unnamed

/**
 * Creates a new state holding [Unit].
 */
object StateFactory3 {

  @JvmStatic
  fun create(): HostState = androidx.compose.runtime.mutableStateOf(Unit, Policies.DEFAULT)
}
