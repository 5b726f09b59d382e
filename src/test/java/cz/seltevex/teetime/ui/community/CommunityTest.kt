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

    @Before
    fun start() {
        Storage.firstUse = false
        host.signIn()
        main = Robolectric.buildActivity(MainActivitySigned::class.java).setup().get()
        host.settle()
        click(rows(), "TeeGames")
    }

    @After
    fun stop() = host.stop()

    private fun rows(): RecyclerView = host.screen(main).requireView().findViewById(R.id.recycler_view)

    private fun shown(): List<String> = host.texts(rows())

    /** Whether the list shows [text]; headers show theirs in capitals. */
    private fun shows(text: String) = shown().any { it.equals(text, ignoreCase = true) }

    private fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { v -> host.texts(v).any { it.contains(text, ignoreCase = true) } }

    private fun click(list: RecyclerView, text: String) {
        row(list, text).performClick()
        host.settle()
    }

    private fun <T : View> find(view: View, type: Class<T>): List<T> =
        listOfNotNull(type.takeIf { it.isInstance(view) }?.cast(view)) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { find(view.getChildAt(it), type) } else emptyList()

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
        row(rows(), main.getString(R.string.YOUR_INVITATION))
        find(rows(), View::class.java).first { it.id == R.id.accept }.performClick()
        host.settle()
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
        assertEquals("REFUSED", host.backend.list("CommunityInvitations").objects().first()["State"].asString)
    }

    private fun headerAction(header: String) {
        find(row(rows(), header), View::class.java).first { it.id == R.id.editButton }.performClick()
        host.settle()
    }

    @Test
    fun createdCommunityWithPhotoIsListed() {
        openCommunities()
        headerAction(main.getString(R.string.MY_COMMUNITIES))
        val form = host.screen(main)
        assertTrue(form is CreateCommunityFragment)
        val (name, description) = find(rows(), EditText::class.java)
        name.setText("Jarní parta")
        description.setText("Hrajeme v dubnu")
        // The photo comes back from the image chooser as a file the user picked.
        find(rows(), View::class.java).first { it.id == R.id.profilePicture }.let { (it.parent as View).performClick() }
        host.settle()
        val file = File.createTempFile("logo", ".png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val request = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        host.settle()
        find(rows(), TextView::class.java).first { it.text.toString() == main.getString(R.string.CREATE) }.performClick()
        host.settle()
        assertTrue(host.screen(main) is CommunitiesFragment)
        val created = host.backend.list("Communities").objects().last()
        assertEquals("Jarní parta", created["Name"].asString)
        assertTrue(created.has("ImgData"))
        assertTrue(shown().contains("Jarní parta"))
    }

    @Test
    fun communityWithoutANameIsNotCreated() {
        openCommunities()
        headerAction(main.getString(R.string.MY_COMMUNITIES))
        find(rows(), TextView::class.java).first { it.text.toString() == main.getString(R.string.CREATE) }.performClick()
        host.settle()
        assertTrue(host.screen(main) is CreateCommunityFragment)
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
        assertTrue(host.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(main.getString(R.string.CHOOSE_COURSE)))
        assertEquals(2, host.backend.list("CommunityTournaments").size())
    }
}
