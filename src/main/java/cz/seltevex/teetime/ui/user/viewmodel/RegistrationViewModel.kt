/*
 * Runs a two-path registration form. Federation members first send member number, birthday and
 * federation for validation, then get a form prefilled from the response. Non-members fill in
 * every field directly. setupForm rebuilds the whole item list from the current LiveData values
 * and the isMember and validated flags, and it runs after each change: a checkbox toggle, a list
 * pick, a birthday change and every API success. Taps arrive through the two select overloads, and
 * registered turns true only after a successful registerNewUser call.
 */
package cz.seltevex.teetime.ui.user.viewmodel

import android.app.Application
import android.text.InputType

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import cz.seltevex.teetime.R
import cz.seltevex.teetime.addDays
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.GolfOrganization
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.Sex
import cz.seltevex.teetime.model.SexClass
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.ToastRequestSuccess
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.ApiError
import cz.seltevex.teetime.services.internet.ApiErrorType
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.CheckBoxItem
import cz.seltevex.teetime.utils.formitems.DateItem
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FederationItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LinkItem
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import cz.seltevex.teetime.utils.formitems.SexItem
import cz.seltevex.teetime.utils.formitems.TextInputItem

import kotlinx.coroutines.launch

import org.threeten.bp.LocalDate

class RegistrationViewModel(application: Application) : FormViewModel(application) {

    // MARK:  - Properties

    // mark if user is already registered
    val registered = MutableLiveDataNonnull(false)

    // buttons
    val validateButton = ButtonItem(localized(R.string.VALIDATE))
    /**
     * select matches taps against these two fields with when, so the button rows in the form must
     * be these same items.
     */
    val registerButton = ButtonItem(localized(R.string.FINISH_REGISTRATION))

    // fields
    var federations = listOf<GolfOrganization>()
    /**
     * Set only through select(IBasicItem). Its id is required before member validation can start.
     */
    val selectedFederation = MutableLiveData<GolfOrganization>(null)
    /**
     * Starts true, so the form first opens on the member validation step. Only the member checkbox
     * flips it.
     */
    val isMember = MutableLiveDataNonnull(true)
    /**
     * Entered only in the member path. It is still passed to registerNewUser for non-members, so a
     * value typed before switching away goes along.
     */
    val memberNumber = MutableLiveData<String>(null)
    val firstName = MutableLiveData<String>(null)
    val lastName = MutableLiveData<String>(null)
    val birthday = MutableLiveData<LocalDate>(null)
    val email = MutableLiveData<String>(null)
    val phone = MutableLiveData<String>(null)
    val selectedSex = MutableLiveData<Sex>(null)
    val password = MutableLiveData<String>(null)
    val passwordAgain = MutableLiveData<String>(null)
    /**
     * Recreated on every setupForm, and select compares taps against the latest instance.
     */
    var memberCheckbox: FormItem? = null

    // validate
    var validated = false
    /**
     * Both ids come from the validation response and are passed to registration unchanged. They
     * stay null for non-members.
     */
    var idGolfer: Int? = null
    var idOps: Int? = null

    // MARK:  - Lifecycle

    init {
        // Each birthday change rebuilds the form, which keeps the DateItem in step with the stored
        // date.
        viewModelScope.launch {
            birthday.observeForeverFreshly(Observer { setupForm() })
        }
        // The first form is built before federations arrive, with an empty picker list.
        // downloadFederations rebuilds it when the list comes in.
        setupForm()
        downloadFederations()
    }

    // MARK:  - Setup

