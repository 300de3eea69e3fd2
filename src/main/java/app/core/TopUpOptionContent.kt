/*
 * Lays out top-up choices as equally weighted outlined cards inside an expandable sheet, drawn
 * over a black scrim whose opacity follows the sheet's drag progress. The sheet composable casts
 * each list entry to TopUpOption, marks the entry whose position equals index as selected and
 * reports taps through onSelect with the tapped item. Tapping the visible scrim launches a hide of
 * the sheet on a coroutine scope tied to the composition. A small helper reads an optional
 * parcelable guarded by an int flag.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.components2.ZoneRepository
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTheme
import kotlinx.coroutines.launch
import tormevan.core.ui.components.ExpandableSheet
import tormevan.rider.R
import tormevan.rider.data.payment.TopUpOption

const val INITIAL_STATE = 0

/**
 * Only callable inside a Column, because weight(1f) makes every sibling option take an equal share
 * of the column's height.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.TopUpOptionContent(topUpOption:TopUpOption,selected:Boolean,onClick:()->Unit,enabled:Boolean){
    Box(
        modifier = Modifier.weight(1f).fillMaxSize().padding(
            start = 6.dp,
            end = 6.dp,
        ),

        ) {
        val colors = AppTheme.colors

        // Cards below this provider ripple in the theme's primary color at the same 0.17 alpha for
        // all four interaction states.
        CompositionLocalProvider(
            LocalRippleConfiguration provides RippleConfiguration(
                colors.primary,
                RippleAlpha(0.17f, 0.17f, 0.17f, 0.17f),
            )
        ) {
            OutlinedCard(
                onClick = onClick,
                enabled = enabled,
            ) {
                // The card's label is whatever the option's toString returns.
                Text(text = topUpOption.toString())
            }
        }

        // The check badge is added after the card, so the Box draws it on top at the card's
        // top-end corner.
        if(selected){
            Image(
                painter = painterResource(R.drawable.right),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .background(AppTheme.colors.primary, CircleShape)
                    .size(24.dp),
                contentScale = ContentScale.None,
            )
        }

    }

}

/**
 * Every entry in items must be a TopUpOption, or the cast in the loop throws; an index outside the
 * list leaves no option marked selected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderExpandableSection(state:ZoneRepository,enabled:Boolean,onClick:()->Unit,items:List<Any>,index:Int,onSelect:(Any?)->Unit){
    val scope = rememberCoroutineScope()
    val alphaAnimation = state.draggableState.progress
    // Scrim alpha follows the sheet's drag progress towards or away from the expanded state
    val alpha = remember(alphaAnimation,state.currentValue){
        val progress = state.draggableState.progress
        // Example: while Hidden with progress 0.4, alpha is 0.4 and the scrim is black at 0.12;
        // while Expanded with progress 0.4, alpha is 0.6. At progress 1 the value snaps to the
        // target state instead.
        if(state.currentValue== SheetValue.Expanded){
            if(progress==1f)(if(state.targetValue==SheetValue.Expanded){1f} else 0f) else 1-state.draggableState.progress
        }
        else{
            if(progress==1f)(if(state.targetValue==SheetValue.Hidden){0f} else 1f) else state.draggableState.progress
        }

    }

    Box(
        modifier = Modifier
            .background(Color.Black.copy(alpha = alpha * 0.3f))
            .then(
                if(alpha>0f) Modifier.noRippleClickable(null) { scope.launch { state.hide() } } else Modifier
            )
            .fillMaxSize(),
    ) {
        ExpandableSheet(
            Modifier,
            state,
            9,
            999,
            RoundedCornerShape(0.dp),
            Color.Transparent,
            Color.Transparent,
            0.dp,
            0.dp,
        ) {
            Column {
                // Selection is by position, while onSelect receives the item itself.
                items.forEachIndexed { i, item ->
                    TopUpOptionContent(item as TopUpOption, i == index, { onSelect(item) }, enabled)
                }
            }
        }
    }

}

// Reads a presence flag first; a zero flag means the parcelable was written as null
fun readNullableParcelable(parcel:Parcel,creator:Parcelable.Creator<*>):Any?{
    // Any nonzero flag counts as present, and the creator then reads the object's fields from the
    // parcel's current position.
    return if(parcel.readInt()!=0) creator.createFromParcel(parcel) else null
}
