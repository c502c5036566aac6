package org.jivesoftware.smack;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;

import org.jivesoftware.smack.provider.PrivacyProvider;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.util.DNSUtil;
import org.jivesoftware.smack.util.dns.DNSJavaResolver;

import unnamed.RosterItemsProvider;
import unnamed.AffiliationItemProvider;
import unnamed.ErrorReporter;
import unnamed.CapsExtensionProvider;
import unnamed.ConnectivitySnapshot;
import unnamed.IbbOpenProvider;
import unnamed.SharedGroupInfoIq;
import unnamed.AffiliationListProvider;
import unnamed.PubSubIqParser;
import unnamed.FeatureDiscoveryManager;
import unnamed.PacketExtensionFactory;
import unnamed.GroupFeatureManager;
import unnamed.TypedExtensionParser;
import unnamed.SurveyExtensionProvider;
import unnamed.AttentionElement;
import unnamed.ConnectionSession;
import unnamed.PingIqProvider;
import unnamed.VersionPacket;
import unnamed.ItemsExtensionProvider;
import unnamed.NodeExtensionProvider;
import unnamed.DiscoInfoProvider;
import unnamed.LastActivityIq;
import unnamed.ChatStateProvider;
import unnamed.SessionFeatureManager;
import unnamed.DelayInfoExtensionProvider;
import unnamed.PubSubItemsProvider;
import unnamed.ConfigurationEventProvider;
import unnamed.DefaultEncryptionStrategy;
import unnamed.MucAdminIQParser;
import unnamed.OfflineIndicatorExtension;
import unnamed.OfflineRequestIq;
import unnamed.AddressesExtensionProvider;
import unnamed.MucOwnerIqProvider;
import unnamed.VCardIqProvider;
import unnamed.OptionsFormProvider;
import unnamed.CarbonElement;
import unnamed.MucUserExtensionProvider;
import unnamed.UserSearchIq;
import unnamed.IbbDataProvider;
import unnamed.ReceiptElement;
import unnamed.AutoRegistrationManager;
import unnamed.TimePacket;
import unnamed.IbbCloseProvider;
import unnamed.ConferenceInvitation;
import unnamed.BodyExtensionProvider;
import unnamed.Socks5BytestreamProvider;
import unnamed.ItemIdExtensionCreator;
import unnamed.SubscriptionExtensionProvider;
import unnamed.ExtensionSupportManager;
import unnamed.ForwardedElement;
import unnamed.SubscriptionExtensionProvider2;
import unnamed.ExtensionParser;
import unnamed.ChatStateElement;
import unnamed.NickExtension;
import unnamed.NamedTextExtensionProvider;
import unnamed.PrivateDataIq;
import unnamed.FileTransferIQProvider;
import unnamed.Socks5ProxyService;

/**
 * Process-wide singleton: installs the DNS resolver, registers the XMPP providers once, and
 * listens for connectivity changes through the context it was first created with.
 */
public class SmackAndroid
{
    private final Context mCtx;
    private static SmackAndroid sSmackAndroid;
    /**
     * Null means no receiver is registered; maybeRegisterReceiver and onDestroy both keep to this.
     */
    private BroadcastReceiver mConnectivityChangedReceiver;

