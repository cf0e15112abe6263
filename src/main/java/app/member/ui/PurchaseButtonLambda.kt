package app.member.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.DefaultButton
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.setting.vm.SettingMainVM
import com.renneTo.carlogbook.bussiness.setting.vo.MemberCardVo

/**
 * The renewal button of the due-soon member layout, in MaterialTheme: the card price joined with
 * the renewal text; a tap buys the card. The border gradient is the fill's in reverse order.
 */
@Composable
fun PurchaseButton(memberCard: MemberCardVo, viewModel: SettingMainVM) {
    MaterialTheme {
        DefaultButton(
            modifier = Modifier.fillMaxWidth().height(42.dp),
            text = memberCard.price + " 立即续费",
            textSize = 13.sp,
            textColor = Color(4285179417L),
            backgroundGradient = listOf(Color.White.copy(alpha = 0.3f), Color.Transparent),
            borderGradient = listOf(Color.Transparent, Color.White.copy(alpha = 0.3f)),
            containerColor = Color.White,
            borderColor = Color(436207616),
            fontRes = R.font.pingfangsc_subset_buy_product_btn_500,
            onClick = { viewModel.buyProduct(memberCard) }
        )
    }
}
