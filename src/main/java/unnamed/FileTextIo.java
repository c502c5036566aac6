/*
 * File helpers built on Okio: writeFile streams a BufferedSource into a file and replaces its
 * contents, and readFile returns a file's text with the line breaks removed. A single shared
 * instance lives in InstanceHolder and is created when that holder class is first used. writeFile
 * uses the instance it is given only to reject null.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

public final class FileTextIo extends UriQueryParams {

    public static final class InstanceHolder {
        public static final FileTextIo INSTANCE;

        static {
            FileTextIo instance = new FileTextIo();
            INSTANCE = instance;
        }
    }

    public static void writeFile(FileTextIo fileTextIo, File file, BufferedSource content)
    {
        try {
            fileTextIo.getClass();
            // Append set to false truncates any existing file, so afterwards the file holds only
            // the new content.
            Sink sink = Okio.sink(new FileOutputStream(file, false));
            try {
                try (BufferedSink bufferedSink = Okio.buffer(sink)) {
                    bufferedSink.writeAll(content);
                }
            } catch (Throwable e) {
                try {
                    sink.close();
                } catch (Throwable closeError) {
                    e.addSuppressed(closeError);
                }
                throw e;
            }
            sink.close();
        } catch (Throwable cause) {
            // Any failure, including a checked IOException from opening or writing, leaves through
            // rethrow unchanged. Callers therefore see the original exception type even though the
            // method declares none.
            throw rethrow(cause);
        }
    }


    // Reads the file line by line and joins the lines without separators.
    public static String readFile(File file) throws IOException {
        try (Source source = Okio.source(new FileInputStream(file)); BufferedSource bufferedSource = Okio.buffer(source)) {
            StringBuilder out = new StringBuilder();
            while (true) {
                String line = bufferedSource.readUtf8Line();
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
        throw (T) thrown;
    }
}