    override fun setupForm() {
        val form = mutableListOf<FormItem>()
        // The new checkbox is seeded from isMember so its checked state matches the current path.
        memberCheckbox = CheckBoxItem(localized(R.string.FEDERATION_MEMBER), isMember.value!!)
        // There are three branches. A validated member gets the prefilled form without sex,
        // birthday or checkbox rows. A non-member gets the full form. A member not yet validated
        // gets the validation step.
        if (isMember.value!! && validated) {
            // personal info
            form.add(HeaderItem(localized(R.string.PERSONAL_INFO)))
            form.add(TextInputItem(firstName, localized(R.string.ENTER_FIRST_NAME), false, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME))
            form.add(TextInputItem(lastName, localized(R.string.ENTER_LAST_NAME), false, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME))
            form.add(TextInputItem(phone, localized(R.string.ENTER_PHONE_NUMBER), false, InputType.TYPE_CLASS_PHONE))
            form.add(EmptyItem())

            // credentials
            form.add(HeaderItem(localized(R.string.CREDENTIALS)))
            form.add(TextInputItem(email, localized(R.string.ENTER_EMAIL), false, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS))
            form.add(TextInputItem(password, localized(R.string.ENTER_PASSWORD), true, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD))
            form.add(TextInputItem(passwordAgain, localized(R.string.ENTER_PASSWORD_AGAIN), true, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD))
            form.add(EmptyItem())
            insertTermsAndConditions(form)
            form.add(EmptyItem())

            // register button
            form.add(registerButton)
        }
        else if (!isMember.value!!) {
            form.add(EmptyItem())
            form.add(memberCheckbox!!)

            // personal info
            form.add(HeaderItem(localized(R.string.PERSONAL_INFO)))
            form.add(TextInputItem(firstName, localized(R.string.ENTER_FIRST_NAME), false, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME))
            form.add(TextInputItem(lastName, localized(R.string.ENTER_LAST_NAME), false, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME))
            // The current sex, if any, becomes the preselected entry, and the choices are male and
            // female.
            form.add(SexItem(ListableFormItem(selectedSex.value?.let { SexClass(it) }, listOf(Sex.male, Sex.female).map { SexClass(it) })))
            // -80*365 = -29200 days, about eighty years back with leap days ignored. The upper
            // bound is today.
            form.add(DateItem(birthday, LocalDate.now().addDays(-80*365), LocalDate.now(), localized(R.string.BIRTHDAY)))
            form.add(TextInputItem(phone, localized(R.string.ENTER_PHONE_NUMBER), false, InputType.TYPE_CLASS_PHONE))
            form.add(EmptyItem())

            // credentials
            form.add(HeaderItem(localized(R.string.CREDENTIALS)))
            form.add(TextInputItem(email, localized(R.string.ENTER_EMAIL), false, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS))
            form.add(TextInputItem(password, localized(R.string.ENTER_PASSWORD), true, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD))
            form.add(TextInputItem(passwordAgain, localized(R.string.ENTER_PASSWORD_AGAIN), true, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD))
            form.add(EmptyItem())
            insertTermsAndConditions(form)
            form.add(EmptyItem())

            // register button
            form.add(registerButton)
        }
        else {
            form.add(EmptyItem())
            form.add(memberCheckbox!!)
            form.add(FederationItem(ListableFormItem(selectedFederation.value, federations)))
            form.add(TextInputItem(memberNumber, localized(R.string.ENTER_MEMBER_NUMBER), false, InputType.TYPE_CLASS_NUMBER))
            // Unlike the non-member path, the upper bound here is a year after today.
            form.add(DateItem(birthday, LocalDate.now().addDays(-80*365), LocalDate.now().addDays(365), localized(R.string.BIRTHDAY)))
            form.add(EmptyItem())
            form.add(validateButton)
        }
        // Assigning a whole new list replaces the form rather than patching single rows.
        formItems.value = form
    }

    /**
     * Each link is added only when its URL string is non-empty for the current locale, so a locale
     * can leave a document out.
     */
    private fun insertTermsAndConditions(rows: MutableList<FormItem>) {
        if (localized(R.string.REG_TC_GDPR_URL).isNotEmpty()) {
            rows.add(LinkItem(localized(R.string.REG_TC_GDPR), args = localized(R.string.REG_TC_GDPR_URL)))
        }
        if (localized(R.string.REG_TC_VOP_URL).isNotEmpty()) {
            rows.add(LinkItem(localized(R.string.REG_TC_VOP), args = localized(R.string.REG_TC_VOP_URL)))
        }
        if (localized(R.string.REG_TC_COOKIES_URL).isNotEmpty()) {
            rows.add(LinkItem(localized(R.string.REG_TC_COOKIES), args = localized(R.string.REG_TC_COOKIES_URL)))
        }
        if (localized(R.string.REG_TC_GENERAL_URL).isNotEmpty()) {
            rows.add(LinkItem(localized(R.string.REG_TC_GENERAL), args = localized(R.string.REG_TC_GENERAL_URL)))
        }
    }

