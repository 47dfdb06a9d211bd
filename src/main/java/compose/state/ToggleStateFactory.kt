package compose.state

import androidx.compose.ui.state.ToggleableState

/**
 * Function to convert Boolean to [ToggleableState] easily.
 * @param checked value of state
 * @return associated [ToggleableState]
 */
fun ToggleableState(checked: Boolean) =
    if (checked) {
        // Only On or Off results; Indeterminate never comes from this.
        ToggleableState.On
    } else {
        ToggleableState.Off
    }
