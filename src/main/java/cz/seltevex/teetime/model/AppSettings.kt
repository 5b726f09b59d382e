/*
 * Holds app settings parsed by Gson: hotline phone and hours, the id list from
 * DisableAppPayCourses, and the CGK version, whose constructor default is one.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppSettings(
        @Expose
        @SerializedName("HotLinePhone")
        var hotlinePhone: String? = null,
        @Expose
        @SerializedName("HotLineTimes")
        var hotlineHours: String? = null,
        @Expose
        @SerializedName("DisableAppPayCourses")
        var disableGPayCourses: List<Int>? = null,
        @Expose
        @SerializedName("CgkVersion")
        var cgkVersion: CGKVersion = CGKVersion.one)
