/*
 * Contract for a golfer's identity, handicap and club data; the full-name, reversed-name and
 * monogram properties are read-only.
 */
package cz.seltevex.teetime.model

import org.threeten.bp.LocalDate

interface IGolfer: IBasicItem {
	var firstName: String
	val fullName: String?
	val fullNameReversed: String?
	val monogram: String?
	var hcp: String?
	var clubName: String?
	var registeredFrom: LocalDate?
	var hcpRank: String?
	var memberNumber: String?
	var favoriteStatus: FavoriteStatus?
	var _sex: String?
}
