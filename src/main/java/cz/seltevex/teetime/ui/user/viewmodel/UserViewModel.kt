package cz.seltevex.teetime.ui.user.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.R
import cz.seltevex.teetime.push.PushHelper
import cz.seltevex.teetime.data.FavoriteCoursesProvider
import cz.seltevex.teetime.data.FriendsProvider
import cz.seltevex.teetime.data.ManagerCoursesProvider
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.FavoriteStatus
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.model.IGolfer
import cz.seltevex.teetime.model.Profile
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.LoggedOut
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.ui.NonTintedImageData
import cz.seltevex.teetime.utils.ContentRulesProvider
import cz.seltevex.teetime.utils.PluralLocalizer
import cz.seltevex.teetime.utils.StringHelper
import cz.seltevex.teetime.utils.WordDefinition
import cz.seltevex.teetime.utils.localized
import kotlinx.coroutines.launch

class UserViewModel(application: Application) : BasicViewModel(application, true) {

    /**
     * The type is the adapter view type. Many row kinds share TYPE_LINK and differ only in name,
     * description and icon.
     */
    sealed class ViewType(val type: Int) {
        class header(val title: String) : ViewType(TYPE_HEADER)
        class addGolfer(val title: String) : ViewType(TYPE_LINK)
        class inviteGolfer(val title: String) : ViewType(TYPE_LINK)
        class addCourse(val title: String) : ViewType(TYPE_LINK)
        class favoriteGolfer(val golfer: Golfer) : ViewType(TYPE_FRIEND)
        class favoriteCourse(val course: Course) : ViewType(TYPE_LINK)
        class myGolf(val title: String) : ViewType(TYPE_LINK)
        class manager(val title: String) : ViewType(TYPE_LINK)
        class messages(val count: Int) : ViewType(TYPE_MESSAGES)
        class tcoin(val title: String, val balance: String) : ViewType(TYPE_LINK)
        class trails(val title: String, val balance: String) : ViewType(TYPE_LINK)
        class cgf(val title: String) : ViewType(TYPE_LINK)
        class skga(val title: String) : ViewType(TYPE_LINK)
        class benefits(val title: String) : ViewType(TYPE_LINK)
        class topBasic(val profile: IGolfer) : ViewType(TYPE_BIO)
        class empty() : ViewType(TYPE_EMPTY)

        companion object{
            val TYPE_HEADER = 0

            val TYPE_EMPTY = -1
            val TYPE_LINK = 1

            val TYPE_FRIEND = 2

            val TYPE_MESSAGES = 4

            val TYPE_BIO = 5
        }

        /**
         * Header and section links are upper-cased, while add rows and course names keep their
         * case. Golfer, message, bio and empty rows have no name.
         */
        val name: String? get(){
            return when(this){
                is header -> title.uppercase()
                is addGolfer -> title
                is inviteGolfer -> title
                is addCourse -> title
                is favoriteCourse -> course.name
                is myGolf -> title.uppercase()
                is manager -> title.uppercase()

                is tcoin -> title.uppercase()
                is trails -> title.uppercase()
                is cgf -> title.uppercase()
                is skga -> title.uppercase()
                is benefits -> title.uppercase()
                else -> null
            }
        }

        /**
         * Only the balance rows carry a second line of text.
         */
        val description: String? get(){
            return when(this){
                is tcoin -> balance.uppercase()
                is trails -> balance.uppercase()
                else -> null
            }
        }


        val icon: ImageData?
            get() {
                return when (this) {
                    is addGolfer -> NonTintedImageData(R.drawable.ic_plus)
                    is inviteGolfer -> NonTintedImageData(R.drawable.ic_plus)
                    is addCourse -> NonTintedImageData(R.drawable.ic_plus)
                    is myGolf -> ImageData(R.drawable.ic_bag)
                    is manager -> ImageData(R.drawable.ic_manager)
                    is tcoin -> NonTintedImageData(R.drawable.ic_tcoin)
                    is trails -> NonTintedImageData(R.drawable.ic_trails)
                    is cgf -> NonTintedImageData(R.drawable.cgf_logo)
                    is skga -> NonTintedImageData(R.drawable.skga_logo)
                    is benefits -> ImageData(R.drawable.ic_benefits)
                    else -> null
                }
            }
    }

    val messages = MutableLiveDataNonnull(0)
    val rows = MutableLiveDataNonnull<List<ViewType>>(listOf())

