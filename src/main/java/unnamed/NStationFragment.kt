/*
 * Shows a campaign list screen. onViewCreated gets the shared NStationManager, registers a
 * receiver for two list-change actions and reads the NStationSDK preferences. It then builds the
 * UI at once, or hands that step to a privacy dialog instead. setupViews wires the tabs, chips,
 * sort control, benefits display and RecyclerView adapter, starts a campaign load on a new thread
 * and sends a visit request. requestData shows a modal spinner and sends the campaign request,
 * whose handler is given this fragment. isCampaignExcluded filters one campaign's JSON by which
 * packages are installed on the device.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.DorvaLia.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.mitetix.nstation.model.CampInfo
import com.mitetix.nstation.ui.control.ChipButtons

import java.util.Objects

import org.json.JSONObject

class NStationFragment : Fragment() {
    /**
     * Replaced by a new Dialog on every requestData call; the previous instance is not kept here.
     */
    @JvmField var progressDialog: Dialog? = null
    /**
     * Assigned in onViewCreated from the process-wide NStationManager.instance, so all fragments
     * share one manager. onResume and onDestroy read it assuming it was already set; a lateinit
     * read before that throws.
     */
    lateinit var cp: NStationManager
    lateinit var sp: SharedPreferences
    lateinit var ivRequest: ImageView
    lateinit var tabs: TabLayout
    @JvmField var adapter: ItemPresenterHost? = null
    lateinit var ivTop: ImageView
    @JvmField var tvPitValue: TextView? = null
    @JvmField var tvCoinsValue: TextView? = null
    lateinit var llErrorRefresh: LinearLayout
    lateinit var tvErrorCode: TextView
    lateinit var tvRetry: TextView
    /**
     * Copied from PREFER_BENEFITS_DISPLAY_TYPE in setupViews. 0 opens the benefits bottom sheet, 1
     * shows the inline benefits layout, and any other value shows neither.
     */
    @JvmField var benefitsDisplayType = 0
    /**
     * Holds the sort label text as a String, not a view; setupViews seeds it from ns_sort_init.
     */
    lateinit var tvSort: String
    lateinit var chipButtons: ChipButtons

    /**
     * All four lists start empty and are exposed as plain JVM fields, so other classes holding
     * this fragment can read or replace them directly.
     */
    @JvmField var items: ArrayList<CampInfo> = arrayListOf()
    @JvmField var recentItems: ArrayList<CampInfo> = arrayListOf()
    @JvmField var pendingItems: ArrayList<CampInfo> = arrayListOf()
    @JvmField var completedItems: ArrayList<CampInfo> = arrayListOf()

    /**
     * Registered in onViewCreated for both list actions and unregistered in onDestroy.
     */
    val listChangeReceiver = ListChangeReceiver(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.frag_n_station, container, false)
    }

    override fun onDestroy() {
        requireContext().unregisterReceiver(listChangeReceiver)
        val provider = cp
        // If the manager's install receiver is not registered with that context,
        // unregisterReceiver throws IllegalArgumentException. It is caught so that super.onDestroy
        // still runs.
        try {
            provider.context!!.unregisterReceiver(provider.installReceiver)
        } catch (e: IllegalArgumentException) {
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // requestData checks this global flag for CAROUSEL, so it is set back to OFFERWALL on each
        // resume before the manager is re-initialised.
        NStationConfig.adType = AdType.OFFERWALL
        cp.init(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        NStationConfig.adType = AdType.OFFERWALL

        // Creates the shared manager on first use and reuses it afterwards, so later fragments get
        // the same instance.
        if (NStationManager.instance == null) {
            NStationManager.instance = NStationManager()
        }
        val provider = NStationManager.instance!!
        cp = provider
        provider.init(requireContext())

        val filter = IntentFilter("action_list_change")
        filter.addAction("ACTION_LIST_NOTIFICATION")
        ContextCompat.registerReceiver(requireContext(), listChangeReceiver, filter, 4)

        // Mode 0 is MODE_PRIVATE, the same mode used when setupViews and requestData reopen this
        // NStationSDK file for each CampaignRequest.
        sp = requireContext().getSharedPreferences("NStationSDK", 0)
        /*PrivacyPolicy agree flag*/
        val privacyPopupFlag = sp.getBoolean("PREFER_PRIVACY_POPUP", false)
        val isAgree = sp.getBoolean("PREFER_PRIVACY_AGREE", false)

        //popup flag on and don't agree -> show popup
        if(privacyPopupFlag && !isAgree) {
            val privacyDialog = PrivacyDialog(Objects.requireNonNull(requireContext()), PrivacyAgreeHandler(this, view))
            privacyDialog.show()
        }
        else {
            setupViews(view)
        }
    }

    fun setupViews(view: View) {
        // The inquiry icon belongs to the host activity, not this layout, and is shown only when
        // the activity has a tv_title view. requireViewById then throws if iv_inquiry is absent.
        if(activity?.findViewById<TextView?>(R.id.tv_title) != null) {
            ivRequest = requireActivity().requireViewById(R.id.iv_inquiry)
            ivRequest.visibility = View.VISIBLE
            ivRequest.setOnClickListener {
                startActivity(android.content.Intent(requireContext(), com.mitetix.nstation.ui.activity.RequestActivity::class.java))
            }
        }

        tabs = view.requireViewById(R.id.tabs)
        val line = view.requireViewById<View>(R.id.v_line)
        chipButtons = view.requireViewById(R.id.chip_srv)
        val llSort = view.requireViewById<LinearLayout>(R.id.ll_sort)
        val tvSort = view.requireViewById<TextView>(R.id.tv_sort)
        val clCanReceiveBenefits = view.requireViewById<ConstraintLayout>(R.id.cl_can_receive_benefits)
        tvCoinsValue = view.requireViewById(R.id.tv_coins_value)
        val llBenefitsReceived = view.requireViewById<LinearLayout>(R.id.ll_benefits_received)
        val recyclerView = view.requireViewById<RecyclerView>(R.id.rv_list)

        recyclerView.layoutManager = LinearLayoutManager(context)
        /*ERROR REFRESH*/
        llErrorRefresh = view.requireViewById(R.id.ll_error_refresh)
        tvErrorCode = view.requireViewById(R.id.tv_error_code)
        tvRetry = view.requireViewById(R.id.tv_reward_button)

        // Created before the chip branch below, which dereferences it with !! to attach
        // ListChangeHandler.
        adapter = ItemPresenterHost(requireContext(), cp)

        // Preferences about section visibility
        val besAble = sp.getBoolean("PREFER_PURCHASE_BENEFITS_VISIBILITY", true)
        val catAble = sp.getBoolean("PREFER_CATEGORY_VISIBILITY", true)
        // Tabs get a selection handler only when they are visible, and that handler is also told
        // whether the chips are enabled.
        if(besAble) {
            line.visibility = View.VISIBLE
            tabs.visibility = View.VISIBLE
            tabs.addOnTabSelectedListener(TabSelectedHandler(this, catAble))
        }
        else {
            line.visibility = View.GONE
            tabs.visibility = View.GONE
        }

        // Chips start on ENTIRE. The adapter's list-change listener is installed only in this
        // branch, so setupViews sets none when categories are hidden.
        if(catAble) {
            chipButtons.visibility = View.VISIBLE
            chipButtons.setChipSelected(ChipType.ENTIRE)
            chipButtons.setOnChipButtonClick(ChipClickHandler(this))

            adapter!!.onListChangeListener = ListChangeHandler(this)
        }
        else {
            chipButtons.visibility = View.GONE
        }
        // The field and the local share a name: this.tvSort is the String label and the bare
        // tvSort is the TextView, and both get the same initial text.
        this.tvSort = getString(R.string.ns_sort_init)
        tvSort.text = this.tvSort

        llSort.setOnClickListener(ViewClickListener3(tvSort, this, 1))

        llBenefitsReceived.setOnClickListener(ClickRouter(this, 1))

        // PREFER_BENEFITS_DISPLAY_TYPE is read again below with the same default. A 1 reveals this
        // inline layout and a 0 opens the bottom sheet, so exactly one of them shows for 0 or 1.
        if(sp.getInt("PREFER_BENEFITS_DISPLAY_TYPE", 0) == 1) {
            clCanReceiveBenefits.visibility = View.VISIBLE
        } else {
            clCanReceiveBenefits.visibility = View.GONE
        }

        recyclerView.adapter = adapter
        ivTop = view.requireViewById(R.id.iv_top)

        benefitsDisplayType = sp.getInt("PREFER_BENEFITS_DISPLAY_TYPE", 0)
        if(benefitsDisplayType == 0) {
            val dialog = BottomSheetDialog(requireContext(), R.style.ShoppingList_BottomSheetDialog)
            dialog.setContentView(R.layout.dialog_can_receive_benefits)
            // tvPitValue is set only when this sheet is built, so it stays null for display types
            // other than 0. iv_close is asserted non-null and given a DialogCloser that holds the
            // sheet.
            this.tvPitValue = dialog.findViewById(R.id.tv_popup_coins_value)
            dialog.findViewById<View>(R.id.iv_close)!!
                .setOnClickListener(DialogCloser(
                    dialog))
            dialog.show()
        }

        ivTop.setOnClickListener(ScrollTopClickListener(0, recyclerView, this))

        recyclerView.addOnScrollListener(ListScrollListener(this))

        // The load runs on a plain new thread rather than the main thread, with
        // CampaignResponseHandler holding this fragment.
        Thread(CampaignLoader(context, CampaignResponseHandler(this))).start()

        val btsPref = requireContext().getSharedPreferences("NStationSDK", Context.MODE_PRIVATE)
        // report the visit
        val mReq = CampaignRequest(Objects.requireNonNull(btsPref))

        val responseCampaign = VisitResponseHandler()

        // The visit report carries only the four identity keys, unlike requestData, which also
        // adds age, gender, carrier and, for the carousel, count.
        mReq.url = "${mReq.hostUrl}/visit"
        mReq.httpMethod = "GET"
        mReq.callback = responseCampaign
        val params = mReq.params
        params.put("mkey", mReq.mKey)
        params.put("mckey", mReq.mcKey)
        params.put("userid", mReq.userId)
        params.put("adid", mReq.adId)
        mReq.send()
    }

    fun requestData() {
        // Does nothing when the fragment is detached. Otherwise the spinner ignores outside taps,
        // but a cancel such as Back still reaches OnCancelFinisher.
        if(context != null) {
            progressDialog = Dialog(requireContext())
            progressDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog!!.setContentView(ProgressBar(context))
            progressDialog!!.setCanceledOnTouchOutside(false)
            progressDialog!!.setOnCancelListener(OnCancelFinisher(this, 0))
            progressDialog!!.show()

            val btsPref = requireContext().getSharedPreferences("NStationSDK", Context.MODE_PRIVATE)
            //req campaign data
            val mReq = CampaignRequest(Objects.requireNonNull(btsPref))
            val carrier = (context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simOperatorName

            val responseCampaign = RequestCallbackHandler(this, 1)

            mReq.url = "${mReq.hostUrl}/req"
            mReq.httpMethod = "GET"
            mReq.callback = responseCampaign
            val params = mReq.params
            params.put("mkey", mReq.mKey)
            params.put("mckey", mReq.mcKey)
            params.put("userid", mReq.userId)
            params.put("adid", mReq.adId)
            val age = mReq.age
            // -1 marks an unknown age, and the key is then left out rather than sent; gender and
            // carrier are put in every request.
            if (age != -1) {
                params.put("age", age)
            }
            params.put("gender", mReq.gender)
            params.put("carrier", carrier)
            // the carousel asks for at most five campaigns
            if (NStationConfig.adType == AdType.CAROUSEL) {
                // For example, a carouselCount of 8 is sent as 5 and 3 is sent as 3; zero or
                // negative values pass through unchanged.
                val count = mReq.carouselCount
                params.put("count", if (count <= 5) count else 5)
            }
            mReq.send()
        }
    }

    // true when a detarget package is installed or none of the target packages is installed
    fun isCampaignExcluded(camp: JSONObject): Boolean {
        // The detarget check runs first and wins. The first listed package that getPackageInfo
        // finds installed returns true at once, and missing packages throw NameNotFoundException
        // and the loop moves on. A non-string entry fails the String cast.
        if (camp.has("detargetpackage")) {
            val detargetPackages = camp.getJSONArray("detargetpackage")
            for(i in 0 until detargetPackages.length()) {
                val packageManager = requireContext().packageManager
                val packageName = detargetPackages[i] as String
                try {
                    packageManager.getPackageInfo(packageName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    continue
                }
                camp.optInt("campid", -1)
                Objects.toString(detargetPackages[i])
                return true
            }
        }
        if(camp.has("targetpackage")) {
            val targetPackages = camp.getJSONArray("targetpackage")
            // An empty target array never excludes. Otherwise every entry is checked without
            // stopping early, and the campaign is excluded only when none is installed: targets
            // [a, b] with only b installed keeps it.
            if(targetPackages.length() >= 1) {
                var targetFlag = false
                for(i in 0 until targetPackages.length()) {
                    val packageManager = requireContext().packageManager
                    val packageName = targetPackages[i] as String
                    try {
                        packageManager.getPackageInfo(packageName, 0)
                        targetFlag = true
                    } catch (e: PackageManager.NameNotFoundException) { }
                }
                if(!targetFlag) {
                    camp.optInt("campid", -1)
                    targetPackages.toString()
                    return true
                }
            }
        }
        return false
    }
}
