/*
 * Reads the timestamps from a zip entry's NTFS extra field. Each call gets an attribute tag and
 * its size; tag 0x0001 fills the shared mtime, atime and ctime holders from the reader, which the
 * caller supplies and reads afterwards. A repeated tag or a wrong size raises an IOException.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class NtfsTimestampParser implements Function2 {
    public final ObjectHolder mtime;
    public final BufferedSourceReader reader;
    public final ObjectHolder atime;
    public final ObjectHolder ctime;

    public NtfsTimestampParser(
            BufferedSourceReader reader,
            ObjectHolder mtime,
            ObjectHolder atime,
            ObjectHolder ctime
    ) {
        this.mtime = mtime;
        this.reader = reader;
        this.atime = atime;
        this.ctime = ctime;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int intValue = (Integer) o;
        // o2 is the attribute's size in bytes; 24 is three 8-byte longs.
        long longValue = (Long) o2;
        // Tags other than 0x0001 are skipped and leave all three holders untouched.
        if (intValue != 1) {
            return Unit.INSTANCE;
        } else if (mtime.value != null) {
            ThrowingListener.throwIoException("bad zip: NTFS extra attribute tag 0x0001 repeated");
            return null;
        } else if (longValue != 24) {
            ThrowingListener.throwIoException("bad zip: NTFS extra attribute tag 0x0001 size != 24");
            return null;
        } else {
            // tag 0x0001 carries three 8-byte timestamps
            BufferedSourceReader reader = this.reader;
            // The stream order is mtime, atime, ctime, so swapping these reads would put values in
            // the wrong holders.
            mtime.value = reader.readLong();
            atime.value = reader.readLong();
            ctime.value = reader.readLong();
            return Unit.INSTANCE;
        }
    }
}
