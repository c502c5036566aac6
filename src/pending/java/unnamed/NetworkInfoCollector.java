/*
 * Collects carrier and connection details once, in a static initializer that runs when the class
 * is first initialized, and exposes them as public static strings. Every field starts as an empty
 * string, so a missing context or system service leaves "" in place. Telephony values come from
 * TelephonyManager, then ConnectivityManager supplies the connection type and sub type in two
 * separate try blocks, so a failure in one does not stop the others.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.Locale;

public final class NetworkInfoCollector {
    public static String connectionSubType;
    public static String connectionType;
    public static String mcc;
    public static String mnc;
    public static String networkCountryIso;
    public static String networkOperatorName;
    public static String simCountryIso;
    public static String simOperatorName;

    static {
        connectionSubType = "";
        connectionType = "";
        mcc = "";
        mnc = "";
        networkCountryIso = "";
        networkOperatorName = "";
        simCountryIso = "";
        simOperatorName = "";
        // With no context every field keeps its empty default.
        Context context = SdkContext.getInstance().getContext();
        if (context != null) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            String subType = "";
            if (telephonyManager != null) {
                try {
                    networkOperatorName = telephonyManager.getNetworkOperatorName();
                    simOperatorName = telephonyManager.getSimOperatorName();
                    networkCountryIso = telephonyManager.getNetworkCountryIso();
                    String networkOperator = telephonyManager.getNetworkOperator();
                    if (networkOperator != null) {
                        // An operator code of five or six digits splits after the three-digit
                        // mobile country code: "310260" gives mcc "310" and mnc "260", "45005"
                        // gives "450" and "05"; other lengths leave both empty.
                        if (networkOperator.length() == 5 || networkOperator.length() == 6) {
                            mcc = networkOperator.substring(0, 3);
                            mnc = networkOperator.substring(3);
                        }
                    }
                    String simCountry = telephonyManager.getSimCountryIso();
                    String upperSimCountry;
                    if (simCountry != null) {
                        // Locale.US keeps the upper-casing independent of the device locale, e.g.
                        // "kr" becomes "KR".
                        upperSimCountry = simCountry.toUpperCase(Locale.US);
                    } else {
                        upperSimCountry = "";
                    }
                    simCountryIso = upperSimCountry;
                } catch (SecurityException e) {
                    SdkLog.debug("Error accessing network operator info");
                } catch (Exception e) {
                    SdkLog.debug("Error getting carrier info: " + e.getMessage());
                }
            }
            String subTypeName = null;
            String type = "";
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                if (connectivityManager != null) {
                    Network activeNetwork = connectivityManager.getActiveNetwork();
                    if (activeNetwork != null) {
                        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                        // Transport 1 is NetworkCapabilities.TRANSPORT_WIFI; any other transport,
                        // or null capabilities, is reported as "mobile", while no active network
                        // gives "".
                        if (networkCapabilities == null || !networkCapabilities.hasTransport(1)) {
                            type = "mobile";
                        } else {
                            type = "wifi";
                        }
                        SdkLog.debug("connectivity: " + (networkCapabilities == null ? null : networkCapabilities.toString()));
                        SdkLog.debug("connection_type: " + type);
                    } else {
                        type = "";
                    }
                } else {
                    type = "";
                }
            } catch (Exception e) {
                SdkLog.debug("getConnectionType error: " + e);
            }
            connectionType = type;
            try {
                // Sub type uses the older NetworkInfo API; a missing active network or a null
                // subtype name leaves subType as "".
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null) {
                        subTypeName = activeNetworkInfo.getSubtypeName();
                    }
                    if (subTypeName != null) {
                        subType = subTypeName;
                    }
                    SdkLog.debug("connection_sub_type: " + subType);
                }
            } catch (Exception e) {
                SdkLog.debug("getConnectionSubType error: " + e);
            }
            connectionSubType = subType;
        }
    }
}
