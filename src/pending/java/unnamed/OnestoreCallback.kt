/*
 * Adapts the purchase client's connection callbacks to a DownloadListener, turning each failure
 * callback into onFailure with an exception and an IapResult code. The update-needed case also
 * shows a notifier message and a confirm dialog. The dialog's text and button label depend on
 * whether the store package is installed.
 */
package unnamed

import android.content.pm.PackageManager
import com.DorvaLia.R
import com.norlanor.helpers.OnestoreUpdateOrInstallNeedException
import com.norlanor.presenter.web.BaseWebActivity
import com.onestore.iap.api.IapResult
import com.onestore.iap.api.PurchaseClient

class OnestoreCallback<T>(
    @JvmField val activity: BaseWebActivity,
    callback: PurchaseListener?
) : PurchaseClient.a {

    /**
     * The listener is cast once, at construction. A listener that is not a DownloadListener throws
     * ClassCastException here, while a null one turns every onFailure call into a no-op.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val callback: DownloadListener<T>? = callback as DownloadListener<T>?

    @Override
    public override fun a() {
        callback?.onFailure(IllegalStateException("Cannot connect to Onestore service."), IapResult.RESULT_SERVICE_UNAVAILABLE.getCode())
    }

    @Override
    public override fun b() {
        callback?.onFailure(IllegalStateException("Abnormal purchase detected."), IapResult.RESULT_SECURITY_ERROR.getCode())
    }

    @Override
    public override fun c() {
        callback?.onFailure(OnestoreUpdateOrInstallNeedException(), IapResult.RESULT_NEED_UPDATE.getCode())
        MessageNotifier.show(
            Injection.lazyNotifier(activity).value as MessageNotifier,
            R.string.onestore_need_update
        )
        val packageManager = activity.getApplicationContext().getPackageManager()
        // getPackageInfo throws NameNotFoundException for a missing package. That maps to not
        // installed, which selects the install wording.
        val isInstalled = try {
            packageManager.getPackageInfo("com.skt.skaf.OA00018282", 0) != null
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        StoreDialogs.showConfirm(activity, if (isInstalled) "원스토어 서비스 업데이트 후 구매가 가능합니다.\n원스토어 서비스를 업데이트하시겠습니까?" else "원스토어 서비스 설치 후 구매가 가능합니다.\n원스토어 서비스를 설치하시겠습니까?", if (isInstalled) "업데이트" else "확인")
    }

    @Override
    public override fun d(errorResult: IapResult?) {
        if (callback != null) {
            // A null result falls back to code 9474 and a generic message. Otherwise the result's
            // code and its toString text are reported.
            val code = if (errorResult != null) errorResult.getCode() else 9474
            val message = if (errorResult != null) errorResult.toString() else "Something went wrong with Onestore."
            callback.onFailure(IllegalStateException(message), code)
        }
    }
}
