/*
 * Shows the current user's received benefits. onCreate reads display flags from the "NStationSDK"
 * preferences, binds the header, the filters and the list, and starts the first load through
 * requestBenefits. requestBenefits turns the period label and the benefits-kind label into a date
 * range and a reward type. It then shows a modal progress dialog and sends a GET request whose
 * result goes to BenefitsLoadCallback, and it writes the range into the term label. The period and
 * kind click listeners and the load callback each get this activity, so the views held in its
 * fields must be bound before they run.
 */
package com.mitetix.nstation.ui.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.DorvaLia.R

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects

import unnamed.BenefitsDialogCancelListener
import unnamed.BenefitsHistoryAdapter
import unnamed.BenefitsKindClickListener
import unnamed.BenefitsLoadCallback
import unnamed.CampaignRequest
import unnamed.PeriodClickListener
import unnamed.TextFormatUtils

internal class BenefitsReceivedActivity : AppCompatActivity() {
    lateinit var rvList: RecyclerView
    lateinit var tvNoReceiveBenefits: TextView
    var items: ArrayList<*>? = null
    lateinit var dialog: Dialog
    lateinit var adapter: BenefitsHistoryAdapter
    lateinit var tvBenefitsKind: TextView
    lateinit var tvPeriod: TextView
    lateinit var tvTerm: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_benefit_received)
        val prefs = getSharedPreferences("NStationSDK", MODE_PRIVATE)

        // Defaults to false when the key is absent, and is passed to both filter click listeners.
        val preferSystemDialog = prefs.getBoolean("PREFER_SYSTEM_DIALOG", false)
        val preferFooterVisibility = prefs.getBoolean("PREFER_FOOTER_VISIBILITY", true)

        requireViewById<View>(R.id.iv_back).setOnClickListener {
            finish()
        }
        val tvTitle = requireViewById<TextView>(R.id.tv_title)
        val llBenefitsKind = requireViewById<LinearLayout>(R.id.ll_benefits_kind)
        tvBenefitsKind = requireViewById(R.id.tv_benefits_kind)
        tvTerm = requireViewById(R.id.tv_term)
        rvList = requireViewById(R.id.rv_list)
        tvNoReceiveBenefits = requireViewById(R.id.tv_no_receive_benefits)
        val footer = requireViewById<View>(R.id.i_footer)
        val llPeriod = requireViewById<LinearLayout>(R.id.ll_period)
        tvPeriod = requireViewById(R.id.tv_period)

        footer.visibility = if (preferFooterVisibility) View.VISIBLE else View.GONE

        tvTitle.text = getString(R.string.ns_benefits_received)
        llPeriod.setOnClickListener(PeriodClickListener(this, preferSystemDialog))
        // Defaults to true. When the filter is hidden, tvBenefitsKind keeps its layout text, and
        // that text still picks the reward type.
        val benefitsPurchaseVisibility = prefs.getBoolean("PREFER_PURCHASE_BENEFITS_VISIBILITY", true)
        if (benefitsPurchaseVisibility) {
            llBenefitsKind.visibility = View.VISIBLE
            llBenefitsKind.setOnClickListener(BenefitsKindClickListener(this, preferSystemDialog))
        } else {
            llBenefitsKind.visibility = View.GONE
        }

        rvList.layoutManager = LinearLayoutManager(this)

        adapter = BenefitsHistoryAdapter()
        // An empty list is set before the adapter is attached, so the list starts empty until
        // results arrive.
        adapter.items = ArrayList()
        rvList.adapter = adapter

        // The first load uses whatever text the period view has from the layout.
        requestBenefits(tvPeriod.text.toString())
    }

    /**
     * The start date is counted back from now by the label that matches. The one-week label takes
     * off seven days, and the one-month and three-month labels take off calendar months. Any other
     * text leaves the start equal to today.
     */
    fun requestBenefits(select: String) {
        val today = Date()
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.KOREA)
        val cal = Calendar.getInstance()
        if (select == getString(R.string.ns_recently_week1)) {
            cal.add(Calendar.WEEK_OF_MONTH, -1)
        } else if (select == getString(R.string.ns_recently_month1)) {
            cal.add(Calendar.MONTH, -1)
        } else if (select == getString(R.string.ns_recently_month3)) {
            cal.add(Calendar.MONTH, -3)
        }
        var match = sdf.format(cal.time)
        val toDate = sdf.format(today)
        // A kind label that matches neither string keeps type 2. "All" maps to REWARD_TYPE_ALL,
        // and the participation label maps to 1.
        var rewardType = 2
        if (tvBenefitsKind.text.toString() == getString(R.string.ns_breakdown_all)) {
            rewardType = REWARD_TYPE_ALL
        } else if (tvBenefitsKind.text.toString() == getString(R.string.ns_participation_benefits)) {
            rewardType = 1
        }

        dialog = Dialog(this)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(ProgressBar(this@BenefitsReceivedActivity))
        // Touches outside do not close the dialog, but a back press still cancels it, which runs
        // BenefitsDialogCancelListener.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnCancelListener(BenefitsDialogCancelListener(this))
        dialog.show()

        val sharedPreferences = this.getSharedPreferences(
            "NStationSDK", MODE_PRIVATE
        )
        val rankRequest = CampaignRequest(Objects.requireNonNull(sharedPreferences))
        rankRequest.url = rankRequest.partnerUrl + "/cs/user_reward_list"
        rankRequest.httpMethod = "GET"
        rankRequest.callback = BenefitsLoadCallback(this)

        rankRequest.params.put("userid", rankRequest.userId)
        rankRequest.params.put("mkey", rankRequest.mKey)
        rankRequest.params.put("mckey", rankRequest.mcKey)
        // With REWARD_TYPE_ALL no rewardtype parameter is sent, so the request carries no type
        // filter.
        if (rewardType != REWARD_TYPE_ALL)
            rankRequest.params.put("rewardtype", rewardType)
        rankRequest.params.put("sdate", match)
        rankRequest.params.put("edate", toDate)
        rankRequest.send()
        val labelFormat = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA)
        match = labelFormat.format(cal.time)
        val to = labelFormat.format(today)
        // The term label is written right after send(), so it shows the requested range before any
        // response arrives.
        TextFormatUtils.setFormatted(arrayOf<Any>(getString(R.string.ns_term), match, to), 3, "%s : %s ~ %s", tvTerm)
    }

    companion object {
        const val REWARD_TYPE_ALL = 0
    }
}
