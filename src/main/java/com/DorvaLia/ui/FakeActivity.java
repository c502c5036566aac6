/*
 * An activity that ends itself in onCreate right after the base setup runs, so it never shows any
 * content.
 */
package com.DorvaLia.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * Finishes immediately without showing anything.
 */
public class FakeActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
