/*
 * Prepares the Smack XMPP library on Android once per process. init builds one shared instance.
 * Its constructor installs the dnsjava resolver, forces static setup of several manager classes,
 * registers parsers for many XMPP elements with the shared ProviderManager and finally registers a
 * connectivity receiver that refreshes dnsjava's resolver configuration on each connectivity
 * broadcast. The instance keeps the context it was first given. onDestroy unregisters the
 * receiver, and a later init registers it again on that same context. Parsers are keyed by element
 * name and namespace, so the same element name under two namespaces gets two separate entries.
 */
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

import org.jivesoftware.smackx.provider.RosterExchangeProvider;
import org.jivesoftware.smackx.pubsub.provider.AffiliationProvider;
import unnamed.ErrorReporter;
import unnamed.CapsExtensionProvider;
import org.xbill.DNS.ResolverConfig;
import org.jivesoftware.smackx.bytestreams.ibb.provider.OpenIQProvider;
import org.jivesoftware.smackx.packet.SharedGroupsInfo;
import org.jivesoftware.smackx.pubsub.provider.AffiliationsProvider;
import org.jivesoftware.smackx.pubsub.provider.PubSubProvider;
import org.jivesoftware.smackx.ServiceDiscoveryManager;
import org.jivesoftware.smackx.provider.HeadersProvider;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.pubsub.provider.EventProvider;
import org.jivesoftware.smackx.provider.DataFormProvider;
import org.jivesoftware.smackx.packet.AttentionExtension;
import org.jivesoftware.smackx.bytestreams.socks5.Socks5BytestreamManager;
import unnamed.PingIqProvider;
import org.jivesoftware.smackx.packet.Version;
import org.jivesoftware.smackx.pubsub.provider.ItemsProvider;
import org.jivesoftware.smackx.pubsub.provider.SimpleNodeProvider;
import org.jivesoftware.smackx.provider.DiscoverInfoProvider;
import org.jivesoftware.smackx.packet.LastActivity;
import org.jivesoftware.smackx.provider.MessageEventProvider;
import org.jivesoftware.smackx.LastActivityManager;
import org.jivesoftware.smackx.provider.DelayInformationProvider;
import org.jivesoftware.smackx.provider.DiscoverItemsProvider;
import org.jivesoftware.smackx.pubsub.provider.ConfigEventProvider;
import org.jivesoftware.smackx.filetransfer.FileTransferManager;
import org.jivesoftware.smackx.provider.MUCAdminProvider;
import org.jivesoftware.smackx.packet.OfflineMessageInfo;
import org.jivesoftware.smackx.packet.OfflineMessageRequest;
import org.jivesoftware.smackx.provider.MultipleAddressesProvider;
import org.jivesoftware.smackx.provider.MUCOwnerProvider;
import org.jivesoftware.smackx.provider.VCardProvider;
import org.jivesoftware.smackx.pubsub.provider.FormNodeProvider;
import unnamed.CarbonElement;
import org.jivesoftware.smackx.provider.MUCUserProvider;
import org.jivesoftware.smackx.search.UserSearch;
import org.jivesoftware.smackx.bytestreams.ibb.provider.DataPacketProvider;
import unnamed.ReceiptElement;
import org.jivesoftware.smackx.commands.AdHocCommandManager;
import org.jivesoftware.smackx.packet.Time;
import org.jivesoftware.smackx.bytestreams.ibb.provider.CloseIQProvider;
import org.jivesoftware.smackx.GroupChatInvitation;
import org.jivesoftware.smackx.provider.XHTMLExtensionProvider;
import org.jivesoftware.smackx.bytestreams.socks5.provider.BytestreamsProvider;
import org.jivesoftware.smackx.pubsub.provider.RetractEventProvider;
import org.jivesoftware.smackx.pubsub.provider.SubscriptionProvider;
import org.jivesoftware.smackx.XHTMLManager;
import unnamed.ForwardedElement;
import org.jivesoftware.smackx.pubsub.provider.SubscriptionsProvider;
import org.jivesoftware.smackx.pubsub.provider.ItemProvider;
import org.jivesoftware.smackx.packet.ChatStateExtension;
import org.jivesoftware.smackx.packet.Nick;
import org.jivesoftware.smackx.provider.HeaderProvider;
import org.jivesoftware.smackx.PrivateDataManager;
import org.jivesoftware.smackx.provider.StreamInitiationProvider;
import org.jivesoftware.smackx.bytestreams.ibb.InBandBytestreamManager;

