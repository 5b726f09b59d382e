/*
 * Runs the driving-range flow of the signed-in activity under Robolectric with a paused looper,
 * settling the host after each action before reading the screen or the backend's lists. start()
 * opens the drivings list from the home screen; each test then picks a course row and walks
 * through balance, summary, purchase and the screens that follow. clickRow only looks at rows
 * already attached to the recycler and never scrolls. Results are checked on the backend's
 * DrivingCredits and PaymentCards lists for golfer 7001 as well as on the screen.
 */
package cz.seltevex.teetime.ui.driving

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.graphics.ImageFormat
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import cz.seltevex.teetime.Host
import cz.seltevex.teetime.MainActivitySigned
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.ui.home.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.shadows.ShadowDialog
import cz.seltevex.teetime.ui.payment.PaymentFragment
import teetime.backend.int
import teetime.backend.objects

/** The driving range of a signed-in golfer against the backend stand-in: buying credit and taking balls out. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
class DrivingTest {
    private val host = Host()
    private lateinit var main: MainActivitySigned

    @Before
    fun start() {
        // Cleared before signing in and building the activity, so the flag is already false when
        // they run.
        Storage.firstUse = false
        host.signIn()
        main = Robolectric.buildActivity(MainActivitySigned::class.java).setup().get()
        host.settle()
        (host.screen(main) as HomeFragment).openDrivings()
        host.settle()
    }

    @After
    fun stop() = host.stop()

    private fun clickRow(text: String) {
        val rows = host.screen(main).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { text in host.texts(it) }.performClick()
        host.settle()
    }

    @Test
    fun buysCreditWithThePaymentCard() {
        clickRow("Golf Club Praha")
        assertTrue(host.screen(main) is DrivingBalanceFragment)
        // The balance screen's nextButton leads to the summary, whose rows list the payment
        // options and the purchase action.
        host.screen(main).requireView().findViewById<View>(R.id.nextButton).performClick()
        host.settle()
        assertTrue(host.screen(main) is DrivingSummaryFragment)
        clickRow("Klubová karta Praha")
        clickRow(main.getString(R.string.PURCHASE))

        val done = host.screen(main)
        assertTrue(done is DrivingSuccessFragment)
        assertTrue(host.texts(done.requireView()).contains("Koš 50 míčků"))
        // One credit is bought, so golfer 7001's Amount is 1.
        assertEquals(1, host.backend.list("DrivingCredits").objects().single { it.int("IdGolfer") == 7001 }.int("Amount"))
        // Paying with the stored card leaves the single card's Balance at 900.
        assertEquals(900, host.backend.list("PaymentCards").objects().single().int("Balance"))
    }

    @Test
    fun buysCreditAtTheCardGate() {
        clickRow("Golf Club Praha")
        host.screen(main).requireView().findViewById<View>(R.id.nextButton).performClick()
        host.settle()
        clickRow(main.getString(R.string.CARD_PAYMENT))
        clickRow(main.getString(R.string.PURCHASE))
        assertTrue(host.screen(main) is PaymentFragment)
        // submitPage answers the payment page's form, after which the app leaves PaymentFragment.
        host.submitPage(main, "cardNumber=4111111111111111")
        // The course has ball machines, so a paid purchase goes back to its balance.
        assertTrue(host.screen(main) is DrivingBalanceFragment)
        assertEquals(1, host.backend.list("DrivingCredits").objects().single { it.int("IdGolfer") == 7001 }.int("Amount"))
    }

    @Test
    fun dispenserBarcodeIsShownAfterAPurchase() {
        clickRow("Golf Club Praha")
        host.screen(main).requireView().findViewById<View>(R.id.nextButton).performClick()
        host.settle()
        clickRow("Klubová karta Praha")
        clickRow(main.getString(R.string.PURCHASE))
        host.screen(main).requireView().findViewById<View>(R.id.withdrawButton).performClick()
        host.settle()
        val barcode = host.screen(main)
        assertTrue(barcode is DrivingBarcodeFragment)
        assertTrue(host.texts(barcode.requireView()).contains("Golf Club Praha"))
        assertTrue(imageShown(barcode.requireView()))
    }

    /**
     * Recurses through the tree and is true only when a visible ImageView with a drawable is
     * reached through visible parents; an invisible parent hides its whole subtree.
     */
    private fun imageShown(view: View): Boolean = view.visibility == View.VISIBLE && when (view) {
        is android.widget.ImageView -> view.drawable != null
        is android.view.ViewGroup -> (0 until view.childCount).any { imageShown(view.getChildAt(it)) }
        else -> false
    }

    @Test
    fun paymentCardIsOfferedOnlyWhenItsBalanceCoversThePrice() {
        // A Balance of 50 is set before the course is picked, so the summary offers card payment
        // but not the stored card.
        host.backend.list("PaymentCards")[0].asJsonObject.addProperty("Balance", 50)
        clickRow("Golf Club Praha")
        host.screen(main).requireView().findViewById<View>(R.id.nextButton).performClick()
        host.settle()
        val texts = host.texts(host.screen(main).requireView())
        assertTrue(texts.contains(main.getString(R.string.CARD_PAYMENT)))
        assertTrue("Klubová karta Praha" !in texts)
    }

    @Test
    fun scannedMachineCodeWithdrawsABasket() {
        // Golfer 7001 gets two credits at course 101, so one withdrawal leaves one.
        host.backend.list("DrivingCredits").add(JsonParser.parseString("""{"IdGolfer":7001,"IdCourse":101,"Amount":2}"""))
        // Camera permission is granted up front so the scan screen does not have to ask.
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        // The device's back camera, which CameraX binds the scan screen to.
        val back = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(back).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
        shadowOf(back).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        // The stream map gives CameraX one 320×240 output size in both the YUV_420_888 and PRIVATE
        // formats.
        shadowOf(back).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
            .addOutputSize(ImageFormat.YUV_420_888, Size(320, 240)).addOutputSize(ImageFormat.PRIVATE, Size(320, 240)).build())
        // Registered as camera "0" before the scan screen opens.
        shadowOf(main.getSystemService(CameraManager::class.java)).addCamera("0", back)
        clickRow("Golf Club Praha")
        // On the course's screen the withdraw row opens the QR scanner.
        clickRow(main.getString(R.string.WITHDRAW_BALLS))
        val scan = host.screen(main) as DrivingQRCaptureFragment
        // CameraX starts on its own threads; the scan screen binds the back camera once it is ready.
        val camera = ProcessCameraProvider.getInstance(main)
        // Waits at most 100 × 50 ms = 5 s, settling each time so callbacks posted to the main
        // thread run.
        repeat(100) { if (!camera.isDone) { Thread.sleep(50); host.settle() } }
        assertTrue(camera.get().hasCamera(CameraSelector.DEFAULT_BACK_CAMERA))
        // Robolectric's camera gives no frames: the decoded code is handed over as the analyzer's listener does.
        scan.submitQrCode("GCP-BALLS-1")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.settle()
        // One of the two credits is spent, and a second dialog titled with the request message
        // replaces the confirmation.
        assertEquals(1, host.backend.list("DrivingCredits").objects().single().int("Amount"))
        assertEquals(main.getString(R.string.WITHDRAWAL_REQUESTED), shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).title)
    }
}
