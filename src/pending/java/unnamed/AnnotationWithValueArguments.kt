/*
 * Annotation for BuiltInNames.target whose value arguments are computed lazily through the
 * context's storage.
 */
package unnamed

class AnnotationWithValueArguments(semantics: SemanticsContext, context: ScopeContext) : AnnotationBase(context, semantics, BuiltInNames.target) {
    override val allValueArguments: Map<AccountName, ConstantValue<*>> by context.components.storage.createLazyValue(AllValueArgumentsFactory(this))
}
