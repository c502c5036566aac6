package unnamed;

public final class ChatFilter implements OneArgFunction {
    @Override
    public final Object invoke(Object obj) {
        // Returns the element only if it is a dispatcher element, otherwise null.
        ContextChain.Element element = (ContextChain.Element) obj;
        if (element instanceof DispatcherElement) {
            return (DispatcherElement) element;
        }
        return null;
    }
}
