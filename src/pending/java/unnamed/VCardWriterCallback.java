package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.jivesoftware.smack.util.StringUtils;
import org.jivesoftware.smackx.packet.VCard;

/**
 * Writes the vCard elements in a fixed order: N, ORG, the other simple and unescapable fields,
 * PHOTO, EMAIL, then the b calls and ADR.
 */
public final class VCardWriterCallback implements VCard.ContentBuilder {
    public final VCard.VCardWriter vcardBuilder;

    public VCardWriterCallback(VCard.VCardWriter bVar) {
        this.vcardBuilder = bVar;
    }

    @Override
    public final void addTagContent() {
        VCard.VCardWriter vcardBuilder = this.vcardBuilder;
        VCard fteVar = vcardBuilder.this$0;
        // N is written if any one of the three name parts is set.
        if (fteVar.firstName != null || fteVar.lastName != null || fteVar.middleName != null) {
            vcardBuilder.c("N", new mte(vcardBuilder));
        }
        if (fteVar.organization != null || fteVar.organizationUnit != null) {
            vcardBuilder.c("ORG", new lte(vcardBuilder));
        }
        for (Map.Entry entry : (Set<Map.Entry>) fteVar.otherSimpleFields.entrySet()) {
            // Values from otherSimpleFields are XML-escaped, but values from otherUnescapableFields are
            // written as they are, so the latter must already hold valid XML text.
            vcardBuilder.appendTag(((String) entry.getKey()).toString(), StringUtils.escapeForXML((String) entry.getValue()));
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) fteVar.otherUnescapableFields.entrySet()) {
            vcardBuilder.appendTag(((String) entry2.getKey()).toString(), (String) entry2.getValue());
        }
        if (fteVar.m != null) {
            vcardBuilder.c("PHOTO", new hte(vcardBuilder));
        }
        String str = fteVar.emailWork;
        if (str != null) {
            // If both emails are set, WORK is written before HOME.
            vcardBuilder.c("EMAIL", new ite(vcardBuilder, "WORK", str));
        }
        String str2 = fteVar.emailHome;
        if (str2 != null) {
            vcardBuilder.c("EMAIL", new ite(vcardBuilder, "HOME", str2));
        }
        vcardBuilder.b("WORK", fteVar.workPhones);
        vcardBuilder.b("HOME", fteVar.homePhones);
        HashMap hashMap = fteVar.workAddr;
        // An empty address map produces no ADR element.
        if (hashMap.size() > 0) {
            vcardBuilder.c("ADR", new kte(vcardBuilder, "WORK", hashMap));
        }
        HashMap hashMap2 = fteVar.homeAddr;
        if (hashMap2.size() > 0) {
            vcardBuilder.c("ADR", new kte(vcardBuilder, "HOME", hashMap2));
        }
    }
}
