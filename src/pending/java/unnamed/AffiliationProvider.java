/*
 * Turns the attributes of a parsed pub-sub affiliation element into a PubSubAffiliation holding
 * its jid, node and affiliation type; child extensions are not read.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.PacketExtension;

public final class AffiliationProvider extends PacketExtensionProvider2 {

  @Override
  public final PacketExtension createExtension(
      String localName,
      String namespace,
      Map<String, String> attributes,
      List<? extends PacketExtension> packetExtensions) {

    // The cast requires the attribute map to be a HashMap; any other Map implementation throws
    // ClassCastException.
    HashMap<String, String> atts = (HashMap) attributes;
    String jid = atts.get("jid");
    String nodeId = atts.get("node");
    // Enum valueOf throws IllegalArgumentException for an unrecognised affiliation string and
    // NullPointerException when the attribute is absent.
    PubSubAffiliation.Type type = PubSubAffiliation.Type.valueOf(atts.get("affiliation"));

    PubSubAffiliation affiliation = new PubSubAffiliation();
    affiliation.jid = jid;
    affiliation.node = nodeId;
    affiliation.type = type;
    return affiliation;
  }
}
