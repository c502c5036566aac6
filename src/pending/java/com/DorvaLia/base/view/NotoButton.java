/*
 * Button built from XML that passes its attribute set to ViewUtils.applyNotoFont right after the
 * AppCompat constructor has run.
 */
package com.DorvaLia.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import common.ui.view.util.ViewUtils;

/**
 * Custom Noto Type's Button
 */

public class NotoButton extends AppCompatButton {

    public NotoButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        ViewUtils.applyNotoFont(this, attrs);
    }
}
