/*
 * Parses a stream-initiation file offer into a FileTransferOffer. The session id and MIME type
 * come from the element the parser is positioned on. Events are then pulled until the closing si
 * tag: file, desc and range children fill local variables, a jabber:x:data form goes to
 * SurveyExtensionProvider, and the closing file tag turns what was gathered into a FileInfo.
 * Session id, MIME type and the feature negotiation wrapping the form are set once the loop ends.
 */
package unnamed;

import java.text.ParseException;
import java.util.Date;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.util.StringUtils;
import org.xmlpull.v1.XmlPullParser;

public final class FileTransferIQProvider implements IQProvider {

    @Override
    public final IQ parseIQ(XmlPullParser parser) throws Exception {
        // IQ return value
        String siPacketId = parser.getAttributeValue("", "id");
        // Both attributes are read before the first next call, so the parser must start on the si
        // start tag.
        String siMimeType = parser.getAttributeValue("", "mime-type");
        FileTransferOffer siPacket = new FileTransferOffer();
        SurveyExtensionProvider surveyProvider = new SurveyExtensionProvider();
        boolean rangeSupported = false;

        // x variables
        SurveyExtension surveyExtension = null;

        // file variables
        String fileSize = null;
        String fileName = null;
        String fileHash = null;
        String fileDate = null;

        // desc variables
        String description = null;

        boolean done = false;
        while (!done) { // si Tag 끝으로 이동됐을 경우  == si Tag Parsed End
            int tagEventType = parser.next();
            String tagName = parser.getName();
            String tagNamespace = parser.getNamespace();

            if (tagEventType == XmlPullParser.START_TAG) {
                // file
                if (tagName.equals("file")) {
                    // A second file element overwrites these values, and the FileInfo built at its
                    // closing tag replaces the first one.
                    fileName = parser.getAttributeValue("", "name");
                    fileSize = parser.getAttributeValue("", "size");
                    fileHash = parser.getAttributeValue("", "hash");
                    fileDate = parser.getAttributeValue("", "date");
                }
                // desc
                else if (tagName.equals("desc")) {
                    description = parser.nextText();
                }
                // range
                else if (tagName.equals("range")) {
                    rangeSupported = true;
                }
                // x
                else if (tagName.equals("x") && tagNamespace.equals("jabber:x:data")) {
                    // The form provider consumes the x subtree itself; if no form appears, the
                    // feature negotiation wraps null.
                    surveyExtension = (SurveyExtension) surveyProvider.parseExtension(parser);
                }
            } else if (tagEventType == XmlPullParser.END_TAG) {
                // si
                if (tagName.equals("si")) {
                    done = true;
                }

                // file
                else if (tagName.equals("file")) {
                    long fileSizeLongValue;
                    // A missing, blank or non-numeric size becomes 0: "1024" gives 1024, while
                    // "12kb" gives 0 after a printed stack trace.
                    if (fileSize != null && fileSize.trim().length() != 0) {
                        try {
                            fileSizeLongValue = Long.parseLong(fileSize);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            fileSizeLongValue = 0L;
                        }
                    } else {
                        fileSizeLongValue = 0L;
                    }

                    // falls back to the current time when no date is given
                    Date date = new Date();
                    // An unparsable date is ignored, leaving the current time set above in place.
                    if (fileDate != null) {
                        try {
                            date = StringUtils.parseXEP0082Date(fileDate);
                        } catch (ParseException e) {
                        }
                    }

                    // Description and range flag are taken as they stand at this closing tag, so a
                    // desc or range that comes after it is not included.
                    FileTransferOffer.FileInfo fileInfo = new FileTransferOffer.FileInfo(fileName, fileSizeLongValue);
                    fileInfo.hash = fileHash;
                    fileInfo.date = date;
                    fileInfo.description = description;
                    fileInfo.rangeSupported = rangeSupported;
                    siPacket.file = fileInfo;
                }

            }
        }

        siPacket.sessionId = siPacketId;
        siPacket.mimeType = siMimeType;
        siPacket.featureNegotiation = new FileTransferOffer.FeatureNegotiation(surveyExtension);

        return siPacket;
    }
}