    // MARK:  - API calls

    fun downloadFederations() {
        // Each success and error path calls stopLoading, so the two calls stay paired.
        startLoading()
        ApiCalls.getGolfOrganizations(
            success = {
                it.data?.let { data -> federations = data }
                setupForm()
                stopLoading()
            },
            error = this::stopLoading)
    }

    /**
     * A null memberNumber fails the check, but an empty string passes. The federation must have a
     * non-null id.
     */
    fun validateFederations() {
        // check validity
        if (memberNumber.value == null || birthday.value == null || selectedFederation.value?.id == null) {
            error.value = ApiError(ApiErrorType.CLIENT, localized(R.string.FILL_REQUIRED_FIELDS))
            return
        }

        // loading
        startLoading()

        // call
        ApiCalls.validateFederationMember(
            memberNumber.value!!,
            birthday.value!!,
            selectedFederation.value!!.id,
            success = {
                if (it.data != null) {
                    // If the response carries no data, validated stays false, and the rebuild
                    // below shows the validation step again.
                    validated = true
                    firstName.value = it.data.firstName
                    lastName.value = it.data.lastName
                    email.value = it.data.email
                    selectedSex.value = it.data.sex
                    idGolfer = it.data.idGolfer
                    idOps = it.data.idOPS
                }
                setupForm()
                stopLoading()
            },
            error = this::stopLoading)
    }

    /**
     * Sex and birthday are required here too. In the validated member form they have no input
     * rows, so they must come from the validation response and the validation step.
     */
    fun register() {
        // check validity
        if (firstName.value.isNullOrEmpty() || lastName.value.isNullOrEmpty() || birthday.value == null || email.value.isNullOrEmpty() || phone.value.isNullOrEmpty() || password.value.isNullOrEmpty() || passwordAgain.value.isNullOrEmpty() || selectedSex.value == null) {
            error.value = ApiError(ApiErrorType.CLIENT, localized(R.string.FILL_REQUIRED_FIELDS))
            return
        }

        // compare passwords
        if (password.value!! != passwordAgain.value!!) {
            error.value = ApiError(ApiErrorType.CLIENT, localized(R.string.PASSWORDS_DONT_MATCH))
            return
        }

        // loading
        startLoading()

        // api call
        ApiCalls.registerNewUser(
            firstName.value!!,
            lastName.value!!,
            email.value!!,
            password.value!!,
            selectedSex.value!!,
            true,
            birthday.value!!,
            memberNumber.value,
            selectedFederation.value?.id,
            idGolfer,
            idOps,
            phone.value!!,
            success = {
                BusProvider.postEvent(ToastRequestSuccess(localized(R.string.REGISTRATION_PLACED)))

                if (it.data != null) {
                    // registered turns true inside the setProfile callback, so observers see it
                    // only once that callback runs. The rebuild and stopLoading below do not wait
                    // for it.
                    UserManager.setProfile(it.data) {
                        registered.value = true
                    }
                }
                else {
                    // With no profile data the registration still counts as done.
                    registered.value = true
                }
                setupForm()
                stopLoading()
            },
            error = this::stopLoading)
    }

    // MARK:  - Actions

    override fun select(type: FormItem) {
        // Any other item type is ignored here.
        when (type) {
            is CheckBoxItem -> {
                // A checkbox that is not the current memberCheckbox does nothing.
                if (type == memberCheckbox) {
                    isMember.value = !isMember.value!!
                    setupForm()
                }
            }

            is ButtonItem -> {
                // When matches by equality, and a button that is neither of the two does nothing.
                when (type) {
                    validateButton -> validateFederations()
                    registerButton -> register()
                }
            }
        }
    }

    /**
     * Handles picks from the federation and sex lists, sorted by item type.
     */
    fun select(item: IBasicItem) {
        when (item) {
            is GolfOrganization -> selectedFederation.value = item
            is SexClass -> selectedSex.value = item.sex
        }
        // The form is rebuilt even for an item of another type.
        setupForm()
    }
}
