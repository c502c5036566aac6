/*
 * Turns content committed by an input method into a ReceivedContent and hands it to the edit
 * text's receive-content path. On API 25 and above, when the permission flag is set, it first
 * requests read permission and adds the wrapped content info to a copy of the extras. It then
 * builds a clip from the description and content URI and adds the link URI and extras.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;

public final class EditTextContentReceiver {
    public final AppCompatEditText editText;

    public EditTextContentReceiver(AppCompatEditText appCompatEditText) {
        this.editText = appCompatEditText;
    }

    public final boolean onCommitContent(InputContentWrapper inputContent, int i, Bundle bundle) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Bit 1 of the flags asks for permission. If the request fails, a warning is logged and
        // false is returned before anything is built.
        if (sdkInt >= 25 && (i & 1) != 0) {
            try {
                inputContent.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) inputContent.impl.unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // The caller's bundle is copied, so the added extra never changes it.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentWrapper.Impl cVar3 = inputContent.impl;
        ClipData clipData = new ClipData(cVar3.getDescription(), new ClipData.Item(cVar3.getContentUri()));
        ReceivedContent.Builder builder;
        // API 31 and above use the platform builder. Older versions fill the fields of a compat
        // builder directly. Both use source 2.
        if (sdkInt >= 31) {
            builder = new ReceivedContent.PlatformBuilder(clipData, 2);
        } else {
            ReceivedContent.CompatBuilder compatBuilder = new ReceivedContent.CompatBuilder();
            builder = compatBuilder;
            compatBuilder.clip = clipData;
            compatBuilder.source = 2;
        }
        builder.setLinkUri(cVar3.getLinkUri());
        builder.setExtras(bundle);
        ReceivedContent content = builder.build();
        // True only when performReceiveContent hands nothing back.
        return ViewHelper.performReceiveContent(this.editText, content) == null;
    }
}
