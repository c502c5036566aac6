/*
 * Lists the device's phone contacts merged with the numbers the server already holds, so the user
 * can choose numbers to block. onCreate wires the list and buttons and asks for READ_CONTACTS when
 * it is denied. The permission callback and every onResume call loadContactItems, which returns
 * early without the permission. Loading runs in lifecycleScope and is guarded by isLoading so
 * overlapping calls are skipped. It then fills the adapter and switches between the list and the
 * empty view, while any failure shows a toast, sets RESULT_CANCELED and finishes. The register
 * button passes the adapter's chosen numbers to blockContacts.
 */
package com.norlanor.presenter.blockfriends

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlanor.dorvalia.data.entity.contact.Contact
import com.DorvaLia.R
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.ActivityBlockFriendsContactBinding
import unnamed.AdapterItem
import unnamed.BaseActivity
import unnamed.BlockFriendsActivityInjector
import unnamed.ContactAdapter
import unnamed.ContactsDataSource
import unnamed.FinishClickListener
import unnamed.applyBarInsets
import unnamed.blockContacts
import unnamed.cleanPhone
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class BlockFriendsContactActivity :
    BaseActivity() {

    /**
     * Created on first use and shared by onCreate, which attaches it to the list, and by the
     * loader, which fills it.
     */
    val adapter: ContactAdapter by lazy { ContactAdapter() }
    private val isLoading = AtomicBoolean(false)
    /**
     * Filled by inject(); reading it before injection throws UninitializedPropertyAccessException.
     */
    lateinit var contactRepository: ContactsDataSource

    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted -> if (granted) loadContactItems() else finish() }

    /**
     * Touches binding, so it must run after onCreate; onResume and the permission callback both
     * meet that.
     */
    fun loadContactItems() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_DENIED) {
            return
        }

        lifecycleScope.launch {
            try {
                // A call made while a load is still running returns here without touching the
                // flag; every path that set it resets it to false.
                if (isLoading.get()) {
                    return@launch
                } else {
                    isLoading.set(true)
                }

                val contacts = contactRepository.getPhoneContacts()
                val result = contactRepository.getUploadedContact()
                // A failed download closes the screen without a crash report
                result.exceptionOrNull()?.let { error ->
                    error.printStackTrace()
                    isLoading.set(false)
                    toast(getString(R.string.block_friends_by_account_kit_error))
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                    return@launch
                }
                // Failures already returned above, so getOrDefault only ever yields the mapped
                // list. cleanPhone is applied to server numbers only, not to device numbers.
                val serverNumbers = result
                    .map { uploaded -> uploaded.contacts.map { it.cleanPhone() } }
                    .getOrDefault(emptyList())
                // A set makes the per-contact membership test constant time instead of a scan of
                // the server list.
                val serverNumberSet = HashSet(serverNumbers)
                // The third argument is true only when the device number is absent from the server
                // set. For example, a number the server lacks gives true, and a number the server
                // holds gives false.
                val oldContacts = contacts.map { Contact(it.name, it.number, it.number !in serverNumberSet, true) }
                val newItems = mutableListOf<AdapterItem>()

                oldContacts.forEach { newItems.add(AdapterItem(1, it)) }
                // Adds server numbers that match no device contact exactly, with an empty name and
                // the third argument false. This filter does not remove duplicates, so a server
                // number listed twice produces two items.
                serverNumbers
                    .filter { s ->
                        contacts.none {
                            it.number == s
                        }
                    }
                    .forEach { string ->
                        newItems.add(
                            AdapterItem(
                                1,
                                Contact(
                                    "",
                                    string,
                                    false,
                                    true
                                )
                            )
                        )
                    }

                adapter.submitItems(newItems)
                // With no device contacts and no server numbers, only the empty-contacts layout is
                // shown.
                val isEmpty = newItems.isEmpty()
                binding.activityBlockFriendsContactList.isVisible = !isEmpty
                binding.btnRegister.isVisible = !isEmpty
                binding.layoutEmptyContacts.isVisible = isEmpty
                isLoading.set(false)
            } catch (error: Exception) {
                error.printStackTrace()
                // Unlike the download failure above, other exceptions are also sent to
                // Crashlytics.
                FirebaseCrashlytics.getInstance().recordException(error)

                isLoading.set(false)
                toast(getString(R.string.block_friends_by_account_kit_error))
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    lateinit var binding: ActivityBlockFriendsContactBinding

    override fun inject() {
        (generatedComponent() as BlockFriendsActivityInjector).injectBlockFriendsContactActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlockFriendsContactBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyBarInsets()
        initToolbar()
        setBarTitle(getString(R.string.block_friends_by_phone))

        binding.activityBlockFriendsContactList.adapter = adapter
        binding.activityBlockFriendsContactList.layoutManager = LinearLayoutManager(this)

        binding.btnRegister.setOnClickListener {
            // Disabled on the first tap so repeated taps cannot send the same numbers again;
            // nothing here enables it again.
            it.isEnabled = false
            blockContacts(adapter.chosenNumbers())
        }

        binding.layoutBlockSuccess.btnConfirm.setOnClickListener(FinishClickListener(this))

        // When the permission is already granted, onResume performs the load. Otherwise the
        // launcher asks, and a refusal finishes the screen.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_DENIED)
            permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
    }

    override fun onResume() {
        super.onResume()
        loadContactItems()
    }
}
