/*
 * Helpers for HTTP logging. They decide whether a body can be shown as text, using the
 * Content-Encoding header and a sample of the body's first code points. They also normalize
 * parameter names. redactSensitiveUrl uses that normalization to mask query parameters whose names
 * match LoggingInterceptor.SENSITIVE_KEYS.
 */
package app.http.logging

import java.io.EOFException
import java.util.Locale
import okhttp3.Headers
import okhttp3.HttpUrl
import okio.Buffer

object HttpUtils {
    @JvmStatic
    fun bodyHasUnknownEncoding(headers: Headers) : Boolean {
        val headersContentEncoding = headers["Content-Encoding"]
        // A missing header counts as known. Any value other than identity or gzip, such as "br",
        // returns true.
        return (headersContentEncoding != null
                && !headersContentEncoding.equals("identity", ignoreCase = true)
                && !headersContentEncoding.equals("gzip", ignoreCase = true))
    }
    /** Returns true if the body in question probably contains human readable text. Uses a small sample
     * of code points to detect unicode control characters commonly used in binary file signatures.  */
    @JvmStatic
    fun isProbablyUtf8(buffer: Buffer) : Boolean {
        try {
            val prefix = Buffer()
            // Copies at most 64 bytes without consuming the source, and then checks no more than
            // 16 code points.
            val byteCount = if (buffer.size < 64) buffer.size else 64
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint: Int = prefix.readUtf8CodePoint()
                // Tab and newline are whitespace controls and pass. NUL is a non-whitespace
                // control and fails.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false // Truncated UTF-8 sequence.
        }
    }

    @JvmStatic
    fun normalizeName(name: String): String {
        // For example, "Access_Token" becomes "accesstoken".
        return name.lowercase(Locale.US).replace("_", "").replace("-", "")
    }

    @JvmStatic
    fun redactSensitiveUrl(url: HttpUrl): String {
        val redactedNames = url.queryParameterNames
            .filter { LoggingInterceptor.SENSITIVE_KEYS.contains(normalizeName(it)) }
        if (redactedNames.isEmpty()) return url.toString()

        val builder = url.newBuilder()
        // Removing and then re-adding turns any number of values for a name into a single
        // "<redacted>" value, and moves that parameter to the end of the query.
        for (name in redactedNames) {
            builder.removeAllQueryParameters(name)
            builder.addQueryParameter(name, "<redacted>")
        }
        return builder.build().toString()
    }
}
