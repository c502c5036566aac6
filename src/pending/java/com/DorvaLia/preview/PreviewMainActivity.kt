/*
 * Shows the preview main screen and starts background work from its dialogs. onCreate wires the
 * toolbar and three click listeners. It then shows an intro dialog, and dismissing that dialog
 * starts a PreviewWorker thread through startWorker. onCreateOptionsMenu stores the menu, which
 * the refresh dialog opened from onOptionsItemSelected later uses to hide the refresh item before
 * it starts another worker. The sign-up button either logs an analytics event and opens a Play
 * Store install screen that carries a deep link to run after install, or finishes the activity.
 */
package com.DorvaLia.preview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.feature.preview.MainBackListener
import app.feature.preview.PreviewWorker
import com.DorvaLia.R
import app.feature.preview.databinding.ActivityPreviewMainBinding
import app.feature.preview.dialog.DialogDismissListener
import app.feature.preview.dialog.PreviewDialog
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.atomic.AtomicBoolean
import k.i.b.f.a

/**
 * Preview版のメイン画面を表示するクラス
 */
class PreviewMainActivity : AppCompatActivity() {

    /**
     * Assigned first in onCreate, and every view access below goes through it, so touching it
     * before then would throw.
     */
    private lateinit var binding: ActivityPreviewMainBinding

    private var menu: Menu? = null

    private val loadingFlag = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPreviewMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Making the toolbar the action bar lets the refresh menu from onCreateOptionsMenu appear
        // in it and gives supportActionBar a value on the next lines.
        setSupportActionBar(binding.activityPreviewMainBackToolbar)
        // Raise the toolbar above its overlapping sibling views so its navigation button still
        // receives touches.
        binding.activityPreviewMainBackToolbar.bringToFront()
        binding.activityPreviewMainBackToolbar.setNavigationOnClickListener(MainBackListener(activity = this))
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Action codes: 0 and 1 show the same selection toast, 2 runs the sign-up flow, and any
        // other value throws.
        binding.activityPreviewLeftLayout.setOnClickListener(MainClickListener(action = 0, host = this))
        binding.activityPreviewRightLayout.setOnClickListener(MainClickListener(action = 1, host = this))
        binding.activityPreviewMainGoSignUpButton.setOnClickListener(MainClickListener(action = 2, host = this))

        // The worker starts only when this first dialog is dismissed, so nothing loads while it is
        // on screen.
        PreviewDialog(this).apply {
            // The worker starts from this dismiss listener, not from the dialog button, whose
            // handler is null.
            setOnDismissListener { d ->
                startWorker(activity = this@PreviewMainActivity)
                d.dismiss()
            }
            setImage(R.drawable.img_todayscard_preview_popup_cards)
            setMessage(R.string.preview_main_dialog_popup_cards)
            setButton(R.string.preview_main_dialog_confirm, null)
            if (!isShowing) {
                show()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Kept so the refresh dialog can hide the refresh item later; it stays null until the menu
        // is created.
        this.menu = menu
        menuInflater.inflate(R.menu.menu_preview_refresh, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the refresh item opens the dialog, but every item, refresh included, still reaches
        // super below.
        if (R.id.preview_refresh == item.itemId) {
            PreviewDialog(this).apply {
                setImage(R.drawable.img_todayscard_preview_popup_refresh)
                setMessage(R.string.preview_main_dialog_refresh)
                // Confirming hides the refresh item and then starts a new worker. If
                // onCreateOptionsMenu has not run yet, menu is null and only the worker starts.
                setButton(R.string.preview_main_dialog_land_positive) { _ ->
                    this@PreviewMainActivity.menu?.findItem(R.id.preview_refresh)?.apply { isVisible = false }
                    startWorker(activity = this@PreviewMainActivity)
                }
                // キャンセルボタンを表示する
                with(this.binding.negativeButton) {
                    setText(R.string.preview_main_dialog_land_negative)
                    setOnClickListener(DialogDismissListener(this@apply, R.string.preview_main_dialog_land_negative, null))
                    visibility = View.VISIBLE
                }
                if (!isShowing) {
                    show()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * クリック時のイベントを処理するクラス
     */
    private class MainClickListener(private val action: Int, private val host: PreviewMainActivity): View.OnClickListener {
        override fun onClick(v: View?) {
            when (action) {
                0 -> {
                    // The left and right layouts give the same toast, and neither changes any
                    // state of the activity.
                    Toast.makeText(host, host.getString(R.string.preview_main_image_select), Toast.LENGTH_SHORT).show()
                }
                1 -> {
                    Toast.makeText(host, host.getString(R.string.preview_main_image_select), Toast.LENGTH_SHORT).show()
                }
                2 -> {
                    // When this check fails, the activity just finishes and nothing is logged.
                    if (a.a(host)) {
                        // The event carries KEY_INSTANT_APP_AD=preview, the same key and value
                        // that the deep link below puts in its query.
                        FirebaseAnalytics.getInstance(host)
                            .logEvent("instant_preview_click_install", Bundle().apply { putString("KEY_INSTANT_APP_AD", "preview") })

                        val uri = Uri.Builder().scheme("dorvalia").authority("instant_installed")
                            .appendQueryParameter("KEY_INSTANT_APP_AD", "preview")
                            .build()
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                            .addCategory(Intent.CATEGORY_BROWSABLE)

                        // Play Store のインストール画面を開く
                        if (a.a(host) && a.a(host)) {
                            val referrer = "instant-landing=preview"
                            val installUri = Uri.Builder().scheme("market").authority("details")
                                .appendQueryParameter("id", host.packageName)
                            if (!TextUtils.isEmpty(referrer)) {
                                installUri.appendQueryParameter("referrer", referrer)
                            }
                            // Setting the package to com.android.vending means resolveActivity
                            // below looks for a handler only in that app.
                            val installIntent = Intent("com.google.android.finsky.action.IA_INSTALL")
                                .setData(installUri.build()).setPackage("com.android.vending")
                            installIntent.putExtra("postInstallIntent", intent)
                            // Use the install action only if something resolves it. Otherwise fall
                            // back to the overlay details screen, which does not carry the
                            // post-install intent.
                            if (host.packageManager.resolveActivity(installIntent, 0) != null) {
                                // Both branches use the same request code, so a result cannot tell
                                // which screen was opened.
                                host.startActivityForResult(installIntent, 6544)
                            } else {
                                // Same market details URI as the install path, sent as a plain
                                // view intent to the same app with the caller's package name and
                                // an overlay flag as extras.
                                val overlayIntent = Intent(Intent.ACTION_VIEW).setPackage("com.android.vending")
                                    .addCategory(Intent.CATEGORY_DEFAULT)
                                    .putExtra("callerId", host.packageName).putExtra("overlay", true)
                                val overlayUri = Uri.Builder().scheme("market").authority("details")
                                    .appendQueryParameter("id", host.packageName)
                                if (!TextUtils.isEmpty(referrer)) {
                                    overlayUri.appendQueryParameter("referrer", referrer)
                                }
                                overlayIntent.setData(overlayUri.build())
                                host.startActivityForResult(overlayIntent, 6544)
                            }
                        }
                    } else {
                        host.finish()
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * startWorker lives in the companion, so it takes the activity as an argument. Both dialogs
     * call it with this activity.
     */
    companion object {
        /**
         * ワーカークラスを起動する
         */
        private fun startWorker(activity: PreviewMainActivity) {
            // Each call starts a new, unjoined thread, so every dismiss or confirmed refresh runs
            // its own worker.
            Thread(PreviewWorker(activity)).start()
        }
    }
}
