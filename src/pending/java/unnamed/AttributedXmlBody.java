/*
 * Models an XML body element that has a map of attributes and raw inner content, and serializes it
 * on demand. toXML builds the string once and keeps it in an atomic reference for later calls. Two
 * threads on the first call may each build it, and the last set wins. The nested Builder starts
 * empty or, through newBuilder, from an existing body's attributes in a read-only view. It copies
 * them into a fresh HashMap on the first putAttribute, so edits never reach the source body's map.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

public final class AttributedXmlBody extends AbstractXmlBody {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // The compiled pattern is discarded.
        Pattern.compile("<(?:(?:[^:\t\n\r >]+:)|(?:\\{[^\\}>]*?}))?body(?:[\t\n\r ][^>]*?)?(/>|>)");
    }

    public final String content;
    public final AtomicReference<String> cachedXml = new AtomicReference<>();
    public final Map<ElementName, String> attributes;

    public AttributedXmlBody(String content, Map<ElementName, String> attributes) {
        this.attributes = attributes;
        this.content = content;
    }

    @Override
    public Map<ElementName, String> getAttributes() {
        return Collections.unmodifiableMap(attributes);
    }

    @Override
    public String toXML() {
        String s = cachedXml.get();
        // On a cache miss attributes are written in the map's own iteration order, so a HashMap
        // gives no fixed order between them.
        if (s == null) {
            ElementName bodyElement = ElementName.create("body");
            StringBuilder xml = new StringBuilder("<").append(bodyElement.qName.localPart);
            for (final Map.Entry<ElementName, String> entry : attributes.entrySet()) {
                xml.append(" ");
                final ElementName elementName = entry.getKey();
                final String prefix = elementName.qName.prefix;
                if (prefix != null && prefix.length() > 0) {
                    xml.append(prefix).append(":");
                }

                // Values sit in single quotes, so apostrophes become &apos;, e.g. it's is written
                // as it&apos;s.
                xml.append(elementName.qName.localPart).append("='").append(entry.getValue().replace("'", "&apos;")).append("'");
            }

            // The namespace declaration comes after every attribute and uses the namespace URI of
            // the freshly created body element.
            xml.append(" xmlns='").append(bodyElement.qName.namespaceURI).append("'>");

            // Content is appended unescaped, and null content leaves an empty element with only
            // the closing tag after the start tag.
            if (content != null) {
                xml.append(content);
            }

            s = xml.append("</body>").toString();
            cachedXml.set(s);
        }

        return s;
    }

    public static final class Builder {

        public Map<ElementName, String> attributes;
        public String content;
        public boolean copyOnWrite;

        public AttributedXmlBody build() {

            // Missing attributes become an empty HashMap and missing content an empty string, so
            // build never passes null for either.
            if (attributes == null) {
                attributes = new HashMap<ElementName, String>();
            }

            if (content == null) {
                content = "";
            }

            return new AttributedXmlBody(content, attributes);
        }

        public void putAttribute(final ElementName elementName, final String newValue) {
            if (attributes == null) {
                attributes = new HashMap<ElementName, String>();
            } else if (copyOnWrite) {
                attributes = new HashMap<ElementName, String>(attributes);
                copyOnWrite = false;
            }

            // A null value removes the attribute, e.g. putAttribute(name, null) drops name from
            // the map.
            if (newValue == null) {
                attributes.remove(elementName);
            } else {
                attributes.put(elementName, newValue);
            }
        }
    }

    public Builder newBuilder() {
        final Builder builder = new Builder();
        builder.attributes = Collections.unmodifiableMap(attributes);
        builder.copyOnWrite = true;
        builder.content = this.content;
        return builder;
    }
}
