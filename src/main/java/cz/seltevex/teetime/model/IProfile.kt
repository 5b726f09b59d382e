/*
 * Extends the golfer contract with account data: contact details, coin balance, course and friend
 * lists, federation ids, membership flags and activation state.
 */
package cz.seltevex.teetime.model

interface IProfile: IGolfer {
	var userName: String?
	var email: String
	var phone: String?
	var teeCoinBalance: Int
	var homeCourses: List<HomeCourse>
	var friends: List<Golfer>
	var managerCourses: List<ManagerCourse>
	var favoriteCourses: List<FavoriteCourse>

	var idFederation: Long?
	var idFederationGolfer: Int
	var isCsobMember: Boolean
	var isCgkMember: Boolean
	var hasBenefits: Boolean

	var isActivated: Boolean

	var idHomeCountry: Int
	var idUser: Int
}
