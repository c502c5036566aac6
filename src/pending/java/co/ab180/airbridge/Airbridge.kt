/*
 * Exposes the SDK's public entry points as static-style calls on Airbridge, and passes each one
 * straight to a single shared AirbridgeInterface instance. Every method in the companion forwards
 * its arguments unchanged to the method of the same name and overload, and returns the delegate's
 * result as is. The facade has no state beyond that one delegate, no checks of its own and no
 * ordering between calls. So the handling of empty strings, duplicate keys, a disabled SDK or
 * calls made before initializeSDK is decided entirely by AirbridgeInterface.
 */
package co.ab180.airbridge

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import co.ab180.airbridge.common.AdvertisingIdInfo
import co.ab180.airbridge.common.AirbridgeTrackingBlocklist
import co.ab180.airbridge.common.AirbridgeTrackingLink
import co.ab180.airbridge.common.OnFailure
import co.ab180.airbridge.common.OnSuccess
import co.ab180.airbridge.common.ReferrerDetails
import co.ab180.airbridge.internal.AirbridgeFunctions
import com.google.firebase.messaging.RemoteMessage
import java.io.IOException

/**
 * Has no instance members, so callers never construct it and go through the companion below,
 * either as Airbridge.method() or through the companion's name.
 */
class Airbridge {
    /**
     * Naming the companion Interface gives Kotlin callers the alias Airbridge.Interface.
     * Implementing AirbridgeFunctions makes the compiler reject this object if it misses or
     * mistypes any method of that contract, so a method added there must also get a forwarder
     * here.
     */
    companion object Interface : AirbridgeFunctions {
        /**
         * Created once when the companion is first initialized and shared by every call, so state
         * set through one method (aliases, user fields, tracking flags) is visible to the rest.
         * Because it is internal, code in the same module can reach the delegate directly and
         * bypass this facade.
         */
        internal val airbridgeInterface = AirbridgeInterface()

        @JvmStatic
        override fun initializeSDK(app: Application, option: AirbridgeOption) {
            airbridgeInterface.initializeSDK(app, option)
        }

        @JvmStatic
        override fun setDeviceAlias(key: String, value: String) {
            airbridgeInterface.setDeviceAlias(key, value)
        }

        @JvmStatic
        override fun removeDeviceAlias(key: String) {
            airbridgeInterface.removeDeviceAlias(key)
        }

        @JvmStatic
        override fun clearDeviceAlias() {
            airbridgeInterface.clearDeviceAlias()
        }

        @JvmStatic
        override fun clearUser() {
            airbridgeInterface.clearUser()
        }

        /**
         * The overload without onFailure calls the delegate's one-callback overload and does not
         * pass null for the missing callback itself. What happens on failure in that case is
         * therefore decided by the delegate.
         */
        @JvmStatic
        override fun handleDeferredDeeplink(onSuccess: OnSuccess<Uri>?): Boolean {
            return airbridgeInterface.handleDeferredDeeplink(onSuccess)
        }

        @JvmStatic
        override fun handleDeferredDeeplink(onSuccess: OnSuccess<Uri>?, onFailure: OnFailure?): Boolean {
            return airbridgeInterface.handleDeferredDeeplink(onSuccess, onFailure)
        }

        @JvmStatic
        override fun registerPushToken(token: String) {
            airbridgeInterface.registerPushToken(token)
        }

        @JvmStatic
        override fun setUserAlias(key: String, value: String) {
            airbridgeInterface.setUserAlias(key, value)
        }

        @JvmStatic
        override fun clearUserAlias() {
            airbridgeInterface.clearUserAlias()
        }

        @JvmStatic
        override fun removeUserAlias(key: String) {
            airbridgeInterface.removeUserAlias(key)
        }

        @JvmStatic
        override fun isUninstallTrackingNotification(remoteMessage: RemoteMessage): Boolean {
            return airbridgeInterface.isUninstallTrackingNotification(remoteMessage)
        }

        @JvmStatic
        override fun setUserID(id: String) {
            airbridgeInterface.setUserID(id)
        }

        @JvmStatic
        override fun clearUserID() {
            airbridgeInterface.clearUserID()
        }

        @JvmStatic
        @Throws(IOException::class)
        override fun disableSDK() {
            airbridgeInterface.disableSDK()
        }

        @JvmStatic
        override fun enableSDK() {
            airbridgeInterface.enableSDK()
        }

        @JvmStatic
        override fun isSDKEnabled(): Boolean {
            return airbridgeInterface.isSDKEnabled()
        }

        @JvmStatic
        override fun stopTracking() {
            airbridgeInterface.stopTracking()
        }

        @JvmStatic
        override fun startTracking() {
            airbridgeInterface.startTracking()
        }

        @JvmStatic
        override fun isTrackingEnabled(): Boolean {
            return airbridgeInterface.isTrackingEnabled()
        }

        @JvmStatic
        override fun setUserEmail(email: String) {
            airbridgeInterface.setUserEmail(email)
        }

        @JvmStatic
        override fun clearUserEmail() {
            airbridgeInterface.clearUserEmail()
        }

        /**
         * The six setUserAttribute overloads are chosen at compile time from the static type of
         * value. For example, setUserAttribute("age", 30) binds to Int, 30L to Long, 30.0 to
         * Double and 30.0f to Float. A Java int literal also picks Int, so a value meant as Long
         * must be written with the L suffix.
         */
        @JvmStatic
        override fun setUserAttribute(key: String, value: String) {
            airbridgeInterface.setUserAttribute(key, value)
        }

        @JvmStatic
        override fun setUserAttribute(key: String, value: Boolean) {
            airbridgeInterface.setUserAttribute(key, value)
        }

        @JvmStatic
        override fun setUserAttribute(key: String, value: Int) {
            airbridgeInterface.setUserAttribute(key, value)
        }

        @JvmStatic
        override fun setUserAttribute(key: String, value: Long) {
            airbridgeInterface.setUserAttribute(key, value)
        }

        @JvmStatic
        override fun setUserAttribute(key: String, value: Float) {
            airbridgeInterface.setUserAttribute(key, value)
        }

        @JvmStatic
        override fun setUserAttribute(key: String, value: Double) {
            airbridgeInterface.setUserAttribute(key, value)
        }

        @JvmStatic
        override fun removeUserAttribute(key: String) {
            airbridgeInterface.removeUserAttribute(key)
        }

        @JvmStatic
        override fun clearUserAttributes() {
            airbridgeInterface.clearUserAttributes()
        }

        @JvmStatic
        override fun clearUserPhone() {
            airbridgeInterface.clearUserPhone()
        }

        @JvmStatic
        override fun setUserPhone(phone: String) {
            airbridgeInterface.setUserPhone(phone)
        }

        @JvmStatic
        override fun startInAppPurchaseTracking() {
            airbridgeInterface.startInAppPurchaseTracking()
        }

        @JvmStatic
        override fun stopInAppPurchaseTracking() {
            airbridgeInterface.stopInAppPurchaseTracking()
        }

        @JvmStatic
        override fun isInAppPurchaseTrackingEnabled(): Boolean {
            return airbridgeInterface.isInAppPurchaseTrackingEnabled()
        }

        @JvmStatic
        override fun trackEvent(category: String) {
            airbridgeInterface.trackEvent(category)
        }

        /**
         * Both the map and its values may be null. The same map reference is handed to the
         * delegate with no copy made here, so if the caller changes the map after this call, the
         * delegate may see those changes.
         */
        @JvmStatic
        override fun trackEvent(category: String, semanticAttributes: Map<String, Any?>?) {
            airbridgeInterface.trackEvent(category, semanticAttributes)
        }

        /**
         * The three-argument form keeps semantic and custom attributes in separate maps. The
         * shorter overloads reach their own delegate overloads and do not fill in null here.
         */
        @JvmStatic
        override fun trackEvent(
            category: String,
            semanticAttributes: Map<String, Any?>?,
            customAttributes: Map<String, Any?>?
        ) {
            airbridgeInterface.trackEvent(category, semanticAttributes, customAttributes)
        }

        /**
         * The Boolean result comes directly from the delegate's click and is never computed or
         * altered here. The onSuccess and onFailure overloads below follow the same pattern.
         */
        @JvmStatic
        override fun click(trackingLink: Uri): Boolean {
            return airbridgeInterface.click(trackingLink)
        }

        @JvmStatic
        override fun click(trackingLink: Uri, onSuccess: OnSuccess<Unit>?): Boolean {
            return airbridgeInterface.click(trackingLink, onSuccess)
        }

        @JvmStatic
        override fun click(
            trackingLink: Uri,
            onSuccess: OnSuccess<Unit>?,
            onFailure: OnFailure?
        ): Boolean {
            return airbridgeInterface.click(trackingLink, onSuccess, onFailure)
        }

        /**
         * Mirrors click with the same three arities and Boolean pass-through, and differs only in
         * the delegate method it calls.
         */
        @JvmStatic
        override fun impression(trackingLink: Uri): Boolean {
            return airbridgeInterface.impression(trackingLink)
        }

        @JvmStatic
        override fun impression(trackingLink: Uri, onSuccess: OnSuccess<Unit>?): Boolean {
            return airbridgeInterface.impression(trackingLink, onSuccess)
        }

        @JvmStatic
        override fun impression(
            trackingLink: Uri,
            onSuccess: OnSuccess<Unit>?,
            onFailure: OnFailure?
        ): Boolean {
            return airbridgeInterface.impression(trackingLink, onSuccess, onFailure)
        }

        @JvmStatic
        override fun allowTrackingItem(item: AirbridgeTrackingBlocklist) {
            airbridgeInterface.allowTrackingItem(item)
        }

        @JvmStatic
        override fun blockTrackingItem(item: AirbridgeTrackingBlocklist) {
            airbridgeInterface.blockTrackingItem(item)
        }

        /**
         * Takes a WebView and a token. handleWebInterfaceCommand and createWebInterfaceScript take
         * a raw command or a token plus a script, and the script text is returned from the
         * delegate unchanged.
         */
        @JvmStatic
        override fun setWebInterface(webView: WebView, webToken: String) {
            airbridgeInterface.setWebInterface(webView, webToken)
        }

        @JvmStatic
        override fun handleWebInterfaceCommand(command: String) {
            airbridgeInterface.handleWebInterfaceCommand(command)
        }

        @JvmStatic
        override fun createWebInterfaceScript(webToken: String, postMessageScript: String): String {
            return airbridgeInterface.createWebInterfaceScript(webToken, postMessageScript)
        }

        /**
         * Unlike handleDeferredDeeplink, this takes the incoming Intent. The delegate's Boolean is
         * returned as is, so the caller can branch on it.
         */
        @JvmStatic
        override fun handleDeeplink(intent: Intent, onSuccess: OnSuccess<Uri>?): Boolean {
            return airbridgeInterface.handleDeeplink(intent, onSuccess)
        }

        @JvmStatic
        override fun handleDeeplink(intent: Intent, onSuccess: OnSuccess<Uri>?, onFailure: OnFailure?): Boolean {
            return airbridgeInterface.handleDeeplink(intent, onSuccess, onFailure)
        }

        /**
         * onSuccess is non-null here and there is no return value, unlike the fetch methods.
         * Callers learn the outcome only through the callbacks.
         */
        @JvmStatic
        override fun createTrackingLink(
            channel: String,
            option: Map<String, Any?>,
            onSuccess: OnSuccess<AirbridgeTrackingLink>
        ) {
            airbridgeInterface.createTrackingLink(channel, option, onSuccess)
        }

        @JvmStatic
        override fun createTrackingLink(
            channel: String,
            option: Map<String, Any?>,
            onSuccess: OnSuccess<AirbridgeTrackingLink>,
            onFailure: OnFailure
        ) {
            airbridgeInterface.createTrackingLink(channel, option, onSuccess, onFailure)
        }

        /**
         * The success value is typed String? here, so the callback may receive null.
         * fetchDeviceUUID below types its value as non-null String.
         */
        @JvmStatic
        override fun fetchAirbridgeGeneratedUUID(onSuccess: OnSuccess<String?>?): Boolean {
            return airbridgeInterface.fetchAirbridgeGeneratedUUID(onSuccess)
        }

        @JvmStatic
        override fun fetchAirbridgeGeneratedUUID(onSuccess: OnSuccess<String?>?, onFailure: OnFailure?): Boolean {
            return airbridgeInterface.fetchAirbridgeGeneratedUUID(onSuccess, onFailure)
        }

        @JvmStatic
        override fun fetchDeviceUUID(onSuccess: OnSuccess<String>?): Boolean {
            return airbridgeInterface.fetchDeviceUUID(onSuccess)
        }

        @JvmStatic
        override fun fetchDeviceUUID(onSuccess: OnSuccess<String>?, onFailure: OnFailure?): Boolean {
            return airbridgeInterface.fetchDeviceUUID(onSuccess, onFailure)
        }

        /**
         * onSuccess is a non-null parameter of a public function. When Java passes null, Kotlin's
         * generated parameter check throws NullPointerException before the delegate is reached,
         * whereas the nullable callbacks of the UUID and deeplink methods accept null.
         */
        @JvmStatic
        override fun fetchAmazonAdvertisingIdInfo(onSuccess: OnSuccess<AdvertisingIdInfo>): Boolean {
            return airbridgeInterface.fetchAmazonAdvertisingIdInfo(onSuccess)
        }

        /**
         * The two-callback form also requires a non-null onFailure. The same rule holds for every
         * advertising-ID and install-referrer fetch below.
         */
        @JvmStatic
        override fun fetchAmazonAdvertisingIdInfo(
            onSuccess: OnSuccess<AdvertisingIdInfo>,
            onFailure: OnFailure
        ): Boolean {
            return airbridgeInterface.fetchAmazonAdvertisingIdInfo(onSuccess, onFailure)
        }

        @JvmStatic
        override fun fetchGoogleAdvertisingIdInfo(onSuccess: OnSuccess<AdvertisingIdInfo>): Boolean {
            return airbridgeInterface.fetchGoogleAdvertisingIdInfo(onSuccess)
        }

        @JvmStatic
        override fun fetchGoogleAdvertisingIdInfo(
            onSuccess: OnSuccess<AdvertisingIdInfo>,
            onFailure: OnFailure
        ): Boolean {
            return airbridgeInterface.fetchGoogleAdvertisingIdInfo(onSuccess, onFailure)
        }

        @JvmStatic
        override fun fetchHuaweiAdvertisingIdInfo(onSuccess: OnSuccess<AdvertisingIdInfo>): Boolean {
            return airbridgeInterface.fetchHuaweiAdvertisingIdInfo(onSuccess)
        }

        @JvmStatic
        override fun fetchHuaweiAdvertisingIdInfo(
            onSuccess: OnSuccess<AdvertisingIdInfo>,
            onFailure: OnFailure
        ): Boolean {
            return airbridgeInterface.fetchHuaweiAdvertisingIdInfo(onSuccess, onFailure)
        }

        /**
         * The install-referrer fetches for Google, Galaxy Store, Huawei and Meta share one shape:
         * a non-null ReferrerDetails callback, an optional non-null failure callback, and the
         * delegate's Boolean returned as is.
         */
        @JvmStatic
        override fun fetchGoogleInstallReferrerDetails(onSuccess: OnSuccess<ReferrerDetails>): Boolean {
            return airbridgeInterface.fetchGoogleInstallReferrerDetails(onSuccess)
        }

        @JvmStatic
        override fun fetchGoogleInstallReferrerDetails(
            onSuccess: OnSuccess<ReferrerDetails>,
            onFailure: OnFailure
        ): Boolean {
            return airbridgeInterface.fetchGoogleInstallReferrerDetails(onSuccess, onFailure)
        }

        @JvmStatic
        override fun fetchGalaxyStoreInstallReferrerDetails(onSuccess: OnSuccess<ReferrerDetails>): Boolean {
            return airbridgeInterface.fetchGalaxyStoreInstallReferrerDetails(onSuccess)
        }

        @JvmStatic
        override fun fetchGalaxyStoreInstallReferrerDetails(
            onSuccess: OnSuccess<ReferrerDetails>,
            onFailure: OnFailure
        ): Boolean {
            return airbridgeInterface.fetchGalaxyStoreInstallReferrerDetails(onSuccess, onFailure)
        }

        @JvmStatic
        override fun fetchHuaweiInstallReferrerDetails(onSuccess: OnSuccess<ReferrerDetails>): Boolean {
            return airbridgeInterface.fetchHuaweiInstallReferrerDetails(onSuccess)
        }

        @JvmStatic
        override fun fetchHuaweiInstallReferrerDetails(
            onSuccess: OnSuccess<ReferrerDetails>,
            onFailure: OnFailure
        ): Boolean {
            return airbridgeInterface.fetchHuaweiInstallReferrerDetails(onSuccess, onFailure)
        }

        @JvmStatic
        override fun fetchMetaInstallReferrerDetails(onSuccess: OnSuccess<ReferrerDetails>): Boolean {
            return airbridgeInterface.fetchMetaInstallReferrerDetails(onSuccess)
        }

        @JvmStatic
        override fun fetchMetaInstallReferrerDetails(
            onSuccess: OnSuccess<ReferrerDetails>,
            onFailure: OnFailure
        ): Boolean {
            return airbridgeInterface.fetchMetaInstallReferrerDetails(onSuccess, onFailure)
        }

    }
}
