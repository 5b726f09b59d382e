/*
 * Sorts API failures into three kinds: network, runtime and client.
 */
package cz.seltevex.teetime.services.internet

enum class ApiErrorType {
    NETWORK,
    RUNTIME,
    CLIENT
}
