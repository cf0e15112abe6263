/*
 * Draws an expanded lifetime-member card in Compose. LifeMemberCardExpanded places
 * LifeMemberCardExpandedContent inside LifeMemberCardExpandedSurface. The surface supplies the
 * rounded shadow, the gradient background, the border and a fixed aspect ratio. The content column
 * stacks, from top to bottom, the member number, the validity dates, a fixed lifetime label, two
 * notice lines and a logo. LifeMemberCardExpandedShell reuses the surface's aspect ratio but draws
 * only the number row, and both number rows pass the same memberNumberMeasureText result.
 */
package com.renneTo.carlogbook.bussiness.setting.view.customview.member_card

import app.ui2.TextShadow

import android.annotation.SuppressLint
import android.view.Gravity

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.renneTo.carlogbook.R

/**
 * Compose aspectRatio is width divided by height, so a card 360dp wide is about 571dp tall. The
 * surface and the shell share this value so their sizes match.
 */
private const val LIFE_MEMBER_EXPANDED_CARD_ASPECT_RATIO = 0.63f

/**
 * Expanded life member card: gradient card with member number, validity,
 * notice lines and bottom logo.
 */
@SuppressLint("DefaultLocale")
@Composable
fun LifeMemberCardExpanded(
    memberNumber: String?,
    validity: String?,
    descriptionLineOne: String,
    descriptionLineTwo: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes to the surface only, and the content is built with its own
    // default modifier inside the surface's BoxScope.
    LifeMemberCardExpandedSurface(modifier = modifier) {
        LifeMemberCardExpandedContent(
            memberNumber = memberNumber,
            validity = validity,
            descriptionLineOne = descriptionLineOne,
            descriptionLineTwo = descriptionLineTwo,
        )
    }
}

/**
 * Lays out the sections top to bottom inside 24dp padding, with 24dp spacers around each dashed
 * divider.
 */
@SuppressLint("DefaultLocale")
@Composable
fun LifeMemberCardExpandedContent(
    memberNumber: String?,
    validity: String?,
    descriptionLineOne: String,
    descriptionLineTwo: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(all = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val numberColor = Color.Black
            // For example "A0012345" shows "12345" and measures with "88888". A null number passes
            // null for both values.
            MemberCardNumberText(
                memberNumber?.takeLast(5),
                76f,
                numberColor.copy(alpha = 0.8f),
                R.font.chivomono_subset_life_membership_number_digits_600,
                Modifier.weight(1f).heightIn(min = 60.dp),
                letterSpacingRatio = 0.14f,
                renderShadow = TextShadow(Color.White.copy(alpha = 0.5f).value.toLong()),
                shadowBlurRadius = 10f,
                measureText = memberNumber.memberNumberMeasureText(),
            )
            Spacer(modifier = Modifier.width(8.dp))
            VerticalMemberCardText(
                "铭牌号",
                14f,
                numberColor.copy(alpha = 0.9f),
                R.font.pingfangsc_subset_life_membertags_600,
                Modifier.wrapContentWidth().alignByBaseline(),
                Gravity.CENTER,
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        DashedHorizontalDivider(
            Color.Black.copy(alpha = 0.5f),
            2.dp,
            2.dp,
        )
        Spacer(modifier = Modifier.height(24.dp))

        // Validity is split on a single space into a start token and an end token. For "A/B/C D"
        // this gives startYear "A", startMonthDay "B/C" and endDate "D". A null validity yields an
        // empty list, so all three values become empty strings, and any tokens after the second
        // are ignored.
        val validityParts = validity?.split(" ").orEmpty()
        val startDate = validityParts.getOrNull(0).orEmpty()
        val startYear = startDate.split("/").getOrNull(0).orEmpty()
        // Every slash-separated part after the first is kept and rejoined, so "A/B/C/E" gives
        // "B/C/E". A start token with no slash gives an empty string here.
        val startMonthDay = startDate.split("/").drop(1).joinToString("/")
        val endDate = validityParts.getOrNull(1).orEmpty()

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight makes the date column take all the width the vertical label leaves free.
            Column(modifier = Modifier.weight(1f).padding(end = 8.dp)) {
                Row(verticalAlignment = Alignment.Bottom) {
                    // The year and the rest of the start date are separate texts, so each can use
                    // its own font. Bottom alignment keeps both on the same bottom edge.
                    MemberCardText(
                        startYear,
                        32f,
                        Color.Black.copy(alpha = 0.9f),
                        R.font.pingfangsc_subset_bill_record_day_weeksymbols_500,
                        gravity = Gravity.START,
                    )
                    Spacer(modifier = Modifier.width(1.dp))
                    // The leading slash is always drawn, even when startMonthDay is empty,
                    // including when validity is null.
                    MemberCardText(
                        "/$startMonthDay",
                        32f,
                        Color.Black.copy(alpha = 0.9f),
                        R.font.pingfangsc_subset_product_purchasevalid_200,
                        gravity = Gravity.START,
                    )
                }
                Spacer(modifier = Modifier.height(1.dp))
                MemberCardText(
                    endDate,
                    32f,
                    Color.Black.copy(alpha = 0.9f),
                    R.font.pingfangsc_subset_product_purchasevalid_200,
                    gravity = Gravity.START,
                )
            }
            VerticalMemberCardText(
                "生效日",
                14f,
                Color.Black.copy(alpha = 0.9f),
                R.font.pingfangsc_subset_life_membertags_600,
                Modifier.wrapContentWidth().alignByBaseline(),
                Gravity.CENTER,
            )
        }

        Spacer(modifier = Modifier.height(12.dp))
        // Marker placed between the dates above and the lifetime label below.
        ArrowVerticalMarker(
            arrowDownIcon = painterResource(id = R.drawable.icon_arrow_down),
            dotIcon = painterResource(id = R.drawable.icon_icon_bill_record_day_dot_circle),
            color = Color.Black,
        )
        Spacer(modifier = Modifier.height(12.dp))

        // This label is a fixed string and does not depend on validity.
        MemberCardText(
            "终身有效",
            32f,
            Color.Black.copy(alpha = 0.9f),
            R.font.pingfangsc_subset_life_member_lifetimevalid_500,
            gravity = Gravity.START,
        )

        Spacer(modifier = Modifier.height(24.dp))
        DashedHorizontalDivider(
            Color.Black.copy(alpha = 0.5f),
            2.dp,
            2.dp,
        )
        Spacer(modifier = Modifier.height(24.dp))

        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
            // maxLines of Int.MAX_VALUE lets a long notice wrap instead of being cut off. A 4dp
            // spacer follows every line, including the last, so 28dp separates the notices from
            // the logo.
            listOf(descriptionLineOne, descriptionLineTwo).forEach { line ->
                MemberCardText(
                    line,
                    10f,
                    Color.Black.copy(alpha = 0.9f),
                    R.font.pingfangsc_subset_life_member_membernotice_300,
                    Modifier.fillMaxWidth(),
                    Gravity.START,
                    maxLines = Int.MAX_VALUE,
                )
                Spacer(modifier = Modifier.height(4.dp))
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.CenterEnd,
        ) {
            // Color.Unspecified keeps the drawable's own colours instead of applying a tint. The
            // null contentDescription marks the logo as decorative for accessibility.
            Icon(
                painter = painterResource(id = R.drawable.icon_life_member_expand_bottom_logo),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = Color.Unspecified,
            )
        }
    }
}

