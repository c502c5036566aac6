/*
 * EditText that sets a Noto typeface from the app's assets when constructed. The weight comes from
 * the first attribute of Styleable.NotoTextView, and the regular face is used when there are no
 * attributes or no value.
 */
package com.DorvaLia.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.core.res.Styleable;

/**
 * Custom Noto Type's EditText
 */
public class NotoEditText extends AppCompatEditText {

    public NotoEditText(Context context) {
        super(context);

        setFont(null);
    }

    public NotoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        setFont(attrs);
    }

    private void setFont(AttributeSet attrs) {
        if (attrs == null) {
            // Construction from code passes null attrs, which always gives the regular face.
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "NotoSansRegular.otf"));
        } else {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, Styleable.NotoTextView);
            // Index 0 is the first entry of the Styleable.NotoTextView array.
            String style = attributes.getString(0);
            if (TextUtils.isEmpty(style)) {
                setTypeface(Typeface.createFromAsset(getContext().getAssets(), "NotoSansRegular.otf"));
                // The array is recycled on this early-return path as well, since the switch below
                // is skipped.
                attributes.recycle();
                return;
            }
            switch (style) {
                case "bold":
                    setTypeface(Typeface.createFromAsset(getContext().getAssets(), "NotoSansBold.otf"));
                    break;
                case "medium":
                    setTypeface(Typeface.createFromAsset(getContext().getAssets(), "NotoSansMedium.otf"));
                    break;
                // Any other value, such as "italic", falls to default and loads the regular face,
                // so every path sets some typeface.
                case "regular":
                default:
                    setTypeface(Typeface.createFromAsset(getContext().getAssets(), "NotoSansRegular.otf"));
                    break;
            }
            attributes.recycle();
        }
    }
}
