/*
 * Fills the screen with a box that blocks touches and runs ChooseOnMapResultRoute to move on to
 * the where-to-go screen.
 */
package taxi.map

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.modifier.blockInteractions

@Composable
fun ChooseOnMapScreen(){
    Box(modifier = Modifier.blockInteractions().fillMaxSize()) {
        val viewModel: ChooseOnMapViewModel = hiltViewModel()
        // rememberSaveable keeps the flag across recreation, so navigation is not repeated once
        // the route has set it.
        val resultState = rememberSaveable { mutableStateOf(false) }
        if(resultState.value.not()){
            LaunchedEffect(Unit) {
                ChooseOnMapResultRoute(viewModel, resultState).invoke()
            }
        }
    }
}
