/*
 * Labels a type with a readable name, an optional detail and a numeric id. create draws its ids
 * from one shared counter, so ids made through it rise from 1 and don't repeat within the process.
 * toString renders Name<id>, with ": (detail)" appended when detail is non-null.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.concurrent.atomic.AtomicLong;

public final class TypeId {
    public static final AtomicLong nextId = new AtomicLong();
    public final String typeName;
    public final String detail;
    public final long id;

    public TypeId(String str, String str2, long j) {
        // typeName must be non-null and non-empty, or NullPointerException or
        // IllegalArgumentException is thrown. detail may be null, and id is taken as given.
        Preconditions.checkNotNull(str, "typeName");
        Preconditions.checkArgument(!str.isEmpty(), "empty type");
        this.typeName = str;
        this.detail = str2;
        this.id = j;
    }

    public static TypeId create(Class<?> cls, String str) {
        String simpleName = Preconditions.checkNotNull(cls, "type").getSimpleName();
        // Anonymous classes have an empty simple name, so the binary name minus the package and
        // its dot is used. For example, com.example.Foo$1 gives Foo$1.
        if (simpleName.isEmpty()) {
            String name = cls.getName();
            simpleName = name.substring(cls.getPackage().getName().length() + 1);
        }
        return new TypeId(simpleName, str, nextId.incrementAndGet());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        String str = this.typeName;
        long j = this.id;
        StringBuilder sb2 = new StringBuilder();
        sb2.append(str);
        sb2.append("<");
        sb2.append(j);
        sb2.append(">");
        sb.append(sb2.toString());
        String str2 = this.detail;
        if (str2 != null) {
            sb.append(": (");
            sb.append(str2);
            sb.append(')');
        }
        return sb.toString();
    }
}