public class SmackAndroid
{
    /**
     * Context captured by the first init. Every receiver registration and unregistration goes
     * through it, even when later init calls pass a different context.
     */
    private final Context mCtx;
    /**
     * Process-wide instance. It stays null until a constructor completes, so a constructor that
     * throws leaves the next init free to try again.
     */
    private static SmackAndroid sSmackAndroid;
    /**
     * Set when a receiver is registered and cleared on unregister; the null checks in
     * maybeRegisterReceiver and onDestroy rely on this.
     */
    private BroadcastReceiver mConnectivityChangedReceiver;

    /**
     * Ignores the intent's contents and reloads the DNS resolver settings each time any
     * connectivity broadcast arrives.
     */
    public class ConnectivtyChangedReceiver
            extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            ResolverConfig.refresh();
        }
    }

    /**
     * Returns the shared instance, creating it on the first call. Later calls ignore ctx and only
     * re-register the receiver if onDestroy removed it. For example, init(a), onDestroy(), init(b)
     * registers again on a, not on b.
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
        // The dnsjava resolver is installed before the classes and providers below are touched, so
        // later lookups through DNSUtil use it.
        DNSUtil.setDNSResolver(DNSJavaResolver.getInstance());

        // force early init of the classes with static init blocks
        ClassLoader cl = ctx.getClassLoader();
        // Passing true makes forName run each class's static initializer now, in the listed order,
        // through the context's class loader and before any provider is added.
        try
        {
            Class.forName(ServiceDiscoveryManager.class.getName(), true, cl);
            Class.forName(PrivacyListManager.class.getName(), true, cl);
            Class.forName(XHTMLManager.class.getName(), true, cl);
            Class.forName(MultiUserChat.class.getName(), true, cl);
            Class.forName(InBandBytestreamManager.class.getName(), true, cl);
            Class.forName(Socks5BytestreamManager.class.getName(), true, cl);
            Class.forName(FileTransferManager.class.getName(), true, cl);
            Class.forName(LastActivityManager.class.getName(), true, cl);
            Class.forName(ReconnectionManager.class.getName(), true, cl);
            Class.forName(AdHocCommandManager.class.getName(), true, cl);
        }
        catch (ClassNotFoundException e)
        {
            // A missing class is reported and construction then aborts by throwing, so no
            // providers or receiver are registered and sSmackAndroid stays null.
            ErrorReporter.report("Could not init static class blocks", e);
            throw null;
        }

        // register the XMPP providers
        ProviderManager pm = ProviderManager.getInstance();

        // Each call from here on pairs an element name and a namespace with the parser for it; the
        // private-data query comes first.
        pm.addIQProvider("query", "jabber:iq:private", new PrivateDataManager.PrivateDataIQProvider());

        // Time
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // loading the class makes sure it is initialized
            Class.forName(Time.class.getName());
            // The packet class itself is registered rather than a provider object, and only after
            // forName has loaded and initialized it.
            pm.addIQProvider("query","jabber:iq:time", Time.class);   }
        catch (ClassNotFoundException ex){
            // A load failure is printed and skipped, so the remaining registrations still run.
            System.err.println("Can't load class for org.jivesoftware.smackx.packet.Time");    }

        // Roster Exchange
        pm.addExtensionProvider("x","jabber:x:roster", new RosterExchangeProvider());

        // Message Events
        pm.addExtensionProvider("x","jabber:x:event", new MessageEventProvider());

        // Chat State
        pm.addExtensionProvider("active","http://jabber.org/protocol/chatstates", new ChatStateExtension.Provider());
        // With the line above, all five chat states share one namespace, each under its own
        // element name with its own ChatStateExtension.Provider instance.
        pm.addExtensionProvider("composing","http://jabber.org/protocol/chatstates", new ChatStateExtension.Provider());
        pm.addExtensionProvider("paused","http://jabber.org/protocol/chatstates", new ChatStateExtension.Provider());
        pm.addExtensionProvider("inactive","http://jabber.org/protocol/chatstates", new ChatStateExtension.Provider());
        pm.addExtensionProvider("gone","http://jabber.org/protocol/chatstates", new ChatStateExtension.Provider());

        // XHTML
        pm.addExtensionProvider("html","http://jabber.org/protocol/xhtml-im", new XHTMLExtensionProvider());

        // Group Chat Invitations
        pm.addExtensionProvider("x","jabber:x:conference", new GroupChatInvitation.Provider());

        // Service Discovery # Items
        pm.addIQProvider("query","http://jabber.org/protocol/disco#items", new DiscoverItemsProvider());

        // Service Discovery # Info
        pm.addIQProvider("query","http://jabber.org/protocol/disco#info", new DiscoverInfoProvider());

        // Data Forms
        pm.addExtensionProvider("x","jabber:x:data", new DataFormProvider());

        // MUC User
        pm.addExtensionProvider("x","http://jabber.org/protocol/muc#user", new MUCUserProvider());

        // MUC Admin
        pm.addIQProvider("query","http://jabber.org/protocol/muc#admin", new MUCAdminProvider());

        // MUC Owner
        pm.addIQProvider("query","http://jabber.org/protocol/muc#owner", new MUCOwnerProvider());

        // Delayed Delivery
        pm.addExtensionProvider("x","jabber:x:delay", new DelayInformationProvider());
        // Both the jabber:x:delay form and the urn:xmpp:delay form are parsed by the same provider
        // type, so either element yields delay information.
        pm.addExtensionProvider("delay","urn:xmpp:delay", new DelayInformationProvider());

        // Version
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // loading the class makes sure it is initialized
            Class.forName(Version.class.getName());
            // As with Time, Version registers its class and does so only when loading succeeds; on
            // failure the message below is printed and registration continues.
            pm.addIQProvider("query","jabber:iq:version",
                    Version.class);
        }
        catch (ClassNotFoundException ex)
        {
            System.err.println("Can't load class for org.jivesoftware.smackx.packet.Version");
        }

        // VCard
        pm.addIQProvider("vCard","vcard-temp", new VCardProvider());

        // Offline Message Requests
        pm.addIQProvider("offline","http://jabber.org/protocol/offline", new OfflineMessageRequest.Provider());

        // Offline Message Indicator
        pm.addExtensionProvider("offline","http://jabber.org/protocol/offline", new OfflineMessageInfo.Provider());

        // Last Activity
        pm.addIQProvider("query","jabber:iq:last", new LastActivity.Provider());

        // User Search
        pm.addIQProvider("query","jabber:iq:search", new UserSearch.Provider());

        // SharedGroupsInfo
        pm.addIQProvider("sharedgroup","http://www.jivesoftware.org/protocol/sharedgroup", new SharedGroupsInfo.Provider());

        // Extended Stanza Addressing
        pm.addExtensionProvider("addresses","http://jabber.org/protocol/address", new MultipleAddressesProvider());

        // FileTransfer
        pm.addIQProvider("si","http://jabber.org/protocol/si", new StreamInitiationProvider());
        // The bytestreams query element is handled here, while in-band bytestreams below use open,
        // data and close under their own namespace.
        pm.addIQProvider("query","http://jabber.org/protocol/bytestreams", new BytestreamsProvider());

        pm.addIQProvider("open","http://jabber.org/protocol/ibb", new OpenIQProvider());
        pm.addIQProvider("data","http://jabber.org/protocol/ibb", new DataPacketProvider());
        pm.addIQProvider("close","http://jabber.org/protocol/ibb", new CloseIQProvider());
        // The ibb data element is registered both as an IQ and as a packet extension, so it is
        // parsed whichever kind of stanza carries it.
        pm.addExtensionProvider("data","http://jabber.org/protocol/ibb", new DataPacketProvider());

        // Privacy
        pm.addIQProvider("query","jabber:iq:privacy", new PrivacyProvider());

        // The plural headers element and the singular header element share the shim namespace but
        // use separate providers.
        pm.addExtensionProvider("headers", "http://jabber.org/protocol/shim", new HeadersProvider());
        pm.addExtensionProvider("header", "http://jabber.org/protocol/shim", new HeaderProvider());

        // PubSub
        pm.addIQProvider("pubsub", "http://jabber.org/protocol/pubsub", new PubSubProvider());
        // The same element name can appear under pubsub, pubsub#owner and pubsub#event. For
        // example, items and item are registered under both pubsub and pubsub#event, and each
        // name-and-namespace pair is its own entry.
        pm.addExtensionProvider("create", "http://jabber.org/protocol/pubsub", new SimpleNodeProvider());
        pm.addExtensionProvider("items", "http://jabber.org/protocol/pubsub", new ItemsProvider());
        pm.addExtensionProvider("item", "http://jabber.org/protocol/pubsub", new ItemProvider());
        pm.addExtensionProvider("subscriptions", "http://jabber.org/protocol/pubsub", new SubscriptionsProvider());
        pm.addExtensionProvider("subscription", "http://jabber.org/protocol/pubsub", new SubscriptionProvider());
        pm.addExtensionProvider("affiliations", "http://jabber.org/protocol/pubsub", new AffiliationsProvider());
        pm.addExtensionProvider("affiliation", "http://jabber.org/protocol/pubsub", new AffiliationProvider());
        pm.addExtensionProvider("options", "http://jabber.org/protocol/pubsub", new FormNodeProvider());
        // The pubsub element is registered again under the owner namespace, with a new
        // PubSubProvider.
        pm.addIQProvider("pubsub", "http://jabber.org/protocol/pubsub#owner", new PubSubProvider());
        // The configure and default owner elements, and options in both the pubsub and
        // pubsub#event namespaces, all go to FormNodeProvider.
        pm.addExtensionProvider("configure", "http://jabber.org/protocol/pubsub#owner", new FormNodeProvider());
        pm.addExtensionProvider("default", "http://jabber.org/protocol/pubsub#owner", new FormNodeProvider());
        pm.addExtensionProvider("event", "http://jabber.org/protocol/pubsub#event", new EventProvider());
        pm.addExtensionProvider("configuration", "http://jabber.org/protocol/pubsub#event", new ConfigEventProvider());
        // The create, delete and purge elements all use SimpleNodeProvider.
        pm.addExtensionProvider("delete", "http://jabber.org/protocol/pubsub#event", new SimpleNodeProvider());
        pm.addExtensionProvider("options", "http://jabber.org/protocol/pubsub#event", new FormNodeProvider());
        pm.addExtensionProvider("items", "http://jabber.org/protocol/pubsub#event", new ItemsProvider());
        pm.addExtensionProvider("item", "http://jabber.org/protocol/pubsub#event", new ItemProvider());
        pm.addExtensionProvider("retract", "http://jabber.org/protocol/pubsub#event", new RetractEventProvider());
        pm.addExtensionProvider("purge", "http://jabber.org/protocol/pubsub#event", new SimpleNodeProvider());

        // Nick Provider
        pm.addExtensionProvider("nick","http://jabber.org/protocol/nick", new Nick.Provider());

        // Attention
        pm.addExtensionProvider("attention","urn:xmpp:attention:0", new AttentionExtension.Provider());

        // Stanza Forwarding
        pm.addExtensionProvider("forwarded","urn:xmpp:forward:0", new ForwardedElement.Provider());

        // Message Carbons
        pm.addExtensionProvider("sent", "urn:xmpp:carbons:2", new CarbonElement.Provider());
        // Here received belongs to the carbons namespace; received under the receipts namespace
        // below is keyed separately.
        pm.addExtensionProvider("received", "urn:xmpp:carbons:2", new CarbonElement.Provider());

        // XMPP Ping
        pm.addIQProvider("ping", "urn:xmpp:ping", new PingIqProvider());

        // Message Receipts
        pm.addExtensionProvider("received", "urn:xmpp:receipts", new ReceiptElement.Provider());
        // Receipts register both received and request with the same provider type.
        pm.addExtensionProvider("request", "urn:xmpp:receipts", new ReceiptElement.Provider());

        // Caps
        pm.addExtensionProvider("c", "http://jabber.org/protocol/caps", new CapsExtensionProvider());

        // The receiver is registered last, after every provider above is in place.
        maybeRegisterReceiver();
    }

    /**
     * Registers only when no receiver is held, so repeated init calls never stack receivers.
     */
    private void maybeRegisterReceiver()
    {
        if (mConnectivityChangedReceiver == null)
        {
            mConnectivityChangedReceiver = new ConnectivtyChangedReceiver();
            // On API 26 and up, the registerReceiver overload that takes flags is used, passing
            // RECEIVER_EXPORTED; older versions use the two-argument form.
            if (Build.VERSION.SDK_INT >= 26)
                mCtx.registerReceiver(mConnectivityChangedReceiver, new IntentFilter(
                        ConnectivityManager.CONNECTIVITY_ACTION), Context.RECEIVER_EXPORTED);
            else
                mCtx.registerReceiver(mConnectivityChangedReceiver, new IntentFilter(
                        ConnectivityManager.CONNECTIVITY_ACTION));

            }
    }

    /**
     * Unregisters and clears the receiver. A second call does nothing, and a later init registers
     * a fresh one. The shared instance and its providers stay in place.
     */
    public void onDestroy()
    {
        if (mConnectivityChangedReceiver != null)
        {
            mCtx.unregisterReceiver(mConnectivityChangedReceiver);
            // Clearing the field is what lets maybeRegisterReceiver register again later.
            mConnectivityChangedReceiver = null;
        }
    }
}
