package com.norlanor.presenter.password;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.DorvaLia.R;

import executor.MainExecutor;

public class PasswordResetActivity extends com.norlanor.base.BaseFormActivity {

	public final static int BASE_VALUE = 0;
	public EditText emailInput;
	public Button resetButton;
	public FrameLayout loadingView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.new_password_reset);

		emailInput = findViewById(R.ViewIds.email);
		resetButton = findViewById(R.ViewIds.reset);
		loadingView = findViewById(R.ViewIds.loading);

		View cancel = findViewById(R.ViewIds.cancel);

		if (cancel != null) cancel.setOnClickListener((View v) -> {
			finish();
		});
		if (resetButton != null) resetButton.setOnClickListener(new ScreenClickListener(this, 3));

		// Prefills the email when the caller passed one; null or empty leaves the field as laid
		// out.
		final String extraInputEmail = getIntent().getStringExtra("extra_input_email");
		if (!TextUtils.isEmpty(extraInputEmail)) {
			emailInput.setText(extraInputEmail);
		}
	}

	/**
	 * Leaves the loading state: the button works again and the loading view hides. It touches
	 * views, so it must run on the main thread.
	 */
	public static void finishLoading(PasswordResetActivity activity) {
		activity.resetButton.setEnabled(true);
		activity.loadingView.setVisibility(View.GONE);
	}

	public final void requestReset(String email) {
		// A destroyed screen queues no further work.
		if (isDestroyed()) return;

		MainExecutor.getInstance().execute(new androidx.fragment.app.m0_2(19, this, email));
	}
}
