/*
 * Sets up one named SDK instance in a shared dependency container. init registers the
 * AirbridgeOption under the app name and, if the SDK is enabled, calls start. start reads that
 * option back, registers a module of singletons keyed by the same name, then runs one-time setup.
 * stop unloads the module that start loaded. Because debris is only assigned in init, start and
 * stop dereference a null container if they run first.
 */
package co.ab180.airbridge.internal

import android.app.Application
import android.content.Context
import co.ab180.airbridge.AirbridgeOption
import co.ab180.airbridge.BuildConfig
import co.ab180.airbridge.core.collecting.advertisementid.UUIDProvider
import co.ab180.airbridge.core.collecting.advertisementid.UUIDProviderImpl
import co.ab180.airbridge.core.collecting.advertisementid.runner.AmazonIdentifierRunnerImpl
import co.ab180.airbridge.core.collecting.advertisementid.runner.AppSetInfoRunnerImpl
import co.ab180.airbridge.core.collecting.advertisementid.runner.GoogleIdentifierRunnerImpl
import co.ab180.airbridge.core.collecting.advertisementid.runner.HuaweiIdentifierRunnerImpl
import co.ab180.airbridge.core.collecting.deviceinfo.DeviceInfoProvider
import co.ab180.airbridge.core.collecting.deviceinfo.DeviceInfoProviderImpl
import co.ab180.airbridge.core.collecting.installreferrer.InstallReferrerProvider
import co.ab180.airbridge.core.collecting.installreferrer.InstallReferrerProviderImpl
import co.ab180.airbridge.core.collecting.installreferrer.runner.GalaxyStoreInstallReferrerRunnerImpl
import co.ab180.airbridge.core.collecting.installreferrer.runner.GoogleInstallReferrerRunnerImpl
import co.ab180.airbridge.core.collecting.installreferrer.runner.HuaweiInstallReferrerRunnerImpl
import co.ab180.airbridge.core.collecting.installreferrer.runner.MetaInstallReferrerRunnerImpl
import co.ab180.airbridge.core.common.database.PreferenceDatabase
import co.ab180.airbridge.core.common.di.Debris
import co.ab180.airbridge.core.common.di.DebrisModule
import co.ab180.airbridge.core.common.di.module
import co.ab180.airbridge.core.common.di.named
import co.ab180.airbridge.core.common.extension.getVersion
import co.ab180.airbridge.core.common.log.AbTimber
import co.ab180.airbridge.core.common.network.HttpClient
import co.ab180.airbridge.core.common.network.NativeHttpClient
import co.ab180.airbridge.internal.di.holder.DebrisHolder
import unnamed.EventStore
import co.ab180.airbridge.internal.event.EventStoreImpl
import co.ab180.airbridge.internal.event.appinfo.AppInfoProvider
import co.ab180.airbridge.internal.event.appinfo.AppInfoProviderImpl
import co.ab180.airbridge.internal.event.database.EventDatabaseHelper
import co.ab180.airbridge.internal.hybrid.AirbridgeJavascriptInterface
import co.ab180.airbridge.internal.hybrid.HybridBridge
import co.ab180.airbridge.internal.hybrid.HybridBridgeImpl
import co.ab180.airbridge.internal.hybrid.JavascriptBridgeImpl
import co.ab180.airbridge.internal.signature.SignatureConfigurer
import co.ab180.airbridge.internal.signature.SignatureConfigurerImpl
import co.ab180.airbridge.internal.storage.KeyValueStore
import co.ab180.airbridge.internal.storage.KeyValueStoreImpl
import co.ab180.airbridge.internal.storage.PersistentStore
import co.ab180.airbridge.internal.storage.PersistentStoreImpl
import co.ab180.airbridge.internal.store.ConfigStore
import co.ab180.airbridge.internal.store.ConfigStoreImpl
import co.ab180.airbridge.internal.store.StateStore
import co.ab180.airbridge.internal.store.StateStoreImpl
import co.ab180.airbridge.internal.tracker.TrackerConfig
import co.ab180.airbridge.internal.tracker.TrackerConfigImpl
import co.ab180.airbridge.internal.utils.OptionHelper
import co.ab180.airbridge.internal.version.VersionReporter
import java.util.concurrent.atomic.AtomicBoolean

internal class SdkInitializer : AirbridgeComponent {
    /**
     * Set to true by the first initOnce call and never reset, so later stop/start cycles on this
     * object skip the one-time work.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Assigned in init; every other method uses it with !!, so calling start or stop before init
     * throws NullPointerException.
     */
    private var debris: Debris? = null
    /**
     * Holds the module registered by the latest start so stop can unload exactly that module; null
     * means there is nothing to unload.
     */
    private var loadedModule: DebrisModule? = null

    // Runs only on the first start: version reporting, optional event buffer reset and signature setup.
    private fun initOnce(appName: String) {
        // getAndSet returns the previous value atomically, so if two threads race, only the one
        // that reads false runs the block.
        if (!initialized.getAndSet(true)) {
            "4.9.4".getVersion()?.let { VersionReporter(debris, appName).report(it) }

            // Reads back the option that init registered under this same name.
            val option = debris!!.get<AirbridgeOption>(named(appName))
            if (option.isResetEventBufferEnabled) {
                val writableDatabase =
                    debris!!.get<EventDatabaseHelper>(named(appName)).writableDatabase
                // A null where clause with null arguments deletes every row of the event table.
                writableDatabase.delete("event", null, null)
                writableDatabase.close()
                AbTimber.getTree(appName).d("Clear event packet storage")
            }
            // Whether signing is set up is left to OptionHelper; the secret id and key from the
            // option are passed through unchanged.
            if (OptionHelper.isSignatureEnabled(option)) {
                debris!!.get<SignatureConfigurer>(named(appName))
                    .configure(option.secretId, option.secretKey)
            }
        }
    }

