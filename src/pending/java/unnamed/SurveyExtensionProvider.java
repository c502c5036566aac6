package unnamed;

import java.util.ArrayList;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.xmlpull.v1.XmlPullParser;

/**
 * Parses an extension element named x into a SurveyExtension: its type attribute, instruction
 * lines, title, fields, item rows of fields and one reported block of fields. Parsing is a pull
 * loop over parser events, where 2 and 3 are XmlPullParser's START_TAG and END_TAG. Each loop runs
 * until the end tag with its own name and returns with the parser left on that end tag, so nested
 * loops can be called from an outer loop.
 */
public final class SurveyExtensionProvider implements PacketExtensionProvider {
    /**
     * Expects the parser on a field start tag; reads the var, label and type attributes, then
     * consumes children until the field end tag.
     */
    public static FieldDefinition parseField(XmlPullParser xmlPullParser) throws Exception {
        boolean done = false;
        FieldDefinition field = new FieldDefinition(xmlPullParser.getAttributeValue("", "var"));
        field.label = xmlPullParser.getAttributeValue("", "label");
        field.type = xmlPullParser.getAttributeValue("", "type");
        while (!done) {
            int event = xmlPullParser.next();
            if (event != 2) {
                // getName is only called for start and end tags, where it is non-null; other end
                // tags such as desc or value are passed over.
                if (event == 3 && xmlPullParser.getName().equals("field")) {
                    done = true;
                }
            } else if (xmlPullParser.getName().equals("desc")) {
                // nextText returns the element text and leaves the parser on its end tag, which
                // the loop then passes over.
                field.description = xmlPullParser.nextText();
            } else if (xmlPullParser.getName().equals("value")) {
                String text = xmlPullParser.nextText();
                synchronized (field.values) {
                    // Repeated value children accumulate in document order, one entry per element.
                    field.values.add(text);
                }
            } else if (xmlPullParser.getName().equals("required")) {
                // Only the presence of the required element sets the flag; its content is ignored.
                field.required = true;
            } else if (xmlPullParser.getName().equals("option")) {
                // Each option takes its label attribute and the text of its value child; the inner
                // loop runs to the option end tag.
                String attributeValue = xmlPullParser.getAttributeValue("", "label");
                FieldDefinition.FieldOption option = null;
                boolean optionDone = false;
                while (!optionDone) {
                    int optionEvent = xmlPullParser.next();
                    if (optionEvent != 2) {
                        if (optionEvent == 3 && xmlPullParser.getName().equals("option")) {
                            optionDone = true;
                        }
                    } else if (xmlPullParser.getName().equals("value")) {
                        // With several value children the last one wins; with none, option stays
                        // null and a null entry is added.
                        option = new FieldDefinition.FieldOption(attributeValue, xmlPullParser.nextText());
                    }
                }
                synchronized (field.options) {
                    field.options.add(option);
                }
            }
        }
        return field;
    }

    @Override
    public final PacketExtension parseExtension(XmlPullParser xmlPullParser) throws Exception {
        // Expects the parser on the x start tag; its type attribute becomes the extension's type.
        SurveyExtension extension = new SurveyExtension(xmlPullParser.getAttributeValue("", "type"));
        boolean done = false;
        while (!done) {
            int event = xmlPullParser.next();
            if (event != 2) {
                if (event == 3 && xmlPullParser.getName().equals("x")) {
                    done = true;
                }
            } else if (xmlPullParser.getName().equals("instructions")) {
                String text = xmlPullParser.nextText();
                synchronized (extension.instructions) {
                    // Each instructions element adds one line, in document order.
                    extension.instructions.add(text);
                }
            } else if (xmlPullParser.getName().equals("title")) {
                // With several title elements the last one wins.
                extension.title = xmlPullParser.nextText();
            } else if (xmlPullParser.getName().equals("field")) {
                extension.addField(parseField(xmlPullParser));
            } else if (xmlPullParser.getName().equals("item")) {
                // Collects the field children of one item into a list; other children of the item
                // are skipped.
                ArrayList arrayList = new ArrayList();
                boolean itemDone = false;
                while (!itemDone) {
                    int itemEvent = xmlPullParser.next();
                    if (itemEvent != 2) {
                        if (itemEvent == 3 && xmlPullParser.getName().equals("item")) {
                            itemDone = true;
                        }
                    } else if (xmlPullParser.getName().equals("field")) {
                        arrayList.add(parseField(xmlPullParser));
                    }
                }
                SurveyExtension.SurveyItem surveyItem = new SurveyExtension.SurveyItem(0);
                new ArrayList<>();
                // The collected list becomes the item's fields, and the item is appended in
                // document order.
                surveyItem.fields = arrayList;
                synchronized (extension.items) {
                    extension.items.add(surveyItem);
                }
            } else if (xmlPullParser.getName().equals("reported")) {
                // Collects the field children of the reported element in the same way as for an
                // item.
                ArrayList arrayList2 = new ArrayList();
                boolean reportedDone = false;
                while (!reportedDone) {
                    int reportedEvent = xmlPullParser.next();
                    if (reportedEvent != 2) {
                        if (reportedEvent == 3 && xmlPullParser.getName().equals("reported")) {
                            reportedDone = true;
                        }
                    } else if (xmlPullParser.getName().equals("field")) {
                        arrayList2.add(parseField(xmlPullParser));
                    }
                }
                SurveyExtension.ReportedFields reportedFields = new SurveyExtension.ReportedFields();
                new ArrayList<>();
                reportedFields.fields = arrayList2;
                // Only one reported block is kept; a later one replaces an earlier one.
                extension.reported = reportedFields;
            }
        }
        return extension;
    }
}
