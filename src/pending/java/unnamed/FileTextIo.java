package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileTextIo extends UriQueryParams {

    /**
     * Lazy holder: INSTANCE is built on first use of InstanceHolder, and the JVM runs this
     * initializer once.
     */
    public static final class InstanceHolder {
        public static final FileTextIo INSTANCE;

        static {
            FileTextIo instance = new FileTextIo();
            Object ignored = c04.c;
            INSTANCE = instance;
        }
    }

    /**
     * Overwrites the file (append is false) with content; I/O failures escape unchecked through
     * rethrow.
     */
    public static void writeFile(FileTextIo fileTextIo, File file, TextContent content)
    {
        try {
            fileTextIo.getClass();
            k79 sink = y19.c(new FileOutputStream(file, false));
            try {
                try (kta bufferedSink = new kta(sink)) {
                    bufferedSink.w0(content);
                }
            } catch (Throwable e) {
                // Close errors are attached as suppressed, so the original failure is the one
                // thrown.
                try {
                    sink.close();
                } catch (Throwable closeError) {
                    e.addSuppressed(closeError);
                }
                throw e;
            }
            sink.close();
        } catch (Throwable cause) {
            throw rethrow(cause);
        }
    }


    // Reads the file line by line and joins the lines without separators.
    public static String readFile(File file) throws IOException {
        try (t36 source = new t36(new FileInputStream(file), evd.NONE); lta bufferedSource = new lta(source)) {
            StringBuilder out = new StringBuilder();
            while (true) {
                String line;
                long newlineIndex = bufferedSource.a((byte) 10, 0L, Long.MAX_VALUE);
                qy0 buffer = bufferedSource.b_3;
                // Without a further newline, leftover bytes form a final unterminated line; an
                // empty buffer ends reading, so an empty file yields "".
                if (newlineIndex != -1) {
                    line = b.c(buffer, newlineIndex);
                } else {
                    if (buffer.b_3 != 0L) {
                        line = bufferedSource.l(buffer.b_3);
                    } else {
                        line = null;
                    }
                }
                if (line == null) {
                    return out.toString();
                }
                out.append(line);
            }
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites, so checked exceptions pass without a
        // throws clause.
        throw (T) thrown;
    }
}
