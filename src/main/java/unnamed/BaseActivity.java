/*
 * Base activity that, on creation, relaxes every StrictMode thread restriction and turns off the
 * lock check. It logs a Facebook app activation on each resume, and on destruction detaches
 * drawables from the whole view tree before hiding the loading dialog. It also turns URL-encoded
 * query strings into ApiRequest form fields or file parts, and copies form fields from one request
 * to another.
 */
package unnamed;

import android.app.Application;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.DorvaLia.R;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileNotFoundException;

public abstract class BaseActivity extends BaseComponentActivity {
    /**
     * Installs a thread policy that permits every operation, so disk or network work on this
     * thread does not trigger StrictMode penalties.
     */
    private void callStrictMode() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
    }

    /**
     * Walks the tree depth-first, so children are visited before their parent's list is cleared;
     * each background loses its callback to the view. AdapterView is left out of removeAllViews
     * because it throws UnsupportedOperationException there, and any other exception ends the walk
     * of that group.
     */
    private void unbindDrawables(View view) {
        if (view != null) {
            if (view.getBackground() != null) {
                view.getBackground().setCallback(null);
            }
            if (view instanceof ViewGroup) {
                try {
                    for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                        unbindDrawables(((ViewGroup) view).getChildAt(i));
                    }
                    if (!(view instanceof AdapterView)) {
                        ((ViewGroup) view).removeAllViews();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the permissive policy applies from here on.
        callStrictMode();
        this.setBlockIsLockCheck(false);
    }

    @Override
    public void onDestroy() {
        try {
            // Unbinding runs before super.onDestroy, while the content view still exists; failures
            // are printed and destruction continues.
            unbindDrawables((ViewGroup) findViewById(android.R.id.content));
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
        hideLoadingDialog();
        super.onDestroy();
    }

    @Override
    public void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
        // Removes dimming and makes the dialog non-modal for touches, so touches outside its
        // window go to the windows behind it.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    @Override
    public void onResume() {
        super.onResume();
        Application application = getApplication();
        // Activation is logged on every resume, using the app id from the facebookId string
        // resource.
        AppEventsLogger.activateApp(application, application.getString(R.string.facebookId));
    }

    public void putFromQueryString(ApiRequest api, String query) throws FileNotFoundException {
        String[] params = query.split("&");
        for (int i = 0; i < params.length; i++) {
            String param = params[i];
            String[] kv = param.split("=", 2);
            // Pieces without '=' are skipped, and the limit of 2 keeps any later '=' inside the
            // value.
            if (kv.length >= 2) {
                if (Uri.decode(kv[0]).contains("photo_data")) {
                    // The photo number is the character at index 11 of the decoded key:
                    // "photo_data_3" gives 3. This parse is outside the try, so a shorter key or a
                    // non-digit at that index throws out of the method.
                    int photoNumber = Integer.parseInt(Uri.decode(kv[0]).substring(11, 12));
                    try {
                        String data = Uri.decode(kv[1]);
                        // A non-empty value containing '/' is a file path and is added as file
                        // part photoN only if the file exists. Any other value is added as a plain
                        // form field.
                        if (!TextUtils.isEmpty(data) && data.contains("/")) {
                            File f = new File(data);
                            if (!f.exists()) {
                                throw new FileNotFoundException("File not found: " + data);
                            }
                            else
                                api.addFile("photo" + photoNumber, Uri.decode(kv[1]));
                        } else
                            api.addFormField("photo" + photoNumber, Uri.decode(kv[1]));
                    } catch (FileNotFoundException e) {
                        // A missing file is reported and rethrown, ending the whole parse. Any
                        // other exception is only reported, and that pair is dropped.
                        FirebaseCrashlytics.getInstance().recordException(e);
                        throw e;
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);                    }
                } else
                    api.addFormField(Uri.decode(kv[0]), Uri.decode(kv[1]));
            }
        }
    }

    /**
     * Copies every form field of src except the one named token into dest, reading each value back
     * by its name.
     */
    public void replaceAPIFromAPI(ApiRequest dest, ApiRequest src) {
        int count = src.formCount();
        for (int i = 0; i < count; i++) {
            String key = src.formNameAt(i);
            String val = src.getFormValue(key);
            if (!key.equals("token")) {
                dest.addFormField(key, val);
            }
        }
    }
}
