/*
 * Backs a settings screen by building a list of typed rows from locally stored preferences and the
 * current user's profile, and publishing it through the rows LiveData. setupForm assembles the
 * list on the IO scope and hands it to the main scope, where a generation counter drops any build
 * that a newer call has overtaken. getProfile loads external identities into the shared identities
 * field, which setupForm reads, so every successful profile fetch ends with a rebuild. Toggle
 * handlers flip the stored flag, rebuild at once and send the change to the server, undoing the
 * flip on failure. Account actions wrap their API calls in startLoading and stopLoading.
 */
package cz.seltevex.teetime.ui.user.viewmodel

import android.app.Application

import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.CountryProvider
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.model.ExternalIdentity
import cz.seltevex.teetime.model.ExternalIdentityType
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.PushNotificationChannel
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.LoggedOut
import cz.seltevex.teetime.services.bus.ToastRequestSuccess
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.ApiError
import cz.seltevex.teetime.services.internet.ApiErrorType
import cz.seltevex.teetime.services.internet.dto.ExternalAuthData
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import cz.seltevex.teetime.utils.localized

import kotlinx.coroutines.launch

class SettingsViewModel(application: Application) : BasicViewModel(application) {
    /**
     * Each subclass carries the data its row displays. Several subclasses share TYPE_CHECKBOX,
     * TYPE_LINK or TYPE_BUTTON, so the integer code alone does not tell rows apart; the subclass
     * does.
     */
    sealed class ViewType constructor(val type: Int) {
        companion object {
            val TYPE_HEADER = 0
            /**
             * The only negative code; setupForm places empty rows between groups of settings, and
             * they carry no data.
             */
            val TYPE_EMPTY = -1
            val TYPE_CHECKBOX = 1
            val TYPE_EXTERNAL_IDENTITY = 2
            val TYPE_SELECTOR = 3
            val TYPE_LINK = 4
            val TYPE_BUTTON = 5
        }

        class empty : ViewType(TYPE_EMPTY)
        class header(val text: String) : ViewType(TYPE_HEADER)
        class allowPush(val selected: Boolean) : ViewType(TYPE_CHECKBOX)
        /**
         * Every construction in setupForm passes true for allowPush, and the same holds for
         * friendActivty and favoriteCoursesInfo.
         */
        class infoEmails(val selected: Boolean, val allowPush:Boolean) : ViewType(TYPE_CHECKBOX)
        class friendActivty(val selected: Boolean, val allowPush:Boolean) : ViewType(TYPE_CHECKBOX)
        class favoriteCoursesInfo(val selected: Boolean, val allowPush:Boolean) : ViewType(TYPE_CHECKBOX)
        class newsletter(val selected: Boolean) : ViewType(TYPE_CHECKBOX)
        class countrySelector(val selector: ListableFormItem<Country>) : ViewType(TYPE_SELECTOR)
        class changeEmail(val value: String) : ViewType(TYPE_LINK)
        class changePhone(val value: String) : ViewType(TYPE_LINK)
        class changePassword(val label: String) : ViewType(TYPE_BUTTON)
        class deleteAccount(val label: String) : ViewType(TYPE_BUTTON)

        class facebookPair(val item: ExternalIdentity) : ViewType(TYPE_EXTERNAL_IDENTITY)

        class googlePair(val item: ExternalIdentity) : ViewType(TYPE_EXTERNAL_IDENTITY)

        /**
         * Checkbox rows return their localized label and header rows return their own text. Every
         * other row kind returns null, including selector, link, button, pairing and empty rows.
         */
        val title: String?
            get() = when (this) {
                is allowPush -> localized(R.string.ALLOW_PUSH)
                is infoEmails -> localized(R.string.INFO_EMAILS)
                is friendActivty -> localized(R.string.FRIENDS_ACTIVITY)
                is favoriteCoursesInfo -> localized(R.string.FAVORITE_COURSES_INFO)
                is newsletter -> localized(R.string.NEWSLETTERS)
                is header -> this.text
                else -> null
            }
    }

    /**
     * Set only when a profile response contains a non-null identity list, so it keeps its previous
     * value otherwise. It stays null until the first such response arrives.
     */
    var identities: List<ExternalIdentity>? = null
    val rows: MutableLiveDataNonnull<List<ViewType>> = MutableLiveDataNonnull(emptyList())
    /**
     * Raised by one on each setupForm call, so only the most recent build may publish its rows.
     */
    private var formGeneration = 0


    /**
     * The first build uses stored state with no identities. getProfile then triggers a second
     * build once the identities arrive.
     */
    init {
        setupForm()
        getProfile()
    }



