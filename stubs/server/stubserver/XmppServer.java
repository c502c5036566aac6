package stubserver;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The chat's XMPP server beside the stub server: Debian's prosody ({@code apt-get install prosody}) on loopback port
 * 5222, the port the app dials, with plain SASL and no TLS. It is started on first use and left running (later runs
 * reuse it), so that test runs side by side share one server; StubServer's chat/authdata adds the account it hands out.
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
                + "modules_enabled = { \"roster\", \"saslauth\", \"disco\", \"ping\" }\n"
                + "modules_disabled = { \"s2s\" }\n"
                + "c2s_require_encryption = false\n"
                + "allow_unencrypted_plain_auth = true\n"
                + "authentication = \"internal_hashed\"\n"
                + "VirtualHost \"" + HOST + "\"\n";
        Files.write(CONFIG.toPath(), config.getBytes(StandardCharsets.UTF_8));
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

    /** Adds the account user@HOST, or sets its password if it exists. */
    public static synchronized void register(String user, String password) throws IOException {
        start();
        run("prosodyctl", "--config", CONFIG.getPath(), "register", user, HOST, password);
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
