/*
 * Shows one campaign, passed in the intent as a CampInfo extra. onCreate fills the image, title,
 * reward-and-price line, join steps and notice from that object and from the "NStationSDK"
 * preferences. It then sends a GET to the host's /view endpoint with the campaign and creative
 * ids, and the response goes to DetailViewCallback. The shared NStationManager is created on first
 * use and initialised with this activity in both onCreate and onResume. A receiver for
 * "action_detail_finish" is registered at the end of onCreate, and onDestroy unregisters it along
 * with the manager's install receiver.
 */
package com.mitetix.nstation.ui.activity

import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.DorvaLia.R
import com.mitetix.nstation.model.CampInfo
import com.mitetix.nstation.model.StationItem

import java.util.Locale
import java.util.Objects

import unnamed.CampaignRequest
import unnamed.ContextCompatUtils
import unnamed.DetailFinishReceiver
import unnamed.DetailViewCallback
import unnamed.IntentExtras
import unnamed.NStationManager
import unnamed.PriceFormatter
import unnamed.StringBuilderUtils

internal class DetailActivity : AppCompatActivity() {
    lateinit var camp: CampInfo
    lateinit var tvJoin: TextView
    lateinit var spf: SharedPreferences
    lateinit var cp: NStationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)

        spf = getSharedPreferences("NStationSDK", MODE_PRIVATE)

        val preferFooterVisibility = spf.getBoolean("PREFER_FOOTER_VISIBILITY", true)

        // The extra is required: a missing CampInfo throws here, and the activity fails to start.
        camp = IntentExtras.getParcelableExtra(intent, "INTENT_CAMP_PARCELABLE", CampInfo::class.java)!! as CampInfo
        if (NStationManager.instance == null) {
            NStationManager.instance = NStationManager()
        }
        cp = NStationManager.instance!!
        cp.init(this)
        Objects.toString(camp)

        val tvTitle = requireViewById<TextView>(R.id.tv_title)
        tvTitle.setText(R.string.nstation_title)
        requireViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        val ivDetail = requireViewById<ImageView>(R.id.iv_detail)
        val ivIcon = requireViewById<ImageView>(R.id.iv_icon)
        val tvName = requireViewById<TextView>(R.id.tv_name)
        val tvSubName = requireViewById<TextView>(R.id.tv_sub_name)
        val footer = requireViewById<View>(R.id.i_footer)

        footer.visibility = if (preferFooterVisibility) View.VISIBLE else View.GONE

        ivIcon.visibility = View.GONE
        // The image choice and the ctvid parameter all read the item at DEFAULT_INDEX; an empty
        // list has none, and sends no creative id.
        val ctv: StationItem? = camp.ctvList?.getOrNull(DEFAULT_INDEX)
        // The image source is imageUrl if it is non-empty, otherwise name. When both are empty,
        // the detail image is hidden and linkUrl, possibly null, is loaded into the small icon
        // view.
        if (ctv != null && ctv.imageUrl.isNotEmpty()) {
            com.bumptech.glide.Glide.with(this).load(ctv.imageUrl).into(ivDetail)
        } else if (ctv != null && ctv.name.isNotEmpty()) {
            com.bumptech.glide.Glide.with(this).load(ctv.name).into(ivDetail)
        } else {
            ivDetail.visibility = View.GONE
            ivIcon.visibility = View.VISIBLE
            com.bumptech.glide.Glide.with(this).load(ctv?.linkUrl).into(ivIcon)
        }

        tvName.text = Html.fromHtml(camp.title, Html.FROM_HTML_MODE_LEGACY)

        tvJoin = requireViewById(R.id.tv_join)
        val color = ContextCompatUtils.getColor(this, R.color.nstationColorPrimary)
        // -1 is the value when no decimal setting is stored; PriceFormatter gets it together with
        // the raw price.
        val decimal = spf.getInt("PREFER_PRICE_DECIMAL", -1)
        val price = PriceFormatter.format(decimal, camp.price)
        val priceText = String.format(Locale.KOREA, "%s%s", price, camp.unit)
        val builder = StringBuilder()
        StringBuilderUtils.appendAll(color, camp.rewardDesc, "<font color=\"", "\"> <big> <b>", builder)
        // The price and its unit are appended after the HTML prefix built from color and
        // rewardDesc, and then the tags are closed, so the whole line is parsed as one HTML
        // string.
        tvSubName.text = Html.fromHtml(builder.append(priceText).append("<b> <big> </font>").toString(), Html.FROM_HTML_MODE_LEGACY)

        tvJoin.text = camp.cta

        val tvHowParticipate = requireViewById<TextView>(R.id.tv_how_participate)
        tvHowParticipate.text = Html.fromHtml(camp.joinDesc, Html.FROM_HTML_MODE_LEGACY)
        val noticeContents = spf.getString("PREFER_NOTICE_CONTENTS", null)
        val tvJoinDesc = requireViewById<TextView>(R.id.tv_join_desc)
        // The notice must be stored in preferences; a missing key makes this throw.
        tvJoinDesc.text = Html.fromHtml(noticeContents!!, Html.FROM_HTML_MODE_LEGACY)

        val request = CampaignRequest(spf)
        request.url = request.hostUrl + "/view"
        request.httpMethod = "GET"
        request.callback = DetailViewCallback(this)
        val mKey = request.mKey
        request.params.put("mkey", mKey)
        request.params.put("mckey", request.mcKey)
        request.params.put("userid", request.userId)
        request.params.put("campid", camp.campId)
        // Sent as null when the campaign has no creative at DEFAULT_INDEX.
        request.params.put("ctvid", ctv?.code)

        request.send()
        val filter = IntentFilter("action_detail_finish")
        // 4: the receiver is registered as not exported
        ContextCompatUtils.registerReceiver(this, finishReceiver, filter, 4)
    }

    /**
     * Property initialisers run at construction, so this receiver exists before onCreate registers
     * it.
     */
    val finishReceiver = DetailFinishReceiver(this)

    override fun onDestroy() {
        unregisterReceiver(finishReceiver)
        val manager = cp
        try {
            // Context.unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered with that context, and the catch absorbs it. A null manager context still
            // throws here.
            manager.context!!.unregisterReceiver(manager.installReceiver)
        } catch (e: IllegalArgumentException) {
            // the receiver was not registered
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        cp.init(this)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
