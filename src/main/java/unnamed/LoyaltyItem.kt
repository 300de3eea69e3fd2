package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme2.Palette
import app.ui.StringResolver
import app.ui.components.AppButton
import tormevan.rider.data.loyalty.ActiveLevel
import tormevan.rider.data.loyalty.LoyaltyLevel

/**
 * The card of one loyalty level: its title, description, goal and duration (or, once finished,
 * its usage and end date), its reward, and either the progress of the joined level or the button
 * that joins it. With no active level every card is drawn highlighted; a disabled level never is.
 * [isSelected] marks the card whose join is under way: its button shows progress.
 */
@Composable
fun LoyaltyItem(
    resolver: StringResolver,
    level: LoyaltyLevel,
    activeLevel: ActiveLevel?,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val isActive = remember(activeLevel, level.id) { activeLevel == null || activeLevel.levelId == level.id }
    val highlighted = !level.disabled && isActive
    val primary = AppColors.current.primary
    val shape = RoundedCornerShape(20.dp)
    // The card leaves the next one peeking in at the end of the row.
    val cardWidth = (LocalConfiguration.current.screenWidthDp - 60).dp
    Column(
        modifier = Modifier
            .width(cardWidth)
            .shadow(1.dp, shape, ambientColor = if (highlighted) primary else Palette.cream, spotColor = if (highlighted) primary else Palette.cream)
            .background(if (highlighted) primary.copy(alpha = 0.05f) else Palette.sky, shape)
    ) {
        Spacer(Modifier.height(20.dp))
        Text(
            text = level.title,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            color = if (highlighted) Palette.navy else Palette.peach,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 27.sp,
            maxLines = 1,
        )
        Text(
            text = level.description,
            modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 2.dp, end = 20.dp),
            color = Palette.peach,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 24.sp,
            maxLines = 2,
        )
        Spacer(Modifier.height(4.dp))
        // A level is finished when it is the joined one and has an end date.
        val finished = remember(activeLevel, level.id) { activeLevel?.validTill != null && activeLevel.levelId == level.id }
        if (!finished) {
            LevelDetailRow(resolver.resolveString("loyalty.goal"), level.goal, highlighted = false)
            LevelDetailRow(resolver.resolveString("loyalty.duration"), level.duration, highlighted = false)
        }
        LevelDetailRow(resolver.resolveString("loyalty.reward"), level.reward, highlighted = finished)
        if (finished) {
            LevelDetailRow(resolver.resolveString("loyalty.usage"), activeLevel?.usage ?: "", highlighted = false)
            LevelDetailRow(resolver.resolveString("loyalty.valid.till"), activeLevel?.validTill ?: "", highlighted = false)
        }
        val progress = if (activeLevel != null && activeLevel.levelId == level.id) activeLevel.progress else null
        if (activeLevel != null && progress != null && activeLevel.validTill == null) {
            // The joined level's progress: a thin bar with where the user is and the target below.
            val barShape = RoundedCornerShape(19.dp)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 22.dp, top = 26.dp, end = 22.dp)
                    .background(Palette.cream, barShape)
                    .height(3.dp)
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(progress.coerceIn(0f, 1f))
                        .height(3.dp)
                        .background(primary, barShape)
                )
            }
            Row(modifier = Modifier.padding(start = 22.dp, top = 6.dp, end = 22.dp, bottom = 22.dp)) {
                Text(
                    text = activeLevel.currentLabel ?: "",
                    modifier = Modifier.fillMaxWidth(0.4f),
                    color = Palette.amber,
                    fontSize = 14.sp,
                    lineHeight = 19.sp,
                    maxLines = 1,
                )
                Text(
                    text = activeLevel.targetLabel ?: "",
                    modifier = Modifier.weight(1f).padding(start = 4.dp),
                    color = Palette.amber,
                    fontSize = 14.sp,
                    lineHeight = 19.sp,
                    textAlign = TextAlign.End,
                    maxLines = 2,
                )
            }
        } else {
            AppButton(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 6.dp, end = 20.dp, bottom = 20.dp),
                text = resolver.resolveString(if (finished) "loyalty.level.finished" else "loyalty.join"),
                enabled = !level.disabled,
                isLoading = isSelected,
                isSecondary = finished,
            )
        }
    }
}

/**
 * One line of a level card: the label at the start and its value in the room left, at the end
 * (a long value takes a second line rather than the label's room); [highlighted] draws the value
 * in the theme's primary color.
 */
@Composable
fun LevelDetailRow(label: String, value: String, highlighted: Boolean) {
    Row(modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 8.dp, end = 20.dp)) {
        Text(
            text = label,
            color = Palette.peach,
            fontSize = 14.sp,
            lineHeight = 19.sp,
            maxLines = 1,
        )
        Text(
            text = value,
            modifier = Modifier.weight(1f).padding(start = 8.dp),
            color = if (highlighted) AppColors.current.primary else Palette.navy,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 19.sp,
            textAlign = TextAlign.End,
            maxLines = 2,
        )
    }
}
