/*
 * Builds a WrappedExtension around the first child extension of a parsed packet element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.PacketExtension;

public final class WrappedExtensionProvider extends PacketExtensionProvider2 {
    @Override
    public final PacketExtension createReturnExtension(String str, String str2, Map<String, String> map, List<? extends PacketExtension> list) {
        ArrayList<? extends PacketExtension> arrayList = (ArrayList) list;
        // valueOf throws IllegalArgumentException unless the first child's element name matches an
        // ElementType constant. The list must be a non-empty ArrayList that holds a
        // PayloadExtension first.
        ElementType.valueOf(arrayList.get(0).getElementName());
        PayloadExtension payload = (PayloadExtension) arrayList.get(0);
        WrappedExtension extension = new WrappedExtension();
        extension.content = payload;
        return extension;
    }
}