    fun setupForm() {
        // Example: call A takes generation 1 and call B takes 2. If A's list reaches the main
        // scope after B was started, 1 != 2 and A's list is discarded, so older rows never replace
        // newer ones.
        val generation = ++formGeneration
        scopeIO.launch {
            val list: MutableList<ViewType> = ArrayList()
            list.add(ViewType.header(localized(R.string.PREFERENCES)))
            list.add(ViewType.allowPush(Storage.allowPush))
            // A logged-out user sees only the preferences header and the push toggle.
            if (UserManager.isLogged()) {
                list.add(ViewType.empty())
                list.add(ViewType.infoEmails(Storage.infoEmails, true))
                list.add(ViewType.friendActivty(Storage.friendActivty, true))
                list.add(ViewType.favoriteCoursesInfo(Storage.favoriteCoursesInfo, true))
                list.add(ViewType.empty())
                list.add(ViewType.newsletter(Storage.newsletter))
                list.add(ViewType.empty())
                val countries = CountryProvider.getCountries()
                val id = Storage.homeCountryId
                // The country block appears only when a home country id is stored. If that id is
                // missing from the country list, selected is null and the selector starts with no
                // choice.
                if (id != null) {
                    val selected = countries.firstOrNull { it.id == id }
                    list.add(ViewType.empty())
                    list.add(ViewType.header(localized(R.string.CHANGE_HOME_COUNTRY)))
                    list.add(ViewType.countrySelector(ListableFormItem(selected, countries, false)))
                    list.add(ViewType.empty())
                }
                val current = UserManager.current
                if (current != null) {
                    list.add(ViewType.header(localized(R.string.CHANGE) + " E-MAIL"))
                    list.add(ViewType.changeEmail(current.email))
                    list.add(ViewType.header(localized(R.string.CHANGE) + " " + localized(R.string.PHONE_NUMBER)))
                    // A user without a phone number sees "???" in place of a value.
                    list.add(ViewType.changePhone(current.phone ?: "???"))
                    list.add(ViewType.empty())
                    // A provider not yet paired gets its row with no email; tapping it pairs one.
                    list.add(ViewType.facebookPair(identities?.firstOrNull { it.type == ExternalIdentityType.facebook } ?: ExternalIdentity(ExternalIdentityType.facebook)))
                    list.add(ViewType.googlePair(identities?.firstOrNull { it.type == ExternalIdentityType.googleId } ?: ExternalIdentity(ExternalIdentityType.googleId)))
                    list.add(ViewType.empty())
                    list.add(ViewType.changePassword(localized(R.string.CHANGE_PASSWORD)))
                    list.add(ViewType.deleteAccount(localized(R.string.DELETE_ACCOUNT)))
                    list.add(ViewType.empty())
                    list.add(ViewType.empty())
                }
            }

            // The value is assigned on the main scope rather than on the IO scope where the list
            // was built.
            scopeMainThread.launch {
                if (generation == formGeneration) {
                    rows.value = list
                }
            }
        }
    }

    /**
     * Does nothing when no user is logged in. Success stores the identities and rebuilds the rows;
     * a failure passes its error to stopLoading.
     */
    fun getProfile() {
        UserManager.current?.let {
            val id = it.idUser
            startLoading()
            ApiCalls.profile(id, {
                it.data?.externalIdentities?.let {
                    identities = it
                }

                setupForm()
                stopLoading()
            }, { stopLoading(it) })
        }
    }


    fun authWith(
            provider: ExternalIdentityType,
            token: String?,
            profileId: String?,
            firstName: String?,
            lastname: String?,
            email: String?
    ) {
        // Without an email the pairing request is dropped silently.
        if (email == null) {
            return
        }
        // On success the profile is refetched, so the new pairing reaches identities and the
        // rebuilt rows.
        UserManager.current?.let {
            ApiCalls.pairExteral(
                    ExternalAuthData(firstName, lastname, email, profileId, provider, token),
                    it.idUser, {
                getProfile()
            }, { stopLoading(it) })
        }
    }


    /**
     * The local home country is written before the request, and a failed request does not restore
     * it. When no user is logged in, only the local value changes and no rebuild runs.
     */
    fun submitCountry(idCountry: Int) {
        Storage.homeCountryId = idCountry


        UserManager.current?.let {
            startLoading()

            ApiCalls.setHomeCountry(idCountry, it.idUser, {
                setupForm()
                stopLoading()
            }, { stopLoading(it) })
        }

    }

