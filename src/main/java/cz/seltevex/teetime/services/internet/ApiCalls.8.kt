package cz.seltevex.teetime.services.internet

import android.util.Base64
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.BalanceResponse
import cz.seltevex.teetime.model.CourseLocation
import cz.seltevex.teetime.model.DrivingIOTMachine
import cz.seltevex.teetime.model.Profile
import cz.seltevex.teetime.model.TrailsBalance
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import cz.seltevex.teetime.services.internet.dto.GeneralResponse
import cz.seltevex.teetime.services.location.GpsCoords

/**
 * Every call builds its parameter map, wraps it in a Router and hands it to HttpClient, so the
 * result arrives only through the success or error callback.
 */
object ApiCalls {

    //Golfer
    private lateinit var ID_GOLFER: String

    /************************************ COURSE REQUESTS ************************************/
    fun getDrivingBalance(
        idCourse: Int,
        success: ((response: GeneralObjectResponse<BalanceResponse>) -> Unit),
        error: ((error: ApiError?) -> Unit)? = null) {
        //První je klíč a druhý je hodnota

        val current = UserManager.current
        // With no signed-in user, the golfer key is left out entirely rather than sent empty, and
        // ID_GOLFER is not read on that branch.
        val mapOfQueryItems = if (current != null) {
            mutableMapOf(
                "idCourse" to idCourse,
                ID_GOLFER to current.id
            )
        } else {
            mutableMapOf(
                "idCourse" to idCourse
            )
        }

        val router: Router = Router.DrivingBalance(mapOfQueryItems)
        HttpClient.executeJsonRequest<GeneralObjectResponse<BalanceResponse>>(router, success, error)
    }

    fun getDrivingIOTMachnies(
        idCourse: Int,
        success: ((response: GeneralArrayResponse<DrivingIOTMachine>) -> Unit),
        error: ((error: ApiError?) -> Unit)? = null) {
        //První je klíč a druhý je hodnota

        val current = UserManager.current
        // Same rule as the balance request: the golfer key is added only when a user is signed in.
        val mapOfQueryItems = if (current != null) {
            mutableMapOf(
                "idCourse" to idCourse,
                ID_GOLFER to current.id
            )
        } else {
            mutableMapOf(
                "idCourse" to idCourse
            )
        }

        val router: Router = Router.DrivingIOTMachines(mapOfQueryItems)
        HttpClient.executeJsonRequest<GeneralArrayResponse<DrivingIOTMachine>>(router, success, error)
    }

    fun drivingWithdrawIOT(
        idCourse: Int,
        machineId: String,
        success: ((response: GeneralResponse) -> Unit),
        error: ((error: ApiError?) -> Unit)? = null) {
        //První je klíč a druhý je hodnota

        val current = UserManager.current
        // machineId is sent in both branches; only the golfer key depends on a signed-in user.
        val mapOfQueryItems = if (current != null) {
            mutableMapOf(
                "idCourse" to idCourse,
                "machineId" to machineId,
                ID_GOLFER to current.id
            )
        } else {
            mutableMapOf(
                "idCourse" to idCourse,
                "machineId" to machineId
            )
        }

        val router: Router = Router.DrivingWithdraw(mapOfQueryItems)
        HttpClient.executeJsonRequest<GeneralResponse>(router, success, error)
    }

    /************************************ GPS REQUESTS ************************************/
    fun getNearestCourses(
        from: GpsCoords,
        success: ((response: GeneralArrayResponse<CourseLocation>) -> Unit),
        error: ((error: ApiError?) -> Unit)? = null) {

        //První je klíč a druhý je hodnota
        val mapOfQueryItems = mutableMapOf("latitude" to from.latitude,
                                           "longitude" to from.longitude)

        val router: Router = Router.NearestCourses(mapOfQueryItems)
        HttpClient.executeJsonRequest<GeneralArrayResponse<CourseLocation>>(router, success, error)
    }

    fun getCoursesInRange(
        leftTop: GpsCoords,
        rightBottom: GpsCoords,
        success: ((response: GeneralArrayResponse<CourseLocation>) -> Unit),
        error: ((error: ApiError?) -> Unit)? = null) {

        //První je klíč a druhý je hodnota
        val mapOfQueryItems = mutableMapOf("latStart" to leftTop.latitude,
                                           "latEnd" to rightBottom.latitude,
                                           "lonStart" to leftTop.longitude,
                                           "lonEnd" to rightBottom.longitude)

        val router: Router = Router.CoursesInRange(mapOfQueryItems)
        HttpClient.executeJsonRequest<GeneralArrayResponse<CourseLocation>>(router, success, error)
    }
    /************************************ PROFIE REST ************************************/
    /*
     * Used to insert or update golfer profile photo.
     * image : null -> remove photo
     */
    fun updateGolferPhoto(
        image: ByteArray?,
        success: ((response: GeneralResponse) -> Unit),
        error: ((error: ApiError?) -> Unit)? = null) {
        // A non-null image is uploaded, while null removes the photo. Both branches dereference
        // UserManager.current with !!, so calling this with no signed-in user throws.
        if (image != null){
            val mapOfQueryItems = mutableMapOf(
                ID_GOLFER to UserManager.current!!.id,
                "imgData" to Base64.encodeToString(image, android.util.Base64.DEFAULT)
            )
            val router = Router.UpdateProfilePhoto(mapOfQueryItems)
            HttpClient.executeJsonRequest<GeneralResponse>(router, success, error)
        }else{
            val router = Router.RemoveProfilePhoto(UserManager.current!!.id)
            HttpClient.executeJsonRequest<GeneralResponse>(router, success, error)
        }
    }