    /**
     * Builds a fresh row list on the IO scope and only then hands it to the main thread. Each call
     * owns its own list, so overlapping reloads never mix rows; the last one to post wins.
     */
    fun reload() {
        val data = mutableListOf<ViewType>()
        // Read once so every row in this pass comes from the same profile snapshot, even if the
        // current user changes meanwhile.
        val user = this.user
        scopeIO.launch {
            data.add(ViewType.empty())
            // With no user, the list holds a single empty spacer row.
            if (user != null) {

                data.add(ViewType.topBasic(user))
                data.add(ViewType.empty())

                // The balance row appears only once a balance has arrived; for example 120 becomes
                // "120 TC".
                tcoinBalance.value?.let {
                    data.add(ViewType.tcoin(
                        localized(R.string.TCOINS_BALANCE),
                        "$it TC"
                    ))
                }

                user.trails?.let {
                    data.add(
                        ViewType.trails(
                            localized(R.string.GOLF_TRAILS),
                            PluralLocalizer.resolve(
                                it.points, WordDefinition(
                                    localized(R.string.POINTS_SINGLE),
                                    localized(R.string.POINTS_SOME),
                                    localized(R.string.POINTS_MULTIPLE)
                                )
                            )
                        )
                    )
                }

                data.add(ViewType.empty())



                if (user.memberNumber != null && user.idFederation != null) {
                    if (user.idFederation != CGF_ID) {
                        if (user.idFederation == SKGA_ID) {
                            if (ContentRulesProvider.showSkga) {
                            }
                        }
                    }
                }


                data.add(ViewType.myGolf(
                    localized(R.string.MY_GOLF)
                ))
                data.add(ViewType.benefits(
                    localized(R.string.MY_BENEFITS)
                ))

                // The manager row is shown only when the user has at least one managed course.
                if (ManagerCoursesProvider.getManagerCourses().isNotEmpty()) {
                    data.add(ViewType.manager(
                        localized(R.string.OWNER_MANAGER)
                    ))
                }

                data.add(ViewType.messages(messages.value))
                data.add(ViewType.empty())

                    data.add(ViewType.header(
                        localized(R.string.FAVORITE_GOLFERS)
                    ))

                    // Sorting by the unaccented name happens once, before the split, so both
                    // groups keep alphabetical order.
                    val sorted = FriendsProvider.getFavorites().sortedBy { StringHelper.unaccent(it.name) }
                    // Golfers with any status other than HISFAVORITE go under the user's own
                    // favourites, followed by the add and invite rows.
                    val my = sorted.filter { it.favoriteStatus != FavoriteStatus.HISFAVORITE }
                    val their = sorted.filter { it.favoriteStatus == FavoriteStatus.HISFAVORITE }


                    my.map { data.add(ViewType.favoriteGolfer(it)) }

                    data.add(ViewType.addGolfer(
                        localized(R.string.ADD_FAVORITE_GOLFER)
                    ))

                    data.add(ViewType.inviteGolfer(
                        localized(R.string.INVITE_GOLFER)
                    ))

                    // The "favourite of" section, header included, is left out entirely when
                    // nobody has favourited the user.
                    if (their.isNotEmpty()) {
                        data.add(ViewType.header(
                            localized(R.string.FAVORITE_OF)
                        ))
                        their.map { data.add(ViewType.favoriteGolfer(it)) }
                    }

                    data.add(ViewType.empty())

                data.add(ViewType.header(
                    localized(R.string.FAVORITE_COURSES)
                ))

                FavoriteCoursesProvider.getFavoriteCourses()
                    .sortedBy { StringHelper.unaccent(it.name) }
                    .map { data.add(ViewType.favoriteCourse(it)) }

                data.add(ViewType.addCourse(
                    localized(R.string.ADD_FAVORITE_COURSE)
                ))


                data.add(ViewType.empty())

            }
            // The rows are assigned on the main thread, and the list is replaced wholesale rather
            // than changed in place.
            scopeMainThread.launch {
                rows.value = data
            }
        }
    }

    val user: Profile? get() {
        return UserManager.getCurrent()
    }


    val tcoinBalance: MutableLiveData<Int?> = MutableLiveData(null)

    /**
     * Any change to the unread count or the balance rebuilds the rows. The explicit call builds
     * the first list.
     */
    init {
        this.messages.observeForever {
            reload()
        }
        this.tcoinBalance.observeForever {
            reload()
        }
        reload()
    }


    /**
     * The completion runs only on success. On error, loading stops with the error and the
     * completion is not called.
     */
    fun updateProfilePicture(image: ByteArray, completion: () -> Unit) {
        startLoading()
        ApiCalls.updateGolferPhoto(
            image = image,
            success = {
                stopLoading()
                completion()
            },
            error = {
                stopLoading(it)
            }
        )
    }

    /**
     * Writing tcoinBalance triggers a reload through its observer, so the balance row updates
     * without further calls.
     */
    fun updateTCoins() {
        user?.apply {
            val idUser = this.id
            if (ContentRulesProvider.showTCoin) {
                ApiCalls.getTCoinBalance(idUser, {
                    tcoinBalance.value = it.data?.amount
                })
            }
        }
    }

    /**
     * Sending a null image through the same upload call removes the photo.
     */
    fun deleteProfilePicture(completion: () -> Unit) {
        startLoading()
        ApiCalls.updateGolferPhoto(
            image = null,
            success = {
                stopLoading()
                completion()
            },
            error = {
                stopLoading(it)
            }
        )
    }

    /**
     * The reload runs after the profile is cleared, so the list falls back to the single spacer
     * row; LoggedOut then hands the app to the anonymous main activity.
     */
    fun logout() {
        PushHelper.deregister()
        UserManager.setProfile(null) {
            this.reload()
            BusProvider.postEvent(LoggedOut())
        }
    }

    fun downloadUnreadCount() {
        // Without a push registration id, nothing is requested and the count keeps its current
        // value.
        Storage.Push.registrationId?.let {
            ApiCalls.getUnreadPushNotifications(
                regId = it,
                success = { unread ->
                    this.messages.value = unread.count
                    stopLoading()
                },
                error = { error -> stopLoading(error) }
            )
        }
    }

    fun download() {
        UserManager.getCurrent()?.let {
            val id = it.idUser
            startLoading()
            ApiCalls.profile(
                idUser = id,
                success = { wrapper ->
                    val data = wrapper.data?.profile
                    if (data != null) {
                        // The reload waits until the new profile is stored, so the rows are built
                        // from the fresh data.
                        UserManager.setProfile(data) {
                            this.reload()
                            stopLoading()
                        }
                    } else {
                        // If the response has no profile, the rows are rebuilt from the profile
                        // already stored.
                        this.reload()
                        stopLoading()
                    }
                },
                error = {
                    stopLoading(it)
                }
            )
        }
    }
}
