/*
 * Drives the app's account screens end to end under Robolectric with a paused main looper: each
 * test types into views or sets view-model fields, then checks both what the UI shows and what
 * host.backend recorded. Every test first puts Storage and UserManager into a signed-out state
 * (anonymous) or a signed-in state (userTab), builds an activity, and calls host.settle() after
 * each interaction so queued work and backend replies finish before any assertion. The private
 * helpers look up views in the fragment that host.screen returns, click recycler rows by their
 * text or position, and press buttons of the newest dialog. started() consumes the shadow's queue
 * of started activities, so each expected start is read once.
 */
package cz.seltevex.teetime.ui.user

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import cz.seltevex.teetime.ui.golfer.fragment.GolferPhotoFragment
import cz.seltevex.teetime.ui.user.fragment.MyGolfFragment
import cz.seltevex.teetime.ui.user.fragment.SettingsFragment
import java.io.File
import android.view.View
import android.widget.EditText
import cz.seltevex.teetime.utils.formatted
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.ui.reservation.fragment.NewReservationFragment
import cz.seltevex.teetime.ui.user.fragment.CapacitiesOverviewFragment
import android.widget.RadioButton
import cz.seltevex.teetime.ui.RadioSelectorFragment
import cz.seltevex.teetime.ui.user.fragment.BenefitsFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.seltevex.teetime.Host
import cz.seltevex.teetime.MainActivityAnonymus
import cz.seltevex.teetime.MainActivitySigned
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.ExternalIdentityType
import cz.seltevex.teetime.services.internet.dto.ExternalAuthData
import cz.seltevex.teetime.ui.tutorial.CountrySelectionFragment
import cz.seltevex.teetime.ui.tutorial.TutorialActivity
import cz.seltevex.teetime.ui.user.fragment.LoginFragment
import cz.seltevex.teetime.ui.user.fragment.PasswordResetFragment
import cz.seltevex.teetime.ui.user.fragment.RegistrationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDate
import teetime.backend.UserRoutes
import teetime.backend.int

