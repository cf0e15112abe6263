/*
 * Draws a compact, dark life-member card in Jetpack Compose. A rounded, bordered box holds a
 * column with four parts: the member number beside a circular flag badge, a row with the tag on
 * the left and the expiry text on the right, a dashed divider, and a centred tappable caption.
 * Null text arguments are accepted: the number is cut to its first five characters, and a null tag
 * or expiry is drawn as empty text. The only interaction is the caption tap, which fires both
 * callbacks in a fixed order.
 */
package com.renneTo.carlogbook.bussiness.setting.view.customview.member_card

import android.view.Gravity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.renneTo.carlogbook.R
import kotlinx.coroutines.launch

/**
 * The defaults fill every text slot, so callers only have to supply onClickViewPlate. The default
 * number "00000" is exactly the five characters the top row keeps.
 */
@Composable
fun LifeMemberCardCompact(
    number: String? = "00000",
    expiryDate: String? = "00000000000",
    goldTag: String? = "终身会员",
    onClickViewPlate: () -> Unit,
    onClickCheckPlate: () -> Unit = {}
) {

    // This scope is tied to the composition, so a pending onClickViewPlate launch is cancelled if
    // the card leaves the composition before it runs.
    val coroutineScop = rememberCoroutineScope()
    val shape = RoundedCornerShape(16.dp)
    // Both stops are the same translucent white, so the 1dp outline looks uniform rather than
    // graded.
    val shapeBoderGradientColor
        = ofList(
            listOf(
            Color.White.copy(alpha = 0.8f),
            Color.White.copy(alpha = 0.8f),
        ))
    // In the outer box's modifier chain, this brush is painted after the clip, so the dark
    // gradient follows the 16dp rounded corners. The border comes before the clip, so the clip
    // does not cut it. The padding comes last, so the gradient also fills the padded area.
    val shapeBackgroundGradientColor
            = ofList(
        listOf(
            Color(0xFF3A3A3A),
            Color(0xFF1B1B1B),
        ))

    // 组件内容
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                brush = shapeBoderGradientColor,
                shape = shape
            )
            .clip(shape)
            .background(brush = shapeBackgroundGradientColor)
            .padding(start = 16.dp, end = 16.dp, top = 20.dp, bottom = 16.dp)
    ) {

        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {

            // The number has weight 1f, so it takes all the width left after the fixed 32dp badge.
            // Its 8dp end padding keeps the digits off the badge.
            Row(modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically) {

                // 只显示会员号的前 5 位
                MemberCardNumberText(
                    number?.take(5),
                    32f,
                    Color(0xFFF1D5A9),
                    R.font.chivomono_subset_life_membership_number_digits_600,
                    Modifier
                        .weight(1f).height(31.dp).padding(end = 8.dp),
                    Gravity.START or Gravity.CENTER_VERTICAL,
                    0.14f,
                    measureText = number.memberNumberMeasureText()
                )

                //icon
                Box(
                    modifier = Modifier.size(32.dp)
                        .border(width = 1.dp, brush = ofList(listOf(Color(0xFF494949), Color(0x996F6F6F)
                        )), shape = CircleShape), contentAlignment = Alignment.Center) {

                    // The inner box fills the 32dp outer box and is clipped to a circle, so its
                    // gradient stays inside the ring drawn by the outer border.
                    Box(
                        modifier = Modifier.fillMaxSize().clip(CircleShape)
                            .background(ofList(listOf(
                                Color(0xFF444444), Color(0x1a000000)
                            ))), contentAlignment = Alignment.Center) {

                        Icon(
                            painter = painterResource(R.drawable.icon_life_member_flag),
                            modifier = Modifier.size(16.dp),
                            contentDescription = null,
                            tint = Color(0xFFF1D5A9)
                        )
                    }
                }
            }

            Spacer(Modifier.height(12.dp))

            Row(modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically) {

                // Weighted children are measured after unweighted ones. The expiry text on the
                // right therefore keeps its full content width, and a long tag is the one that
                // gets narrowed.
                MemberCardText(
                    goldTag ?: "",
                    11f,
                    Color(0xFFF1D5A9),
                    R.font.pingfangsc_subset_life_membertags_600,
                    Modifier
                        .weight(1f).padding(end = 8.dp),
                    Gravity.START or Gravity.CENTER_VERTICAL
                )

                //right 到期时间
                MemberCardText(
                    expiryDate ?: "",
                    11f,
                    Color.Unspecified,
                    R.font.pingfangsc_subset_thin_expirationextended_200,
                    Modifier.wrapContentWidth(),
                    Gravity.END or Gravity.CENTER_VERTICAL
                )
            }

            Spacer(Modifier.height(10.dp))

            // The divider sits between two 10dp spacers and separates the detail rows from the
            // tappable caption.
            DashedHorizontalDivider()

            Spacer(Modifier.height(10.dp))

            // 查看铭牌
            MemberCardText(
                "查看铭牌",
                12f,
                Color.Unspecified,
                R.font.pingfangsc_subset_life_member_checkplate_400,
                Modifier.align(Alignment.CenterHorizontally).clickable {
                    // onClickCheckPlate runs synchronously inside the click handler.
                    // onClickViewPlate is only launched into the composition scope, so it always
                    // starts after onClickCheckPlate has returned.
                    onClickCheckPlate.invoke()
                    coroutineScop.launch {
                        onClickViewPlate.invoke()
                    }
                }
            )
        }
    }
}

/** Gradient brush across the given colours, top-left to bottom-right. */
private fun ofList(colors: List<Color>): Brush = Brush.linearGradient(colors)
