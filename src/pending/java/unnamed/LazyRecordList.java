/*
 * Supplies, on demand, the annotations of the node that belongs to a source's containing
 * declaration: the loader from that context's components is given the node together with the
 * stored type and kind, and its result is turned into a list.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.collections.EmptyList;

public final class LazyRecordList implements Function0 {
    /**
     * All three fields are set once in the constructor; nothing is cached, so each invoke call
     * looks up the node and runs the loader again.
     */
    public final Source source;
    public final MessageType type;
    public final DeclarationKind kind;

    public LazyRecordList(Source source, MessageType type, DeclarationKind declarationKind) {
        this.source = source;
        this.type = type;
        this.kind = declarationKind;
    }

    /**
     * Loads annotations for the node of the containing declaration. When no node is found or the
     * load gives null, this returns EmptyList, never null.
     */
    @Override
    public final Object invoke() {
        List list;
        MessageType nameResolver = this.type;
        DeclarationKind deserializationResolver = this.kind;
        Source source = this.source;
        TypeDeserializationContext typeDeserializationContext = source.context;
        Node2 findNode = source.findNode(typeDeserializationContext.containingDeclaration);
        if (findNode != null) {
            // The loader is taken from the source context's components, and the stored type and
            // kind are passed to it as its second and third arguments.
            list = AddressUtils.toList(typeDeserializationContext.components.loader.loadAnnotations(findNode, nameResolver, deserializationResolver));
        } else {
            list = null;
        }
        return list == null ? EmptyList.INSTANCE : list;
    }
}
