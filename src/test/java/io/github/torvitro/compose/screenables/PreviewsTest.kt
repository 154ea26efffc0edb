/*
 * Desktop Compose UI tests for the preview wrappers. The first checks which screen definition
 * nested ComponentPreview calls expose under an outer ScreenPreview. The second renders a padded,
 * coloured ScreenPreview and samples pixels of the captured root to check the background and the
 * placement of the content.
 */
package io.github.torvitro.compose.screenables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.runDesktopComposeUiTest
import androidx.compose.ui.unit.dp
import kotlin.test.Test
import kotlin.test.assertEquals

@OptIn(ExperimentalTestApi::class)
class PreviewsTest {

    @Test
    fun nestedPreviewsKeepOrReplaceTheDefinition() = runDesktopComposeUiTest {
        // These start as null and are only set when the composables run, so a lambda that never
        // runs fails its assertEquals.
        var nested: ScreenDefinition? = null
        var nestedNull: ScreenDefinition? = null
        var replaced: ScreenDefinition? = null
        setContent {
            ScreenPreview(screenDefinition = ScreenDefinition.TabletLandscape) {
                ComponentPreview { nested = LocalScreenDefinition.current }
                // Expects an explicit null to act like the omitted argument above, which keeps the
                // outer definition.
                ComponentPreview(screenDefinition = null) { nestedNull = LocalScreenDefinition.current }
                ComponentPreview(screenDefinition = ScreenDefinition.PhoneLandscape) {
                    replaced = LocalScreenDefinition.current
                }
            }
        }
        // Lets composition settle so the captured variables are set before they are asserted.
        waitForIdle()
        assertEquals(ScreenDefinition.TabletLandscape, nested)
        assertEquals(ScreenDefinition.TabletLandscape, nestedNull)
        assertEquals(ScreenDefinition.PhoneLandscape, replaced)
    }

    @Test
    fun backgroundFillsThePaddingAndContentIsCentred() = runDesktopComposeUiTest {
        setContent {
            ScreenPreview(backgroundColor = Color.Red, contentPadding = PaddingValues(20.dp)) {
                Box(Modifier.size(60.dp).background(Color.Green))
                Box(Modifier.size(20.dp).background(Color.Blue))
            }
        }
        // With a root of 20 + 60 + 20 = 100 across and centred boxes, (5,5) is in the red padding,
        // (25,25) is inside green (20 to 80) but outside blue (40 to 60), and (50,50) is blue.
        val pixels = onRoot().captureToImage().toPixelMap()
        assertEquals(Color.Red, pixels[5, 5])
        assertEquals(Color.Green, pixels[25, 25])
        assertEquals(Color.Blue, pixels[50, 50])
    }
}
