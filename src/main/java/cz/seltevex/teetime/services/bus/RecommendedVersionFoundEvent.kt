/*
 * Bus event that carries a single integer version number to its subscribers.
 */
package cz.seltevex.teetime.services.bus

class RecommendedVersionFoundEvent(val version: Int) : AppEvent() {
}
