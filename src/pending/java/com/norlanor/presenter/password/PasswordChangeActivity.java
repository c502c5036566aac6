package com.norlanor.presenter.password;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.DorvaLia.R;

import unnamed.ActionClickListener;

public class PasswordChangeActivity extends com.norlanor.base.BaseFormActivity {

	public final static int INITIAL_VALUE = 0;
	public EditText oldPasswordInput;
	public EditText passwordInput;
	public EditText passwordConfirmInput;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.new_password_change);

		oldPasswordInput = (EditText) findViewById(R.ViewIds.old_password);
		passwordInput = (EditText) findViewById(R.ViewIds.password);
		passwordConfirmInput = (EditText) findViewById(R.ViewIds.password_confirm);

		// Either button may be absent from the layout. A listener is attached only where the view
		// exists.
		View cancel = findViewById(R.ViewIds.cancel);
		View next = findViewById(R.ViewIds.next);

		// Cancel closes the screen without keeping anything typed.
		if (cancel != null) cancel.setOnClickListener((View v) -> {
			finish();
		});

		if (next != null) next.setOnClickListener(new ActionClickListener(this, 28));
	}
}
