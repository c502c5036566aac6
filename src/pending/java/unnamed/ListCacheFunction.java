/*
 * Acts as one of two functions, chosen by type code. Code 0 loads the functions cached under a
 * name in a deserialized scope. It parses the cached bytes into FunctionEntry items, deserializes
 * each one through the scope's source, hands the list to the scope's computeExtra, and returns the
 * compacted list. Any other code applies the receiver key to a configuration entry with the
 * primary and secondary options.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.EmptyList;

public final class ListCacheFunction implements Function1 {
    public final int type;
    public final Object receiver;

    public ListCacheFunction(Object obj, int type) {
        this.type = type;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        List arrayList;
        switch (this.type) {
            case 0:
                DeserializedScope scope;
                DeserializedScope.OptimizedCache cacheEntry = (DeserializedScope.OptimizedCache) this.receiver;
                AccountName accountNameVar = (AccountName) obj;
                // These getClass calls reject a null name, parser or entry with
                // NullPointerException before any work is done.
                accountNameVar.getClass();
                LinkedHashMap<AccountName, byte[]> linkedHashMap = cacheEntry.entries;
                ParserFactory parser = FunctionEntry.PARSER;
                parser.getClass();
                scope = cacheEntry.this$0;
                // A name with no cached bytes produces an empty parsed list, so the result holds
                // only what computeExtra leaves in it.
                byte[] bArr = linkedHashMap.get(accountNameVar);
                if (bArr != null) {
                    arrayList = ListUtils.toList(IterableUtils.generate(new DeserializedScope.OptimizedCache.EntrySupplier(parser, new ByteArrayInputStream(bArr), scope)));
                } else {
                    arrayList = EmptyList.INSTANCE;
                }
                // Sized to the parsed count, since exactly one deserialized item is added for each
                // entry.
                ArrayList arrayList2 = new ArrayList(arrayList.size());
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    FunctionEntry next = (FunctionEntry) it.next();
                    Source source2 = scope.context.source;
                    next.getClass();
                    arrayList2.add(source2.deserialize(next));
                }
                // computeExtra receives the mutable list before compaction, so any change it makes
                // is part of the compacted result.
                scope.computeExtra(accountNameVar, arrayList2);
                return ListCompaction.compact(arrayList2);
            default:
                String key = (String) this.receiver;
                Configurator.Section.Entry h = (Configurator.Section.Entry) obj;
                h.getClass();
                h.apply(key, EntryOptions.PRIMARY, EntryOptions.SECONDARY);
                return Unit.INSTANCE;
        }
    }
}
