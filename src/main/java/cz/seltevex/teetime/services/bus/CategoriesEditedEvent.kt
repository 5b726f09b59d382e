/*
 * Bus event naming the edited tournament and whether the change is team-related.
 */
package cz.seltevex.teetime.services.bus

class CategoriesEditedEvent(val tournamentId: Int, val isTeamRelated: Boolean) : AppEvent()
