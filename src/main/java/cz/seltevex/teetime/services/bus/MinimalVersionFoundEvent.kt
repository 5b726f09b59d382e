/*
 * Bus event with no data, where the event type alone is the message.
 */
package cz.seltevex.teetime.services.bus

class MinimalVersionFoundEvent() : AppEvent() {
}