    /**
     * Ignores the intent's contents and publishes a new snapshot each time any connectivity
     * broadcast arrives.
     */
    public class ConnectivtyChangedReceiver
            extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            ConnectivitySnapshot snapshot = new ConnectivitySnapshot();
            // Writers and readers must lock on ConnectivitySnapshot.class so that a reader sees
            // the latest snapshot.
            synchronized (ConnectivitySnapshot.class)
            {
                ConnectivitySnapshot.latest = snapshot;
            }
        }
    }

    /**
     * Only the first call uses ctx. Later calls ignore it and just re-register the receiver if
     * onDestroy removed it.
     */
    public static SmackAndroid init(Context ctx)
    {
        if (sSmackAndroid == null)
            sSmackAndroid = new SmackAndroid(ctx);
        else
            sSmackAndroid.maybeRegisterReceiver();
        return sSmackAndroid;
    }

    private SmackAndroid(Context ctx)
    {
        mCtx = ctx;
        // Installed globally, so every later DNSUtil lookup goes through this resolver.
        DNSUtil.setDNSResolver(DNSJavaResolver.getInstance());

        // force early init of the classes with static init blocks
        ClassLoader cl = ctx.getClassLoader();
        try
        {
            // Passing true as the second argument runs each static initializer now, in the order
            // listed.
            Class.forName(FeatureDiscoveryManager.class.getName(), true, cl);
            Class.forName(PrivacyListManager.class.getName(), true, cl);
            Class.forName(ExtensionSupportManager.class.getName(), true, cl);
            Class.forName(GroupFeatureManager.class.getName(), true, cl);
            Class.forName(Socks5ProxyService.class.getName(), true, cl);
            Class.forName(ConnectionSession.class.getName(), true, cl);
            Class.forName(DefaultEncryptionStrategy.class.getName(), true, cl);
            Class.forName(SessionFeatureManager.class.getName(), true, cl);
            Class.forName(ReconnectionManager.class.getName(), true, cl);
            Class.forName(AutoRegistrationManager.class.getName(), true, cl);
        }
        catch (ClassNotFoundException e)
        {
            // The report happens before the throw.
            ErrorReporter.report("Could not init static class blocks", e);
            // Throwing null raises a NullPointerException. The constructor never returns, so
            // sSmackAndroid stays null and a later init tries again.
            throw null;
        }

        // register the XMPP providers
        ProviderManager pm = ProviderManager.getInstance();

        // Providers are keyed by element name plus namespace, so the many "query" registrations
        // below do not collide.
        pm.addIQProvider("query", "jabber:iq:private", new PrivateDataIq.Provider());

        // Time
        try {
            // This dead throw only lets the catch of the checked ClassNotFoundException compile.
            // It never runs.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // reading a static field makes sure the class is initialized
            int token = TimePacket.initToken;
            // The class is registered here, not an instance.
            pm.addIQProvider("query","jabber:iq:time", TimePacket.class);   }
        catch (ClassNotFoundException ex){
            System.err.println("Can't load class for org.jivesoftware.smackx.packet.Time");    }

        // Roster Exchange
        pm.addExtensionProvider("x","jabber:x:roster", new RosterItemsProvider());

        // Message Events
        pm.addExtensionProvider("x","jabber:x:event", new ChatStateProvider());

        // Chat State
        pm.addExtensionProvider("active","http://jabber.org/protocol/chatstates", new ChatStateElement.Provider());
        pm.addExtensionProvider("composing","http://jabber.org/protocol/chatstates", new ChatStateElement.Provider());
        pm.addExtensionProvider("paused","http://jabber.org/protocol/chatstates", new ChatStateElement.Provider());
        pm.addExtensionProvider("inactive","http://jabber.org/protocol/chatstates", new ChatStateElement.Provider());
        pm.addExtensionProvider("gone","http://jabber.org/protocol/chatstates", new ChatStateElement.Provider());

        // XHTML
        pm.addExtensionProvider("html","http://jabber.org/protocol/xhtml-im", new BodyExtensionProvider());

        // Group Chat Invitations
        pm.addExtensionProvider("x","jabber:x:conference", new ConferenceInvitation.Provider());

        // Service Discovery # Items
        pm.addIQProvider("query","http://jabber.org/protocol/disco#items", new PubSubItemsProvider());

        // Service Discovery # Info
        pm.addIQProvider("query","http://jabber.org/protocol/disco#info", new DiscoInfoProvider());

        // Data Forms
        pm.addExtensionProvider("x","jabber:x:data", new SurveyExtensionProvider());

        // MUC User
        pm.addExtensionProvider("x","http://jabber.org/protocol/muc#user", new MucUserExtensionProvider());

        // MUC Admin
        pm.addIQProvider("query","http://jabber.org/protocol/muc#admin", new MucAdminIQParser());

        // MUC Owner
        pm.addIQProvider("query","http://jabber.org/protocol/muc#owner", new MucOwnerIqProvider());

        // Delayed Delivery
        pm.addExtensionProvider("x","jabber:x:delay", new DelayInfoExtensionProvider());
        // Both delay elements are parsed by the same provider type.
        pm.addExtensionProvider("delay","urn:xmpp:delay", new DelayInfoExtensionProvider());

        // Version
        try {
            // Same compile-only throw as for Time, so the catch below is legal.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // reading a static field makes sure the class is initialized
            int token = VersionPacket.initToken;
            pm.addIQProvider("query","jabber:iq:version",
                    VersionPacket.class);
        }
        catch (ClassNotFoundException ex)
        {
            System.err.println("Can't load class for org.jivesoftware.smackx.packet.Version");
        }

        // VCard
        pm.addIQProvider("vCard","vcard-temp", new VCardIqProvider());

        // Offline Message Requests
        pm.addIQProvider("offline","http://jabber.org/protocol/offline", new OfflineRequestIq.Provider());

        // Offline Message Indicator
        pm.addExtensionProvider("offline","http://jabber.org/protocol/offline", new OfflineIndicatorExtension.Provider());

        // Last Activity
        pm.addIQProvider("query","jabber:iq:last", new LastActivityIq.Provider());

        // User Search
        pm.addIQProvider("query","jabber:iq:search", new UserSearchIq.Provider());

        // SharedGroupsInfo
        pm.addIQProvider("sharedgroup","http://www.jivesoftware.org/protocol/sharedgroup", new SharedGroupInfoIq.Provider());

        // Extended Stanza Addressing
        pm.addExtensionProvider("addresses","http://jabber.org/protocol/address", new AddressesExtensionProvider());

        // FileTransfer
        pm.addIQProvider("si","http://jabber.org/protocol/si", new FileTransferIQProvider());
        // Bytestream negotiation shares the element name "query" with other IQs but has its own
        // namespace.
        pm.addIQProvider("query","http://jabber.org/protocol/bytestreams", new Socks5BytestreamProvider());

        // Open, data and close each need their own IQ registration under the IBB namespace.
        pm.addIQProvider("open","http://jabber.org/protocol/ibb", new IbbOpenProvider());
        pm.addIQProvider("data","http://jabber.org/protocol/ibb", new IbbDataProvider());
        pm.addIQProvider("close","http://jabber.org/protocol/ibb", new IbbCloseProvider());
        // IBB data is also registered as an extension, so a data element carried inside a message
        // is parsed too.
        pm.addExtensionProvider("data","http://jabber.org/protocol/ibb", new IbbDataProvider());

        // Privacy
        pm.addIQProvider("query","jabber:iq:privacy", new PrivacyProvider());

        // The container element and the single header element use different providers.
        pm.addExtensionProvider("headers", "http://jabber.org/protocol/shim", new PacketExtensionFactory());
        pm.addExtensionProvider("header", "http://jabber.org/protocol/shim", new NamedTextExtensionProvider());

        // PubSub
        pm.addIQProvider("pubsub", "http://jabber.org/protocol/pubsub", new PubSubIqParser());
        // Element names such as items, item and options repeat across the pubsub namespaces, so
        // each namespace needs its own entry.
        pm.addExtensionProvider("create", "http://jabber.org/protocol/pubsub", new NodeExtensionProvider());
        pm.addExtensionProvider("items", "http://jabber.org/protocol/pubsub", new ItemsExtensionProvider());
        pm.addExtensionProvider("item", "http://jabber.org/protocol/pubsub", new ExtensionParser());
        pm.addExtensionProvider("subscriptions", "http://jabber.org/protocol/pubsub", new SubscriptionExtensionProvider2());
        pm.addExtensionProvider("subscription", "http://jabber.org/protocol/pubsub", new SubscriptionExtensionProvider());
        pm.addExtensionProvider("affiliations", "http://jabber.org/protocol/pubsub", new AffiliationListProvider());
        pm.addExtensionProvider("affiliation", "http://jabber.org/protocol/pubsub", new AffiliationItemProvider());
        pm.addExtensionProvider("options", "http://jabber.org/protocol/pubsub", new OptionsFormProvider());
        // The owner namespace reuses the same IQ parser as plain pubsub.
        pm.addIQProvider("pubsub", "http://jabber.org/protocol/pubsub#owner", new PubSubIqParser());
        pm.addExtensionProvider("configure", "http://jabber.org/protocol/pubsub#owner", new OptionsFormProvider());
        pm.addExtensionProvider("default", "http://jabber.org/protocol/pubsub#owner", new OptionsFormProvider());
        pm.addExtensionProvider("event", "http://jabber.org/protocol/pubsub#event", new TypedExtensionParser());
        pm.addExtensionProvider("configuration", "http://jabber.org/protocol/pubsub#event", new ConfigurationEventProvider());
        pm.addExtensionProvider("delete", "http://jabber.org/protocol/pubsub#event", new NodeExtensionProvider());
        pm.addExtensionProvider("options", "http://jabber.org/protocol/pubsub#event", new OptionsFormProvider());
        pm.addExtensionProvider("items", "http://jabber.org/protocol/pubsub#event", new ItemsExtensionProvider());
        pm.addExtensionProvider("item", "http://jabber.org/protocol/pubsub#event", new ExtensionParser());
        pm.addExtensionProvider("retract", "http://jabber.org/protocol/pubsub#event", new ItemIdExtensionCreator());
        pm.addExtensionProvider("purge", "http://jabber.org/protocol/pubsub#event", new NodeExtensionProvider());

        // Nick Provider
        pm.addExtensionProvider("nick","http://jabber.org/protocol/nick", new NickExtension.Provider());

        // Attention
        pm.addExtensionProvider("attention","urn:xmpp:attention:0", new AttentionElement.Provider());

        // Stanza Forwarding
        pm.addExtensionProvider("forwarded","urn:xmpp:forward:0", new ForwardedElement.Provider());

        // Message Carbons
        pm.addExtensionProvider("sent", "urn:xmpp:carbons:2", new CarbonElement.Provider());
        // Sent and received carbons share one provider type.
        pm.addExtensionProvider("received", "urn:xmpp:carbons:2", new CarbonElement.Provider());

        // XMPP Ping
        pm.addIQProvider("ping", "urn:xmpp:ping", new PingIqProvider());

        // Message Receipts
        pm.addExtensionProvider("received", "urn:xmpp:receipts", new ReceiptElement.Provider());
        // The receipt "received" element is distinct from the carbons one only by namespace.
        pm.addExtensionProvider("request", "urn:xmpp:receipts", new ReceiptElement.Provider());

        // Caps
        pm.addExtensionProvider("c", "http://jabber.org/protocol/caps", new CapsExtensionProvider());

        // The receiver is registered last, after all providers are in place.
        maybeRegisterReceiver();
    }

    /**
     * Repeated calls register at most one receiver.
     */
    private void maybeRegisterReceiver()
    {
        if (mConnectivityChangedReceiver == null)
        {
            mConnectivityChangedReceiver = new ConnectivtyChangedReceiver();
            // The flags overload of registerReceiver exists from API 26. Older levels use the
            // two-argument form.
            if (Build.VERSION.SDK_INT >= 26)
                mCtx.registerReceiver(mConnectivityChangedReceiver, new IntentFilter(
                        ConnectivityManager.CONNECTIVITY_ACTION), Context.RECEIVER_EXPORTED);
            else
                mCtx.registerReceiver(mConnectivityChangedReceiver, new IntentFilter(
                        ConnectivityManager.CONNECTIVITY_ACTION));

            }
    }

    /**
     * Clearing the field lets a later init register again. A second call does nothing.
     */
    public void onDestroy()
    {
        if (mConnectivityChangedReceiver != null)
        {
            mCtx.unregisterReceiver(mConnectivityChangedReceiver);
            mConnectivityChangedReceiver = null;
        }
    }
}
