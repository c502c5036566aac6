/*
 * Shared predicate that reports, as a Boolean, whether a declaration node is a CallableNode.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class InstanceCheckPredicate implements Function1 {
    public static final InstanceCheckPredicate INSTANCE = new InstanceCheckPredicate();

    @Override
    public final Object invoke(Object obj) {
        DeclarationNode declaration = (DeclarationNode) obj;
        // getClass throws NullPointerException for null input, so null is rejected instead of
        // yielding false.
        declaration.getClass();
        return Boolean.valueOf(declaration instanceof CallableNode);
    }
}
