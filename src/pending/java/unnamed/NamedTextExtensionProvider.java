/*
 * Reads an element into a NamedTextExtension: its name attribute, plus its text when the first
 * event after the start tag is text. Otherwise the text is null.
 */
package unnamed;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.xmlpull.v1.XmlPullParser;

public final class NamedTextExtensionProvider implements PacketExtensionProvider {
    @Override
    public final PacketExtension parseExtension(XmlPullParser xmlPullParser) throws Exception {
        String attributeValue = xmlPullParser.getAttributeValue(null, "name");
        // Moves off the start tag. The loop below then advances to the first END_TAG it meets and
        // leaves the parser there.
        xmlPullParser.next();
        // 4 is TEXT, 3 is END_TAG
        String text = xmlPullParser.getEventType() == 4 ? xmlPullParser.getText() : null;
        while (xmlPullParser.getEventType() != 3) {
            xmlPullParser.next();
        }
        NamedTextExtension extension = new NamedTextExtension();
        extension.name = attributeValue;
        extension.text = text;
        return extension;
    }
}
