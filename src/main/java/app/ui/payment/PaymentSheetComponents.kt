/*
 * Builds Compose pieces for a payment sheet: a text edit button styled from the theme typography,
 * a section top bar with a wrapper that skips it when there is no section, a test-mode badge, and
 * a conversion from a Drawable to a map bitmap descriptor. The edit button reads its font and size
 * settings from LocalThemeTypography and caches the derived values with remember. The section bar
 * reads its colors and the text input service from composition locals and passes them to the
 * title, navigation and action slots.
 */
package app.ui.payment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalTextInputService
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import app.graphics.ImageResource
import app.theme.LocalAppColors as LocalThemeColors
import app.theme.LocalThemeTypography
import app.theme.ThemeDefaults
import com.google.android.gms.maps.model.BitmapDescriptorFactory as BitmapDescriptors
import app.ui.sheet.PaymentSectionInfo
import app.ui.sheet.SectionBody
import app.ui.sheet.SectionFooter
import app.ui.shell.ShellScaffold

@Composable
fun PaymentSheetEditButton(
    labelResId: Int,
    enabled: Boolean,
    tint: Color,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val sectionConfig = LocalThemeTypography.current
    // Resolved once per typography config; falls back to Typeface.DEFAULT when fontResId is null
    // or the font lookup gives null.
    val fontTypeface = remember(sectionConfig) {
        sectionConfig.fontResId
            ?.let { ResourcesCompat.getFont(context, it) }
            ?: Typeface.DEFAULT
    }
    // The scaled size is treated as dp and then turned into sp, so the text ignores the user's
    // font scale: 12 × 1.5 = 18.dp becomes 18.sp at fontScale 1 and 9.sp at fontScale 2, both
    // drawn 18dp tall. Density is a key so this is recomputed when the scale changes.
    val fontSize = remember(sectionConfig, density) {
        with(density) {
            (ThemeDefaults.typography.smallFontSize.value * sectionConfig.fontSizeMultiplier).dp.toSp()
        }
    }
    // The test tag lets UI tests find this button, and the end padding keeps it off the bar edge.
    IconButton(
        onClick = onClick,
        modifier = Modifier.testTag("PaymentSheetEditButton").padding(end = 10.dp),
        enabled = enabled,
    ) {
        Text(
            text = stringResource(labelResId),
            color = tint,
            fontSize = fontSize,
            fontFamily = FontFamily(fontTypeface),
        )
    }
}

// ── Section top bar ─────────────────────────────────────────────────────────────

@Composable
fun SectionContainer(
    section: PaymentSectionInfo,
    isGuest: Boolean,
    onEdit: () -> Unit,
    showEditButton: Boolean,
    elevation: Float,
) {
    // The input service is not used here; it is only passed through to the navigation slot.
    val textInputService = LocalTextInputService.current
    val iconTint = LocalThemeColors.current.appBarIcon
    val backgroundColor = MaterialTheme.colors.surface
    // The section is handed to both the title slot and the actions slot, and showEditButton goes
    // to both the navigation and action slots.
    TopAppBar(
        title = {
            ShellScaffold(section)
        },
        navigationIcon = {
            SectionBody(
                textInputService = textInputService,
                onEdit = onEdit,
                showEditButton = showEditButton,
                isGuest = isGuest,
                tint = iconTint,
            )
        },
        actions = {
            SectionFooter(section = section, showEditButton = showEditButton, tint = iconTint)
        },
        backgroundColor = backgroundColor,
        elevation = elevation.dp,
    )
}

/** Renders the section bar only when [section] is non-null. */
@Composable
fun OptionalSectionContainer(
    section: PaymentSectionInfo?,
    isGuest: Boolean,
    onEdit: () -> Unit,
    showEditButton: Boolean,
    elevation: Float = 0f,
) {
    // A null section composes nothing at all, and no empty bar is drawn. Elevation defaults to 0.
    val sec = section ?: return
    SectionContainer(sec, isGuest, onEdit, showEditButton, elevation)
}

// ── Test-mode banner ─────────────────────────────────────────────────────────────

@Composable
fun TestModeBanner() {
    val bannerBg = colorResource(2131100689)
    val bannerText = colorResource(2131100690)
    // The background is drawn with the 5dp rounded shape before the padding, so the padding sits
    // inside the colored pill.
    Box(
        modifier = Modifier
            .background(bannerBg, shape = RoundedCornerShape(5.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
    ) {
        Text(
            text = "TEST MODE",
            color = bannerText,
            fontWeight = FontWeight.Bold,
        )
    }
}

// ── Drawable → image helper ─────────────────────────────────────────────────

fun Drawable.toImageBitmap(): ImageResource {
    return when (this) {
        is BitmapDrawable -> {
            // A BitmapDrawable's own bitmap is wrapped directly, with no copy drawn here.
            BitmapDescriptors.fromBitmap(bitmap)
        }
        else -> {
            // Draw the drawable into an ARGB bitmap of its intrinsic size.
            val w = intrinsicWidth.coerceAtLeast(1)
            // Drawables with no intrinsic size report -1, and createBitmap rejects sizes of zero
            // or less, so such a drawable renders into a 1×1 bitmap.
            val h = intrinsicHeight.coerceAtLeast(1)
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // draw() paints only inside the bounds, so they must match the canvas first. This
            // changes the drawable's own bounds.
            setBounds(0, 0, canvas.width, canvas.height)
            draw(canvas)
            BitmapDescriptors.fromBitmap(bitmap)
        }
    }
}
