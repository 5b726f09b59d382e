/*
 * Checks Router addresses with and without the teetime.backend system property. The property is
 * cleared after each test, so the unset case never sees a value left over from the other test.
 */
package cz.seltevex.teetime.services.internet

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The backend setting replaces scheme and host of every address; unset, the code's own addresses stay. */
class RouterTest {

    @After
    fun clear() {
        System.clearProperty("teetime.backend")
    }

    @Test
    fun theSettingPointsEveryHostAtTheStandIn() {
        System.setProperty("teetime.backend", "http://127.0.0.1:4567")
        // Path and query stay as built. Addresses of different services, each with its own default
        // host, all move to the one setting.
        assertEquals("http://127.0.0.1:4567/wsTTmobile/TTMobile20.svc/GetSettings", Router.Settings().url)
        assertEquals("http://127.0.0.1:4567/api/GetCoursesDetail/5", Router.CourseDetail(5).url)
        assertEquals("http://127.0.0.1:4567/wsTTcloud/TTCloud.svc/GetNumberOfUnreadMessages?regId=3",
            Router.PushNotificationUnreads(mapOf("regId" to 3)).url)
        assertEquals("http://127.0.0.1:4567/fls", Router.pictureStorageUrl)
    }

    @Test
    fun unsetTheCodesOwnAddressesStay() {
        // This test relies on @After having cleared the property the other test set.
        assertEquals("https://ws.golfportal.example/wsTTmobile/TTMobile20.svc/GetSettings", Router.Settings().url)
        assertEquals("https://golfportal.example/api/GetCoursesDetail/5", Router.CourseDetail(5).url)
    }
}
