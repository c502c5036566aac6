/*
 * Function0 that resolves a ClassRecord's name and returns the matching scope entry when bit value
 * 4 of its proto flags is set.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class ClassLookup implements Function0 {
    public final ClassRecord owner;

    public ClassLookup(ClassRecord classRecord) {
        this.owner = classRecord;
    }

    @Override
    public final Object invoke() {
        ClassRecord classRecord = this.owner;
        ClassProto proto = classRecord.proto;
        // A clear flag, a failed lookup or a non-Extendable result all yield null.
        if ((proto.flags & 4) == 4) {
            AccountName name = NameLookup.resolve(classRecord.context.names, proto.nameIndex);
            Account2 account = classRecord.getScope().lookup(name, LookupSource.FROM_DESERIALIZATION);
            if (account instanceof Extendable) {
                return (Extendable) account;
            }
        }
        return null;
    }
}
