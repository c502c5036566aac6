package unnamed

/** A recovered product's name as it stands in the recovery message's list (RecoverReceiptCoroutine; kind 3 is the only one created). */
class ProductNameTransform(val kind: Int) : (String) -> CharSequence {
    override fun invoke(name: String): CharSequence = name
}
