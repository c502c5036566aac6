/*
 * Parses a delay packet extension from the parser's current element into a DelayInfo holding the
 * stamp date, the from attribute and a reason.
 */
package unnamed;

import java.text.ParseException;
import java.util.Date;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.jivesoftware.smack.util.StringUtils;
import org.xmlpull.v1.XmlPullParser;

public class DelayInformationProvider implements PacketExtensionProvider {
    @Override
    public PacketExtension parseExtension(XmlPullParser xmlPullParser) throws Exception {
        Date date;
        String attributeValue = xmlPullParser.getAttributeValue("", "stamp");
        try {
            // An unparsable stamp falls back to Date(0), the epoch, so a bad stamp doesn't fail
            // the whole extension.
            date = StringUtils.parseDate(attributeValue);
        } catch (ParseException e) {
            date = new Date(0);
        }
        DelayInfo delayInfo = new DelayInfo(date);
        delayInfo.from = xmlPullParser.getAttributeValue("", "from");
        String nextText = xmlPullParser.nextText();
        // nextText consumes the element's text, and empty text becomes a null reason.
        delayInfo.reason = "".equals(nextText) ? null : nextText;
        return delayInfo;
    }
}
