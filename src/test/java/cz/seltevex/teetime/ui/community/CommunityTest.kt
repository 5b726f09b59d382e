/*
 * Walks the TeeGames screens of a signed-in MainActivitySigned as a user would. start() opens the
 * TeeGames home row. Each test then clicks rows, segments, menu items and next buttons, settling
 * the Host after every action, and checks the fragment shown and the records in the backend's
 * lists. Helpers find rows by the text they contain, search the view tree by type, tap form items
 * after laying out the list, and open the admin tab of tournament 4001. Tests that need
 * registrations, team categories or flights add backend records first.
 */
package cz.seltevex.teetime.ui.community

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.Host
import cz.seltevex.teetime.MainActivitySigned
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.ui.community.fragment.CommunitiesFragment
import cz.seltevex.teetime.ui.community.fragment.CommunityDetailFragment
import cz.seltevex.teetime.ui.community.fragment.CreateCommunityFragment
import cz.seltevex.teetime.ui.community.fragment.CreateCommunityTournamentFragment
import cz.seltevex.teetime.ui.community.fragment.CommunityCategoriesFragment
import cz.seltevex.teetime.ui.community.fragment.CommunityMemberInviteFragment
import cz.seltevex.teetime.ui.community.fragment.CommunityRoundsFragment
import cz.seltevex.teetime.ui.community.fragment.CommunityStartlistEditFragment
import cz.seltevex.teetime.ui.community.fragment.CommunityStartlistGenerateFragment
import cz.seltevex.teetime.ui.TimePickerFragment
import org.threeten.bp.LocalDateTime
import cz.seltevex.teetime.ui.community.fragment.CommunityTeamEditFragment
import cz.seltevex.teetime.ui.community.fragment.SimpleItemTouchCallback
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentStartlistViewModel
import cz.seltevex.teetime.ui.tournaments.fragments.StartlistBasedFragmentTournament
import cz.seltevex.teetime.ui.tournaments.fragments.TeamsFragmentTournament
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.gson.JsonParser
import cz.seltevex.teetime.ui.community.fragment.CommunityTeamCategoriesFragment
import cz.seltevex.teetime.ui.community.fragment.CommunityTournamentRegistrationsFragment
import cz.seltevex.teetime.ui.community.fragment.CommunityTournamentMembersPreselectionFragment
import cz.seltevex.teetime.ui.community.fragment.CommunityTournamentRoundTeeEditFragment
import cz.seltevex.teetime.ui.community.fragment.CreateCommunityRoundFragment
import cz.seltevex.teetime.ui.tournaments.fragments.RegistrationsFragmentTournament
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.TeeItem
import cz.seltevex.teetime.utils.formitems.SexItem
import androidx.viewpager.widget.ViewPager
import cz.seltevex.teetime.ui.community.fragment.CommunityTournamentCategoryEditFragment
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.tournaments.fragments.TournamentDetailFragment
import cz.seltevex.teetime.ui.tournaments.fragments.TournamentTabFragment
import cz.seltevex.teetime.utils.formitems.CheckBoxItem
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.FormItem
import android.view.inputmethod.EditorInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import teetime.backend.objects
import java.io.File

