package com.norlanor.presenter.fake;

import android.app.Activity;
import android.os.Bundle;

/**
 * Finishes itself as soon as it is created.
 */
public class FakeActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing is ever shown: the activity closes right after the base setup.
        finish();
    }
}
