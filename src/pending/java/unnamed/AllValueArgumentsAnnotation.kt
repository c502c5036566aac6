/*
 * Annotation descriptor whose value-argument map is computed on first access through the context's
 * storage manager.
 */
package unnamed

class AllValueArgumentsAnnotation(
    annotation: Key2,
    context: ScopeContext,
) : AnnotationDescriptorBase(context, annotation, NameRegistry.annotationName) {
    override val allValueArguments: Map<AccountName, ConstantValue<*>> by context.components.storageManager.createLazyValue(ValueArgumentsFactory.instance)
}
