/*
 * A screen for requesting a reset of a forgotten password by email. The reset button passes the
 * trimmed email to requestReset. That method disables the button, shows the loading overlay and
 * launches submitPasswordReset in the lifecycle scope. finishLoading reverses both UI changes. An
 * email passed in the "extra_input_email" extra is used to prefill the field.
 */
package com.norlanor.presenter.password;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwnerKt;

import com.DorvaLia.R;

import kotlinx.coroutines.BuildersKt;
import unnamed.FindIdRepository;
import unnamed.PasswordResetSubmitTaskKt;

public class PasswordResetActivity extends InjectablePasswordActivity {

	public final static int BASE_VALUE = 0;
	public EditText emailInput;
	public Button resetButton;
	public FrameLayout loadingView;
	public FindIdRepository repository;

	/** The screen to reset a forgotten password with. */
	public static Intent getInstance(Context context) {
		return new Intent(context, PasswordResetActivity.class);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.new_password_reset);

		emailInput = findViewById(R.id.email);
		resetButton = findViewById(R.id.reset);
		loadingView = findViewById(R.id.loading);

		View cancel = findViewById(R.id.cancel);

		if (cancel != null) cancel.setOnClickListener((View v) -> {
			finish();
		});
		if (resetButton != null) resetButton.setOnClickListener((View v) -> requestReset(emailInput.getText().toString().trim()));

		final String extraInputEmail = getIntent().getStringExtra("extra_input_email");
		// TextUtils.isEmpty is true for both null and "", so the field is left as it is when the
		// extra is absent or blank.
		if (!TextUtils.isEmpty(extraInputEmail)) {
			emailInput.setText(extraInputEmail);
		}
	}

	/**
	 * Undoes the busy state set by requestReset. It is static and takes the activity, so it can be
	 * called from outside an instance method.
	 */
	public static void finishLoading(PasswordResetActivity activity) {
		activity.resetButton.setEnabled(true);
		activity.loadingView.setVisibility(View.GONE);
	}

	public final void requestReset(String email) {
		// Returns early after destruction, so no views are touched and no coroutine is started.
		if (isDestroyed()) return;

		// The button stays disabled until finishLoading runs, which stops a second request from
		// being sent while one is pending.
		resetButton.setEnabled(false);
		loadingView.setVisibility(View.VISIBLE);
		BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
				kotlinx.coroutines.CoroutineStart.DEFAULT,
				(scope, continuation) -> PasswordResetSubmitTaskKt.submitPasswordReset(this, email, continuation));
	}
}
