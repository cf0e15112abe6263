/*
 * An OkHttp interceptor that builds one framed text entry per call and writes it through DebugLog.
 * The entry holds the request line, headers and body, then the response status, timing, headers
 * and body. The level is read once per call: NONE passes straight through, HEADERS adds headers,
 * and BODY adds bodies as well. Header values named in the redaction set are masked. JSON bodies
 * go through redactBody and redactJson, which replace values under sensitive keys before the text
 * is pretty-printed. If proceed throws, the request half and a failure line are still logged
 * before the exception is rethrown.
 */
package app.http.logging

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.renneTo.carlogbook.http.interceptor.logging.HttpLoggingInterceptor
import com.renneTo.carlogbook.http.interceptor.logging.HttpLoggingInterceptor.Level
import com.renneTo.carlogbook.utils.JsonUtil
import drive.session.DebugLog
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import okio.GzipSource
import java.nio.charset.StandardCharsets
import java.util.TreeSet
import java.util.UUID
import java.util.concurrent.TimeUnit

internal class LoggingInterceptor : Interceptor {
  /**
   * Volatile so a set swapped in by redactHeader is seen by threads already running intercept; the
   * set is only ever replaced as a whole, never changed in place.
   */
  @Volatile
  var headersToRedact: Set<String> = emptySet()
  /**
   * Null until init runs. A null level matches none of NONE, HEADERS or BODY, so only the request
   * start line and the response status line would be logged.
   */
  @Volatile
  var level: HttpLoggingInterceptor.Level? = null