/**
 * Draws only the number row at the card's size and aspect ratio, with no shadow, background,
 * border or lower sections. The row sits at the Box's default top-start position. Its arguments
 * repeat those of the number row in LifeMemberCardExpandedContent, so both must be changed
 * together to stay lined up; unlike that row, the label here has no alignByBaseline.
 */
@Composable
fun LifeMemberCardExpandedShell(
    memberNumber: String?,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(ratio = LIFE_MEMBER_EXPANDED_CARD_ASPECT_RATIO),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            MemberCardNumberText(
                memberNumber?.takeLast(5),
                76f,
                Color.Black.copy(alpha = 0.8f),
                R.font.chivomono_subset_life_membership_number_digits_600,
                Modifier.weight(1f).heightIn(min = 60.dp),
                letterSpacingRatio = 0.14f,
                renderShadow = TextShadow(Color.White.copy(alpha = 0.5f).value.toLong()),
                shadowBlurRadius = 10f,
                measureText = memberNumber.memberNumberMeasureText(),
            )
            Spacer(modifier = Modifier.width(8.dp))
            VerticalMemberCardText(
                "铭牌号",
                14f,
                Color.Black.copy(alpha = 0.9f),
                R.font.pingfangsc_subset_life_membertags_600,
                Modifier.wrapContentWidth(),
                Gravity.CENTER,
            )
        }
    }
}

/** Last five characters with every digit replaced by '8', used to measure the number's width. */
fun String?.memberNumberMeasureText(): String? {
    // Keeps up to the last five characters and turns each digit into '8' while leaving other
    // characters as they are. For example "AB1234" becomes "B1234" and then "B8888", and a null
    // receiver returns null.
    return this
        ?.takeLast(5)
        ?.map { if (it.isDigit()) '8' else it }
        ?.joinToString(separator = "")
}

/**
 * With no content argument, the surface renders LifeMemberCardExpandedContent with null number and
 * validity and empty notice lines.
 */
@Composable
fun LifeMemberCardExpandedSurface(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit = { LifeMemberCardExpandedContent(null, null, "", "") },
) {
    // Modifier order matters here. The shadow comes before the clip so it is drawn outside the
    // rounded corners. The clip comes before the background so the three-stop vertical gradient
    // stops at the 32dp corners. The border is drawn with the same shape, and fillMaxWidth
    // followed by aspectRatio sets the height from the width.
    Box(
        modifier = modifier
            .shadow(
                elevation = 7.dp,
                shape = RoundedCornerShape(32.dp),
            )
            .clip(RoundedCornerShape(32.dp))
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color(0xFFFFF0D8),
                        Color(0xFFF1D5A9),
                        Color(0xFFFFF5E4),
                    ),
                ),
            )
            .border(
                width = 2.dp,
                brush = Brush.linearGradient(
                    listOf(
                        Color.White,
                        Color.White.copy(alpha = 0.6f),
                    ),
                ),
                shape = RoundedCornerShape(32.dp),
            )
            .fillMaxWidth()
            .aspectRatio(ratio = LIFE_MEMBER_EXPANDED_CARD_ASPECT_RATIO),
    ) {
        // The content runs in BoxScope, so callers can use Box alignment modifiers on what they
        // place inside.
        content()
    }
}
