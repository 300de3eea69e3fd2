package app.wallet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.Palette

/**
 * The trailing content of the wallet's manage-cards button: the selected payment method's
 * [text], 4 dp from the start, then the chevron that marks a button opening another screen.
 */
@Composable
fun WalletCardsAction(text: String) {
    Box {
        Text(
            text = text,
            modifier = Modifier.padding(start = 4.dp),
            color = Palette.textSecondary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            maxLines = 1,
        )
    }
    Image(painter = painterResource(2131231134), contentDescription = null, alignment = Alignment.Center)
}
