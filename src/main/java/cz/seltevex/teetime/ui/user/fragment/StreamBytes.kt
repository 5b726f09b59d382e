package cz.seltevex.teetime.ui.user.fragment

import java.io.IOException
import java.io.InputStream

/**
 * Reads the whole stream and closes it; null when it cannot be read.
 */
fun InputStream.getBytes(): ByteArray? =
    try {
        use { it.readBytes() }
    } catch (e: IOException) {
        null
    }

@JvmName("getBytesOf")
fun getBytes(inputStream: InputStream): ByteArray? = inputStream.getBytes()
