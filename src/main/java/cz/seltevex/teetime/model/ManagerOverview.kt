/*
 * Holds one manager summary read from JSON by Gson. Each property maps to its JSON key through
 * @SerializedName, and @Expose keeps it when Gson is set to skip unmarked fields. The values are
 * grouped into current counts on course, with a coach and at the academy, then Dis sales sums and
 * counts, then Ns deletion, cancellation and price-change counts, and finally driving counts and
 * sales split into Dis, Onl and All.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can use it, and any key missing from the response then stays 0.
 */
data class ManagerOverview(
    @SerializedName("ActualCntGolferOnCourse")
    @Expose
    var actualCountGolferCourse: Int = 0,

    @SerializedName("ActualCntBuggyOnCourse")
    @Expose
    var actualCountBuggy: Int = 0,

    @SerializedName("ActualCntGolferWithCoach")
    @Expose
    var actualCountGolferCoach: Int = 0,

    @SerializedName("ActualCntGolferOnAcademy")
    @Expose
    var actualCountGolferAcademy: Int = 0,

    @SerializedName("DisSumSales")
    @Expose
    var sumReception: Int = 0,

    @SerializedName("DisCntGpHomeGolfer")
    @Expose
    var countHomeGolfers: Int = 0,

    @SerializedName("DisCntGpPaidGolfer")
    @Expose
    var countPayingGolfers: Int = 0,

    @SerializedName("DisSumCoachSales")
    @Expose
    var salesCoach: Int = 0,

    @SerializedName("DisSumBuggySales")
    @Expose
    var salesBuggy: Int = 0,

    @SerializedName("DisCntBuggy")
    @Expose
    var countBuggy: Int = 0,

    @SerializedName("DisCntCoachLesson")
    @Expose
    var countCoach: Int = 0,

    @SerializedName("DisSumGpSales")
    @Expose
    var salesFee: Int = 0,

    @SerializedName("ResItemDelete")
    @Expose
    var cancelledReservations: Int = 0,

    @SerializedName("NsResItemDelete")
    @Expose
    var nsCancelledReservations: Int = 0,

    @SerializedName("NsDisItemDelete")
    @Expose
    var deletedItemsOPS: Int = 0,

    @SerializedName("NsDisItemCancel")
    @Expose
    var cancellationPaidGames: Int = 0,

    @SerializedName("NsDisItemChangePrice")
    @Expose
    var manualPriceChange: Int = 0,

    @SerializedName("NotArrivedCount")
    @Expose
    var countUnfinishedReservations: Int = 0,

    @SerializedName("DisCntDriving")
    @Expose
    var drivingCountDis: Int = 0,

    @SerializedName("OnlCntDriving")
    @Expose
    var drivingCountOnline: Int = 0,

    @SerializedName("AllCntDriving")
    @Expose
    var drivingCountAll: Int = 0,

    @SerializedName("DisSumDrivingSales")
    @Expose
    var drivingSalesDis: Int = 0,

    @SerializedName("OnlSumDrivingSales")
    @Expose
    var drivingSalesOnline: Int = 0,

    @SerializedName("AllSumDrivingSales")
    @Expose
    var drivingSalesAll: Int = 0
)
