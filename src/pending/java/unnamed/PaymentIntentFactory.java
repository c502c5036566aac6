package unnamed;

/**
 * Creates a NamedTreeNode from an intent source, settings and parent node.
 */
public interface PaymentIntentFactory {

    NamedTreeNode create(final IntentSource source, final IntentSettings settings, final ParentNode parent);

}
