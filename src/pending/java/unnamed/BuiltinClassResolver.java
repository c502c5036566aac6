/*
 * Kotlin function that resolves a name to a class in the built-ins package. It gets the built-ins
 * module from its owner, takes that package's member scope, and asks the scope for the classifier
 * with the given name, marking the lookup as coming from built-ins.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class BuiltinClassResolver implements Function1 {

    public final DeclarationOwner builtIns;

    public BuiltinClassResolver(DeclarationOwner builtIns) {
        this.builtIns = builtIns;
    }

    @Override
    public Object invoke(Object value) {
        AccountName name = (AccountName)value;
        BuiltInsModule module = this.builtIns.getBuiltInsModule();
        PackageName packageName = BuiltInTypes.builtInsPackage;
        ClassifierScope classifier = module.getPackage(packageName).getMemberScope();
        // A null scope is reported through reportNull, and then throw null raises a
        // NullPointerException.
        if (classifier == null) {
            DeclarationOwner.reportNull(11);
            throw null;
        } else {
            Account2 built = ((AbstractScope) classifier).getContributedClassifier(name, LookupReason.FROM_BUILTINS);
            // A found classifier must be Extendable, or an AssertionError names both the
            // classifier and the name. When nothing is found, the full child name is reported, and
            // null is returned if reportError comes back.
            if (built != null) {
                if (built instanceof Extendable) {
                    return (Extendable)built;
                } else {
                    throw new AssertionError("Must be a class descriptor " + name + ", but was " + built);
                }
            } else {
                StringBuilderFactory.reportError("Built-in class ", packageName.child(name), " is not found");
                return null;
            }
        }
    }
}
