/*
 * Wraps a media type string, with ready values for any type and for any text subtype.
 */
package transfer

data class MediaType2(val representation: String) {
    override fun toString(): String {
        return "MediaType(representation='$representation')"
    }

    companion object {
        val ALL = MediaType2("*/*")
        val TEXT_ANY = MediaType2("text/*")
    }
}
