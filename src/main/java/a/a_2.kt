package a

import app.reflect.SuppressedMethods
import app.text.Charsets
import app.util.Checks
import java.net.Socket
import java.net.URL

/**
 * Runtime helpers that the decompiled classes call statically: the null and equality checks,
 * handed on to app.util.Checks, and the two network reads of the DNS and Whois operations.
 */
abstract class a_2 {
    companion object {
        @JvmStatic
        fun a(first: Any?, second: Any?): Boolean = Checks.areEqual(first, second)

        @JvmStatic
        fun b(value: Any?) {
            value!!
        }

        @JvmStatic
        fun d(value: Any?, expression: String) = Checks.checkNotNullExpressionValue(value, expression)

        @JvmStatic
        fun e(value: Any?, name: String) = Checks.checkNotNullParameter(value, name)

        @JvmStatic
        fun l(name: String) = Checks.throwUninitializedPropertyAccessException(name)

        /** The whole body that the URL answers. */
        @JvmStatic
        fun i(url: URL): ByteArray = url.readBytes()

        /**
         * Sends the host and CRLF to the whois server and returns its whole answer. An unknown
         * server throws UnknownHostException before anything is opened.
         */
        @JvmStatic
        fun m(port: Int, host: String, server: String): String {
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
    }
}
