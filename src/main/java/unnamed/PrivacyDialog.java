/*
 * Non-cancelable dialog that shows the privacy layout on a transparent window and attaches a click
 * handler to each of its two buttons. Each handler is built with this dialog and the callback it
 * stores.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.DorvaLia.R;

public final class PrivacyDialog extends Dialog {
    public final OnPrivacyCheckListener callback;
    public final Context context;

    public PrivacyDialog(Context context, OnPrivacyCheckListener onPrivacyCheckListener) {
        super(context);
        this.context = context;
        this.callback = onPrivacyCheckListener;
        // With cancelable set to false, the back key and taps outside do not dismiss the dialog,
        // so it can close only through the buttons' handlers or code.
        setCancelable(false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        // getClass() throws NullPointerException if the window is missing, before any window setup
        // runs.
        window.getClass();
        // A transparent window background leaves only the inflated layout visible instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_privacy);
        TextView tvPositive = (TextView) findViewById(R.id.tv_positive);
        TextView tvNegative = (TextView) findViewById(R.id.tv_negative);
        // The handlers receive the dialog and an integer code, 2 for the positive button and 1 for
        // the negative button; their own classes decide what each code does.
        tvPositive.setOnClickListener(new SharedClickListener(this, 2));
        tvNegative.setOnClickListener(new SwitchingClickListener(this, 1));
    }
}
