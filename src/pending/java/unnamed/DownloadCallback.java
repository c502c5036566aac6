/*
 * Writes an OkHttp download response into a given file and reports the outcome to a download
 * handler. A null response, a null body or an unsuccessful status is reported as a failure with an
 * IllegalStateException. A successful response streams the body in 2048-byte chunks and reports
 * success with the HTTP code and the file's Uri. Every failure report in this class passes the
 * same 9473 code.
 */
package unnamed;

import android.net.Uri;

import com.norlanor.presenter.web.BaseWebActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadCallback implements Callback {
  public final BaseWebActivity.DownloadHandler listener;

  public final File file;

  public DownloadCallback(BaseWebActivity.DownloadHandler listener, File file) {
    this.listener = listener;
    this.file = file;
  }

  @Override
  public final void onFailure(Call call, IOException e) {
    // Network failures are printed and reported to the listener.
    if (e != null) e.printStackTrace();
    DownloadListener listener = this.listener;
    listener.onDownloadFailure(e, 9473);
  }

  @Override
  public final void onResponse(Call call, Response response) throws IOException {
    File file = this.file;
    DownloadListener listener = this.listener;
    if (response == null) {
      listener.onDownloadFailure(new IllegalStateException("File download failed: response is null"), 9473);
      return;
    }
    ResponseBody body = response.body();
    if (body == null) {
      listener.onDownloadFailure(new IllegalStateException("File download failed: response body is null"), 9473);
      return;
    }
    // Once the body exists, the finally block closes the response on every later path, including
    // an IOException from reading or writing, which still propagates out of onResponse.
    // Try-with-resources accepts the null output used for unsuccessful responses and simply skips
    // closing it.
    try {
      // Copy the body into the target file; both streams are closed before the response
      try (InputStream input = body.byteStream();
           OutputStream output = response.isSuccessful() ? new FileOutputStream(file) : null) {
        // The file is opened only for a successful response, so an unsuccessful response leaves
        // the target file untouched.
        if (response.isSuccessful()) {
          byte[] buffer = new byte[2048];
          while (true) {
            // read returns -1 only at end of stream, and each write covers just the len bytes
            // read, so a short last chunk writes no stale buffer bytes.
            int len = input.read(buffer);
            if (len == -1)
              break;
            output.write(buffer, 0, len);
          }
          output.flush();
          // Success is reported only after the flush, together with the status code and a Uri for
          // the written file.
          listener.onDownloadSuccess(response.code(), Uri.fromFile(file));
        } else {
          listener.onDownloadFailure(new IllegalStateException("File download failed: unsuccessful response"), 9473);
        }
      }
    } finally {
      response.close();
    }
  }
}
