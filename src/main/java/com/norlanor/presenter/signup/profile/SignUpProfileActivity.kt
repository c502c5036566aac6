/*
 * Runs the sign-up profile screen. Click listeners on each input field send the user's choice into
 * view-model perform* calls; choices come from picker dialogs, a date picker or keyboard text.
 * Collectors on the view model's uiState write each value back into its field and enable the next
 * button when state.isComplete. loadOrRestart runs restoreFromCache in onCreate and again in each
 * onResume, which replays cached registration values into both the fields and the view model.
 * Picker choices travel as positions into the options lists, except region, which travels as the
 * id parsed from an "id,name" entry.
 */
package com.norlanor.presenter.signup.profile

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.coroutineScope
import com.DorvaLia.R
import com.facebook.appevents.AppEventsLogger
import com.norlanor.dorvalia.preference.RegistrationCache
import com.norlanor.presenter.loginhome.LoginHomeActivity
import com.norlanor.presenter.signup.profile.view.SignUpInputField
import java.time.LocalDate
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.ActivitySignUpProfileBinding
import unnamed.AnalyticsTracker
import unnamed.AppSettingRepository
import unnamed.BaseActivity
import unnamed.DisplayUtil
import unnamed.EventLogger
import unnamed.EventTracker
import unnamed.PickerDialog
import unnamed.ProfileOptionRepository
import unnamed.SignUpProfileOptions
import com.norlanor.presenter.signup.profile.SignUpProfileViewModel
import unnamed.GenderPalette as ThemeColors
import unnamed.setTextAsync
import unnamed.smoothScrollToInputField
import unnamed.updateFromState

class SignUpProfileActivity : BaseActivity() {

    /**
     * Inflated on first access; onCreate touches it first through setContentView, and
     * dispatchTouchEvent and every listener read views from this same instance.
     */
    val binding by lazy { ActivitySignUpProfileBinding.inflate(layoutInflater) }
    val viewModel: SignUpProfileViewModel by viewModels()

    /**
     * Lists indexed both by picker positions and by indices read back from the registration cache
     * in restoreFromCache, so both must follow the same list order.
     */
    val options by lazy { SignUpProfileOptions(this) }

    private val inputMethodManager by lazy { getSystemService(InputMethodManager::class.java) }

    /**
     * Holds the most recent picker so its onItemSelected callback can dismiss it; each
     * showPickerDialog call replaces it.
     */
    var dialog: PickerDialog? = null

    var eventLogger = EventLogger()

