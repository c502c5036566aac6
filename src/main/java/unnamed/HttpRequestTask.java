/*
 * Runs one HTTP request on its own thread as soon as the task is built, and reports back on the
 * main thread. Params that are not null become an encoded query: for GET it goes on the URL,
 * otherwise into a form body. The reply is parsed as JSON, and its result field decides success.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * One NStation request, started when it is made: the params go as a query (GET) or a form (other methods). The
 * answer reaches the listener on the main thread: the JSON object when its "result" is 200, else that result code as
 * text, or the failure's text.
 */
public final class HttpRequestTask implements Runnable {
    private final String url;
    private final Map params;
    private final String method;
    private final ParticipationListener listener;

    public HttpRequestTask(String url, Map params, String method, ParticipationListener listener) {
        this.url = url;
        this.params = params;
        this.method = method;
        this.listener = listener;
        // The fields are set before the thread starts, so run sees them.
        new Thread(this).start();
    }

    @Override
    public void run() {
        Object result;
        boolean ok = false;
        try {
            Uri.Builder query = new Uri.Builder();
            for (Object e : params.entrySet()) {
                Map.Entry entry = (Map.Entry) e;
                if (entry.getValue() != null) query.appendQueryParameter(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
            String q = query.build().getEncodedQuery();
            boolean get = "GET".equals(method);
            // For example, with params {a=1, b=null}, b is skipped: GET goes to url?a=1, and POST
            // goes to url with the body a=1.
            HttpURLConnection c = (HttpURLConnection) new URL(get && q != null ? url + "?" + q : url).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            c.setRequestMethod(method);
            if (!get && q != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream os = c.getOutputStream()) {
                    os.write(q.getBytes(StandardCharsets.UTF_8));
                }
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // An error status makes getInputStream throw, so the listener then gets the
            // exception's text with success false.
            try (InputStream in = c.getInputStream()) {
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) body.write(b, 0, n);
            }
            JSONObject json = new JSONObject(body.toString("UTF-8"));
            // A body with no result field counts as 200, so it succeeds. A result of 401 passes
            // the text 401 with success false.
            int code = json.optInt("result", 200);
            ok = code == 200;
            result = ok ? json : String.valueOf(code);
        } catch (Exception e) {
            result = e.toString();
        }
        // Copied into locals because the lambda can capture only effectively final variables, and
        // result and ok are reassigned above.
        Object r = result;
        boolean success = ok;
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(r, success));
    }
}
