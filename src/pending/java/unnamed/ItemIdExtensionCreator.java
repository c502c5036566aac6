/*
 * Turns an embedded element's attribute map into an ItemIdExtension that carries its id. When the
 * id is absent it reports an error and returns null.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smackx.provider.EmbeddedExtensionProvider;

/**
 * Builds an {@link ItemIdExtension} from the "id" attribute.
 */
public final class ItemIdExtensionCreator extends EmbeddedExtensionProvider {

    @Override
    public final PacketExtension createReturnExtension(final String elementName, final String entityNamespace, final Map<String, String> values, final List<? extends PacketExtension> _extensions) {
        // The map must really be a HashMap, or this cast throws ClassCastException.
        String itemId = ((HashMap<String, String>) values).get("id");
        final ItemIdExtension output = new ItemIdExtension();

        if(itemId != null){
            output.itemId = itemId;
        }
        else{
            // Without an id, no extension is built.
            ChannelErrors.report("itemId must not be 'null'");
            return null;
        }

        return output;
    }
}