/** The user's account against the backend stand-in: tutorial, log-in, registration, password reset, profile and settings. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
class UserTest {
    private val host = Host()

    /**
     * JUnit runs this after every test, whether it passed or failed, so host.stop() is never
     * skipped by a failed assertion.
     */
    @After
    fun stop() = host.stop()

    /**
     * Sets the signed-out start: firstUse cleared, home country stored (null leaves it unset,
     * which the tutorial-login test needs), profile cleared through setProfile(null) with an empty
     * callback, then a settle so that work runs before any activity is built. The default value is
     * also the home country the Facebook test expects on the new account.
     */
    private fun anonymous(homeCountry: Int? = 24410826) {
        Storage.firstUse = false
        Storage.homeCountryId = homeCountry
        UserManager.setProfile(null) {}
        host.settle()
    }

    /**
     * setup() drives the activity to resumed, and the settle lets its first fragment attach before
     * the helpers query host.screen.
     */
    private fun tutorial(): TutorialActivity =
        Robolectric.buildActivity(TutorialActivity::class.java).setup().get().also { host.settle() }

    /** The anonymous main activity with its login tab selected. */
    private fun loginTab(): MainActivityAnonymus {
        val main = Robolectric.buildActivity(MainActivityAnonymus::class.java).setup().get()
        host.settle()
        // Setting selectedItemId runs the navigation view's selection handling the way a tap
        // would; the settle after it makes the login fragment the shown screen.
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.login_navigation
        host.settle()
        return main
    }

    /**
     * No settle here: the click() that follows settles, so all typed values are in place before
     * the button's action runs. If the id is not in the current screen, findViewById gives null
     * and setText throws a NullPointerException.
     */
    private fun type(activity: FragmentActivity, id: Int, text: String) =
        host.screen(activity).requireView().findViewById<EditText>(id).setText(text)

    private fun click(activity: FragmentActivity, id: Int) {
        host.screen(activity).requireView().findViewById<View>(id).performClick()
        host.settle()
    }

    /**
     * Only attached children are searched. row is a lambda so it can be evaluated again after
     * scrolling. When the row is not attached, the list jumps to its last item once, and the
     * second lookup's !! fails if the row is still not there. A row that is neither visible at
     * first nor near the end is therefore never found.
     */
    private fun clickRow(activity: FragmentActivity, text: String) {
        val rows = host.screen(activity).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val row = { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { text in host.texts(it) } }
        if (row() == null) { rows.scrollToPosition(rows.adapter!!.itemCount - 1); host.settle(3) }
        row()!!.performClick()
        host.settle()
    }

    /** The signed main activity of the seed's golfer with its user tab selected. */
    private fun userTab(): MainActivitySigned {
        Storage.firstUse = false
        host.signIn()
        val main = Robolectric.buildActivity(MainActivitySigned::class.java).setup().get()
        host.settle()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.user_navigation
        host.settle()
        return main
    }

    /**
     * Depth-first, parent before children: it returns the view itself if it has the type and
     * passes test, otherwise the first match among its children in order, otherwise null. A
     * ViewGroup of the right type that fails test still has its children searched, because the
     * when falls through to the second branch.
     */
    private fun <T : View> find(view: View, type: Class<T>, test: (T) -> Boolean = { true }): T? = when {
        type.isInstance(view) && test(type.cast(view)!!) -> type.cast(view)
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type, test) }
        else -> null
    }

    /**
     * The AppCompat and framework AlertDialog classes are unrelated, so each needs its own
     * getButton branch. Any other dialog type is ignored without error, but the settle still runs.
     */
    private fun dialogButton(which: Int) {
        when (val dialog = ShadowDialog.getLatestDialog()) {
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(which).performClick()
            is android.app.AlertDialog -> dialog.getButton(which).performClick()
        }
        host.settle()
    }

    /**
     * nextStartedActivity removes the entry it returns, so a second call sees the next start or
     * null. The result is the class name of the started component, or null when nothing was
     * started.
     */
    private fun started(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.component?.className

    /**
     * Reads the message view of the latest dialog. If no dialog has been shown, the call throws
     * instead of returning an empty string.
     */
    private fun errorShown(): String =
        ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message).text.toString()

    /** Picks the row with [text] in the open picker dialog. */
    private fun pick(activity: FragmentActivity, text: String) {
        // The cast fails unless the shown screen is a RadioSelectorFragment. Only attached rows
        // are searched, with no scrolling, and first() throws when no row holds the text.
        val rows = find((host.screen(activity) as RadioSelectorFragment).requireView(), RecyclerView::class.java)!!
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { text in host.texts(it) }.performClick()
        host.settle()
    }

    /** Clicks the list row at [position] of the screen shown. */
    private fun clickAt(activity: FragmentActivity, position: Int) {
        // findViewHolderForAdapterPosition returns null for a position that has no laid-out
        // holder, so the position must be on screen, or the !! throws.
        find(host.screen(activity).requireView(), RecyclerView::class.java)!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        host.settle()
    }

    @Test
    fun tutorialOffersRegistrationResetAndContinuingWithoutLogin() {
        anonymous()
        val tutorial = tutorial()
        click(tutorial, R.id.registrationButton)
        assertTrue(host.screen(tutorial) is RegistrationFragment)
        // Going back returns to the tutorial's first screen, so passwordButton can be found in the
        // screen shown.
        tutorial.onBackPressed(); host.settle()
        click(tutorial, R.id.passwordButton)
        assertTrue(host.screen(tutorial) is PasswordResetFragment)
        tutorial.onBackPressed(); host.settle()
        click(tutorial, R.id.noLoginButton)
        assertEquals(MainActivityAnonymus::class.java.name, started(tutorial))
    }

    @Test
    fun loginInTutorialAsksForHomeCountryAndStoresItOnTheServer() {
        anonymous(homeCountry = null)
        // With no home country stored locally and the profile's IdHomeCountry set to 0, the login
        // is expected to lead to country selection rather than straight into the signed activity.
        UserRoutes.userById(host.backend, 501)["Profile"].asJsonObject.addProperty("IdHomeCountry", 0)
        val tutorial = tutorial()
        type(tutorial, R.id.usernameField, "jan.novak")
        type(tutorial, R.id.passwordField, "birdie")
        click(tutorial, R.id.loginButton)
        assertTrue(host.screen(tutorial) is CountrySelectionFragment)
        // The chosen country must end up under the same id in Storage and in the server profile,
        // as the two assertions below check.
        clickRow(tutorial, "Slovensko")
        assertEquals(28168259, Storage.homeCountryId)
        assertEquals(28168259, UserRoutes.userById(host.backend, 501)["Profile"].asJsonObject.int("IdHomeCountry"))
        assertEquals(MainActivitySigned::class.java.name, started(tutorial))
    }

    @Test
    fun loginTabSignsInWithPasswordAndOffersGoogleAndFacebook() {
        anonymous()
        val main = loginTab()
        click(main, R.id.google_mule_button)
        // Only a substring of the class name is checked. Reading nextStartedActivityForResult also
        // removes that entry, so the Facebook check below sees its own start.
        assertTrue(shadowOf(main).nextStartedActivityForResult.intent.component!!.className.contains("SignIn"))
        click(main, R.id.fb_mule_button)
        assertEquals("com.facebook.FacebookActivity", shadowOf(main).nextStartedActivityForResult.intent.component!!.className)
        type(main, R.id.usernameField, "jan.novak")
        type(main, R.id.passwordField, "birdie")
        click(main, R.id.loginButton)
        assertEquals("jan.novak", UserManager.current?.userName)
        assertEquals(MainActivitySigned::class.java.name, started(main))
        // Only the user name is kept for the next login form, not the password.
        val stored = main.getSharedPreferences("usr_pref", Context.MODE_PRIVATE)
        assertEquals("jan.novak", stored.getString("usr_user_name", null))
        assertNull(stored.getString("usr_password", null))
    }

    @Test
    fun returnedFacebookIdentityCreatesAndSignsInTheAccount() {
        anonymous()
        val main = loginTab()
        val identity = ExternalAuthData("Eva", "Malá", "eva.mala@example.cz", "fb-77", ExternalIdentityType.facebook, "fb-token")
        (host.screen(main) as LoginFragment).viewModel.authWith(identity.type, identity.token, identity.idProfile, identity.firstName, identity.surname, identity.email)
        host.settle()
        assertEquals("eva.mala@example.cz", UserManager.current?.email)
        assertEquals(24410826, UserManager.current?.idHomeCountry)
        assertEquals(MainActivitySigned::class.java.name, started(main))
    }

    @Test
    fun federationMemberRegistersAfterValidation() {
        anonymous()
        val main = loginTab()
        click(main, R.id.registrationButton)
        val registration = host.screen(main) as RegistrationFragment
        val form = registration.viewModel
        // onSelected is called as the federation picker would call it. The member number and
        // birthday are set before the VALIDATE row, and validation fills lastName, which the next
        // assertion checks.
        registration.onSelected(form.federations.first { it.name == "Česká golfová federace" })
        form.memberNumber.value = "1020456"
        form.birthday.value = LocalDate.of(1990, 5, 15)
        host.settle()
        clickRow(main, main.getString(R.string.VALIDATE))
        assertEquals("Dvořáková", form.lastName.value)
        form.phone.value = "+420 600 000 002"
        form.password.value = "eagle"
        form.passwordAgain.value = "eagle"
        clickRow(main, main.getString(R.string.FINISH_REGISTRATION))
        // The newly registered account is the last entry of the backend's Users list, and its
        // UserName equals the e-mail that validation supplied.
        val profile = host.backend.list("Users").last().asJsonObject["Profile"].asJsonObject
        assertEquals("petra.dvorakova@example.cz", profile["UserName"].asString)
        assertEquals(7006, profile.int("IdGolferFederation"))
        assertEquals("petra.dvorakova@example.cz", UserManager.current?.email)
        // After a completed registration the user is signed in and the screen returns to the login
        // fragment.
        assertTrue(host.screen(main) is LoginFragment)
    }

    @Test
    fun passwordResetIsSentForTheUser() {
        anonymous()
        val main = loginTab()
        click(main, R.id.passwordButton)
        type(main, R.id.userNameField, "jan.novak")
        click(main, R.id.resetButton)
        // The reset is recorded under the e-mail of the user whose name was typed, as the first
        // entry of PasswordResets.
        assertEquals("jan.novak@example.cz", host.backend.list("PasswordResets")[0].asString)
        assertTrue(host.screen(main) is LoginFragment)
    }

    @Test
    fun wrongPasswordIsReported() {
        anonymous()
        val main = loginTab()
        type(main, R.id.usernameField, "jan.novak")
        type(main, R.id.passwordField, "bogey")
        click(main, R.id.loginButton)
        assertEquals("Špatné jméno nebo heslo", errorShown())
        assertEquals(null, UserManager.current)
    }

    @Test
    fun registrationWithMissingOrDifferentPasswordsIsRefused() {
        anonymous()
        val main = loginTab()
        click(main, R.id.registrationButton)
        val registration = host.screen(main) as RegistrationFragment
        val form = registration.viewModel
        // The checkbox click goes through the fragment's onClick directly. The submission after it
        // has every field empty and must be refused with the required-fields message.
        registration.onClick(form.memberCheckbox!!)
        host.settle()
        clickRow(main, main.getString(R.string.FINISH_REGISTRATION))
        assertEquals(main.getString(R.string.FILL_REQUIRED_FIELDS), errorShown())
        form.firstName.value = "Eva"; form.lastName.value = "Malá"; form.birthday.value = LocalDate.of(1995, 1, 1)
        form.email.value = "eva@example.cz"; form.phone.value = "1"; form.selectedSex.value = cz.seltevex.teetime.model.Sex.female
        form.password.value = "a"; form.passwordAgain.value = "b"
        host.settle()
        clickRow(main, main.getString(R.string.FINISH_REGISTRATION))
        assertEquals(main.getString(R.string.PASSWORDS_DONT_MATCH), errorShown())
        // Users still holds its single seeded entry, so neither refused attempt created an
        // account.
        assertEquals(1, host.backend.list("Users").size())
    }

    @Test
    fun resetOfUnknownUserIsReported() {
        anonymous()
        val main = loginTab()
        click(main, R.id.passwordButton)
        type(main, R.id.userNameField, "nikdo")
        click(main, R.id.resetButton)
        assertEquals("Uživatel nenalezen", errorShown())
        // A failed reset leaves the reset screen shown so the name can be corrected.
        assertTrue(host.screen(main) is PasswordResetFragment)
    }

    @Test
    fun profilePhotoIsChangedShownAndDeletedRowsOpenAndLogoutSignsOut() {
        val main = userTab()
        // The header photo is the first clickable ImageView in the screen. Its dialog is used
        // three ways below: positive to pick a new image, neutral to show it, negative to delete
        // it.
        val photo = { find(host.screen(main).requireView(), android.widget.ImageView::class.java) { it.hasOnClickListeners() }!!.performClick(); host.settle() }
        photo(); dialogButton(DialogInterface.BUTTON_POSITIVE)
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.action)
        val file = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Delivers the chooser's result with the file's Uri as data, as the system picker would,
        // so the app reads the three bytes written above.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        host.settle()
        // The stored Photo is compared with the encoded form of those three bytes, on the user
        // found by golfer 7001.
        assertEquals("AQID", UserRoutes.userByGolfer(host.backend, 7001)["Photo"].asString)
        // The header shows the uploaded photo, which the stand-in serves, and none once it is deleted.
        val shown = { find(host.screen(main).requireView(), android.widget.ImageView::class.java) { it.hasOnClickListeners() }!!.drawable != null }
        assertTrue(shown())
        photo(); dialogButton(DialogInterface.BUTTON_NEUTRAL)
        assertTrue(host.screen(main) is GolferPhotoFragment)
        (host.screen(main) as GolferPhotoFragment).dismiss(); host.settle()
        photo(); dialogButton(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(!UserRoutes.userByGolfer(host.backend, 7001).has("Photo"))
        assertTrue(!shown())
        clickRow(main, main.getString(R.string.MY_GOLF).uppercase())
        assertTrue(host.screen(main) is MyGolfFragment)
        main.onBackPressed(); host.settle()
        shadowOf(main).clickMenuItem(R.id.menu_logout); host.settle()
        // On the logout dialog it is the negative button that signs out, as the two assertions
        // after it show.
        dialogButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(null, UserManager.current)
        assertEquals(MainActivityAnonymus::class.java.name, started(main))
    }

    @Test
    fun settingsChangeNewsletterChannelEmailAndDeleteTheAccount() {
        // A push registration id is preset and both switches start off, so the two row clicks
        // below turn them on.
        Storage.Push.registrationId = 9
        Storage.newsletter = false
        Storage.favoriteCoursesInfo = false
        // The Facebook identity is added to user 501 before the settings screen loads, so its
        // e-mail appears in the list.
        UserRoutes.userById(host.backend, 501).add("ExternalIdentities", JsonParser.parseString("[{\"Type\": \"FB\", \"Email\": \"jan@fb.example\"}]"))
        val main = userTab()
        shadowOf(main).clickMenuItem(R.id.menu_settings); host.settle()
        assertTrue(host.screen(main) is SettingsFragment)
        clickRow(main, main.getString(R.string.NEWSLETTERS))
        clickRow(main, main.getString(R.string.FAVORITE_COURSES_INFO))
        val user = UserRoutes.userById(host.backend, 501)
        assertEquals(true, user["Newsletter"].asBoolean)
        // After the two switches, the first push registration has exactly one entry in its
        // Channels array.
        assertEquals(1, host.backend.list("PushRegistrations")[0].asJsonObject["Channels"].asJsonArray.size())
        clickRow(main, "jan.novak@example.cz")
        // The e-mail row opens a dialog whose field is found by searching the dialog window's
        // decor view.
        find(ShadowDialog.getLatestDialog().window!!.decorView, EditText::class.java)!!.setText("jan@novak.cz")
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("jan@novak.cz", user["Profile"].asJsonObject["Email"].asString)
        assertEquals("jan@novak.cz", UserManager.current?.email)
        // The paired Facebook account shows its e-mail; Google, not paired, is offered without one.
        val rows = host.screen(main).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Scrolling to the last item attaches the identity rows, which are below the visible area.
        rows.scrollToPosition(rows.adapter!!.itemCount - 1); host.settle(3)
        assertTrue(host.texts(rows).containsAll(listOf("Facebook", "jan@fb.example", "Google")))
        clickRow(main, main.getString(R.string.DELETE_ACCOUNT))
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        // Deleting the account asks for confirmation twice. After both positive presses the Users
        // list is empty and no one is signed in.
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(0, host.backend.list("Users").size())
        assertEquals(null, UserManager.current)
    }

    @Test
    fun myGolfOpensFromTheUserTab() {
        val main = userTab()
        clickRow(main, main.getString(R.string.MY_GOLF).uppercase())
        assertTrue(host.screen(main) is MyGolfFragment)
        assertTrue(host.texts(host.screen(main).requireView()).contains(main.getString(R.string.OWN_GAME)))
    }

    @Test
    fun federationCardShowsTheGolferAndHomeClub() {
        val main = userTab()
        // The federation card tab is selected by id, like the user tab in userTab().
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.cgf_navigation
        host.settle()
        val texts = host.texts(host.screen(main).requireView())
        assertTrue(texts.any { "Golf Club Praha" in it })
    }

    @Test
    fun friendIsInvitedAndListed() {
        val main = userTab()
        // The invite screen is opened first, then its new-invitation row opens the dialog with the
        // e-mail field.
        clickRow(main, main.getString(R.string.INVITE_GOLFER))
        clickRow(main, main.getString(R.string.NEW_INVITATION))
        find(ShadowDialog.getLatestDialog().window!!.decorView, EditText::class.java)!!.setText("petr@example.cz")
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("petr@example.cz", host.backend.list("Invitations")[0].asJsonObject["EmailTo"].asString)
        assertTrue(host.texts(host.screen(main).requireView()).any { "petr@example.cz" in it })
    }

    @Test
    fun benefitsShowCreditPairGopassAndMultisportCardsAndOpenTheCard() {
        val main = userTab()
        clickRow(main, main.getString(R.string.MY_BENEFITS).uppercase())
        // The button is marked pressed before the click, so a listener that reacts only to pressed
        // buttons treats this as a user tap.
        main.findViewById<RadioButton>(R.id.creditButton).apply { isPressed = true; performClick() }
        host.settle()
        assertTrue(host.texts(host.screen(main).requireView()).contains("3 hry"))
        main.findViewById<RadioButton>(R.id.cardsButton).apply { isPressed = true; performClick() }
        host.settle()
        // The plus menu item opens the picker that pick() then reads.
        shadowOf(main).clickMenuItem(R.id.plusButton); host.settle()
        pick(main, main.getString(R.string.PAIR_GOPASS_CARD))
        type(main, R.id.usernameField, "jan.novak@example.cz")
        type(main, R.id.passwordField, "gopass")
        click(main, R.id.loginButton)
        assertTrue(host.screen(main) is BenefitsFragment)
        // After the first card is paired, position 2 of the cards list opens the picker again for
        // the second card.
        clickAt(main, 2)
        pick(main, main.getString(R.string.PAIR_MULTISPORT_CARD))
        // Fields are found by their hint text, because the form is searched by type rather than by
        // id.
        val field = { hint: Int -> find(host.screen(main).requireView(), EditText::class.java) { it.hint == main.getString(hint) }!! }
        field(R.string.ENTER_CARD_NUMBER).setText("MS-778")
        field(R.string.ENTER_CARD_HOLDER).setText("Jan Novák")
        clickRow(main, main.getString(R.string.SUBMIT))
        val cards = host.backend.list("Wallets")[0].asJsonObject["WalletCards"].asJsonArray.map { it.asJsonObject["Barcode"].asString }
        // Both barcodes are kept in the order they were paired.
        assertEquals(listOf("GP-4400123", "MS-778"), cards)
        assertTrue(host.screen(main) is BenefitsFragment)
        // Position 1 opens the detail of the first card, which shows the holder name and barcode.
        clickAt(main, 1)
        assertTrue(host.texts(host.screen(main).requireView()).containsAll(listOf("Jan Novák", "GP-4400123")))
    }

    @Test
    fun capacitiesShowTheWeeksBalanceAndOpenBookingOnADay() {
        Storage.homeCountryId = 24410826
        // with(MONDAY) gives the Monday of the current week, and plusDays(8) gives the Tuesday of
        // the following week.
        val tuesday = org.threeten.bp.LocalDate.now().with(org.threeten.bp.DayOfWeek.MONDAY).plusDays(8)
        host.backend.list("Reservations").add(com.google.gson.JsonObject().apply {
            // StartTime is in epoch seconds: the day's epoch number times 86400, plus 36000 for
            // 10:00 UTC on that day.
            addProperty("IdGolfer", 7001); addProperty("CourseId", 101); addProperty("StartTime", tuesday.toEpochDay() * 86400 + 36000)
        })
        val main = userTab()
        clickRow(main, main.getString(R.string.MY_GOLF).uppercase())
        clickRow(main, main.getString(R.string.CAPACITIES_OVERVIEW))
        assertTrue(host.screen(main) is CapacitiesOverviewFragment)
        // The right arrow moves the overview to next week, where the reservation falls.
        main.findViewById<View>(R.id.arrowRight).performClick(); host.settle()
        val rows = find(host.screen(main).requireView(), RecyclerView::class.java)!!
        val praha = (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Golf Club Praha" in host.texts(it) }
        // The row reads the course name, then one number per day from Monday on, so the Tuesday
        // column is the only day showing 1 rather than 2.
        assertEquals(listOf("Golf Club Praha", "2", "1", "2", "2", "2", "2", "2"), host.texts(praha))
        // The expected day shows that day3 is the Wednesday of that week, two days after its
        // Monday.
        praha.findViewById<View>(R.id.day3).performClick(); host.settle()
        assertEquals(101, ReservationProvider.shared.course?.id)
        assertEquals(tuesday.plusDays(1), ReservationProvider.shared.day)
        assertTrue(host.screen(main) is NewReservationFragment)
    }

    @Test
    fun managerSeesTodaysGolfersAndSalesOfTheCourse() {
        // Appending the first course to ManagerCourses makes user 501 a manager of it before
        // sign-in, so the manager row appears on the user tab.
        UserRoutes.userById(host.backend, 501)["Profile"].asJsonObject["ManagerCourses"].asJsonArray.add(host.backend.list("Courses")[0])
        // Both reservations start a minute ago in epoch seconds, so they count among today's
        // golfers.
        val minuteAgo = System.currentTimeMillis() / 1000 - 60
        listOf(7001, 7002).forEach { golfer ->
            host.backend.list("Reservations").add(com.google.gson.JsonObject().apply {
                addProperty("IdGolfer", golfer); addProperty("CourseId", 101); addProperty("IdResource", 1011); addProperty("StartTime", minuteAgo)
            })
        }
        val main = userTab()
        clickRow(main, main.getString(R.string.OWNER_MANAGER).uppercase())
        val texts = host.texts(host.screen(main).requireView())
        // Reads a value as the text that follows its title in the order host.texts returns.
        val value = { title: Int -> texts[texts.indexOf(main.getString(title)) + 1] }
        assertEquals("2x", value(R.string.MGR_ACTUAL_GOLFERS))
        assertEquals("1x", value(R.string.MGR_TOTAL_HOME_PLAYERS))
        assertEquals("1x", value(R.string.MGR_TOTAL_PAYING_PLAYERS))
        // The expected sales figure is formatted with the same formatted() extension, so number
        // formatting matches the screen.
        assertEquals(1500.formatted(), value(R.string.SALES))
    }

    @Test
    fun wrongGopassPasswordIsReportedAndNoCardIsPaired() {
        val main = userTab()
        clickRow(main, main.getString(R.string.MY_BENEFITS).uppercase())
        // Here position 1 opens the picker directly, without switching to the cards tab first.
        clickAt(main, 1)
        pick(main, main.getString(R.string.PAIR_GOPASS_CARD))
        type(main, R.id.usernameField, "jan.novak@example.cz")
        type(main, R.id.passwordField, "bogey")
        click(main, R.id.loginButton)
        assertEquals("Špatné přihlašovací údaje GOPASS", errorShown())
        // A rejected password leaves the wallet's card list empty.
        assertEquals(0, host.backend.list("Wallets")[0].asJsonObject["WalletCards"].asJsonArray.size())
    }
}
