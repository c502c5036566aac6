/*
 * Parses an html packet extension with a pull parser and collects each body element as a string.
 * Events are read until the html end tag at or above the starting depth. Inside a body, tag text
 * is appended as read and character data is XML-escaped. Each closing body tag completes one entry
 * in the packet's list.
 */
package unnamed;

import java.util.ArrayList;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.jivesoftware.smack.util.StringUtils;
import org.xmlpull.v1.XmlPullParser;

/**
 * html 확장 안의 각 body 태그 내용을 문자열로 모아 BodyPacketExtension으로 돌려주는 provider.
 */
public final class BodyExtensionProvider implements PacketExtensionProvider {

    @Override
    public final PacketExtension parseExtension(XmlPullParser parser) throws Exception {
        // bodies is created here, so the returned packet holds an empty list rather than null when
        // no body is seen.
        BodyPacketExtension packet = new BodyPacketExtension();
        packet.bodies = new ArrayList<>();

        boolean closeTag = false;

        // The depth at entry marks the html element, and its matching end tag stops the loop;
        // rootOfTag starts at the same depth and is moved to each body's depth.
        int startOfTag = parser.getDepth();
        int rootOfTag = parser.getDepth();
        String previousText = "";

        StringBuilder message = new StringBuilder();

        while (!closeTag) {

            // Each pass consumes one event; only start, text and end events affect the output, and
            // any other event type is read and dropped.
            int eventType = parser.next();
            if (eventType == XmlPullParser.START_TAG) {
                // A body start discards whatever was gathered since the previous body ended, so
                // text between bodies is not kept.
                if (parser.getName().equals("body")) {
                    message = new StringBuilder();
                    rootOfTag = parser.getDepth();
                }
                previousText = parser.getText();
                message.append(parser.getText());
            } else if (eventType == XmlPullParser.TEXT) {
                // Character data is escaped with StringUtils.escapeForXML, while tag text from
                // start and end events is appended unescaped.
                message.append(StringUtils.escapeForXML(parser.getText()));
            } else if (eventType == XmlPullParser.END_TAG) {

                // A body end deeper than the recorded body depth falls through to the generic
                // branch and stays part of the text.
                if (parser.getName().equals("body") && parser.getDepth() <= rootOfTag) {
                    message.append(parser.getText());
                    String bodyText = message.toString();
                    synchronized (packet.bodies) {
                        packet.bodies.add(bodyText);
                    }
                } else if (parser.getName().equals("html") && parser.getDepth() <= startOfTag) {
                    // End of tag
                    closeTag = true;
                } else {
                    // Skip text equal to the one read at the last start tag.
                    if (previousText != null && previousText.equals(parser.getText())) {
                        // continue skips only the append; closeTag is unchanged and the loop reads
                        // the next event.
                        continue;
                    }

                    message.append(parser.getText());
                }
            }
        }
        return packet;
    }
}
