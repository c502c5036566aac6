/*
 * Gathers facts about the running app once, when the class is first initialised, into public
 * static fields. These cover the signing certificate hash, version name and code, installer
 * package, SDK levels and app category, plus whether two ad activities use a theme other than
 * TranslucentTheme. Before that, it builds the shared PreferenceStore and runs PreferenceMigrator
 * over the "fiverocks" preferences. Most lookups catch their own failure and store null, 0 or
 * false. Anything uncaught fails class initialisation. With no context from AppContextProvider,
 * every field stays null.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.util.Base64;

import com.DorvaLia.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import kotlin.collections.EmptyList;

public final class AppInfo {
    /**
     * Set only when the installer lookup returns a non-empty package name; otherwise it stays
     * null.
     */
    public static String installer;
    public static String category;
    public static String packageName;
    /**
     * Base64 SHA-1 of the first signing certificate, or null when no signer could be read.
     */
    public static String signatureHash;
    public static Boolean tjAdUnitThemed;
    public static Boolean tjWebViewThemed;
    public static String versionName;
    public static String appVersion;
    public static String cachedKey;
    public static String cachedToken;
    public static PreferenceStore preferenceStore;
    public static Integer targetSdk;
    /**
     * Becomes 0, not null, when the package info lookup throws.
     */
    public static Integer versionCode;
    public static Integer minSdk;

    static {
        // Wraps the whole initializer so that any failure, checked ones included, leaves through
        // rethrow.
        try {
            Context context = AppContextProvider.getInstance().getContext();
            load: {
                // A null context skips the block, so every field keeps its default null.
                if (context != null) {
                    // The store is created and the "fiverocks" preferences are handed to
                    // PreferenceMigrator with the single mapping it to pref_installed, before any
                    // package lookup runs.
                    preferenceStore = new PreferenceStore(context);
                    SharedPreferences sharedPreferences = context.getSharedPreferences("fiverocks", 0);
                    Map map = Collections.singletonMap("it", "pref_installed");
                    new PreferenceMigrator(preferenceStore, sharedPreferences, map, EmptyList.INSTANCE).migrate();
                    PackageManager packageManager = context.getPackageManager();
                    packageName = context.getPackageName();
                    String categoryName = null;
                    Signature[] signers;
                    try {
                        // API 28 and up request signing certificates (GET_SIGNING_CERTIFICATES,
                        // 134217728); older levels use GET_SIGNATURES (64).
                        if (Build.VERSION.SDK_INT >= 28) {
                            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 134217728);
                            if (packageInfo != null) {
                                SigningInfo signingInfo = DevLoginSingle.getSigningInfo(packageInfo);
                                if (signingInfo != null) {
                                    signers = signingInfo.getApkContentsSigners();
                                } else {
                                    signers = null;
                                }
                            } else {
                                signers = null;
                            }
                        } else {
                            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 64);
                            if (packageInfo != null) {
                                signers = packageInfo.signatures;
                            } else {
                                signers = null;
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        // An unknown package yields no signers, which leads to a null hash rather
                        // than a failure.
                        signers = null;
                    }
                    // SHA-1 of the first signing certificate, Base64 without line wraps
                    String hash;
                    // Only signers[0] is hashed; an empty array is treated like null.
                    if (signers != null && signers.length != 0) {
                        byte[] certificate = signers[0].toByteArray();
                        MessageDigest digest;
                        try {
                            digest = MessageDigest.getInstance("SHA-1");
                        } catch (NoSuchAlgorithmException e) {
                            ExceptionUtil.rethrow(e);
                            // If rethrow returns, this jump leaves the load block, so
                            // signatureHash and every field set after it stay unset.
                            break load;
                        }
                        hash = Base64.encodeToString(digest.digest(certificate), 2);
                    } else {
                        hash = null;
                    }
                    signatureHash = hash;
                    String name;
                    try {
                        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                        if (packageInfo != null) {
                            name = packageInfo.versionName;
                        } else {
                            name = null;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        // A failed lookup stores null, as does a null PackageInfo.
                        name = null;
                    }
                    versionName = name;
                    int code = 0;
                    try {
                        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                        // The cast keeps only the low 32 bits of the long code, so 4294967301
                        // becomes 5.
                        code = Build.VERSION.SDK_INT >= 28 ? (int) packageInfo.getLongVersionCode()
                                : packageInfo.versionCode;
                    } catch (Exception e) {
                        // the version code stays 0
                    }
                    // The catch above takes any Exception, including a null PackageInfo, so code
                    // stays 0 in those cases.
                    versionCode = code;
                    String installingPackageName;
                    try {
                        // API 30 and up use getInstallSourceInfo; earlier levels use
                        // getInstallerPackageName.
                        if (Build.VERSION.SDK_INT >= 30) {
                            PackageManager manager = context.getPackageManager();
                            if (manager != null) {
                                InstallSourceInfo installSourceInfo = manager.getInstallSourceInfo(packageName);
                                if (installSourceInfo != null) {
                                    installingPackageName = installSourceInfo.getInstallingPackageName();
                                } else {
                                    installingPackageName = null;
                                }
                            } else {
                                installingPackageName = null;
                            }
                        } else {
                            PackageManager manager = context.getPackageManager();
                            if (manager != null) {
                                installingPackageName = manager.getInstallerPackageName(packageName);
                            } else {
                                installingPackageName = null;
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        installingPackageName = null;
                    }
                    // A null or empty name leaves installer unassigned.
                    if (installingPackageName != null && installingPackageName.length() > 0) {
                        installer = installingPackageName;
                    }
                    try {
                        // Reads the same versionName as above but assigns only when the lookup
                        // succeeds; on NameNotFoundException appVersion keeps its prior value.
                        appVersion = packageManager.getPackageInfo(packageName, 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        // appVersion stays unset
                    }
                    targetSdk = context.getApplicationInfo().targetSdkVersion;
                    minSdk = context.getApplicationInfo().minSdkVersion;
                    // True when the activity is declared with a theme other than TranslucentTheme
                    boolean adUnitThemed;
                    try {
                        ActivityInfo activityInfo = packageManager.getActivityInfo(new ComponentName(packageName,
                                "com.tapjoy.TJAdUnitActivity"), 0);
                        // getThemeResource falls back to the application theme when the activity
                        // declares none. A missing activity lands in the catch and gives false.
                        adUnitThemed = activityInfo.getThemeResource() != R.style.TranslucentTheme;
                    } catch (Exception e) {
                        adUnitThemed = false;
                    }
                    tjAdUnitThemed = adUnitThemed;
                    // Starts true and drops to false on a TranslucentTheme match or a failed
                    // lookup, the same rule as the ad unit check.
                    boolean webViewThemed = true;
                    try {
                        ActivityInfo activityInfo = packageManager.getActivityInfo(new ComponentName(packageName,
                                "com.tapjoy.TJWebViewActivity"), 0);
                        if (activityInfo.getThemeResource() == R.style.TranslucentTheme) {
                            webViewThemed = false;
                        }
                    } catch (Exception e) {
                        webViewThemed = false;
                    }
                    tjWebViewThemed = webViewThemed;
                    // Below API 26, or when getCategoryTitle returns null for an undefined
                    // category, category stays null.
                    if (Build.VERSION.SDK_INT >= 26) {
                        // Unlike the earlier lookups, a NameNotFoundException here is not caught
                        // locally and reaches the outer handler.
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                        CharSequence categoryTitle = ApplicationInfo.getCategoryTitle(context, applicationInfo.category);
                        if (categoryTitle != null) {
                            String title = categoryTitle.toString();
                            if (title != null) {
                                // Locale.ROOT keeps the lowercased title the same on every device
                                // locale, e.g. no dotless i under Turkish rules.
                                categoryName = title.toLowerCase(Locale.ROOT);
                            }
                        }
                    }
                    category = categoryName;
                }
            }
        } catch (Throwable thrown) {
            // Any failure escapes the initializer. The JVM wraps non-Error throwables in
            // ExceptionInInitializerError, and later uses of AppInfo then fail with
            // NoClassDefFoundError.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the static initializer unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable passes through unwrapped. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
