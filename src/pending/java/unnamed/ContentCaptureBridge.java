/*
 * Forwards view events for one host view, and for that view's virtual children, to an Android
 * content capture session. Each method acts only on API 29 and above; on lower levels it does
 * nothing, and the two factory methods return null. Ids for virtual children are built from the
 * host view's id, which ViewIdUtils looks up, so the view must have an id or requireNonNull
 * throws.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import java.util.Objects;

public final class ContentCaptureBridge implements AutofillDelegate {
    public final Object session;
    public final View view;

    public ContentCaptureBridge(ContentCaptureSession contentCaptureSession, View view) {
        this.session = contentCaptureSession;
        this.view = view;
    }

    @Override
    public final void clearAutofillValue(AutofillId autofillId) {
        // Reports the given id to the session as a view that has disappeared.
        if (Build.VERSION.SDK_INT >= 29) {
            CrashReportingListener.castContentCaptureSession(this.session).notifyViewDisappeared(autofillId);
        }
    }

    @Override
    public final AutofillId createVirtualId(long virtualId) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession castContentCaptureSession = CrashReportingListener.castContentCaptureSession(this.session);
            AutofillIdHolder id = ViewIdUtils.getId(this.view);
            Objects.requireNonNull(id);
            // The new id combines the host view's id with virtualId, so the same virtualId under
            // two different host views gives two different ids.
            return castContentCaptureSession.newAutofillId(AutofillIdFactory.create(id.rawId), virtualId);
        }
        return null;
    }

    @Override
    public final void flush() {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession castContentCaptureSession = CrashReportingListener.castContentCaptureSession(this.session);
            AutofillIdHolder id = ViewIdUtils.getId(this.view);
            Objects.requireNonNull(id);
            // Tells the session that virtual children of the host view have disappeared, passing a
            // one-element array that holds Long.MIN_VALUE.
            castContentCaptureSession.notifyViewsDisappeared(AutofillIdFactory.create(id.rawId), new long[]{Long.MIN_VALUE});
        }
    }

    @Override
    public final ViewStructureWrapper createChildStructure(AutofillId autofillId, long virtualId) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession castContentCaptureSession = CrashReportingListener.castContentCaptureSession(this.session);
            // Wraps a new virtual structure for child virtualId under autofillId. Callers on API
            // levels below 29 get null and must handle it.
            return new ViewStructureWrapper(castContentCaptureSession.newVirtualViewStructure(autofillId, virtualId));
        }
        return null;
    }

    @Override
    public final void onProvideStructure(ViewStructure viewStructure) {
        if (Build.VERSION.SDK_INT >= 29) {
            // Reports a filled-in structure to the session as a view that has appeared.
            CrashReportingListener.castContentCaptureSession(this.session).notifyViewAppeared(viewStructure);
        }
    }

    @Override
    public final void setAutofillValue(AutofillId autofillId, String text) {
        // Sends the new text for the id to the session as a text change event.
        if (Build.VERSION.SDK_INT >= 29) {
            ((ContentCaptureSession) this.session).notifyViewTextChanged(autofillId, text);
        }
    }
}