    // Tapping outside the focused EditText clears its focus and hides the soft keyboard
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only a press starts the check; getGlobalVisibleRect fills screen coordinates, matching
        // rawX and rawY, so a press outside the focused EditText's visible area clears its focus,
        // moves focus to focusHolder and hides the keyboard.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            currentFocus?.let { focusedView ->
                if (focusedView is EditText) {
                    Rect().let { rect ->
                        focusedView.getGlobalVisibleRect(rect)
                        if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt()))
                            focusedView.clearFocus().also { binding.focusHolder.requestFocus() }.also {
                                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                                    .hideSoftInputFromWindow(focusedView.windowToken, 0)
                            }
                    }
                }
            }
        }
        // Always passes the event on, so the tap still reaches whatever view was pressed.
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initToolbar()
        // The guide view stays visible only when the asynchronously loaded text is non-empty.
        setBarTitle(getString(R.string.signup_profile_title))
        (binding.guideLayout.root as TextView).setTextAsync { text ->
            binding.guideLayout.root.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        binding.maleButton.setOnClickListener { updateGenderSelection(isMan = true) }
        binding.femaleButton.setOnClickListener { updateGenderSelection(isMan = false) }

        binding.birthdayField.setOnClickListener {
            // The picker opens on today and takes a 0-based month, hence monthValue - 1 here and
            // month + 1 in the callback; picking March 5, 2000 arrives as (2000, 2, 5) and is sent
            // as "2000-03-05".
            val initial = LocalDate.now()
            DatePickerDialog(this, { _, year, month, dayOfMonth ->
                viewModel.performSetBirthday(LocalDate.of(year, month + 1, dayOfMonth).toString())
            }, initial.year, initial.monthValue - 1, initial.dayOfMonth).show()
        }

        binding.marriedField.setOnClickListener { focusOnWithShowSoftKeyboard(binding.marriedField) }
        // Fires on every text change, reading userId from the cache at that moment.
        binding.marriedField.setTextChangeListener { text ->
            viewModel.performSetMarried(text.toString(), preferenceManager.getRegistrationCache().userId, this)
        }

        binding.heightField.setTextChangeListener { viewModel.performSetHeight(it.toString()) }
        binding.birthMonthField.setTextChangeListener { viewModel.performRequestBirthMonth(it.toString()) }

        binding.heightField.setOnClickListener { focusOnWithShowSoftKeyboard(binding.heightField) }

        binding.nicknameField.setOnClickListener {
            showPickerDialog(options.nicknames, getString(R.string.signup_profile_nickname), { position ->
                binding.nicknameField.setValue(options.nicknames[position])
                viewModel.performSetNickname(position)
            }, {})
        }

        binding.weightField.setOnClickListener { focusOnWithShowSoftKeyboard(binding.weightField) }
        // Text that is not a whole number, including an empty field, is sent as null; "70" is sent
        // as 70.
        binding.weightField.setTextChangeListener { viewModel.performSetWeight(it.toString().toIntOrNull()) }

        binding.smokingField.setOnClickListener {
            // The list is chosen from the cached gender when clicked; restoreFromCache applies the
            // same rule to turn a cached position back into a label.
            val values =
                if (preferenceManager.getRegistrationCache().isGenderZero) options.maleSmokingStatuses else options.femaleSmokingStatuses
            showPickerDialog(values, getString(R.string.signup_profile_smoking), { position ->
                binding.smokingField.setValue(values[position])
                viewModel.performRequestSmokingStatus(position)
            }, {})
        }
        // A single choice is sent as a bitmask with only that bit set, e.g. position 3 sends 8;
        // the field text is not set here, unlike the other pickers.
        binding.interestsField.setOnClickListener {
            showPickerDialog(options.interests, getString(R.string.signup_profile_interests), { position ->
                viewModel.performSetInterests(1 shl position)
            }, {})
        }

        binding.birthYearField.setOnClickListener {
            showPickerDialog(options.birthYears, getString(R.string.signup_profile_birth_year), { position ->
                binding.birthYearField.setValue(options.birthYears[position])
                viewModel.performSetBirth(position)
            }, {})
        }
        binding.religionField.setOnClickListener {
            showPickerDialog(options.religions, getString(R.string.signup_profile_religion), { position ->
                binding.religionField.setValue(options.religions[position])
                viewModel.performRequestReligion(position)
            }, {})
        }

        binding.emailField.setOnClickListener { focusOnWithShowSoftKeyboard(binding.emailField) }
        binding.emailField.setTextChangeListener { viewModel.performSetMail(it.toString()) }

        binding.birthMonthField.setOnClickListener { focusOnWithShowSoftKeyboard(binding.birthMonthField) }

        binding.kakaoIdField.setOnClickListener { focusOnWithShowSoftKeyboard(binding.kakaoIdField) }
        binding.regionField.setOnClickListener {
            // Region options are stored as "id,name"
            val names = options.regions.map { it.split(",").lastOrNull() ?: "" }
            showPickerDialog(names, getString(R.string.signup_profile_region), { position ->
                options.regions[position].split(",").firstOrNull()?.toIntOrNull()?.let { regionId ->
                    binding.regionField.setValue(names[position])
                    viewModel.performSetRegion(regionId)
                }
            }, {})
        }

        // Taps while the button is disabled show a toast instead; enabled state comes from the
        // collector on isComplete.
        binding.nextButton.setOnDisabledClickListener {
            Toast.makeText(this, R.string.signup_profile_incomplete, Toast.LENGTH_SHORT).show()
        }
        binding.nextButton.setOnClickListener {
            // Passes the token and email held in the registration cache at tap time.
            preferenceManager.getRegistrationCache().let { viewModel.signUp(this, it.token, it.email) }
        }

        // Both loads run in the lifecycle scope and are cancelled with it when the activity is
        // destroyed.
        lifecycle.coroutineScope.launch { ProfileOptionRepository.preload() }
        lifecycle.coroutineScope.launch { AppSettingRepository.refresh() }

        // Each collector maps one property of uiState to one field; map does not filter repeats,
        // so every emission re-applies each mapped value.
        viewModel
            .uiState
            .map { it.birthday }
            .onEach(binding.birthdayField::updateFromState)
            .launchIn(lifecycle.coroutineScope)

        viewModel
            .uiState
            .map { it.nickname }
            .onEach(binding.nicknameField::updateFromState)
            .launchIn(lifecycle.coroutineScope)

        viewModel
            .uiState
            .map { it.weight }
            .onEach(binding.weightField::updateFromState)
            .launchIn(lifecycle.coroutineScope)

        viewModel
            .uiState
            .map { it.height }
            .onEach(binding.heightField::updateFromState)
            .launchIn(lifecycle.coroutineScope)

        viewModel
            .uiState
            .map { it.kakaoId }
            .onEach(binding.kakaoIdField::updateFromState)
            .launchIn(lifecycle.coroutineScope)

        viewModel
            .uiState
            .map { it.birthYear }
            .onEach(binding.birthYearField::updateFromState)
            .launchIn(lifecycle.coroutineScope)

        viewModel
            .uiState
            .map { it.interests }
            .onEach(binding.interestsField::updateFromState)
            .launchIn(lifecycle.coroutineScope)

        viewModel
            .uiState
            .map { it.married }
            .onEach(binding.marriedField::updateFromState)
            .launchIn(lifecycle.coroutineScope)

        viewModel
            .uiState
            .map { it.region }
            .onEach(binding.regionField::updateFromState)
            .launchIn(lifecycle.coroutineScope)

        viewModel
            .uiState
            .map { it.birthMonth }
            .onEach(binding.birthMonthField::updateFromState)
            .launchIn(lifecycle.coroutineScope)

        viewModel
            .uiState
            .map { it.religion }
            .onEach(binding.religionField::updateFromState)
            .launchIn(lifecycle.coroutineScope)

        viewModel
            .uiState
            .map { it.smoking }
            .onEach(binding.smokingField::updateFromState)
            .launchIn(lifecycle.coroutineScope)

        viewModel
            .uiState
            .map { it.email }
            .onEach(binding.emailField::updateFromState)
            .launchIn(lifecycle.coroutineScope)

        // The next button enables only while the latest state reports isComplete.
        viewModel
            .uiState
            .onEach { state -> binding.nextButton.isEnabled = state.isComplete }
            .launchIn(lifecycle.coroutineScope)
        // onResume also calls this, so on a fresh launch restoreFromCache runs twice.
        loadOrRestart()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including returns from other screens.
        AnalyticsTracker.logScreenName("signup_write_profile")
        loadOrRestart()
    }

    fun loadOrRestart() {
        // The returned cache is discarded.
        preferenceManager.getRegistrationCache()
        try {
            restoreFromCache()
        } catch (err: NullPointerException) {
            // Only a NullPointerException from restoreFromCache leads here; NEW_TASK with
            // CLEAR_TASK starts the login screen in a fresh task, removing this activity with it.
            Intent(this, LoginHomeActivity::class.java)
                .putExtra("URL_PARAMS", "firstPass")
                .putExtra("EXTRA_IS_RELOAD_APP_SETTING", true)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .also { startActivity(it) }
        }
    }

    /**
     * Waits 40 ms, then requests focus and stops if refused; after another 40 ms it scrolls the
     * field into view and asks for the keyboard on the field's EditText.
     */
    fun focusOnWithShowSoftKeyboard(field: SignUpInputField) {
        lifecycle.coroutineScope.launch {
            // Focus on EditText
            delay(40L)
            if (!field.requestFocus()) return@launch

            // Scroll parent ScrollView to the focused EditText
            delay(40L)
            binding
                .scrollView
                .smoothScrollToInputField(field)

            // Toggle on Input Method Service
            getSystemService(InputMethodManager::class.java)!!
                .showSoftInput(field.editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Gender is coded 0 for man and 1 otherwise; the code goes to the view model and to a copy of
     * the cache that is then stored with put, so the choice survives restoreFromCache.
     */
    fun updateGenderSelection(isMan: Boolean) {
        viewModel.performSetGender(if (isMan) 0 else 1)
        // Only the copy is changed before being stored.
        val cache = preferenceManager.getRegistrationCache().copy()
        cache.gender = if (isMan) 0 else 1
        preferenceManager.put(cache)
        binding.apply {
            // The chosen button gets the accent color with white text and icon; the other gets the
            // bordered background and inactive color.
            if (isMan) {
                maleButton.apply {
                    setBackgroundColor(ThemeColors.current().maleAccent)
                }
                maleText.apply {
                    setTextColor(Color.WHITE)
                    compoundDrawableTintList = ColorStateList.valueOf(Color.WHITE)
                }
                femaleButton.apply {
                    setBackgroundResource(R.drawable.white_border_box)
                }
                femaleText.apply {
                    setTextColor(ThemeColors.current().inactiveText)
                    compoundDrawableTintList = ColorStateList.valueOf(ThemeColors.current().inactiveText)
                }
            } else {
                maleButton.apply {
                    setBackgroundResource(R.drawable.white_border_box)
                }
                maleText.apply {
                    setTextColor(ThemeColors.current().inactiveText)
                    compoundDrawableTintList = ColorStateList.valueOf(ThemeColors.current().inactiveText)
                }
                femaleButton.apply {
                    setBackgroundColor(ThemeColors.current().femaleAccent)
                }
                femaleText.apply {
                    setTextColor(Color.WHITE)
                    compoundDrawableTintList = ColorStateList.valueOf(Color.WHITE)
                }
            }
        }
    }

    /**
     * With no values nothing is shown and neither callback runs.
     */
    fun showPickerDialog(
        values: List<String>,
        title: String,
        onSelected: (Int) -> Unit,
        onCancelled: () -> Unit
    ) {
        if (values.isEmpty()) return
        // Up to four rows get 50 dp each, so 3 values give 150 dp; five or more are capped at 225
        // dp.
        val height: Int =
            if (values.size > 4) DisplayUtil.instance.dpToPx(225) else DisplayUtil.instance.dpToPx(50) * values.size
        dialog = PickerDialog.Builder(this).apply {
            this.title = title
            shouldShowFilter = true
            option(values)
            heightOfPicker = height
            // The caller's callback runs before the stored dialog is dismissed.
            onItemSelected = { position ->
                onSelected(position)
                dialog?.dismiss()
            }
            onCancel = { onCancelled() }
        }.build()
        dialog?.show()
    }

    fun restoreFromCache() {
        val cached = preferenceManager.getRegistrationCache()
        if (null != cached.gender) {
            // A cached gender of 0 restores the man button; this also writes the cache again.
            updateGenderSelection(preferenceManager.getRegistrationCache().isGenderZero)
        }

        // Each cached value is set both on its field for display and on the view model; a null
        // value leaves both untouched.
        cached.smoking?.let { position ->
            binding.smokingField.setValue(
                if (cached.isGenderZero) {
                    // Same list choice as the click handler, so a position stored under one gender
                    // shows its label from the matching list.
                    options.maleSmokingStatuses[position]
                } else {
                    options.femaleSmokingStatuses[position]
                }
            )
            viewModel.performRequestSmokingStatus(position)
        }
        cached.kakaoId?.let { kakao ->
            binding.kakaoIdField.setValue(kakao)
            viewModel.performSetKakaoId(kakao)
        }
        cached.nicknameIndex?.let { keyword ->
            binding.nicknameField.setValue(options.nicknames[keyword])
            viewModel.performSetNickname(keyword)
        }
        // Finds the entry whose id part matches; if none matches the field shows an empty string
        // but the id is still sent.
        cached.location?.let { regionId ->
            binding.regionField.setValue(
                options.regions.firstOrNull { it.split(",").firstOrNull()?.toIntOrNull() == regionId }
                    ?.split(",")?.lastOrNull() ?: ""
            )
            viewModel.performSetRegion(regionId)
        }
        cached.birthYear?.let { year ->
            binding.birthYearField.setValue(options.birthYears[year])
            viewModel.performSetBirth(year)
        }
        cached.religion?.let { religion ->
            binding.religionField.setValue(options.religions[religion])
            viewModel.performRequestReligion(religion)
        }
        cached.married?.let { keywords ->
            binding.marriedField.setValue(keywords)
            viewModel.performSetMarried(keywords, preferenceManager.getRegistrationCache().userId, this)
        }
        cached.birthday?.let { birthday ->
            binding.birthdayField.setValue(cached.age.toString())
            viewModel.performSetBirthday(birthday.toString())
        }
        cached.height?.let { height ->
            binding.heightField.setValue("$height")
            viewModel.performSetHeight("$height")
        }
        cached.birthMonth?.let { birthmonth ->
            binding.birthMonthField.setValue("$birthmonth")
            viewModel.performRequestBirthMonth("$birthmonth")
        }
        cached.email?.let { keyword ->
            binding.emailField.setValue(keyword)
            viewModel.performSetMail(keyword)
        }
        cached.interests?.let { interest ->
            // Make binary string, lowest bit first
            // Ex) 2 => 01, 3 => 11
            val interestAsBinary: String = Integer.toBinaryString(interest).reversed()
            val ref: MutableList<String> = mutableListOf()
            // Dump interest values from options list if binary pattern corresponds to index of options
            // Ex) 11 - index 0 = 1, index 1 = 1 // 01 - index 0 = 0, index 1 = 1
            for (index in 0 until interestAsBinary.length) {
                if (interestAsBinary[index] == '1')
                    ref.add(options.interests[index])
            }
            // joinTo uses its default ", " separator, so two picks show as "A, B".
            binding.interestsField.setValue(ref.run { joinTo(StringBuilder()).toString() })
            // The full mask is sent back unchanged, keeping all restored bits, whereas a click
            // sends a single bit.
            viewModel.performSetInterests(interest)
        }
        cached.weight?.let { weight ->
            binding.weightField.setValue("$weight")
            viewModel.performSetWeight(weight)
        }
    }

    companion object {
        /**
         * Discards the client call's result, logs an event named "Signup-" plus the step's
         * eventName, then starts the screen; CLEAR_TOP with SINGLE_TOP reuses an existing instance
         * in the back stack and removes activities above it.
         */
        fun start(context: Context, cached: RegistrationCache) {
            try {
                EventTracker.instance.client()
                AppEventsLogger.newLogger(context)
                    .logEvent("Signup-${cached.signUpStep.eventName}")
                Intent(context, SignUpProfileActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .also(context::startActivity)
            } catch (e: Exception) {
                // Any exception from logging or launching is printed and swallowed, so the screen
                // may simply not open.
                e.printStackTrace()
            }
        }
    }
}
