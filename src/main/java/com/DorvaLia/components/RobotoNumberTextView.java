/*
 * A text view that, when inflated from layout attributes, replaces its typeface with the bold font
 * resource loaded through ResourcesCompat.
 */
package com.DorvaLia.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.DorvaLia.R;

import androidx.core.content.res.ResourcesCompat;

public class RobotoNumberTextView extends AppCompatTextView {
    public RobotoNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(ResourcesCompat.getFont(context, R.font.pretendard_bold));
    }
}
