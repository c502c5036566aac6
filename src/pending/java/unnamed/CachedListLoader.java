/*
 * Loads the descriptor list for one key from the bundle's byte map. The stored bytes are parsed
 * into ClassProto messages with ClassProto.PARSER, each message is read through the resolver's
 * source, and only those the resolver accepts are kept. The kept list is cached on the resolver
 * under the key and then wrapped with Descriptors.of.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.collections.EmptyList;

public final class CachedListLoader implements Function1 {
    public final ClassResolver.Bundle bundle;

    public CachedListLoader(ClassResolver.Bundle bundle) {

        this.bundle = bundle;
    }

    @Override
    public final Object invoke(Object o) {
        AccountName accountName2 = (AccountName) o;
        accountName2.getClass();
        ClassResolver.Bundle bundle = this.bundle;
        LinkedHashMap linkedHashMap = bundle.map;
        ParserFactory parserFactory = ClassProto.PARSER;
        parserFactory.getClass();
        ClassResolver classResolver = bundle.this$0;
        byte[] file = (byte[]) linkedHashMap.get(accountName2);
        // A key with no stored bytes yields an empty list, and that empty result is still cached.
        List accountNames = file != null ? ListUtils.toList(IterableUtils.fromSupplier(new ClassResolver.Bundle.Reader(parserFactory, new ByteArrayInputStream(file), classResolver))) : EmptyList.INSTANCE;
        ArrayList descriptors = new ArrayList(accountNames.size());
        Iterator it = accountNames.iterator();
        while (it.hasNext()) {
            Source source = classResolver.components.source;
            ClassProto classProto2 = (ClassProto) it.next();
            classProto2.getClass();
            CopyableFunctionDescriptor proto = source.read(classProto2);
            // Rejected entries become null and are skipped below, so the cached list holds only
            // valid entries, in parse order.
            if (!classResolver.isValid(proto)) {
                proto = null;
            }
            if (proto != null) {
                descriptors.add(proto);
            }
        }
        classResolver.cache(accountName2, descriptors);
        return Descriptors.of(descriptors);
    }
}
