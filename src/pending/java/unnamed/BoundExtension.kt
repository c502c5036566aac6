package unnamed

/**
 * Either constructor yields the same state, since only host reaches ExtensionBase.
 */
class BoundExtension : ExtensionBase, Extension {
  // The options are not used.
  constructor(host: ExtensionHost, options: BindingOptions?) : super(host)

  constructor(host: ExtensionHost) : super(host)
}
