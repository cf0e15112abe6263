/*
 * Forwards a buy-button press on a ProductCardAdapter card to the adapter's onItemClick callback
 * with the row's root view, the card and its position. The callback is read when invoke runs, not
 * when the lambda is built, so one assigned after binding still fires.
 */
package setting.adapter

import androidx.databinding.ViewDataBinding
import com.renneTo.carlogbook.bussiness.setting.vo.MemberCardVo

class MemberCardClickLambda(
    private val position: Int,
    private val mode: Int,
    private val binding: ViewDataBinding,
    private val vo: MemberCardVo,
    private val owner: ProductCardAdapter
) : Function0<Unit?> {

    public override fun invoke(): Unit? {
        val result: Unit?
        result = when (mode) {
            0 -> {
                val action = owner.onItemClick
                if (action != null) {
                    val p1 = binding.getRoot()
                    action.invoke(p1, this.vo, this.position)
                } else {
                    // No callback set means nothing happens and invoke returns null.
                    null
                }
            }
            else -> {
                val action = owner.onItemClick
                if (action != null) {
                    val p1 = binding.getRoot()
                    action.invoke(p1, this.vo, this.position)
                } else {
                    null
                }
            }
        }
        return result
    }
}