/** TeeGames of a signed-in golfer against the backend stand-in: communities, invitations and their tournaments. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
class CommunityTest {
    private val host = Host()
    private lateinit var main: MainActivitySigned
    /**
     * The controller is kept beside main so stop() can run the lifecycle down and a test can
     * recreate the activity.
     */
    private lateinit var activity: ActivityController<MainActivitySigned>

    @Before
    fun start() {
        Storage.firstUse = false
        host.signIn()
        activity = Robolectric.buildActivity(MainActivitySigned::class.java).setup()
        main = activity.get()
        host.settle()
        // Every test begins on the TeeGames screen, reached from the home list.
        click(rows(), "TeeGames")
    }

    /** Ends the activity, so its screens leave the event bus before the next test. */
    @After
    fun stop() {
        activity.pause().stop().destroy()
        host.stop()
    }

    /**
     * Read again on every call, because each navigation replaces the screen and its list.
     */
    private fun rows(): RecyclerView = host.screen(main).requireView().findViewById(R.id.recycler_view)

    private fun shown(): List<String> = host.texts(rows())

    /** Whether the list shows [text]; headers show theirs in capitals. */
    private fun shows(text: String) = shown().any { it.equals(text, ignoreCase = true) }

    /**
     * Matches a substring, ignoring case, among the attached children only. first throws when no
     * row matches, which fails the test.
     */
    private fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { v -> host.texts(v).any { it.contains(text, ignoreCase = true) } }

    private fun click(list: RecyclerView, text: String) {
        row(list, text).performClick()
        host.settle()
    }

    /**
     * Searches depth first, the view itself before its children, so results come in layout order;
     * a form's two EditTexts come back as name first, then description.
     */
    private fun <T : View> find(view: View, type: Class<T>): List<T> =
        listOfNotNull(type.takeIf { it.isInstance(view) }?.cast(view)) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { find(view.getChildAt(it), type) } else emptyList()

    /**
     * The button is pressed while it gets checked and released afterwards, as a touch would leave
     * it.
     */
    private fun segment(id: Int) {
        val button = host.screen(main).requireView().findViewById<RadioButton>(id)
        button.isPressed = true
        button.isChecked = true
        button.isPressed = false
        host.settle()
    }

    private fun openCommunities() = segment(R.id.communitiesButton)

    @Test
    fun listShowsMyCommunityTournamentsCommunitiesAndInvitations() {
        assertTrue(host.screen(main) is CommunitiesFragment)
        assertTrue(shown().contains("Středeční jamka"))
        // The tournament of the community behind the pending invitation is not among the golfer's
        // tournaments until that invitation is accepted.
        assertFalse(shown().contains("Sobotní stableford"))
        openCommunities()
        assertTrue(shown().contains("Pražští bogeyáři"))
        assertTrue(shows(main.getString(R.string.MY_INVITATIONS)))
        assertTrue(shown().contains("Sobotní flight"))
    }

    @Test
    fun acceptedInvitationMakesTheGolferAMember() {
        openCommunities()
        click(rows(), "Sobotní flight")
        assertTrue(host.screen(main) is CommunityDetailFragment)
        // row() throws when no row matches, so this line checks that the invitation is shown.
        row(rows(), main.getString(R.string.YOUR_INVITATION))
        // The accept button is looked for anywhere in the list, not only inside the invitation
        // row.
        find(rows(), View::class.java).first { it.id == R.id.accept }.performClick()
        host.settle()
        // After accepting, the member list shows the signed-in golfer together with an existing
        // member.
        assertTrue(shown().any { "Novák" in it })
        assertTrue(shown().any { "Svoboda" in it })
        assertFalse(shows(main.getString(R.string.YOUR_INVITATION)))
        segment(R.id.tournamentsButton)
        assertTrue(shown().contains("Sobotní stableford"))
    }

    @Test
    fun refusedInvitationLeavesTheList() {
        openCommunities()
        click(rows(), "Sobotní flight")
        find(rows(), View::class.java).first { it.id == R.id.refuse }.performClick()
        host.settle()
        assertTrue(host.screen(main) is CommunitiesFragment)
        assertFalse(shown().contains("Sobotní flight"))
        // The invitation record stays in the backend with State REFUSED rather than being deleted.
        assertEquals("REFUSED", host.backend.list("CommunityInvitations").objects().first()["State"].asString)
    }

    private fun headerAction(header: String) {
        // A header row's editButton opens the add or create screen for that section.
        find(row(rows(), header), View::class.java).first { it.id == R.id.editButton }.performClick()
        host.settle()
    }

    @Test
    fun createdCommunityWithPhotoIsListed() {
        openCommunities()
        headerAction(main.getString(R.string.MY_COMMUNITIES))
        val form = host.screen(main)
        assertTrue(form is CreateCommunityFragment)
        // Destructuring takes the first two EditTexts in layout order, the name and then the
        // description.
        val (name, description) = find(rows(), EditText::class.java)
        name.setText("Jarní parta")
        description.setText("Hrajeme v dubnu")
        // The photo comes back from the image chooser as a file the user picked.
        find(rows(), View::class.java).first { it.id == R.id.profilePicture }.let { (it.parent as View).performClick() }
        host.settle()
        // An 8×8 PNG in a temp file serves as the picked image.
        val file = File.createTempFile("logo", ".png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The chooser was started for a result, and answering that same request with the file's
        // URI hands the file back to the form.
        val request = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        host.settle()
        // The create action is found by its text, since the form shows it as a TextView.
        find(rows(), TextView::class.java).first { it.text.toString() == main.getString(R.string.CREATE) }.performClick()
        host.settle()
        assertTrue(host.screen(main) is CommunitiesFragment)
        val created = host.backend.list("Communities").objects().last()
        assertEquals("Jarní parta", created["Name"].asString)
        // ImgData present means the photo went up with the create call.
        assertTrue(created.has("ImgData"))
        assertTrue(shown().contains("Jarní parta"))
        // Its row shows the uploaded photo, which the stand-in serves, not the placeholder.
        val logo = find(row(rows(), "Jarní parta"), android.widget.ImageView::class.java).first().drawable as android.graphics.drawable.BitmapDrawable
        // sameAs compares pixels, so the row's bitmap must differ from the placeholder's.
        assertFalse(logo.bitmap.sameAs((main.getDrawable(R.drawable.ic_community) as android.graphics.drawable.BitmapDrawable).bitmap))
    }

    @Test
    fun communityWithoutANameIsNotCreated() {
        openCommunities()
        headerAction(main.getString(R.string.MY_COMMUNITIES))
        find(rows(), TextView::class.java).first { it.text.toString() == main.getString(R.string.CREATE) }.performClick()
        host.settle()
        assertTrue(host.screen(main) is CreateCommunityFragment)
        // The backend still holds only the two communities it started with, so the form sent
        // nothing without a name.
        assertEquals(2, host.backend.list("Communities").size())
    }

    @Test
    fun communityTournamentNeedsACourse() {
        openCommunities()
        click(rows(), "Pražští bogeyáři")
        headerAction(main.getString(R.string.FUTURE_TOURNAMENTS))
        assertTrue(host.screen(main) is CreateCommunityTournamentFragment)
        host.screen(main).requireView().findViewById<View>(R.id.nextButton).performClick()
        host.settle()
        // The message is read from the dialog's own window, not from the form.
        assertTrue(host.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(main.getString(R.string.CHOOSE_COURSE)))
        // Two is the count the backend started with, so no tournament was created.
        assertEquals(2, host.backend.list("CommunityTournaments").size())
    }

    /** Taps the form row whose item matches, as a user would after scrolling to it. */
    private fun tapItem(match: (FormItem) -> Boolean) {
        val list = rows()
        // The position comes from the adapter's items, so a row that is not yet attached can still
        // be reached.
        val position = (list.adapter as FormAdapter).items.indexOfFirst(match)
        list.scrollToPosition(position)
        // After scrollToPosition, findViewHolderForAdapterPosition finds nothing until the list is
        // laid out again; this pass at 1080×2400 attaches the row.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2400)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (row.findViewById<View>(R.id.button) ?: row).performClick()
        host.settle()
    }

    /** Picks [text] in the open selection dialog. */
    private fun pick(text: String) {
        // The first RecyclerView inside the screen is taken as the selection list.
        click(find(host.screen(main).requireView(), RecyclerView::class.java).first(), text)
    }

    /** Searches the golfer finder for [term] and picks [name]. */
    private fun findGolfer(term: String, name: String) {
        host.screen(main).requireView().findViewById<EditText>(R.id.searchField).apply {
            setText(term)
            // The search action runs the lookup as the keyboard's search key would.
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        host.settle()
        pick(name)
    }

    private fun next() {
        host.screen(main).requireView().findViewById<View>(R.id.nextButton).performClick()
        host.settle()
    }

    /** The admin tab of community 1's tournament "Středeční jamka" (4001), on its detail page: from the community or from my tournaments. */
    private fun openAdminTournament(fromCommunity: Boolean = true): RecyclerView {
        if (fromCommunity) {
            openCommunities()
            click(rows(), "Pražští bogeyáři")
        }
        click(rows(), "Středeční jamka")
        val tab = host.screen(main) as TournamentTabFragment
        // The tab fragment hosts pages, and the detail page's list holds the admin sections with
        // their header buttons.
        return tab.childFragmentManager.fragments.filterIsInstance<TournamentDetailFragment>().first().requireView().findViewById(R.id.recycler_view)
    }

    @Test
    fun invitedGolferIsListedAmongSentInvitations() {
        openCommunities()
        click(rows(), "Pražští bogeyáři")
        segment(R.id.membersButton)
        headerAction(main.getString(R.string.COMMUNITY_MEMBERS))
        assertTrue(host.screen(main) is CommunityMemberInviteFragment)
        // The term is lower case; the result row is matched ignoring case.
        findGolfer("malá", "Malá")
        assertTrue(host.screen(main) is CommunityDetailFragment)
        assertTrue(shows(main.getString(R.string.SENT_INVITATIONS)))
        val sent = host.backend.list("CommunityInvitations").objects().last()
        // The invitation records community 1 and golfer 7003, the ids the backend holds for that
        // community and the golfer found.
        assertEquals(listOf(1, 7003), listOf(sent["IdCommunity"].asInt, sent["IdInvitedGolfer"].asInt))
        // The invited golfer keeps the name the finder showed.
        assertTrue(shown().toString(), shown().any { "Eva Malá" in it })
    }

    @Test
    fun communityTournamentIsCreatedWithItsRoundCategoryAndMembers() {
        openCommunities()
        click(rows(), "Pražští bogeyáři")
        headerAction(main.getString(R.string.FUTURE_TOURNAMENTS))
        find(rows(), EditText::class.java).first().setText("Jarní jamka")
        // A course is required, as communityTournamentNeedsACourse shows, and the course picked
        // here has id 101.
        tapItem { it is CourseItem }
        pick("Golf Club Praha")
        // Checking the item tagged GAME_STB_NTO adds a category whose playing system is STABLE.
        tapItem { it is CheckBoxItem && it.tag == "GAME_STB_NTO" }
        next()
        assertTrue(host.screen(main) is TournamentTabFragment)
        val created = host.backend.list("CommunityTournaments").objects().last()
        assertEquals(listOf("Jarní jamka", "1", "101"), listOf(created["Name"].asString, created["IdCommunity"].asString, created["IdCourse"].asString))
        val id = created["IdTournament"].asInt
        assertEquals("STABLE", host.backend.list("CommunityCategories").objects().single { it["IdTournament"].asInt == id }["PlayingSystem"].asString)
        // Both existing members, 7001 and 7002, are registered in the new tournament, in that
        // order.
        assertEquals(listOf(7001, 7002), host.backend.list("TournamentRegistrations").objects().filter { it["IdTournament"].asInt == id }.map { it["IdGolfer"].asInt })
    }

    @Test
    fun addedGameFormatIsListedWithItsRule() {
        action(openAdminTournament(), main.getString(R.string.GAME_FORMATS))
        assertTrue(host.screen(main) is CommunityCategoriesFragment)
        // plusButton is an options-menu item of the activity, clicked through its shadow.
        shadowOf(main).clickMenuItem(R.id.plusButton)
        host.settle()
        assertTrue(host.screen(main) is CommunityTournamentCategoryEditFragment)
        find(rows(), EditText::class.java).first().setText("Ženy")
        next()
        assertTrue(host.screen(main) is CommunityCategoriesFragment)
        assertTrue(shows("Ženy"))
        val added = host.backend.list("CommunityCategories").objects().last()
        // Only the name was typed; STABLE and a first rule with HcpFrom +9 come from the form
        // itself.
        assertEquals(listOf("4001", "Ženy", "STABLE", "+9"), listOf("IdTournament", "Name", "PlayingSystem").map { added[it].asString } + added["Rules"].asJsonArray[0].asJsonObject["HcpFrom"].asString)
    }

    /**
     * Like headerAction, but on a given list and with a chosen button id, editButton by default.
     */
    private fun action(list: RecyclerView, header: String, id: Int = R.id.editButton) {
        find(row(list, header), View::class.java).first { it.id == id }.performClick()
        host.settle()
    }

    @Test
    fun addedTeamCategoryIsListed() {
        action(openAdminTournament(), main.getString(R.string.TEAM_CATEGORIES))
        assertTrue(host.screen(main) is CommunityTeamCategoriesFragment)
        shadowOf(main).clickMenuItem(R.id.plusButton)
        host.settle()
        find(rows(), EditText::class.java).first().setText("Dvojice")
        next()
        assertTrue(host.screen(main) is CommunityTeamCategoriesFragment)
        assertTrue(shows("Dvojice"))
        val added = host.backend.list("CommunityTeamCategories").objects().last()
        // A new team category gets playing system SUMSTBL without being asked.
        assertEquals(listOf("4001", "SUMSTBL"), listOf(added["IdTournament"].asString, added["PlayingSystem"].asString))
    }

    @Test
    fun teeRuleIsAddedToARound() {
        action(openAdminTournament(), main.getString(R.string.TOURNAMENT_ROUNDS))
        assertTrue(host.screen(main) is CommunityRoundsFragment)
        // The round's row is matched by its numbered label.
        action(rows(), "1. Golf Club Praha")
        assertTrue(host.screen(main) is CreateCommunityRoundFragment)
        // The ButtonItem opens the tee rule editor.
        tapItem { it is ButtonItem }
        assertTrue(host.screen(main) is CommunityTournamentRoundTeeEditFragment)
        tapItem { it is TeeItem }
        pick("YELLOW")
        tapItem { it is SexItem }
        pick(main.getString(R.string.MALE))
        next()
        assertTrue(host.screen(main) is CreateCommunityRoundFragment)
        next()
        assertTrue(host.screen(main) is CommunityRoundsFragment)
        val tee = host.backend.list("CommunityRounds").objects().first()["TournTeeDetail"].asJsonArray.single().asJsonObject
        // Only the tee and the sex were chosen, so the handicap range of +9 to 54 comes from the
        // editor.
        assertEquals(listOf("YELLOW", "M", "+9", "54"), listOf("Tee", "Sex", "HcpFrom", "HcpTo").map { tee[it].asString })
    }

    /** Opens the admin tab's page [index] and presses its button that leads to the edit screen. */
    private fun <T : Fragment> pageButton(index: Int, type: Class<T>, fromCommunity: Boolean = true) {
        openAdminTournament(fromCommunity)
        val tab = host.screen(main) as TournamentTabFragment
        // Setting currentItem selects a page as a swipe would; callers use 1 for registrations, 2
        // for the startlist and 3 for teams.
        tab.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = index
        host.settle()
        tab.childFragmentManager.fragments.filterIsInstance(type).first().requireView().findViewById<View>(R.id.nextButton).performClick()
        host.settle()
    }

    /**
     * Records added straight to a backend list show up when the screens next load it.
     */
    private fun add(list: String, json: String) = host.backend.list(list).add(JsonParser.parseString(json))

    /**
     * Each golfer is registered in category 1 of tournament 4001.
     */
    private fun register(vararg golfers: Int) = golfers.forEach {
        add("TournamentRegistrations", """{"IdTournament":4001,"IdTournamentCategory":1,"IdGolfer":$it}""")
    }

    /**
     * Each flight becomes its list of golfer ids, with JSON-null slots dropped.
     */
    private fun flights() = host.backend.list("CommunityFlights").objects().map { f -> f["Golfers"].asJsonArray.filter { !it.isJsonNull }.map { it.asInt } }

    @Test
    fun registrationsChangeByPreselectedGolfers() {
        // Only golfer 7002 starts registered.
        register(7002)
        pageButton(1, RegistrationsFragmentTournament::class.java, fromCommunity = false)
        assertTrue(host.screen(main) is CommunityTournamentRegistrationsFragment)
        // Clicking the registered golfer's row takes them out; in the end only the golfer added
        // through the finder stays registered.
        click(find(host.screen(main).requireView(), RecyclerView::class.java).first(), "Svoboda")
        shadowOf(main).clickMenuItem(R.id.plusButton)
        host.settle()
        assertTrue(host.screen(main) is CommunityTournamentMembersPreselectionFragment)
        shadowOf(main).clickMenuItem(R.id.plusButton)
        host.settle()
        findGolfer("malá", "Malá")
        assertTrue(host.screen(main) is CommunityTournamentMembersPreselectionFragment)
        next()
        assertTrue(host.screen(main) is CommunityTournamentRegistrationsFragment)
        next()
        assertTrue(host.screen(main) is TournamentTabFragment)
        assertEquals(listOf(7003), host.backend.list("TournamentRegistrations").objects().filter { it["IdTournament"].asInt == 4001 }.map { it["IdGolfer"].asInt })
        // The registered golfer is listed among the players by the name the finder showed.
        assertTrue(host.texts(host.screen(main).requireView()).any { "Malá Eva" in it })
    }

    @Test
    fun generatedStartlistIsRearrangedByDragAndDrop() {
        register(7001, 7002, 7003)
        pageButton(2, StartlistBasedFragmentTournament::class.java)
        val edit = host.screen(main) as CommunityStartlistEditFragment
        next()
        val dialog = host.screen(main) as CommunityStartlistGenerateFragment
        // With two golfers per flight, three golfers give the flights [7001, 7002] and [7003].
        dialog.requireView().findViewById<RadioButton>(R.id.count2).isChecked = true
        dialog.requireView().findViewById<View>(R.id.submitButton).performClick()
        host.settle()
        assertEquals(listOf(listOf(7001, 7002), listOf(7003)), flights())
        // Malá (second flight) is dragged onto Novák (first flight) and dropped there.
        val list = edit.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Laying the list out attaches its rows, so view holders exist for both golfers.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2400)
        fun holder(golfer: Int) = edit.adapter.items.indexOfFirst { it is CommunityTournamentStartlistViewModel.ViewType.golfer && it.golfer.id == golfer }
            .let { list.findViewHolderForAdapterPosition(it)!! }
        val (dragged, target) = holder(7003) to holder(7001)
        SimpleItemTouchCallback(edit).apply {
            // onMoved moves the dragged row onto the target, and the IDLE state ends the drag. The
            // result swaps the two golfers: 7003 takes 7001's place in the first flight, and 7001
            // moves to the second.
            onMoved(list, dragged, dragged.adapterPosition, target, target.adapterPosition, 0, 0)
            onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE)
        }
        host.settle()
        assertEquals(listOf(listOf(7003, 7002), listOf(7001)), flights())
    }

    @Test
    fun startlistDialogsCloseWhenTheScreenIsRecreated() {
        register(7001)
        pageButton(2, StartlistBasedFragmentTournament::class.java)
        val edit = host.screen(main) as CommunityStartlistEditFragment
        next()
        // The time picker is shown on the edit fragment's own fragment manager, with the edit
        // fragment passed to it.
        TimePickerFragment(LocalDateTime.now(), edit).show(edit.parentFragmentManager, "timePicker")
        host.settle()
        // recreate replaces the activity object, so main is read again, and the rebuilt screen
        // must still be the startlist editor.
        activity.recreate()
        main = activity.get()
        host.settle()
        assertTrue(host.screen(main) is CommunityStartlistEditFragment)
    }

    @Test
    fun teamIsFormedFromUnassignedGolfers() {
        // The team category is added directly, so the team page has a category to fill.
        add("CommunityTeamCategories", """{"IdTournamentCategory":1,"IdTournament":4001,"Name":"Dvojice","PlayingSystem":"SUMSTBL"}""")
        register(7001, 7003)
        pageButton(3, TeamsFragmentTournament::class.java)
        assertTrue(host.screen(main) is CommunityTeamEditFragment)
        // Clicking two unassigned golfers in turn puts both into one team.
        click(rows(), "Novák")
        click(rows(), "Malá")
        next()
        assertTrue(host.screen(main) is TournamentTabFragment)
        val team = host.backend.list("CommunityTeams").objects().single()
        // The team record holds category 1 and the golfers in the order they were clicked.
        assertEquals(listOf(1, 7001, 7003), listOf(team["IdTeamCategory"].asInt) + team["Golfers"].asJsonArray.map { it.asInt })
    }
}
