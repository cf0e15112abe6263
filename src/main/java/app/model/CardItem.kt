/*
 * Wraps a MemberCardVo as a MorePackageBean, keyed by "card_" plus the card's uniqueId.
 */
package app.model

import com.renneTo.carlogbook.bussiness.setting.vo.MemberCardVo

data class CardItem(

    val card: MemberCardVo

) : MorePackageBean() {
    override fun getUniqueId() = "card_${card.uniqueId}"

    override fun toString() = "CardVo(data=$card)"
}
