/*
 * Hides by dismissing the presenter's source. Shows by opening it, but only while the reference is
 * non-null.
 */
package unnamed

class DialogPresenterHolder(
    val presenter: ReferenceHolder,
) : Overlay {
    override fun hide() {
        presenter.source.dismiss()
    }

    override fun show() {
        if (presenter.reference.get() != null) {
            presenter.source.open()
        }
    }
}
