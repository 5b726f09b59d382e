/*
 * Describes backend calls as values. Each Router subclass fixes one endpoint address, an HTTP
 * method code and, where the call needs them, a parameter map and a golfer id. Base addresses come
 * from companion getters. Some of these pick a production or dev host by IS_DEV. All of them
 * except BASE_URL_OLD pass through backendUrl, so the teetime.backend system property can point
 * them at another host. Each subclass builds its address once, at construction, from those
 * getters. The url getter then adds the encoded parameters for GET calls, while other calls keep
 * the bare address.
 */
package cz.seltevex.teetime.services.internet

import java.net.URLEncoder

/**
 * _url is fixed when a subclass is constructed, from whatever BASE_URL and the other getters
 * return at that moment. A teetime.backend value set afterwards therefore affects only routers
 * built later. type is compared only with 0 in url, so any value other than 0 behaves like POST
 * and keeps data out of the address.
 */
sealed class Router(private val _url: String,
             val type: Int, // 0 = GET, 1 = POST
             val data: Map<String, *>? = null,
    /** Optional id of the golfer the request belongs to */
             val idGolfer: Int? = null)
{
    /**
     * Every public base below except BASE_URL_OLD is a get() property, so backendUrl runs on each
     * read rather than once when the companion is initialised.
     */
    companion object {
        /**
         * No subclass here builds on this base. It has no dev variant, so only the teetime.backend
         * override can move it.
         */
        val pictureStorageUrl get() = backendUrl("https://redakce.golfportal.example/fls")

        // DEV FLAG
        const val IS_DEV = false

        // BACKEND API URLS
        private val PAYMENT_GATE_URL_PROD = "https://old.golfportal.example/_MobileServicePage.aspx?idShopCart=%s&totalPrice=%s&currency=%s&brand=%s&checksum=%s"
        /**
         * Both payment templates carry five %s slots, to be filled in the order idShopCart,
         * totalPrice, currency, brand, checksum. backendUrl swaps only the scheme and host, so the
         * query template survives an override unchanged.
         */
        private val PAYMENT_GATE_URL_DEV = "https://dev.golfportal.example/portal2/portal/_MobileServicePage.aspx?idShopCart=%s&totalPrice=%s&currency=%s&brand=%s&checksum=%s"
        private val BASE_URL_PROD = "https://ws.golfportal.example/wsTTmobile/TTMobile20.svc/"
        private val BASE_URL_DEV = "https://dev.golfportal.example/WCFtest/TTMobile20.svc/"
        private val PORTAL_URL_PROD = "https://golfportal.example/api/"
        private val PORTAL_URL_DEV = "https://test.golfportal.example/api/"

        /**
         * IS_DEV is a const false, so these three resolve to the _PROD strings. Flipping it
         * switches BASE_URL, PORTAL_URL and PAYMENT_GATE_URL together and no other base.
         */
        val BASE_URL get() = backendUrl(if(!IS_DEV) BASE_URL_PROD else BASE_URL_DEV)
        val PORTAL_URL get() = backendUrl(if(!IS_DEV) PORTAL_URL_PROD else PORTAL_URL_DEV)
        val PAYMENT_GATE_URL get() = backendUrl(if(!IS_DEV) PAYMENT_GATE_URL_PROD else PAYMENT_GATE_URL_DEV)

        /**
         * The four bases from here have no dev counterpart, so IS_DEV leaves them unchanged and
         * only backendUrl can redirect them.
         */
        val BASE_URL_DAVID_ORDER get() = backendUrl("https://ws2.golfportal.example/wsOps2/OPSWSMobileOrder.svc/")
        val BASE_URL_DAVID_GEO get() = backendUrl("https://ws2.golfportal.example/wsOps2/OPSWSGeoServices.svc/")
        val BASE_URL_PUSH get() = backendUrl("https://ws.golfportal.example/wsTTcloud/TTCloud.svc/")
        val BASE_URL_CONTENT get() = backendUrl("https://www.golfportal.example/moduly/webservices/")
        /**
         * A const val cannot call backendUrl, so this address ignores teetime.backend. No subclass
         * in this class builds on it.
         */
        const val BASE_URL_OLD = "https://ws.golfportal.example/wsTTmobile/TTMobile.svc/"

        /**
         * With the system property teetime.backend set (e.g. "http://localhost:8080"), the URL keeps
         * its path and query but gets that scheme and host; unset, the URL stays as written. Read
         * on every use, so a backend set later still applies.
         */
        fun backendUrl(url: String): String {
            // getProperty returns null when the property is absent, and the elvis then returns the
            // URL as written, without any regex work.
            val backend = System.getProperty("teetime.backend") ?: return url
            return backend.trimEnd('/') + url.replaceFirst(Regex("^[a-z]+://[^/]+"), "")
        }
    }

    /**
     * Each subclass below fixes one endpoint. Type 0 routers carry their params in the query
     * string via url, while type 1 routers keep them only in data. Routers without params have
     * data null, so their url is the bare address.
     */
    class Regions : Router(BASE_URL + "GetRegions", 0)
    class PersonalPage(val params: Map<String, *>) : Router(BASE_URL + "GetPersonalPage", 0, params)
    class CardsGopass(val params: Map<String, *>) : Router(BASE_URL + "GetCareCloudCards", 0, params)
    class SetFavoriteCourses(val params: Map<String, *>) :
        Router(BASE_URL + "SetPersonalFavoriteCourses", 0, params)

    class TimeList2nd(val params: Map<String, *>) : Router(BASE_URL + "GetCourseTimeListSecondNine", 0, params)
    /**
     * The id goes into the path and params into the query string: id 3 gives BASE_URL +
     * "GetDeviceResTime/3" followed by "?" and the encoded params.
     */
    class SimulatorDurations(val id: Int, val params: Map<String, *>) :
        Router(BASE_URL + "GetDeviceResTime/${id}", 0, params)

    class Banners : Router(BASE_URL + "GetBanners", 0)

    class FindGolfer(val params: Map<String, *>) : Router(BASE_URL + "GetGolfer", 0, params)
    class Settings : Router(BASE_URL + "GetSettings", 0)
    class PlayedGames(val params: Map<String, *>) : Router(BASE_URL + "GetPlayedGames", 0, params)

    /**
     * Deletion runs as type 0 with the id only in the path and no data, so url is exactly BASE_URL
     * + "DeleteOwnGame/" + id.
     */
    class DeleteOwnGame(val id: Int) : Router(BASE_URL + "DeleteOwnGame/$id", 0)
    class PartnerOffers : Router(BASE_URL_CONTENT + "banners.php", 0)
    class Tournaments(val params: Map<String, *>) : Router(BASE_URL + "GetTournaments", 0, params)
    class TournamentAttachments(val id: Int) :
        Router(BASE_URL + "GetTournamentAttachments/$id", 0)

    class TournamentDetail(val idTournament: Int, val params: Map<String, *>) :
        Router(BASE_URL + "GetTournamentDetail/$idTournament", 0, params)

    class TournamentCategories(val id: Int) : Router(BASE_URL + "GetTournamentCategories/$id", 0)
    class TournamentCategoriesWithTeam(val id: Int) :
        Router(BASE_URL + "GetTournamentCategoriesWithTeam/$id", 0)

    class TournamentResults(val id: Int) :
        Router(BASE_URL + "GetCategoryResultWithAttachments/$id", 0)

    class TournamentRegistrations(val id: Int, val params: Map<String, *>) :
        Router(BASE_URL + "GetTournamentRegistrationsWithAttachments/$id", 0, params)

    class TournamentStartlist(val id: Int, val params: Map<String, *>) :
        Router(BASE_URL + "GetStartList/$id", 0, params)

    /**
     * The constructor's idGolfer goes only into the path and is not passed to Router, so this
     * router's idGolfer property stays null.
     */
    class MyTournamentRegistrations(idGolfer: Int) :
        Router(BASE_URL + "GetTournamentPersonalRegistrations/$idGolfer", 0)

    class TournamentRegister(val params: Map<String, *>) :
        Router(BASE_URL + "TournamentRegisterGolfer", 0, params)

    class TournamentUnregister(val params: Map<String, *>) :
        Router(BASE_URL + "TournamentUnregisterGolfer", 0, params)

    class UnregisterMultipleTournamentGolfers(val params: Map<String, *>) :
        Router(BASE_URL + "CommunityTournamentUnregisterGolfers", 0, params)

    class CoursesSimple(val params: Map<String, *>) : Router(BASE_URL + "GetCoursesSimple", 0, params)
    class CoursesInRange(val params: Map<String, *>) : Router(BASE_URL + "GetCoursesInRange", 0, params)
    class NearestCourses(val params: Map<String, *>) : Router(BASE_URL + "GetNearestCourses", 0, params)
    /**
     * This router uses PORTAL_URL instead of BASE_URL, so it follows the PORTAL_URL_* pair under
     * IS_DEV.
     */
    class CourseDetail(val id: Int) : Router(PORTAL_URL + "GetCoursesDetail/$id", 0)
    class CourseResources(val id: Int, val params: Map<String, *>) :
        Router(BASE_URL + "GetCourseResources/$id", 0, params)

    /**
     * A null id adds no path segment: id 7 gives PORTAL_URL + "GetCoursesReviews/7", and null
     * gives PORTAL_URL + "GetCoursesReviews". Because id has a default but params does not,
     * callers that omit id must pass params by name.
     */
    class CourseReviews(val id: Int? = null, val params: Map<String, *>) :
        Router(PORTAL_URL + "GetCoursesReviews" + (id?.let { "/$it" } ?: ""), 0, params)

    class PostCourseReview(val params: Map<String, *>) : Router(PORTAL_URL + "AddCoursesReview", 1, params)

    class GolfOrganizations : Router(BASE_URL + "GetGolfOrganizations", 0)
    class Profile(val params: Map<String, *>) : Router(BASE_URL + "GetProfile", 0, params)

    /**
     * Login is type 1, so url leaves its params out of the address. PairExternal below is type 0
     * and puts its params in the query string.
     */
    class Login(val params: Map<String, *>) : Router(BASE_URL + "LogOn", 1, params)
    class Login3rdParty(val params: Map<String, *>) : Router(BASE_URL + "AuthExternal", 1, params)
    class LoginGopass(val params: Map<String, *>) : Router(BASE_URL + "LoginCareCloud", 1, params)
    class PairExternal(val params: Map<String, *>) : Router(BASE_URL + "PairExternal", 0, params)
    class Register(val params: Map<String, *>) : Router(BASE_URL + "MakeRegistration", 1, params)
    class DeleteAccount(val params: Map<String, *>) : Router(BASE_URL + "CancelTTAcount", 1, params)
    class TimeList(val params: Map<String, *>) : Router(BASE_URL + "GetTimeList", 0, params)
    class SetHomeCountry(val params: Map<String, *>) : Router(BASE_URL + "SetHomeCountry", 0, params)
    class Wallet(val id: Int) : Router(BASE_URL + "GetWallet/$id", 0)
    class UpdateReservation(val params: Map<String, *>) : Router(BASE_URL + "UpdateReservation", 0, params)
    /**
     * Only creation is type 1 here. UpdateReservation and DeleteReservation are type 0, so their
     * params travel in the query string.
     */
    class MakeReservation(val params: Map<String, *>) : Router(BASE_URL + "MakeReservation", 1, params)
    class DeleteReservation(val params: Map<String, *>) : Router(BASE_URL + "CancelReservation", 0, params)
    class MyReservations(val id: Int) :
        Router(BASE_URL + "GetGolferReservations/$id", 0)

    class FlightPrice(val params: Map<String, *>) : Router(BASE_URL + "GetFlightReservationData", 0, params)
    class SetNewslettersSending(val params: Map<String, *>) :
        Router(BASE_URL + "SetNewsletterSending", 0, params)

    class RegisterWalletCard(val params: Map<String, *>) : Router(BASE_URL + "RegisterWalletCard", 1, params)
    class UpdateProfile(val params: Map<String, *>) : Router(BASE_URL + "UpdateRegistration", 1, params)
    class GetTeamGolfers(val params: Map<String, *>) : Router(BASE_URL + "GetTeamDetail", 0, params)
    class GetTeams(val params: Map<String, *>) : Router(BASE_URL + "GetTeams", 0, params)
    class GetUnassignedTeamGolfers(val params: Map<String, *>) :
        Router(BASE_URL + "GetUnAssignedTeamGolfers", 0, params)

    class AddGolferToTeam(val params: Map<String, *>) : Router(BASE_URL + "AddGolferToTeam", 0, params)
    class RemoveGolferFromTeam(val params: Map<String, *>) : Router(BASE_URL + "RemoveGolferFromTeam", 0, params)
    class FriendInvitations(val params: Map<String, *>) : Router(BASE_URL + "GetInvitations", 0, params)
    class SendInvitation(val params: Map<String, *>) : Router(BASE_URL + "SendInvitation", 0, params)
    class AddFriend(val params: Map<String, *>) : Router(BASE_URL + "SetPersonalFavoriteGolfer", 0, params)
    class RemoveFriend(val params: Map<String, *>) : Router(BASE_URL + "RemovePersonalFavoriteGolfer", 0, params)
    /**
     * Setting a photo is type 1 and keeps its params in data. Removing one is type 0 with the
     * golfer id only in the path.
     */
    class UpdateProfilePhoto(val params: Map<String, *>) : Router(BASE_URL + "SetGolferPhoto", 1, params)
    class RemoveProfilePhoto(val id: Int) : Router(BASE_URL + "RemoveGolferPhoto/$id", 0)
    class HcpHistory(val params: Map<String, *>) : Router(BASE_URL + "GetHcpHistory", 0, params)
    /**
     * URLEncoder.encode applies form encoding: "a b@c" becomes "a+b%40c", so a space reaches the
     * path as "+" and "/" as "%2F", keeping the name in one path segment.
     */
    class ResetPassword(val username: String) :
        Router(BASE_URL + "ResetPassword/" + URLEncoder.encode(username, "utf-8"), 0)

    class MakeSelfCheckin(val params: Map<String, *>) : Router(BASE_URL + "DoAutoDispatchGps", 0, params)
    class SelfCheckinInfo(val params: Map<String, *>) : Router(BASE_URL + "GetAutoDispatchGps", 0, params)
    class CgfCard(val params: Map<String, *>) : Router(BASE_URL + "GetCGFCard", 0, params)
    class CgkSummary(val params: Map<String, *>) : Router(BASE_URL + "GetCgkSummary", 0, params)
    class TrailsBalance(val params: Map<String, *>) : Router(BASE_URL + "GetWayBalance", 0, params)
    class TrailsRewardInfo(val params: Map<String, *>) : Router(BASE_URL + "GetWayRewardInfo", 0, params)
    class CapacitiesOverview(val params: Map<String, *>) : Router(BASE_URL + "GetClientCardsWithWeekBallance", 0, params)
    class ManagerOverview(val params: Map<String, *>) : Router(BASE_URL + "GetCourseManagerStat", 0, params)
    class LiveScoringFlights(val params: Map<String, *>) : Router(BASE_URL + "GetScoringFlights", 0, params)
    class LiveTournaments(val params: Map<String, *>) : Router(BASE_URL + "GetOnlineTournaments", 0, params)
    class StipRound(val id: Int) : Router(BASE_URL + "GetStipRoundParams/$id", 0)
    /**
     * This is one of three routers that pass idGolfer on to Router, together with Withdraw and
     * ChangeMarker. Here it is a non-null Int; in those two it is nullable.
     */
    class PostLiveScore(val params: Map<String, *>, idGolfer: Int) : Router(BASE_URL + "PostScore", 1, params, idGolfer)
    class TTPaymentCards(val params: Map<String, *>) : Router(BASE_URL + "GetTTPaymentCards", 0, params)
    class TCoinBalance(val params: Map<String, *>) : Router(BASE_URL + "GetTTCoinBalance", 0, params)
    class TCoinBonus(val params: Map<String, *>) : Router(BASE_URL + "GetTCoinAmountFromPrice", 0, params)
    class PostNativePaymentToken(val params: Map<String, *>) : Router(BASE_URL + "PostNativePaymentToken", 1, params)
    class CreateOwnGame(val params: Map<String, *>) : Router(BASE_URL + "CreateOwnGame", 0, params)
    class PostOwnGame(val params: Map<String, *>) : Router(BASE_URL + "WriteOwnGameScorePost", 1, params)

    class TournamentResultDetail(val params: Map<String, *>) : Router(BASE_URL + "GetResultDetail", 0, params)
    /**
     * sourceUrl is used verbatim and never passes through backendUrl, so the teetime.backend
     * override does not apply. CourseNews and CourseNewsDetail behave the same way.
     */
    class BirdieCard(val sourceUrl: String) : Router(sourceUrl, 0)

    class LiveLeaderboard(val params: Map<String, *>) : Router(BASE_URL + "GetLeaderBoard", 0, params)
    /**
     * This uses the same endpoint as ConfirmScorecardResults, but puts the round number in the
     * path and sends no data: round 12 gives BASE_URL + "ConfirmResults/12".
     */
    class LiveCloseRound(val round: Int) : Router("${BASE_URL}ConfirmResults/$round", 0)
    class LiveFlightScore(val params: Map<String, *>) : Router(BASE_URL + "GetFlightScore", 0, params)

    class CourseNews(val sourceUrl: String) : Router(sourceUrl, 0)
    class CourseNewsDetail(val sourceUrl: String) : Router(sourceUrl, 0)

    /**
     * This uses the order base rather than BASE_URL. That base has no dev variant, so IS_DEV does
     * not move it.
     */
    class CourseRefreshmentsOffer(val params: Map<String, *>) :
        Router(BASE_URL_DAVID_ORDER + "GetProductList", 0, params)

    class CourseRefreshmentsOrders(val params: Map<String, *>) :
        Router(BASE_URL_DAVID_ORDER + "LoadListByCourseAndGolfer", 0, params)

    class ConfirmScorecardResults(val params: Map<String, *>) : Router(BASE_URL + "ConfirmResults", 0, params)

    class GetCommunities(val params: Map<String, *>) : Router(BASE_URL + "GetCommunities", 0, params)
    class CreateCommunity(val params: Map<String, *>) : Router(BASE_URL + "CreateCommunity", 1, params)
    class UpdateCommunity(val params: Map<String, *>) : Router(BASE_URL + "UpdateCommunity", 1, params)

    class CommunityDetail(val params: Map<String, *>) : Router(BASE_URL + "GetCommunityDetail", 0, params)

    class RegisterMultipleTournamentGolfers(val params: Map<String, *>) :
        Router(BASE_URL + "CommunityTournamentRegisterGolfers", 0, params)

    class ValidateFederationMember(val params: Map<String, *>) :
        Router(BASE_URL + "GetMemberInfoForRegistration", 0, params)

    class AcceptCommunityNotification(val params: Map<String, *>) :
        Router(BASE_URL + "AcceptCommunityNotification", 0, params)

    class RefuseCommunityNotification(val params: Map<String, *>) :
        Router(BASE_URL + "RefuseCommunityNotification", 0, params)

    class CommunityNotifications(val params: Map<String, *>) :
        Router(BASE_URL + "GetCommunityNotifications", 0, params)

    class CommunityGolfers(val params: Map<String, *>) :
        Router(BASE_URL + "GetCommunityGolfers", 0, params)

    class AddCommunityGolfer(val params: Map<String, *>) :
        Router(BASE_URL + "SendCommunityInvitation", 0, params)

    class RemoveCommunityGolfer(val params: Map<String, *>) :
        Router(BASE_URL + "RemoveCommunityGolfer", 0, params)

    class GetCommunityTournaments(val params: Map<String, *>) :
        Router(BASE_URL + "GetCommunityTournaments", 0, params)

    class CreateCommunityTournament(val params: Map<String, *>) :
        Router(BASE_URL + "CreateCommunityTournament", 1, params)

    class UpdateCommunityTournament(val params: Map<String, *>) :
        Router(BASE_URL + "UpdateCommunityTournament", 0, params)

    class CommunityTournamentCategories(val params: Map<String, *>) :
        Router(BASE_URL + "GetCommunityTournamentCategories", 0, params)

    class CreateCommunityTournamentCategory(val params: Map<String, *>) :
        Router(BASE_URL + "CreateCommunityTournamentCategory", 0, params)

    class UpdateCommunityTournamentCategory(val params: Map<String, *>) :
        Router(BASE_URL + "UpdateCommunityTournamentCategory", 0, params)

    class DeleteCommunityTournamentCategory(val params: Map<String, *>) :
        Router(BASE_URL + "DeleteCommunityTournamentCategory", 0, params)

    class CommunityTournamentTeamCategories(val params: Map<String, *>) :
        Router(BASE_URL + "GetCommunityTournamentTeamCategories", 0, params)

    class CreateCommunityTournamentTeamCategory(val params: Map<String, *>) :
        Router(BASE_URL + "CreateCommunityTournamentTeamCategory", 0, params)

    class UpdateCommunityTournamentTeamCategory(val params: Map<String, *>) :
        Router(BASE_URL + "UpdateCommunityTournamentTeamCategory", 0, params)

    class DeleteCommunityTournamentTeamCategory(val params: Map<String, *>) :
        Router(BASE_URL + "DeleteCommunityTournamentTeamCategory", 0, params)

    class CreateCommunityTournamentTeam(val params: Map<String, *>) :
        Router(BASE_URL + "CreateCommunityTournamentTeam", 0, params)

    class UpdateCommunityTournamentTeam(val params: Map<String, *>) :
        Router(BASE_URL + "UpdateCommunityTournamentTeam", 0, params)

    class DeleteCommunityTournamentTeam(val params: Map<String, *>) :
        Router(BASE_URL + "DeleteCommunityTournamentTeam", 0, params)

    class DeleteCommunityTournament(val params: Map<String, *>) :
        Router(BASE_URL + "DeleteCommunityTournament", 0, params)

    class GenerateCommunityTournamentStartList(val params: Map<String, *>) :
        Router(BASE_URL + "GenerateStartList", 0, params)

    class MoveCommunityTournamentStartListFlight(val params: Map<String, *>) :
        Router(BASE_URL + "UpdateFlight", 0, params)

    class SwapGolferInCommunityFlight(val params: Map<String, *>) :
        Router(BASE_URL + "SwapFlightGolfers", 0, params)

    class AddGolferToCommunityFlight(val params: Map<String, *>) :
        Router(BASE_URL + "AddGolferToFlight", 0, params)

    class RemoveGolferFromCommunityFlight(val params: Map<String, *>) :
        Router(BASE_URL + "RemoveGolferFromFlight", 0, params)

    class CommunityTournamentRounds(val params: Map<String, *>) :
        Router(BASE_URL + "GetCommunityTournamentRounds", 0, params)

    class CreateCommunityTournamentRound(val params: Map<String, *>) :
        Router(BASE_URL + "CreateCommunityTournamentRound", 0, params)

    class UpdateCommunityTournamentRound(val params: Map<String, *>) :
        Router(BASE_URL + "UpdateCommunityTournamentRound", 0, params)

    class DeleteCommunityTournamentRound(val params: Map<String, *>) :
        Router(BASE_URL + "DeleteCommunityTournamentRound", 0, params)

    class SetCommunityPhoto(val params: Map<String, *>) :
        Router(BASE_URL + "SetCommunityPhoto", 1, params)

    class RemoveCommunityPhoto(val params: Map<String, *>) :
        Router(BASE_URL + "RemoveCommunityPhoto", 1, params)

    class SendCommunityInvitation(val params: Map<String, *>) :
        Router(BASE_URL + "SendCommunityInvitation", 0, params)

    class CommunityGolferDetail(val params: Map<String, *>) :
        Router(BASE_URL + "GetCommunityGolferDetail", 0, params)

    class SaleProducts(val params: Map<String, *>) : Router(BASE_URL + "GetSaleProducts", 0, params)

    class SaleRestrictions(val params: Map<String, *>) : Router(BASE_URL + "GetSaleRestrictions", 0, params)

    class OrderSaleProduct(val params: Map<String, *>) : Router(BASE_URL + "MakePurchase", 1, params)

    // custom for refreshment orders
    class OrderCourseRefreshment(val params: Map<String, *>) :
        Router("${BASE_URL_DAVID_ORDER}CreateOrderWithItems", 1, params)

    class CreateTournamentRoundTee(val params: Map<String, *>) :
        Router("${BASE_URL}CreateTournamentRoundTeeRule", 0, params)

    class UpdateTournamentRoundTee(val params: Map<String, *>) :
        Router("${BASE_URL}UpdateTournamentRoundTeeRule", 0, params)

    class DeleteTournamentRoundTee(val params: Map<String, *>) :
        Router("${BASE_URL}DeleteTournamentRoundTeeRule", 0, params)

    /**
     * Push routers use BASE_URL_PUSH. Most are type 0 with params in the query string. The bulk
     * delete, the bulk read and both registration calls are type 1.
     */
    class DeletePushNotifications(val params: Map<String, *>) :
        Router("${BASE_URL_PUSH}CancelUserMessages", 1, params)

    class PushNotificationsList(val params: Map<String, *>) :
        Router("${BASE_URL_PUSH}GetUserNotifications", 0, params)

    class PushNotificationMessage(val params: Map<String, *>) :
        Router("${BASE_URL_PUSH}GetMessageText", 0, params)

    class PushNotificationUnreads(val params: Map<String, *>) :
        Router("${BASE_URL_PUSH}GetNumberOfUnreadMessages", 0, params)

    class IsPushNotificationsActive(val params: Map<String, *>) :
        Router("${BASE_URL_PUSH}HasNotificationsActive", 0, params)

    /**
     * The flag selects the endpoint and is not itself sent: true gives BASE_URL_PUSH +
     * "ActivateNotifications", false gives "DeactivateNotifications". Only params reach the query
     * string.
     */
    class SetPushNotificationsEnabled(val enabled: Boolean, val params: Map<String, *>) :
        Router(
            "${BASE_URL_PUSH}" + if (enabled) "ActivateNotifications" else "DeactivateNotifications",
            0,
            params
        )

    /**
     * The same pattern applies here: enabled chooses between the select and unselect endpoints,
     * and only params reach the query string.
     */
    class SetPushNotificationChannelActive(val enabled: Boolean, val params: Map<String, *>) :
        Router(
            "${BASE_URL_PUSH}" + if (enabled) "SelectMessageChannelByCode" else "UnselectMessageChannelByCode",
            0,
            params
        )

    class RegisterPushNotificationsForDevice(val params: Map<String, *>) :
        Router("${BASE_URL_PUSH}RegisterAndroidNotifications", 1, params)

    class UnregisterDevicePushNotifications(val params: Map<String, *>) :
        Router("${BASE_URL_PUSH}UnregisterAndroidNotifications", 0, params)

    class ReadPushNotifications(val params: Map<String, *>) :
        Router("${BASE_URL_PUSH}ReadUserMessages", 1, params)

    class MarkPushNotificationAsRead(val params: Map<String, *>) :
        Router("${BASE_URL_PUSH}ReadUserMessage", 0, params)

    class RegisterDevicePushNotifications(val params: Map<String, *>) :
        Router("${BASE_URL_PUSH}RegisterAndroidDeviceInfo", 1, params)

    /**
     * This router uses the geo base, which IS_DEV never switches, and it is type 1, so the
     * position data stays in data rather than in the address.
     */
    class UpdateGolferPosition(val params: Map<String, *>) :
        Router("${BASE_URL_DAVID_GEO}UpdateGolferPosition", 1, params)

    class DrivingBalance(val params: Map<String, *>) :
        Router(BASE_URL + "GetArialRest", 0, params)

    class DrivingBarcode(val params: Map<String, *>) :
        Router(BASE_URL + "GetArialBarCode", 0, params)

    class DrivingIOTMachines(val params: Map<String, *>) :
        Router(BASE_URL + "GetMachineDevices", 0, params)

    /**
     * Unlike the other Driving routers, which are type 0 reads, this one is type 1 and keeps its
     * params out of url.
     */
    class DrivingWithdraw(val params: Map<String, *>) : Router(BASE_URL + "SetArialIotDrawing", 1, params)

    class GolferPhoto : Router("${BASE_URL}GPic.aspx", 0)

    class SaleProductCourses : Router("${BASE_URL}GetSaleProductsCourses", 0)

    class VerifyTournamentCode(val params: Map<String, *>) :
            Router(BASE_URL + "/GetGolferByScoreCode", 0, params)

    /**
     * idGolfer is nullable and passed through as is; null leaves the router's idGolfer null, like
     * the routers that never set it.
     */
    class Withdraw(val params: Map<String, *>, idGolfer: Int?) :
            Router(BASE_URL + "/WithDrawGame", 0, params, idGolfer)

    class SigningPairs(val params: Map<String, *>) :
            Router(BASE_URL + "/GetFlightPairs", 0, params)

    class MarkerChangeReasons : Router(BASE_URL + "/GetMarkerChangeOptions", 0)

    class ChangeMarker(val params: Map<String, *>, idGolfer: Int?) :
            Router(BASE_URL + "/ChangeMarker", 0, params, idGolfer)

    class ScorecardPlayerSign(val params: Map<String, *>) :
            Router(BASE_URL + "/ScorePlayerSign", 0, params)

    class ScorecardPlayerUnsign(val params: Map<String, *>) :
            Router(BASE_URL + "/ScorePlayerUnSign", 0, params)

    class ScorecardMarkerSign(val params: Map<String, *>) :
            Router(BASE_URL + "/ScoreMarkerSign", 0, params)

    class ScorecardMarkerUnsign(val params: Map<String, *>) :
            Router(BASE_URL + "/ScoreMarkerUnSign", 0, params)

    /**
     * Recomputed on each read. For type 0 with non-null data, "?" plus HttpClient.urlEncodeUTF8 of
     * the map is appended to _url; every other router returns _url unchanged. A non-null empty map
     * still gains the "?". Example: TimeList(params) gives BASE_URL + "GetTimeList?" followed by
     * the encoded params.
     */
    val url
        get() = if(type == 0 && data != null) _url + data.createQueryString() else _url

    /**
     * This is true only for PostNativePaymentToken and Register; every other subclass reports
     * false.
     */
    val noTimeoutMode: Boolean
        get() = this is PostNativePaymentToken || this is Register

    // turns map into url query string for GET type requests
    private fun Map<String, *>.createQueryString(): String = "?" + HttpClient.urlEncodeUTF8(this)
}