  /**
   * Adds a new header to be redacted in the log output. Any header redacted in this way will have
   * `"██"` logged in its place.
   *
   * @param name the name of the header to redact.  This is case-insensitive.
   */
  fun redactHeader(name: String) {
    // Copy-on-write into a case-insensitive set, so a reader holding the old set never sees it
    // change. For example, after redactHeader("authorization"), appendHeader also masks
    // "Authorization".
    val newHeaders = TreeSet(String.CASE_INSENSITIVE_ORDER)
    newHeaders.addAll(headersToRedact)
    newHeaders.add(name)
    headersToRedact = newHeaders
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    // Read the volatile field once, so a concurrent change cannot mix two levels within one call.
    val level = this.level
    val request = chain.request()
    // A random ID ties the framed entry to the separate one-line DebugLog messages for the
    // response or the failure.
    val requestId = "${UUID.randomUUID()}"
    val nowMs = System.currentTimeMillis()
    val reqLog = StringBuilder()
      .append("\u250c\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\n")
      .append("=== [HTTP-REQUEST] ID=$requestId TIME=$nowMs ===")
      .append('\n')
    // The builder above is discarded on this path; nothing is logged.
    if (level == Level.NONE) {
      return chain.proceed(request)
    }
    // BODY implies headers, so HEADERS is the only level that logs headers without bodies.
    val logBody = level === Level.BODY
    val logHeaders = logBody || level === Level.HEADERS
    val requestBody = request.body
    val connection = chain.connection()
    var requestStartMessage =
      ("--> " + request.method + ' ' + HttpUtils.redactSensitiveUrl(request.url) +
          if (connection != null) " " + connection.protocol() else "")
    // Without headers, the size goes on the start line. An unknown length shows as "(-1-byte
    // body)".
    if (!logHeaders && requestBody != null) {
      requestStartMessage += (" (" + requestBody.contentLength() + "-byte body)")
    }
    reqLog
      .append(requestStartMessage)
      .append('\n')
    if (logHeaders) {
      if (requestBody != null) {
        // Log the body's content type and length explicitly so their values are known.
        val requestBodyContentType = requestBody.contentType()
        if (requestBodyContentType != null) {
          reqLog.append("Content-Type: $requestBodyContentType").append('\n')
        }
        val requestBodyContentLength = requestBody.contentLength()
        // OkHttp reports -1 when the length is unknown, so no Content-Length line is written then.
        if (requestBodyContentLength != -1L) {
          reqLog.append("Content-Length: $requestBodyContentLength")
            .append('\n')
        }
      }
      val requestHeaders = request.headers
      var i = 0
      val size = requestHeaders.size
      while (i < size) {
        val name = requestHeaders.name(i)
        // Skip headers from the request body as they are explicitly logged above.
        if (!"Content-Type".equals(name, ignoreCase = true) &&
          !"Content-Length".equals(name, ignoreCase = true)
        ) {
          appendHeader(reqLog, requestHeaders, i)
        }
        i++
      }
      if (!logBody || requestBody == null) {
        reqLog.append("--> END " + request.method).append('\n')
      } else if (requestBody.isDuplex() || requestBody.isOneShot()) {
        reqLog.append("--> END " + request.method + " (duplex/one-shot body omitted)")
          .append('\n')
      } else if (HttpUtils.bodyHasUnknownEncoding(request.headers)) {
        reqLog.append("--> END " + request.method + " (encoded body omitted)").append('\n')
      } else {
        // Copies the body into a separate buffer; the real body is written again by proceed.
        val buffer = Buffer()
        requestBody.writeTo(buffer)
        var charset = UTF8
        val contentType = requestBody.contentType()
        if (contentType != null) {
          // Uses the content type's charset when it names one, otherwise UTF-8.
          charset = contentType.charset(UTF8) ?: charset
        }

        val contentLength = requestBody.contentLength()
        reqLog.append("")
          .append('\n')
        if (HttpUtils.isProbablyUtf8(buffer)) {
          val requestBodyStr = buffer.readString(charset)
          reqLog.append(
            redactBody(
              raw = requestBodyStr,
              isRequest = true,
              path = request.url.encodedPath,
            )
          ).append('\n')
          reqLog.append("--> END " + request.method + " (" + contentLength + "-byte body)")
            .append('\n')
        } else {
          reqLog.append(
            "--> END " + request.method + " (binary " +
                contentLength + "-byte body omitted)"
          ).append('\n')
        }
      }
    }
    // Times only proceed, so building the request log is not counted in tookMs.
    val startNs = System.nanoTime()
    val response: Response
    try {
      response = chain.proceed(request)
    } catch (e: Exception) {
      // Only the exception's class name is logged, not its message.
      val err = e.javaClass.simpleName
      val method = request.method
      val path = request.url.encodedPath
      DebugLog.logDebug("HTTP failed id=$requestId method=$method path=$path error=$err")
      DebugLog.logSnapshot("HTTP.failed")
      reqLog.append("<-- HTTP FAILED [ID=$requestId] : $err").append('\n')
        .append("\u2514\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500").append('\n')
      DebugLog.logDebug(reqLog.toString())
      // Rethrows so the caller sees the original failure unchanged.
      throw e
    }
    val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
    val responseMethod = request.method
    val responsePath = request.url.encodedPath
    val responseCode = response.code
    DebugLog.logDebug(
      "HTTP response id=$requestId method=$responseMethod path=$responsePath code=$responseCode tookMs=$tookMs"
    )
    val responseBody = response.body
    // A null body counts as 0, which later stops body text from being logged at all.
    val contentLength = responseBody?.contentLength() ?: 0L
    // For example, 512 gives "512-byte" and -1 gives "unknown-length".
    val contentLengthDisplay = if (contentLength != -1L) "$contentLength-byte" else "unknown-length"
    reqLog.append("")
      .append('\n')
    val url = HttpUtils.redactSensitiveUrl(response.request.url)
    reqLog.append(
      "<-- " + response.code + " " + (if (response.message
          .isEmpty()
      ) "" else (" " + response.message)) + ' '
          + url + " (" + tookMs + "ms, ID=" + requestId + (if (!logHeaders) ", $contentLengthDisplay body" else "") + ")"
    ).append('\n')
    if (logHeaders) {
      val headers = response.headers
      var i = 0
      val size = headers.size
      while (i < size) {
        appendHeader(reqLog, headers, i)
        i++
      }
      if (!logBody || responseBody == null) {
        reqLog.append("<-- END HTTP").append('\n')
      } else if (HttpUtils.bodyHasUnknownEncoding(response.headers)) {
        reqLog.append("<-- END HTTP (encoded body omitted)").append('\n')
      } else {
        val source = responseBody.source()
        // Pulls the whole body into the source's buffer without consuming it. The log below reads
        // only clones, so the caller still gets the buffered bytes.
        source.request(Long.MAX_VALUE) // Buffer the entire body.
        var buffer = source.buffer
        var gzippedLength: Long? = null
        // The compressed size is recorded first. A clone is then inflated into a new buffer, so
        // the source's own buffer stays compressed.
        if ("gzip".equals(headers["Content-Encoding"], ignoreCase = true)) {
          gzippedLength = buffer.size
          GzipSource(buffer.clone()).use { gzippedResponseBody ->
            buffer = Buffer()
            buffer.writeAll(gzippedResponseBody)
          }
        }
        var charset = UTF8
        val contentType = responseBody.contentType()
        if (contentType != null) {
          charset = contentType.charset(UTF8) ?: charset
        }
        if (!HttpUtils.isProbablyUtf8(buffer)) {
          reqLog.append("")
            .append('\n')
          reqLog.append("<-- END HTTP (binary " + buffer.size + "-byte body omitted)")
            .append('\n')
        } else {
          val responseBodyStr = buffer.clone().readString(charset)
          // Uses the declared length. A 0 skips the body text, while -1 (unknown) still logs it.
          if (contentLength != 0L) {
            reqLog.append("")
              .append('\n')
            reqLog.append(
              redactBody(
                raw = responseBodyStr,
                path = response.request.url.encodedPath,
                isRequest = false
              )
            ).append('\n')
          }
          // For example, "<-- END HTTP (2048-byte, 512-gzipped-byte body)" gives the inflated
          // size, then the size on the wire.
          if (gzippedLength != null) {
            reqLog.append(
              "<-- END HTTP (" + buffer.size + "-byte, " +
                  gzippedLength + "-gzipped-byte body)"
            ).append('\n')
          } else {
            reqLog.append("<-- END HTTP (" + buffer.size + "-byte body)").append('\n')
          }
        }
      }
    }
    reqLog.append("\u2514\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500").append('\n')
    DebugLog.logDebug(reqLog.toString())
    return response
  }

