/*
 * Contract for parsers that turn subtitle bytes into TimedCues handed to a consumer, with a
 * Factory that picks and builds a parser per Format. The default b collects everything one parse
 * emits into a ListSubtitle, using b.c as options.
 */
package unnamed;

import androidx.media3.common.Format;

import com.google.common.collect.ImmutableList;

public interface SubtitleParser {

    interface Factory {
        /**
         * Factory that supports no format: supportsFormat returns false and create throws
         * IllegalStateException, so create must not be called on it.
         */
        Factory UNSUPPORTED = new Factory() {
            @Override
            public int a(Format format) {
                return 1;
            }

            @Override
            public boolean supportsFormat(Format format) {
                return false;
            }

            @Override
            public SubtitleParser create(Format format) {
                throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
            }
        };

        int a(Format format);

        boolean supportsFormat(Format format);

        SubtitleParser create(Format format);
    }

    final class b {
        public static final b c = new b(-9223372036854775807L, false);
        public final long a;
        public final boolean b;

        public b(long j, boolean z) {
            this.a = j;
            this.b = z;
        }
    }

    default IndexedItemSource b(int i, int i2, byte[] bArr) {
        ImmutableList.Builder builder = ImmutableList.builder();
        // Each emitted cue is appended in emission order, and the list is built only after the
        // parse returns.
        ValueConsumer<TimedCues> consumer = builder::add;
        a(bArr, 0, i2, b.c, consumer);
        return new ListSubtitle(builder.build());
    }

    int c();

    default void reset() {
    }

    void a(byte[] bArr, int i, int i2, b options, ValueConsumer<TimedCues> valueConsumer);
}
