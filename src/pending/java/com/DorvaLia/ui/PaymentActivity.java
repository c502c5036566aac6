/*
 * A payment confirmation screen with an auth code field. The "data" extra is a query string that
 * is parsed into webPage's parameters. From those parameters the screen shows the item name and
 * the formatted total price. Cancel, resend and complete clicks go to listener objects that
 * receive this activity and a code. params[server_info] is saved across recreation and written
 * back into webPage when the activity is restored.
 */
package com.DorvaLia.ui;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.DorvaLia.R;

import java.text.DecimalFormat;
import java.text.Format;

import unnamed.ApiRequest;

public class PaymentActivity extends com.norlanor.base.BaseActivity {

    /**
     * Stays empty when the "data" extra is absent, so no parameters are parsed.
     */
    public String payload = "";
    public Bundle savedState;
    public EditText authCodeInput;
    public TextView candyAmountView;
    public TextView candyPriceView;
    public ApiRequest webPage;


    public final static int INITIAL_STATE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("data")) {
                payload = bundle.getString("data");
            }
        }

        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        setContentView(R.layout.new_payment_auth_by_phone);

        authCodeInput = (EditText) findViewById(R.ViewIds.auth_code);
        candyAmountView = (TextView) findViewById(R.ViewIds.candy_amount);
        candyPriceView = (TextView) findViewById(R.ViewIds.candy_price);
        final View cancel = findViewById(R.ViewIds.cancel);
        final View resend = findViewById(R.ViewIds.resend);
        final View complete = findViewById(R.ViewIds.complete);

        if (cancel != null) cancel.setOnClickListener(new PaymentClickListener(this, 0));

        if (resend != null) resend.setOnClickListener(new ScreenClickListener(this, 4));

        if (complete != null) complete.setOnClickListener(new PaymentClickListener(this, 1));


        // Here webPage only serves to hold the parameters parsed from payload.
        webPage = ApiRequest.of("temp");
        putFromQueryString(webPage, payload);

        // Fill colors
        {
            // Each button background must be a GradientDrawable shape, or the casts below throw.
            int color = getResources().getColor(R.color.light_gray);
            Button view = (Button) findViewById(R.ViewIds.cancel);
            GradientDrawable drawable = (GradientDrawable) view.getBackground().mutate(); // Retrieve the view's background drawable (don't forget to mutate!)
            drawable.setColor(color); // set the color
            drawable.invalidateSelf(); // Redraw it
        }
        {
            int color = getResources().getColor(R.color.hot_pink);
            Button view = (Button) findViewById(R.ViewIds.complete);
            GradientDrawable drawable = (GradientDrawable) view.getBackground().mutate(); // Retrieve the view's background drawable (don't forget to mutate!)
            drawable.setColor(color); // set the color
            drawable.invalidateSelf(); // Redraw it
        }
        {
            int color = getResources().getColor(R.color.light_gray);
            Button view = (Button) findViewById(R.ViewIds.resend);
            GradientDrawable drawable = (GradientDrawable) view.getBackground().mutate(); // Retrieve the view's background drawable (don't forget to mutate!)
            drawable.setColor(color); // set the color
            drawable.invalidateSelf(); // Redraw it
        }


        // After recreation, the saved server info replaces the value parsed from the extras. This
        // assumes payload contains params[server_info], since indexOf returns -1 when the key is
        // missing.
        if (savedState != null) {
            String serverInfo = savedState.getString("ServerInfo");
            int index = webPage.paramKeys.indexOf("params[server_info]");
            webPage.paramValues.set(index, serverInfo);
        }

        String candyName = webPage.getParam("params[name]");
        // A '+' in the query string encodes a space, so "10+Candies" is shown as "10 Candies".
        candyName = candyName.replace("+", " ");
        candyAmountView.setText(candyName);
        // Integer.parseInt throws if params[total_price] is missing or not a whole number.
        Integer candyPrice = Integer.parseInt(webPage.getParam("params[total_price]"));

        // The pattern groups digits in threes, so 12000 becomes "12,000", with the separator taken
        // from the default locale, and then the money unit is appended.
        Format formatter = new DecimalFormat("###,###,###");
        candyPriceView.setText(formatter.format(candyPrice) + getString(R.string.Money_unit));
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // When the value is missing, nothing is saved; the error is only logged.
        String info = webPage.getParam("params[server_info]");
        if (info != null) {
            savedInstanceState.putString("ServerInfo", info);
        } else {
            Log.e("Payment error", "fail to send server_info");
        }
    }
}
