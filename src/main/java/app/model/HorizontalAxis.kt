package app.model

/**
 * Takes the trailing item's place while a swipe past the list's end is held, labelled 松手进入.
 */
object HorizontalAxis : MorePackageBean() {
    override fun getUniqueId() = "swipe_end"
}