    fun updateEmail(
        value: String,
        idGolfer: Int,
        success: ((response: GeneralObjectResponse<Profile>) -> Unit),
        error: ((error: ApiError?) -> Unit)? = null) {
        // Email, phone and password share the UpdateProfile router, and each call sends only the
        // golfer id plus the single changed field. The id comes from the argument, not from the
        // signed-in user.
        val mapOfQueryItems = mutableMapOf(
            ID_GOLFER to idGolfer,
            "email" to value
        )
        // Send new value via HTTP api call
        val router: Router = Router.UpdateProfile(mapOfQueryItems)
        HttpClient.executeJsonRequest<GeneralObjectResponse<Profile>>(router, success, error)
    }

    fun updatePhone(
        value: String,
        idGolfer: Int,
        success: ((response: GeneralObjectResponse<Profile>) -> Unit),
        error: ((error: ApiError?) -> Unit)? = null) {

        val mapOfQueryItems = mutableMapOf(
            ID_GOLFER to idGolfer,
            "cellPhone" to value
        )

        // Send new value via HTTP api call
        val router: Router = Router.UpdateProfile(mapOfQueryItems)
        HttpClient.executeJsonRequest<GeneralObjectResponse<Profile>>(router, success, error)
    }

    fun updatePassword(
        value: String,
        idGolfer: Int,
        success: ((response: GeneralObjectResponse<Profile>) -> Unit),
        error: ((error: ApiError?) -> Unit)? = null) {
        val mapOfQueryItems = mutableMapOf(
            ID_GOLFER to idGolfer,
            "password" to value
        )
        // Send new value via HTTP api call
        val router: Router = Router.UpdateProfile(mapOfQueryItems)
        HttpClient.executeJsonRequest<GeneralObjectResponse<Profile>>(router, success, error)
    }
    /************************************ TCOIN REST ************************************/
    fun getTCoinBalance(
        idGolfer: Int,
        success: ((response: GeneralObjectResponse<BalanceResponse>) -> Unit),
        error: ((error: ApiError?) -> Unit)? = null) {
        //První je klíč a druhý je hodnota

        val mapOfQueryItems = mutableMapOf(ID_GOLFER to idGolfer)

        // The golfer id comes from the argument, so this works even when no user is signed in, as
        // long as ID_GOLFER is assigned.
        val router: Router = Router.TCoinBalance(mapOfQueryItems)
        HttpClient.executeJsonRequest<GeneralObjectResponse<BalanceResponse>>(router, success, error)
    }
    /************************************ TRAILS REST ************************************/
    fun getTrailsBalance(
        idGolfer: Int,
        success: ((response: GeneralObjectResponse<TrailsBalance>) -> Unit),
        error: ((error: ApiError?) -> Unit)? = null) {
        //První je klíč a druhý je hodnota

        val mapOfQueryItems = mutableMapOf(ID_GOLFER to idGolfer)

        val router: Router = Router.TrailsBalance(mapOfQueryItems)
        HttpClient.executeJsonRequest<GeneralObjectResponse<TrailsBalance>>(router, success, error)
    }

    fun updateGolferPosition(
        gps: GpsCoords,
        idCourse: Int,
        idGolfer: Int,
        success: ((response: GeneralResponse) -> Unit),
        error: ((error: ApiError?) -> Unit)? = null) {

        // Unlike the other requests, these keys are capitalised and fixed, not taken from
        // ID_GOLFER. The coordinates are converted to strings while the ids stay numeric.
        val mapOfQueryItems = mutableMapOf("GpsLatitude" to gps.latitude.toString(),
                                                "GpsLongitude" to gps.longitude.toString(),
                                                "IdCourse" to idCourse,
                                                "IdGolfer" to idGolfer)
        val router: Router = Router.UpdateGolferPosition(mapOfQueryItems)

        // Sent as a JSON body instead of form data
        HttpClient.executeJsonPostRequest<GeneralResponse>(router, success, error)
    }
}
