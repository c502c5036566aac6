package stubserver;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.PacketIDFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.jivesoftware.smack.provider.ProviderManager;
import org.xmlpull.v1.XmlPullParser;

/**
 * The chat's XMPP server beside the stub server: Debian's prosody ({@code apt-get install prosody}) on loopback port
 * 5222, the port the app dials, with plain SASL and no TLS. It is started on first use and left running (later runs
 * reuse it), so that test runs side by side share one server; StubServer's chat/authdata adds the account it hands out.
 * Its message archive (mod_mam) is the chat's text history, which {@link #history} reads as the user.
 */
public final class XmppServer {
    public static final String HOST = "127.0.0.1";
    public static final int PORT = 5222;
    static final File DIR = new File(System.getProperty("java.io.tmpdir"), "dorvalia-xmpp");
    static final File CONFIG = new File(DIR, "prosody.cfg.lua");

    private XmppServer() {}

    public static synchronized void start() throws IOException {
        new File(DIR, "data").mkdirs();
        String config = "data_path = \"" + DIR + "/data\"\n"
                + "pidfile = \"" + DIR + "/prosody.pid\"\n"
                + "certificates = \"" + DIR + "\"\n"
                + "log = { info = \"" + DIR + "/prosody.log\" }\n"
                + "run_as_root = true\n"
                + "interfaces = { \"" + HOST + "\" }\n"
                + "c2s_ports = { " + PORT + " }\n"
                + "modules_enabled = { \"roster\", \"saslauth\", \"disco\", \"ping\", \"mam\" }\n"
                + "modules_disabled = { \"s2s\" }\n"
                + "c2s_require_encryption = false\n"
                + "allow_unencrypted_plain_auth = true\n"
                + "authentication = \"internal_hashed\"\n"
                + "VirtualHost \"" + HOST + "\"\n";
        boolean changed = !CONFIG.exists() || !config.equals(new String(Files.readAllBytes(CONFIG.toPath()), StandardCharsets.UTF_8));
        Files.write(CONFIG.toPath(), config.getBytes(StandardCharsets.UTF_8));
        if (listening() && changed) stop();
        if (listening()) return;
        run("prosody", "--config", CONFIG.getPath(), "-D");
        for (int i = 0; i < 100 && !listening(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
        if (!listening()) throw new IOException("prosody did not open " + HOST + ":" + PORT + ", see " + DIR);
    }

    /** Stops a server that an older configuration started, so that the new one takes its place. */
    private static void stop() throws IOException {
        File pid = new File(DIR, "prosody.pid");
        if (pid.exists()) ProcessHandle.of(Long.parseLong(Files.readString(pid.toPath()).trim())).ifPresent(ProcessHandle::destroy);
        for (int i = 0; i < 100 && listening(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
    }

    /**
     * The messages archived since {@code since} between user and {@code with} (user names of this server), oldest
     * first, read through a message archive query (XEP-0313) as user: each is {sender, body, epoch seconds}.
     */
    public static synchronized List<String[]> history(String user, String password, String with, Instant since) throws IOException {
        register(user, password);
        ProviderManager.getInstance().addExtensionProvider("result", MAM, new ArchivedProvider());
        XMPPConnection connection = new XMPPConnection(new ConnectionConfiguration(HOST, PORT));
        List<String[]> messages = new ArrayList<>();
        try {
            connection.connect();
            connection.login(user, password, "history-" + UUID.randomUUID()); // beside the user's own sessions
            IQ query = new IQ() {
                @Override
                public String getChildElementXML() {
                    return "<query xmlns='" + MAM + "'><x xmlns='jabber:x:data' type='submit'>"
                            + "<field var='FORM_TYPE' type='hidden'><value>" + MAM + "</value></field>"
                            + "<field var='with'><value>" + with + "@" + HOST + "</value></field>"
                            + "<field var='start'><value>" + since + "</value></field></x></query>";
                }
            };
            query.setType(IQ.Type.SET);
            connection.addPacketListener(p -> messages.add(((Archived) p.getExtension("result", MAM)).message),
                    p -> p.getExtension("result", MAM) != null);
            PacketCollector done = connection.createPacketCollector(new PacketIDFilter(query.getPacketID()));
            connection.sendPacket(query);
            Packet reply = done.nextResult(5000);
            if (reply == null || ((IQ) reply).getType() != IQ.Type.RESULT) throw new IOException("archive query failed: " + reply);
        } catch (XMPPException e) {
            throw new IOException(e);
        } finally {
            connection.disconnect();
        }
        return messages;
    }

    static final String MAM = "urn:xmpp:mam:2";
    /** The password each account was last given here, so that a repeat needs no prosodyctl run. */
    private static final Map<String, String> REGISTERED = new HashMap<>();

    /** One archived message: the forwarded message's sender (user name), body and time. */
    static final class Archived implements PacketExtension {
        final String[] message;

        Archived(String[] message) {
            this.message = message;
        }

        public String getElementName() {
            return "result";
        }

        public String getNamespace() {
            return MAM;
        }

        public String toXML() {
            return "";
        }
    }

    static final class ArchivedProvider implements PacketExtensionProvider {
        public PacketExtension parseExtension(XmlPullParser parser) throws Exception {
            String from = "", body = "", stamp = "";
            for (int depth = 1; depth > 0; ) {
                int event = parser.next();
                if (event == XmlPullParser.START_TAG) {
                    depth++;
                    if (parser.getName().equals("delay")) stamp = parser.getAttributeValue("", "stamp");
                    else if (parser.getName().equals("message")) from = parser.getAttributeValue("", "from");
                    else if (parser.getName().equals("body")) {
                        body = parser.nextText();
                        depth--;
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    depth--;
                }
            }
            String sender = from.contains("@") ? from.substring(0, from.indexOf('@')) : from;
            return new Archived(new String[]{sender, body, String.valueOf(Instant.parse(stamp).getEpochSecond())});
        }
    }

    /** Adds the account user@HOST, or sets its password if it exists. */
    public static synchronized void register(String user, String password) throws IOException {
        start();
        if (password.equals(REGISTERED.get(user))) return;
        run("prosodyctl", "--config", CONFIG.getPath(), "register", user, HOST, password);
        REGISTERED.put(user, password);
    }

    private static boolean listening() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(HOST, PORT), 200);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void run(String... command) throws IOException {
        Process process = new ProcessBuilder(command).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.appendTo(new File(DIR, "commands.log"))).start();
        try {
            if (process.waitFor() != 0) throw new IOException(String.join(" ", command) + " failed, see " + DIR);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }
}
