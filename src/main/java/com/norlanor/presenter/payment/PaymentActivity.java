/*
 * Shows a phone-authenticated payment confirmation built from a query string passed in the "data"
 * extra. The string fills an ApiRequest form. Its params[name] value, with plus signs turned into
 * spaces, becomes the item label, and params[total_price] is shown with digit grouping and the
 * money unit. params[server_info] is saved under "ServerInfo" when the activity state is saved and
 * written back into the form after recreation. The cancel, resend and confirm buttons get click
 * handlers and tinted backgrounds.
 */
package com.norlanor.presenter.payment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.DorvaLia.R;

import java.io.FileNotFoundException;
import java.text.DecimalFormat;
import java.text.Format;

import unnamed.BaseActivity;
import unnamed.LayoutInflaterProvider;
import unnamed.ApiRequest;
import unnamed.ClickListenerAdapter;
import unnamed.ClickDispatcher7;
import unnamed.ClickDispatcher8;
import kotlin.Lazy;

public class PaymentActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public ApiRequest paymentForm;
    public Bundle savedState;
    /**
     * Stays "" when the launching intent has no "data" extra.
     */
    public String queryData = "";
    public EditText authCodeInput = null;
    public TextView candyAmountText = null;
    public TextView candyPriceText = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so queryData is set before the form is filled
        // below.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("data")) {
                queryData = bundle.getString("data");
            }
        }

        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        setContentView(R.layout.new_payment_auth_by_phone);
        LayoutInflaterProvider.apply(findViewById(R.id.root));
        authCodeInput = findViewById(R.id.auth_code);
        candyAmountText = findViewById(R.id.candy_amount);
        candyPriceText = findViewById(R.id.candy_price);

        final View btnCancel = findViewById(R.id.cancel);
        final View btnResend = findViewById(R.id.resend);
        final View btnConfirm = findViewById(R.id.complete);

        if (btnCancel != null) {
            btnCancel.setOnClickListener(new ClickListenerAdapter(this, 0));
        }
        if (btnResend != null) {
            btnResend.setOnClickListener(new ClickDispatcher7(this, 0));
        }
        if (btnConfirm != null) {
            btnConfirm.setOnClickListener(new ClickDispatcher8(this, 0));
        }

        Lazy formLazy = ApiRequest.Companion.getClientLazy();
        paymentForm = ApiRequest.Factory.INSTANCE.createWithToken(this, "temp");
        try {
            // Fills paymentForm from queryData. A FileNotFoundException is swallowed, and the
            // screen continues with whatever the form holds.
            putFromQueryString(paymentForm, queryData);
        } catch (FileNotFoundException e) {
        }
        int bgColor = getResources().getColor(R.color.light_gray);
        // mutate() gives this button its own drawable state, so setting the color does not recolor
        // other views that share the same background. Cancel and resend become light gray, and
        // confirm becomes hot pink.
        GradientDrawable cancel = (GradientDrawable) ((Button) findViewById(R.id.cancel)).getBackground().mutate();
        cancel.setColor(bgColor);
        cancel.invalidateSelf();

        bgColor = getResources().getColor(R.color.hot_pink);
        GradientDrawable confirm = (GradientDrawable) ((Button) findViewById(R.id.complete)).getBackground().mutate();
        confirm.setColor(bgColor);
        confirm.invalidateSelf();

        bgColor = getResources().getColor(R.color.light_gray);
        GradientDrawable resend = (GradientDrawable) ((Button) findViewById(R.id.resend)).getBackground().mutate();
        resend.setColor(bgColor);
        resend.invalidateSelf();

        if (savedState != null) {
           String string = savedState.getString("ServerInfo");
           // formNames and formValues are parallel lists, so the index of the name selects the
           // value to overwrite. The step is skipped when the name is absent (index -1) or nothing
           // was saved.
           int index = paymentForm.formNames.indexOf("params[server_info]");
           if (index >= 0 && string != null) {
               paymentForm.formValues.set(index, string);
           }
        }

        // A "+" encodes a space in the query string, so "100+Candy" is shown as "100 Candy".
        String name = paymentForm.getFormValue("params[name]").replace("+", " ");
        candyAmountText.setText(name);

        // The total price must be a plain integer string, or parseInt throws. For example, 12000
        // is formatted as "12,000" followed by the money unit string.
        Integer candyPriceValue = Integer.parseInt(paymentForm.getFormValue("params[total_price]"));

        Format formatter = new DecimalFormat("###,###,###");
        candyPriceText.setText(formatter.format(candyPriceValue) + getString(R.string.Money_unit));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current server_info so that onCreate can put it back into the recreated form.
        // When it is null, the code only logs an error.
        String serverInfo = paymentForm.getFormValue("params[server_info]");
        if (serverInfo != null) {
            outState.putString("ServerInfo", serverInfo);
        } else {
            Log.e("Payment error", "fail to send server_info");
        }
    }
}
