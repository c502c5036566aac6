/*
 * Runs a support-inquiry form. onCreate maps localized request-type labels to short codes, binds
 * the form views, attaches listener objects that receive the activity, and sends two GET requests:
 * one for the user's campaign list and one for consent text. Each request is a CampaignRequest
 * built from the same preferences and given a callback that holds this activity. updateRequestType
 * touches views assigned in onCreate, so it must not run before onCreate has bound them.
 */
package com.mitetix.nstation.ui.activity

import android.app.Dialog
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.DorvaLia.R
import com.mitetix.nstation.model.CampInfo
import unnamed.AdSelectClickListener
import unnamed.AgreeCheckListener
import unnamed.AttachResultCallback
import unnamed.CampaignRequest
import unnamed.ClickRouter
import unnamed.DialogClickListener8
import unnamed.MultiCallback
import unnamed.NegativeClickListener
import unnamed.PickAttachmentContract
import unnamed.RequestClickListener
import unnamed.ResultCallbackHandler

class RequestActivity : AppCompatActivity() {

    /**
     * Assigned first in onCreate from the private "NStationSDK" file. Both CampaignRequest objects
     * are built from it, and its stored carousel key decides whether the campaign-list request
     * carries mckey.
     */
    lateinit var prefs: SharedPreferences

    // ── Views ──────────────────────────────────────────────────────────────────
    lateinit var requestTypeView: TextView
    lateinit var adSelectView: TextView
    lateinit var adSelectLayout: LinearLayout
    lateinit var nameInput: EditText
    lateinit var phoneNumberInput: EditText
    lateinit var emailInput: EditText
    lateinit var inquiryInput: EditText
    lateinit var orderNumberInput: EditText

    // ── 1:1 요청 유형 (코드값 맵) ──────────────────────────────────────────────
    var requestType: String? = null
    /**
     * Keys are the label strings from resources, not codes, so a lookup only matches the exact
     * text shown for a type. onCreate fills it with join, reward, error and etc.
     */
    val requestTypeCodes = HashMap<String, String>()

    /**
     * Stores the label, shows it, and resets the ad-selection text to its default prompt on every
     * call, so an earlier ad choice no longer shows after the type changes.
     */
    fun updateRequestType(type: String) {
        requestType = type
        requestTypeView.text = type
        adSelectView.text = getString(R.string.ns_ad_select)
        // The row is shown only when the label equals the savings string exactly; for example, the
        // participate label leaves it GONE.
        val showAdSelect = type == getString(R.string.ns_request_type_savings)
        adSelectLayout.visibility = if (showAdSelect) View.VISIBLE else View.GONE
    }

    val orderedItems = LinkedHashMap<String, CampInfo>()
    val items = ArrayList<String>()

    var dialog: Dialog? = null

    var lastRequestText: String? = null

    val MAX_COUNT = 5
    val MAX_FILE_SIZE = 1048576

    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity starts, which the Activity Result API requires.
     */
    val attachLauncher = registerForActivityResult(PickAttachmentContract(), AttachResultCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        prefs = getSharedPreferences("NStationSDK", MODE_PRIVATE)

        val preferSystemDialog = prefs.getBoolean("PREFER_SYSTEM_DIALOG", false)

        // The layout must be set before any requireViewById below, which throws if the id is
        // absent from it.
        setContentView(R.layout.activity_quest)

        // 요청 유형 정의 별도로 관리
        requestTypeCodes[getString(R.string.ns_request_type_participate)] = "join"
        requestTypeCodes[getString(R.string.ns_request_type_savings)] = "reward"
        requestTypeCodes[getString(R.string.ns_request_type_service_obstacle)] = "error"
        requestTypeCodes[getString(R.string.ns_request_type_etc)] = "etc"

        // ── 공통 헤더 초기화 ──────────────────────────────────────────────────
        requireViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        requireViewById<TextView>(R.id.tv_title).text = getString(R.string.ns_use_request)

        // ── 광고 선택 영역 초기화 ─────────────────────────────────────────────
        adSelectLayout = requireViewById(R.id.ll_ad_select)
        // Stays hidden until updateRequestType receives the savings label.
        adSelectLayout.visibility = View.GONE
        requestTypeView = requireViewById(R.id.tv_request_type)
        // ── 문의 유형 선택 ─────────────────────────────────────────────────────
        val requestTypeLayout = requireViewById<LinearLayout>(R.id.ll_request_type)
        nameInput = requireViewById(R.id.et_name)
        phoneNumberInput = requireViewById(R.id.et_phone_number)
        emailInput = requireViewById(R.id.et_email)
        inquiryInput = requireViewById(R.id.et_input_inquiry)
        orderNumberInput = requireViewById(R.id.et_order_number_account)
        val agreeCheckBox = requireViewById<CheckBox>(R.id.cb_agree)
        val negativeButton = requireViewById<TextView>(R.id.tv_negative)
        val positiveButton = requireViewById<TextView>(R.id.tv_positive)
        // preferSystemDialog is read once here. A changed preference takes effect only when the
        // activity is created again.
        requestTypeLayout.setOnClickListener(DialogClickListener8(this, preferSystemDialog))

        // ── 광고 선택 ──────────────────────────────────────────────────────────
        adSelectView = requireViewById(R.id.tv_ad_select)

        adSelectLayout.setOnClickListener(AdSelectClickListener(this, preferSystemDialog))

        // ── 첨부파일 ───────────────────────────────────────────────────────────
        requireViewById<ImageView>(R.id.iv_attach).setOnClickListener(ClickRouter(this, 2))
        agreeCheckBox.setOnCheckedChangeListener(AgreeCheckListener(positiveButton))
        negativeButton.setOnClickListener(NegativeClickListener(this, 0))
        positiveButton.setOnClickListener(RequestClickListener(this, 0))

        // 참여 캠페인 목록 요청 (캐러셀 mckey가 저장되어 있으면 mckey 생략)
        val campListRequest = CampaignRequest(prefs)
        val campListCallback = MultiCallback(this)
        // url, httpMethod and callback are all set before send(); the URL is the partner base plus
        // a fixed path.
        campListRequest.url = "${campListRequest.partnerUrl}/cs/user_camp_list"
        campListRequest.httpMethod = "GET"
        campListRequest.callback = campListCallback
        // -1 is the default when no key is stored. Nothing stored gives -1, so mckey is added; a
        // stored 0 or 3 counts as saved, so mckey is left out.
        val carouselMckey = prefs.getInt("PREFER_MCKEY_CAROUSEL", -1)
        campListRequest.params["userid"] = campListRequest.userId
        campListRequest.params["mkey"] = campListRequest.mKey
        if (carouselMckey < 0) {
            campListRequest.params["mckey"] = campListRequest.mcKey
        }
        campListRequest.send()

        // 개인정보 수집 동의 내용 요청
        val agreeContentsRequest = CampaignRequest(prefs)
        val agreeContentsCallback = ResultCallbackHandler(this)
        agreeContentsRequest.url = "${agreeContentsRequest.partnerUrl}/cs/agree_contents_app"
        agreeContentsRequest.httpMethod = "GET"
        agreeContentsRequest.callback = agreeContentsCallback
        agreeContentsRequest.params["userid"] = agreeContentsRequest.userId
        agreeContentsRequest.params["mkey"] = agreeContentsRequest.mKey
        // Unlike the campaign-list request, this one always sends mckey, whatever carousel key is
        // stored.
        agreeContentsRequest.params["mckey"] = agreeContentsRequest.mcKey
        agreeContentsRequest.send()
    }

    companion object {
        const val DEFAULT_VALUE  = 0
    }
}
