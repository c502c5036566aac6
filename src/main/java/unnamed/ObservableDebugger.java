/*
 * Wraps the connection's reader and writer in observable streams for Smack's debugger hook and
 * hands those wrappers back, without supplying any packet listeners. The public fields hold the
 * current wrappers. Each new connection stream replaces the matching field, so the getters return
 * whichever wrapper was made last.
 */
package unnamed;

import java.io.Reader;
import java.io.Writer;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.debugger.SmackDebugger;
import org.jivesoftware.smack.util.ObservableReader;
import org.jivesoftware.smack.util.ObservableWriter;
import org.jivesoftware.smack.util.StringUtils;

public class ObservableDebugger implements SmackDebugger {

    public ObservableWriter writer;
    public ObservableReader reader;

    @Override
    public final Reader getReader() {
        return reader;
    }

    @Override
    public final PacketListener getReaderListener() {
        return null;
    }

    @Override
    public final Writer getWriter() {
        return writer;
    }

    @Override
    public final PacketListener getWriterListener() {
        return null;
    }

    @Override
    public final Reader newConnectionReader(Reader newReader) {
        // The old wrapper is dereferenced before it is replaced, so reader must already be
        // non-null when this is first called.
        reader.removeReaderListener(null);
        reader = new ObservableReader(newReader);
        reader.addReaderListener(null);
        return reader;
    }

    @Override
    public final Writer newConnectionWriter(Writer newWriter) {
        // As with the reader, writer must already hold a wrapper here.
        writer.removeWriterListener(null);
        writer = new ObservableWriter(newWriter);
        writer.addWriterListener(null);
        return writer;
    }

    @Override
    public final void userHasLogged(String user) {
        // Nothing is recorded at login; the anonymous-user check's result is unused.
        "".equals(StringUtils.parseName(user));
    }
}