    override fun start(appName: String) {
        // Read once here; the binding lambdas below capture this value instead of looking the
        // option up again.
        val option = debris!!.get<AirbridgeOption>(named(appName))
        // Every binding is qualified with named(appName), so each app name gets its own set of
        // instances in the one shared container.
        val coreModule = module {
            single<ConfigStore>(named(appName)) { ConfigStoreImpl(appName) }
            single<AppInfoProvider>(named(appName)) { AppInfoProviderImpl(appName, option.name) }
            single<EventDatabaseHelper>(named(appName)) { EventDatabaseHelper(get<Context>(), option.name) }
            single<PreferenceDatabase>(named(appName)) { PreferenceDatabase(get<Context>(), option.name) }
            // Built from the two database bindings above, resolved under the same name.
            single<EventStore>(named(appName)) {
                EventStoreImpl(
                    get<EventDatabaseHelper>(named(appName)),
                    get<PreferenceDatabase>(named(appName))
                )
            }

            single<HttpClient>(named(appName)) { NativeHttpClient() }
            // Receives the HttpClient bound just above, plus values derived from the option.
            single<TrackerConfig>(named(appName)) {
                TrackerConfigImpl(
                    appName,
                    option.name,
                    option.token,
                    OptionHelper.createTrackerOption(option),
                    get<HttpClient>(named(appName))
                )
            }

            single<StateStore>(named(appName)) { StateStoreImpl(appName) }
            // Each of the four referrer runners gets the Context from the container; only the Meta
            // runner also takes option.facebookAppId.
            single<InstallReferrerProvider>(named(appName)) {
                InstallReferrerProviderImpl(
                    GoogleInstallReferrerRunnerImpl(get<Context>()),
                    HuaweiInstallReferrerRunnerImpl(get<Context>()),
                    GalaxyStoreInstallReferrerRunnerImpl(get<Context>()),
                    MetaInstallReferrerRunnerImpl(get<Context>(), option.facebookAppId)
                )
            }
            single<DeviceInfoProvider>(named(appName)) { DeviceInfoProviderImpl() }
            // Takes four identifier runners along with BuildConfig.RESTRICTED and
            // option.trackingBlocklist.
            single<UUIDProvider>(named(appName)) {
                UUIDProviderImpl(
                    appName,
                    GoogleIdentifierRunnerImpl(get<Context>()),
                    HuaweiIdentifierRunnerImpl(get<Context>()),
                    AmazonIdentifierRunnerImpl(get<Context>()),
                    AppSetInfoRunnerImpl(get<Context>()),
                    BuildConfig.RESTRICTED,
                    option.trackingBlocklist
                )
            }

            single<EventTracker>(named(appName)) { EventTrackerImpl(appName) }
            single<DeepLinkHandler>(named(appName)) { DeepLinkHandlerImpl(appName) }
            single<SessionTracker>(named(appName)) { SessionTrackerImpl(appName) }
            single<AttributionProvider>(named(appName)) { AttributionProviderImpl(appName) }
            single<PushTokenProvider>(named(appName)) { PushTokenProviderImpl(appName) }
            single<ReferrerHandler>(named(appName)) { ReferrerHandlerImpl(appName) }

            single<PersistentStore>(named(appName)) { PersistentStoreImpl(appName) }
            single<KeyValueStore>(named(appName)) { KeyValueStoreImpl(appName) }

            single<HybridBridge>(named(appName)) { HybridBridgeImpl(appName) }
            single<AirbridgeJavascriptInterface>(named(appName)) { JavascriptBridgeImpl(appName) }

            // initOnce looks this binding up right after the module loads, so it must stay
            // registered here.
            single<SignatureConfigurer>(named(appName)) { SignatureConfigurerImpl() }
        }

        // Stored before loading so stop can later unload this same module instance.
        loadedModule = coreModule
        debris!!.loadModule(coreModule)
        // initOnce has to run after loadModule because it fetches EventDatabaseHelper and
        // SignatureConfigurer from the module loaded just above.
        initOnce(appName)
    }

    override fun init(context: Application, option: AirbridgeOption, appName: String) {
        // The container comes from DebrisHolder for this context, and the option is registered
        // before start, which reads it.
        debris = DebrisHolder.getInstance(context).debris
        debris!!.loadModule(
            module {
                single<AirbridgeOption>(named(appName)) { option }
            }
        )
        // When the SDK is disabled, only the option module is loaded and no other bindings exist
        // until start is called.
        if (option.isSdkEnabled) {
            start(appName)
        }
    }

    override fun stop() {
        // This guard makes stop do nothing when start never ran or stop already ran. The option
        // module loaded by init is never unloaded here.
        if (loadedModule != null) {
            debris!!.unloadModule(loadedModule!!)
        }
        loadedModule = null
    }
}
