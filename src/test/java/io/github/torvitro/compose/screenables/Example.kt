/*
 * Opens a desktop window sized from the phone preview constants and shows a ScreenPreview that is
 * given the definition calculated from that window. The content reads the definition back through
 * LocalScreenDefinition, shows its window size, orientation, tablet flag and size classes as text,
 * and prints that text to the console.
 */
package io.github.torvitro.compose.screenables

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.WindowState
import androidx.compose.ui.window.singleWindowApplication

/**
 * Opens a phone-sized window that shows, and prints whenever it changes, the window's definition.
 */
fun main() = singleWindowApplication(
    state = WindowState(size = DpSize(Previews.PHONE_PREVIEW_MINOR.dp, Previews.PHONE_PREVIEW_MAJOR.dp)),
    title = "Screenables example",
) {
    ScreenPreview(
        backgroundColor = Color.LightGray,
        contentPadding = PaddingValues(16.dp),
        screenDefinition = calculateScreenDefinition(),
    ) {
        val text = with(LocalScreenDefinition.current) {
            "Window: $windowSize\nPortrait: $isPortrait\nTablet: $isTablet\nWidth: $width\nHeight: $height"
        }
        // Keyed on the text, so a print happens once for each distinct text, such as after a
        // resize changes a class, not on every recomposition.
        LaunchedEffect(text) { println(text) }
        BasicText(text)
    }
}
