/*
 * Passes a context chain element through when it is a DispatcherElement, and yields null for every
 * other element.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class ChatFilter implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ContextChain.Element element = (ContextChain.Element) obj;
        if (element instanceof DispatcherElement) {
            return (DispatcherElement) element;
        }
        return null;
    }
}
