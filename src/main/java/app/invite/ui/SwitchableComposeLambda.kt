package app.invite.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.renneTo.carlogbook.bussiness.setting.vm.ReferrerVM

import app.compose.DefaultButton

/**
 * The invite button of the referral header; a tap fires inviteNowBindingCommand. The border
 * gradient uses the same two colours as the fill, in reverse order.
 */
@Composable
fun ReferrerVM.InviteNowButton() {
    DefaultButton(
        modifier = Modifier.fillMaxWidth().height(42.dp),
        text = "立即邀请",
        textSize = 13.sp,
        textColor = Color(4285179417L),
        backgroundGradient = listOf(Color.White.copy(alpha = 0.3f), Color.Transparent),
        borderGradient = listOf(Color.Transparent, Color.White.copy(alpha = 0.3f)),
        containerColor = Color.White,
        borderColor = Color(436207616),
        onClick = { inviteNowBindingCommand.fire() }
    )
}
