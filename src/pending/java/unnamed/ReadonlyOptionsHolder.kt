/*
 * Blocks changes to a held value: while options.readonly is true, beforeChange calls error(),
 * which throws IllegalStateException.
 */
package unnamed

class ReadonlyOptionsHolder(
    initialValue: Any,
    val options: DescriptorRendererOptions
) : ObservableProperty<Any>(initialValue) {
    override fun beforeChange(property: KProperty<*>) {
        if (options.readonly) {
            error("Cannot modify readonly DescriptorRendererOptions")
        }
    }
}
