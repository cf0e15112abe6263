package app.model

/**
 * The trailing item of the member card list, labelled 更多套餐.
 */
object SpecialPackageItem : MorePackageBean() {
    override fun getUniqueId() = "special_package"
}
