/*
 * TextView whose three constructors each call ViewUtils.applyNotoFont right after the AppCompat
 * constructor, passing the XML attribute set, or null when built from code alone.
 */
package com.DorvaLia.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import common.ui.view.util.ViewUtils;

/**
 * 순정 TextView 대체용
 */
public class NotoTextView extends AppCompatTextView {

    public NotoTextView(Context context) {
        super(context);

        // With no XML, null is passed where the other constructors pass attrs.
        ViewUtils.applyNotoFont(this, null);
    }

    public NotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ViewUtils.applyNotoFont(this, attrs);
    }

    public NotoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ViewUtils.applyNotoFont(this, attrs);
    }
}
