/*
 * Handles a click on a request form by checking every field and, when all checks pass, showing a
 * blocking progress dialog and sending the form as a POST request. The constructor stores an
 * arbitrary context object with a kind index, and onClick switches on that index. Only kind 0 does
 * any work: it casts the context to RequestActivity and reads that activity's input views, maps
 * and preferences. Validation stops at the first failing check and shows a toast, so each click
 * shows at most one message. On success, the request is filled from the field values and handed to
 * send, with a callback bound to the same activity.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.DorvaLia.R;
import com.mitetix.nstation.model.CampInfo;
import com.mitetix.nstation.ui.activity.RequestActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves several click kinds. The index chosen at construction selects the
 * branch in onClick, and the context must be of the type that branch casts to.
 */
public final class RequestClickListener implements View.OnClickListener {
    public final Object context;
    public final int index;

    public RequestClickListener(Object obj, int i) {
        this.index = i;
        this.context = obj;
    }

    @Override
    public final void onClick(View view) {
        // Any index other than 0 goes to the default branch and returns without acting.
        int i = this.index;
        Object obj = this.context;
        switch (i) {
            case 0: {
                // The cast throws ClassCastException if a kind 0 listener was built with a context
                // that is not a RequestActivity.
                RequestActivity requestActivity = (RequestActivity) obj;
                int x = RequestActivity.DEFAULT_VALUE;
                EditText editText = requestActivity.nameInput;
                // Each view is checked for initialization before it is read, so a click that
                // arrives before the activity has bound its views throws
                // UninitializedPropertyAccessException.
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etName");
                    throw null;
                }
                Toast toast;
                // The four text fields are checked in the order name, phone, email, inquiry, and
                // any empty one ends with the long enter-all toast. Only the length is tested, so
                // input made only of spaces passes this step.
                if (editText.getText().toString().length() != 0) {
                    EditText editText2 = requestActivity.phoneNumberInput;
                    if (editText2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etPhoneNumber");
                        throw null;
                    }
                    if (editText2.getText().toString().length() != 0) {
                        EditText editText3 = requestActivity.emailInput;
                        if (editText3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("etEmail");
                            throw null;
                        }
                        if (editText3.getText().toString().length() != 0) {
                            EditText editText4 = requestActivity.inquiryInput;
                            if (editText4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("etInputInquiry");
                                throw null;
                            }
                            if (editText4.getText().toString().length() != 0) {
                                TextView textView = requestActivity.requestTypeView;
                                if (textView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("tvRequestType");
                                    throw null;
                                }
                                // The request type counts as unchosen while its view still shows
                                // the select placeholder, and the test compares against the
                                // localized resource string exactly.
                                if (!Intrinsics.areEqual(textView.getText(), requestActivity.getString(R.string.ns_request_type_select))) {
                                    View view2 = requestActivity.adSelectLayout;
                                    if (view2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("llAdSelect");
                                        throw null;
                                    }
                                    // A visibility of 0 is View.VISIBLE, so an ad choice is
                                    // required only while its row is shown. In that case the
                                    // placeholder text again means nothing was picked.
                                    if (view2.getVisibility() == 0) {
                                        TextView textView2 = requestActivity.adSelectView;
                                        if (textView2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("tvAdSelect");
                                            throw null;
                                        }
                                        if (Intrinsics.areEqual(textView2.getText(), requestActivity.getString(R.string.ns_ad_select))) {
                                            toast = Toast.makeText(requestActivity, R.string.ns_enter_all, 1);
                                            toast.show();
                                            return;
                                        }
                                    }
                                    EditText editText5 = requestActivity.phoneNumberInput;
                                    if (editText5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("etPhoneNumber");
                                        throw null;
                                    }
                                    int messageId;
                                    // The phone must have 10 or 11 digits: 01, then 0, 1 or 6-9,
                                    // then three or four digits, then four more. For example,
                                    // 0101234567 matches with three middle digits and 01012345678
                                    // with four, while 0201234567 fails at the second prefix
                                    // digit. The text is not trimmed first, so a trailing space
                                    // fails the match.
                                    if (Pattern.matches("^01(?:0|1|[6-9])(?:\\d{3}|\\d{4})\\d{4}$", editText5.getText().toString())) {
                                        Pattern pattern = Patterns.EMAIL_ADDRESS;
                                        EditText editText6 = requestActivity.emailInput;
                                        if (editText6 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("etEmail");
                                            throw null;
                                        }
                                        String email = editText6.getText().toString();
                                        // trims characters up to and including the space from both ends
                                        int length = email.length() - 1;
                                        int i2 = 0;
                                        boolean trimEnd = false;
                                        while (i2 <= length) {
                                            boolean z = Intrinsics.compare(email.charAt(trimEnd ? length : i2), 32) <= 0;
                                            if (!trimEnd) {
                                                if (!z) {
                                                    trimEnd = true;
                                                } else {
                                                    i2++;
                                                }
                                            } else if (!z) {
                                                break;
                                            } else {
                                                length--;
                                            }
                                        }
                                        // Only the trimmed address is validated; the field text
                                        // itself is trimmed again when it is read for sending.
                                        if (pattern.matcher(email.subSequence(i2, length + 1).toString()).matches()) {
                                            LinkedHashMap linkedHashMap = requestActivity.getOrderedItems();
                                            // The dialog is stored on the activity, and each later
                                            // setup step reads it back through getDialog. Each
                                            // getClass call forces a NullPointerException if the
                                            // value read is null.
                                            Dialog dialog = new Dialog(requestActivity);
                                            requestActivity.setDialog(dialog);
                                            Window window = dialog.getWindow();
                                            window.getClass();
                                            // A transparent background leaves only the spinner
                                            // visible.
                                            window.setBackgroundDrawable(new ColorDrawable(0));
                                            Dialog dialog2 = requestActivity.getDialog();
                                            dialog2.getClass();
                                            dialog2.setContentView(new ProgressBar(requestActivity));
                                            Dialog dialog3 = requestActivity.getDialog();
                                            dialog3.getClass();
                                            // Touches outside the dialog cannot dismiss it; a
                                            // cancel by other means still reaches the listener
                                            // that is set next.
                                            dialog3.setCanceledOnTouchOutside(false);
                                            Dialog dialog4 = requestActivity.getDialog();
                                            dialog4.getClass();
                                            dialog4.setOnCancelListener(new OnCancelFinisher(requestActivity, 1));
                                            Dialog dialog5 = requestActivity.getDialog();
                                            dialog5.getClass();
                                            dialog5.show();
                                            HashMap hashMap = requestActivity.getRequestTypeCodes();
                                            TextView textView3 = requestActivity.requestTypeView;
                                            if (textView3 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("tvRequestType");
                                                throw null;
                                            }
                                            // The displayed request type is turned into a code
                                            // through the activity's map. Text that is not a key
                                            // gives null, and that null is what goes into cstype.
                                            String str = (String) hashMap.get(textView3.getText().toString());
                                            TextView textView4 = requestActivity.adSelectView;
                                            if (textView4 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("tvAdSelect");
                                                throw null;
                                            }
                                            int i4;
                                            int i5;
                                            // The selected ad label is looked up in the ordered
                                            // items. With no match, for example when the ad row
                                            // was hidden, campid and joinmckey are sent as 0.
                                            if (linkedHashMap.get(textView4.getText().toString()) != null) {
                                                TextView textView5 = requestActivity.adSelectView;
                                                if (textView5 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("tvAdSelect");
                                                    throw null;
                                                }
                                                CampInfo campInfo = (CampInfo) linkedHashMap.get(textView5.getText().toString());
                                                campInfo.getClass();
                                                i4 = campInfo.campId;
                                                i5 = campInfo.joinMcKey;
                                            } else {
                                                i5 = 0;
                                                i4 = 0;
                                            }
                                            SharedPreferences sharedPreferences = requestActivity.prefs;
                                            if (sharedPreferences == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("spf");
                                                throw null;
                                            }
                                            // The request object is built from the activity's
                                            // preferences; its partnerUrl, mKey, mcKey and userId
                                            // fields are read below.
                                            CampaignRequest campaignRequest = new CampaignRequest(sharedPreferences);
                                            EditText editText7 = requestActivity.nameInput;
                                            if (editText7 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("etName");
                                                throw null;
                                            }
                                            // Name, phone and inquiry are sent exactly as typed;
                                            // only the email is trimmed again below.
                                            String name = editText7.getText().toString();
                                            EditText editText8 = requestActivity.emailInput;
                                            if (editText8 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("etEmail");
                                                throw null;
                                            }
                                            String emailText = editText8.getText().toString();
                                            EditText editText9 = requestActivity.phoneNumberInput;
                                            if (editText9 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("etPhoneNumber");
                                                throw null;
                                            }
                                            String phone = editText9.getText().toString();
                                            EditText editText10 = requestActivity.inquiryInput;
                                            if (editText10 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("etInputInquiry");
                                                throw null;
                                            }
                                            String inquiry = editText10.getText().toString();
                                            EditText editText11 = requestActivity.orderNumberInput;
                                            if (editText11 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("etOrderNumberAccount");
                                                throw null;
                                            }
                                            String orderNumber = editText11.getText().toString();
                                            ArrayList arrayList = requestActivity.getItems();
                                            RequestCallbackHandler requestCallbackHandler = new RequestCallbackHandler(requestActivity, 2);
                                            emailText.getClass();
                                            orderNumber.getClass();
                                            // The URL, method and callback are set on the request
                                            // fields before any parameters are added and before
                                            // send is called.
                                            campaignRequest.url = campaignRequest.partnerUrl + "/cs";
                                            campaignRequest.httpMethod = "POST";
                                            campaignRequest.callback = requestCallbackHandler;
                                            Integer num = campaignRequest.mKey;
                                            HashMap hashMap2 = campaignRequest.params;
                                            hashMap2.put("mkey", num);
                                            hashMap2.put("mckey", campaignRequest.mcKey);
                                            hashMap2.put("userid", campaignRequest.userId);
                                            // This is the same trim as before, repeated on a
                                            // second read of the email field so that the sent
                                            // value equals the one that was validated.
                                            int length2 = emailText.length() - 1;
                                            int i6 = 0;
                                            boolean z2 = false;
                                            while (i6 <= length2) {
                                                boolean z = Intrinsics.compare(emailText.charAt(z2 ? length2 : i6), 32) <= 0;
                                                if (z2) {
                                                    if (!z) {
                                                        break;
                                                    }
                                                    length2--;
                                                } else if (!z) {
                                                    z2 = true;
                                                } else {
                                                    i6++;
                                                }
                                            }
                                            hashMap2.put("email", emailText.subSequence(i6, length2 + 1).toString());
                                            hashMap2.put("tel", phone);
                                            hashMap2.put("cstype", str);
                                            hashMap2.put("campid", Integer.valueOf(i4));
                                            hashMap2.put("joinmckey", Integer.valueOf(i5));
                                            hashMap2.put("name", name);
                                            hashMap2.put("content", inquiry);
                                            // joininfo is added only when an order number was
                                            // entered, so an empty field leaves the key out
                                            // instead of sending an empty string.
                                            if (orderNumber.length() > 0) {
                                                hashMap2.put("joininfo", orderNumber);
                                            }
                                            // Attached files go in as the activity's item list
                                            // under an array-style key.
                                            hashMap2.put("uploadfiles[]", arrayList);
                                            // send runs only after every parameter is in place,
                                            // and the handler returns right after it.
                                            campaignRequest.send();
                                            return;
                                        }
                                        // Reaching this line means the phone matched but the
                                        // trimmed email did not. Both format errors use a short
                                        // toast, while missing input uses the long one.
                                        messageId = R.string.ns_not_email_form;
                                    } else {
                                        messageId = R.string.ns_not_phone_form;
                                    }
                                    toast = Toast.makeText(requestActivity, messageId, 0);
                                } else {
                                    toast = Toast.makeText(requestActivity, R.string.ns_enter_all, 1);
                                }
                            } else {
                                toast = Toast.makeText(requestActivity, R.string.ns_enter_all, 1);
                            }
                        } else {
                            toast = Toast.makeText(requestActivity, R.string.ns_enter_all, 1);
                        }
                    } else {
                        toast = Toast.makeText(requestActivity, R.string.ns_enter_all, 1);
                    }
                } else {
                    toast = Toast.makeText(requestActivity, R.string.ns_enter_all, 1);
                }
                // Every failure branch assigns a toast and then reaches this single show call.
                toast.show();
                return;
            }
            default:
                // Any other kind, a PrivacyDialog's closer, which nothing in the app creates, waits in
                // RequestClickListenerParts.java.
                return;
        }
    }
}
