package app.net

import app.net.HttpUrl.Companion.toHttpUrl
import okio.Buffer
import okio.BufferedSource

class UrlLink private constructor(
    // 0 when value holds an HttpUrl, 1 when it holds a String still to be parsed
    private val kind: Int,
    // Could either be a HttpUrl or a String
    private val value: Any?,
    override val expiresAt: Long,
    override val source: BufferedSource
) : Link() {

    constructor(value: HttpUrl?, expiresAt: Long, source: Buffer) : this(0, value, expiresAt, source)
    constructor(value: String?, expiresAt: Long, source: BufferedSource) : this(1, value, expiresAt, source)

    override val url: HttpUrl?
        get() = when (kind) {
            0 -> value as HttpUrl?
            else -> (value as String?)?.let {
                // An unparseable string yields null instead of throwing. Parsing reruns on every
                // read because the parsed result is never stored.
                try {
                    it.toHttpUrl()
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
        }
}
