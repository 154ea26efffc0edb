/*
 * Checks the ScreenDefinition presets, their window sizes against the preview constants, the
 * composition local's default and provided values, and the definition that
 * calculateScreenDefinition derives from scenes of fixed size. The presets are compared as lists
 * of size classes and flags, so one assertion covers all five values.
 */
package io.github.torvitro.compose.screenables

import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.runDesktopComposeUiTest
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

@OptIn(ExperimentalTestApi::class)
class ScreenDefinitionTest {

    /**
     * The order is width class, height class, isPortrait, isTablet, hasFold, and the expected
     * lists below follow it.
     */
    private fun ScreenDefinition.flags() =
        listOf(width, height, isPortrait, isTablet, hasFold)

    @Test
    fun presetsGiveTheirSizeClassesAndFlags() {
        assertEquals(
            listOf(WindowWidthSizeClass.Compact, WindowHeightSizeClass.Medium, true, false, false),
            ScreenDefinition.PhonePortrait.flags(),
        )
        assertEquals(
            listOf(WindowWidthSizeClass.Expanded, WindowHeightSizeClass.Compact, false, false, false),
            ScreenDefinition.PhoneLandscape.flags(),
        )
        assertEquals(
            listOf(WindowWidthSizeClass.Medium, WindowHeightSizeClass.Expanded, true, true, false),
            ScreenDefinition.TabletPortrait.flags(),
        )
        assertEquals(
            listOf(WindowWidthSizeClass.Expanded, WindowHeightSizeClass.Medium, false, true, false),
            ScreenDefinition.TabletLandscape.flags(),
        )
    }

    @Test
    fun previewSizesMatchThePresets() {
        // A portrait phone puts the minor side across and the major side down, while tablet
        // landscape swaps them.
        assertEquals(
            DpSize(Previews.PHONE_PREVIEW_MINOR.dp, Previews.PHONE_PREVIEW_MAJOR.dp),
            ScreenDefinition.PhonePortrait.windowSize,
        )
        assertEquals(
            DpSize(Previews.TABLET_PREVIEW_MAJOR.dp, Previews.TABLET_PREVIEW_MINOR.dp),
            ScreenDefinition.TabletLandscape.windowSize,
        )
    }

    @Test
    fun localDefinitionDefaultsToPhonePortraitAndTakesTheProvidedOne() = runDesktopComposeUiTest {
        var outside: ScreenDefinition? = null
        var inside: ScreenDefinition? = null
        setContent {
            outside = LocalScreenDefinition.current
            ProvideLocalScreenDefinition(ScreenDefinition.TabletPortrait) {
                inside = LocalScreenDefinition.current
            }
        }
        waitForIdle()
        // The read outside any provider gets the local's default value.
        assertEquals(ScreenDefinition.PhonePortrait, outside)
        assertEquals(ScreenDefinition.TabletPortrait, inside)
    }

    /**
     * Runs a separate test scene of the given size for each call. The !! throws if the content
     * never composed.
     */
    private fun definitionOfScene(width: Int, height: Int): ScreenDefinition {
        var definition: ScreenDefinition? = null
        runDesktopComposeUiTest(width, height) {
            setContent { definition = calculateScreenDefinition() }
            waitForIdle()
        }
        return definition!!
    }

    @Test
    fun calculatedDefinitionFollowsTheWindow() {
        val landscape = definitionOfScene(1280, 800)
        // Expects 1280 by 800 scene units to read as the same number of dp, so the scene is taken
        // to have a density of 1.
        assertEquals(DpSize(1280.dp, 800.dp), landscape.windowSize)
        assertFalse(landscape.isPortrait)
        // In Material3 terms, 1280 dp is at least 840 (Expanded width) and 800 dp lies between 480
        // and 900 (Medium height).
        assertTrue(landscape.isExpandedWidth && landscape.isMediumHeight && landscape.isTablet)

        // 411 dp is under 600, so the width class is Compact, and the height is larger than the
        // width, so the window is portrait.
        val portrait = definitionOfScene(411, 891)
        assertTrue(portrait.isPortrait && portrait.isCompactWidth)
        assertFalse(portrait.isTablet)
    }
}