    fun onSelected(value: ViewType) {
        // Read once per selection. Every toggle flips its stored flag, but the server is told only
        // when a registration id exists. The newsletter branch needs the id present yet does not
        // send it.
        val pushId = Storage.Push.getRegistrationId()

        // A failed preference update flips the stored flag back and rebuilds the rows.
        when (value) {
            is ViewType.allowPush -> {
                // Example: a stored true becomes false and false is sent. On failure the flag goes
                // back to true and the rows are rebuilt.
                Storage.allowPush = !Storage.allowPush
                pushId?.let {
                    ApiCalls.setPushNotificationsActive(
                            it,
                            Storage.allowPush,
                            {},
                            { Storage.allowPush = !Storage.allowPush; setupForm() }
                    )
                }

            }
            is ViewType.favoriteCoursesInfo -> {
                Storage.favoriteCoursesInfo = !Storage.favoriteCoursesInfo
                pushId?.let {
                    ApiCalls.setPushChannelActive(
                            it,
                            Storage.favoriteCoursesInfo,
                            PushNotificationChannel.favoriteCourses,
                            {},
                            { Storage.favoriteCoursesInfo = !Storage.favoriteCoursesInfo; setupForm() }
                    )
                }
            }

            is ViewType.friendActivty -> {
                Storage.friendActivty = !Storage.friendActivty
                pushId?.let {
                    ApiCalls.setPushChannelActive(
                            it,
                            Storage.friendActivty,
                            PushNotificationChannel.favoritePlayers,
                            {},
                            { Storage.friendActivty = !Storage.friendActivty; setupForm() }
                    )
                }
            }

            is ViewType.newsletter -> {
                Storage.newsletter = !Storage.newsletter
                pushId?.let {
                    ApiCalls.setNewslettersSending(
                            Storage.newsletter,
                            {},
                            { Storage.newsletter = !Storage.newsletter; setupForm() }
                    )
                }
            }

            is ViewType.infoEmails -> {
                Storage.infoEmails = !Storage.infoEmails
                pushId?.let {
                    ApiCalls.setPushChannelActive(
                            it,
                            Storage.infoEmails,
                            PushNotificationChannel.teeTime,
                            {},
                            { Storage.infoEmails = !Storage.infoEmails; setupForm() }
                    )
                }
            }
            else -> {}
        }


        // Runs right after the flip, so the row shows the new state before the server answers. It
        // also runs for rows that change nothing.
        setupForm()
    }

    /**
     * Only Country items are handled; any other IBasicItem is ignored.
     */
    fun onSelected(value: IBasicItem) {
        when (value) {
            is Country -> {
                submitCountry(value.id)
            }
        }

    }

    /**
     * Requires a logged-in user. When the response carries a profile, it is saved before the rows
     * are rebuilt, so the email row shows the new value. A response without data only ends
     * loading.
     */
    fun updateEmail(value: String) {
        startLoading()
        ApiCalls.updateEmail(value, UserManager.current!!.id, {
            it.data?.let {
                UserManager.setProfile(it) {
                    setupForm()
                    stopLoading()
                }
            } ?: run {
                stopLoading()
            }
        }) { stopLoading(it) }
    }

    /**
     * Works the same way as updateEmail, but for the phone row.
     */
    fun updatePhone(value: String) {
        startLoading()
        ApiCalls.updatePhone(value, UserManager.current!!.id, {
            it.data?.let {
                UserManager.setProfile(it) {
                    setupForm()
                    stopLoading()
                }
            } ?: run {
                stopLoading()
            }
        }) { stopLoading(it) }
    }

    fun updatePassword(password: String, confirm: String) {
        // A mismatch is reported through error without any request being sent. Matching values are
        // sent with no further local checks.
        if (password != confirm) {
            this.error.value =
                    ApiError(ApiErrorType.RUNTIME, localized(R.string.PASSWORDS_DONT_MATCH))
            return
        }
        startLoading()
        ApiCalls.updatePassword(password, UserManager.current!!.id, {
            BusProvider.postEvent(ToastRequestSuccess(localized(R.string.PASSWORD_CHANGED)))
            stopLoading()
        }) { stopLoading(it) }
    }

    /**
     * On success loading ends first, then the profile is cleared, and LoggedOut is posted only
     * after setProfile finishes.
     */
    fun deleteAccount() {
        startLoading()
        ApiCalls.deleteAccount(UserManager.current!!.id, {
            stopLoading()
            UserManager.setProfile(null) { BusProvider.postEvent(LoggedOut()) }
        }) { stopLoading(it) }
    }
}
