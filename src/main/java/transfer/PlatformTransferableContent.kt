/*
 * Pairs an optional link URI with a Bundle of extras as one data value.
 */
package transfer

import android.net.Uri
import android.os.Bundle

data class PlatformTransferableContent (val linkUri: Uri?, val extras: Bundle) {
    override fun toString(): String {
        return "PlatformTransferableContent(linkUri=$linkUri, extras=$extras)"
    }
}
