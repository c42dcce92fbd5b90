/*
 * Sends one query line and reads the reply until the server closes its side. The socket is closed
 * on every path. If closing fails after an earlier failure, the close error is attached to that
 * failure as suppressed when SuppressedMethods has the method, and dropped otherwise. A close
 * error on success is thrown.
 */
package app.state

import app.reflect.SuppressedMethods
import app.text.Charsets
import java.net.Socket

/**
 * Sends the host and CRLF to the whois server and returns its whole answer. An unknown server
 * throws UnknownHostException before anything is opened.
 */
fun query(port: Int, host: String, server: String): String {
    val socket = Socket(server, port)
    var failure: Throwable? = null
    try {
        socket.getOutputStream().write("$host\r\n".toByteArray(Charsets.UTF8))
        return String(socket.getInputStream().readBytes(), Charsets.UTF8)
    } catch (e: Throwable) {
        failure = e
        throw e
    } finally {
        try {
            socket.close()
        } catch (closeFailure: Throwable) {
            if (failure == null) throw closeFailure
            SuppressedMethods.addSuppressedMethod?.invoke(failure, closeFailure)
        }
    }
}