  /**
   * Matches the name against the redaction set and writes "██" in place of the value.
   */
  private fun appendHeader(log: StringBuilder, headers: Headers, i: Int) {
    val value = if (headersToRedact.contains(headers.name(i))) "██" else headers.value(i)
    log.append(headers.name(i) + ": " + value).append('\n')
  }

  companion object {
    private val UTF8 = StandardCharsets.UTF_8

    /**
     * Keys are lowercase letters only and are compared with the result of HttpUtils.normalizeName.
     * A key is redacted only when its normalized form equals an entry exactly.
     */
    val SENSITIVE_KEYS = setOf(
      "authorization",
      "token",
      "accesstoken",
      "refreshtoken",
      "cookie",
      "setcookie",
      "phone",
      "phonenumber",
      "mobile",
      "password",
      "pwd",
      "smscode",
      "verifycode",
      "verificationcode",
      "captcha",
      "username",
      "address",
      "longitude",
      "latitude",
      "lng",
      "lat",
      "nonce",
      "noncestr",
      "prepayid",
      "partnerid",
      "sign",
      "signature",
      "paysign",
    )

    private fun redactBody(
      raw: String,
      path: String,
      isRequest: Boolean,
    ): String {
      val trimmed = raw.trim()
      // Only text starting with "{" or "[" is tried as JSON.
      val isStructured = trimmed.startsWith("{") || trimmed.startsWith("[")
      if (!isStructured) {
        // Non-JSON request text is never logged. Non-JSON response text, and a blank request body,
        // are returned unchanged.
        return if (isRequest && trimmed.isNotEmpty()) "<body omitted: unable to redact>" else raw
      }
      val decoded = JsonUtil.decodeUnicode(trimmed)
      // Any parse or format failure gives the placeholder rather than the raw text, so a body that
      // cannot be redacted is not logged.
      return runCatching {
        val element: JsonElement = JsonParser.parseString(decoded)
        val redacted = redactJson(element, path, isRequest, null).toString()
        JsonUtil.formatJson(redacted)
      }.getOrElse {
        "<body omitted: unable to redact>"
      }
    }

    private fun redactJson(
      element: JsonElement?,
      path: String,
      isRequest: Boolean,
      key: String?,
    ): JsonElement {
      if (element == null || element.isJsonNull) {
        return JsonNull.INSTANCE
      }
      // The key is null for the top-level element and for array items, so those are never redacted
      // by name; only object fields are.
      val normalizedKey = key?.let { HttpUtils.normalizeName(it) }
      if (normalizedKey != null) {
        // On paths containing "/sys/login", "data" is redacted in both directions and "code" only
        // in requests. For example, a request {"code":"1234"} logs as {"code":"<redacted>"}, while
        // a response's "code" stays.
        val isSysLogin = path.contains("/sys/login")
        val shouldRedact = normalizedKey in SENSITIVE_KEYS ||
            (normalizedKey == "data" && isSysLogin) ||
            (isRequest && normalizedKey == "code" && isSysLogin)
        // The whole subtree is replaced, so {"token":{"a":1}} becomes {"token":"<redacted>"}.
        if (shouldRedact) {
          return JsonPrimitive("<redacted>")
        }
      }
      return when {
        element.isJsonObject -> {
          val obj = JsonObject()
          element.asJsonObject.entrySet().forEach { (entryKey, value) ->
            obj.add(entryKey, redactJson(value, path, isRequest, entryKey))
          }
          obj
        }

        element.isJsonArray -> {
          val array = JsonArray()
          // Items get a null key, but their own fields are still checked. For example,
          // {"items":[{"phone":"1"}]} still redacts "phone".
          element.asJsonArray.forEach { value ->
            array.add(redactJson(value, path, isRequest, null))
          }
          array
        }

        else -> element
      }
    }
  }

  /**
   * Full body logging is the default; init runs after the field initializer, so this overrides its
   * null.
   */
  init {
    this.level = HttpLoggingInterceptor.Level.BODY
  }
}
