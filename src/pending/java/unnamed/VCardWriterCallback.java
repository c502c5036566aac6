package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.jivesoftware.smack.util.StringUtils;

/**
 * Writes the vCard elements in a fixed order: N, ORG, the n and o fields, PHOTO, EMAIL, then the b
 * calls and ADR.
 */
public final class VCardWriterCallback implements fte.a {
    public final fte.b vcardBuilder;

    public VCardWriterCallback(fte.b bVar) {
        this.vcardBuilder = bVar;
    }

    @Override
    public final void a() {
        fte.b vcardBuilder = this.vcardBuilder;
        fte fteVar = vcardBuilder.this$0;
        // N is written if any one of the three name parts is set.
        if (fteVar.e != null || fteVar.f != null || fteVar.g != null) {
            vcardBuilder.c("N", new mte(vcardBuilder));
        }
        if (fteVar.j != null || fteVar.k != null) {
            vcardBuilder.c("ORG", new lte(vcardBuilder));
        }
        for (Map.Entry entry : (Set<Map.Entry>) fteVar.n.entrySet()) {
            // Values from n are XML-escaped, but values from o are written as they are, so o must
            // already hold valid XML text.
            vcardBuilder.d(((String) entry.getKey()).toString(), StringUtils.escapeForXML((String) entry.getValue()));
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) fteVar.o.entrySet()) {
            vcardBuilder.d(((String) entry2.getKey()).toString(), (String) entry2.getValue());
        }
        if (fteVar.m != null) {
            vcardBuilder.c("PHOTO", new hte(vcardBuilder));
        }
        String str = fteVar.i;
        if (str != null) {
            // If both emails are set, WORK is written before HOME.
            vcardBuilder.c("EMAIL", new ite(vcardBuilder, "WORK", str));
        }
        String str2 = fteVar.h;
        if (str2 != null) {
            vcardBuilder.c("EMAIL", new ite(vcardBuilder, "HOME", str2));
        }
        vcardBuilder.b("WORK", fteVar.b);
        vcardBuilder.b("HOME", fteVar.a);
        HashMap hashMap = fteVar.d;
        // An empty address map produces no ADR element.
        if (hashMap.size() > 0) {
            vcardBuilder.c("ADR", new kte(vcardBuilder, "WORK", hashMap));
        }
        HashMap hashMap2 = fteVar.c;
        if (hashMap2.size() > 0) {
            vcardBuilder.c("ADR", new kte(vcardBuilder, "HOME", hashMap2));
        }
    }
}
