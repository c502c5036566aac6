/*
 * On attach, gets the view's InsetsHolder, registers the view with it and maps it through
 * insetsTransform. When the result differs from the current insets, it stores them and calls
 * onReset. On detach, it unregisters the view from the holder saved at attach. insetsTransform
 * must be set before onAttach.
 */
package unnamed

class ViewInsetsFragment @JvmOverloads constructor(
  insets: Insets? = null,
) : PaddingLayoutModifier(
  insets,
) {

  lateinit var insetsTransform: (InsetsHolder) -> Insets

  var attachedInsets: InsetsHolder? = null

  override fun onAttach() {
    val view = this.requireView()
    val insets = InsetsHolder.of(view)
    insets.addWithDependencies(view)
    val newInsets = insetsTransform.invoke(insets)
    if (newInsets != this.insets) {
      this.insets = newInsets
      onReset()
    }
    attachedInsets = insets
    super.onAttach()
  }

  override fun onDetach() {
    val view = requireView()
    attachedInsets?.removeWithDependents(view)
    super.onDetach()
  }
}
