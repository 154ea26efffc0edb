package io.github.torvitro.compose.screenables

import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize

/**
 * Screen definition built from the window size class and container size of the current window
 */
@Composable
public actual fun calculateScreenDefinition(): ScreenDefinition {
  // On this platform the status and navigation bar heights are zero. All bounds are DpSize.Zero,
  // density is null and there is no tabletop fold. Only the size class and window size reflect the
  // real window.
  return ScreenDefinition(
    density = null,
    platformStatusBarHeight = 0.dp,
    platformNavigationBarHeight = 0.dp,
    windowBounds = DpSize.Zero,
    windowSafeBounds = DpSize.Zero,
    maxWindowBounds = DpSize.Zero,
    screenBounds = DpSize.Zero,
    hasTabletopFold = false,
    windowSizeClass = calculateWindowSizeClass(),
    windowSize = windowSize(),
  )
}

@Composable
private fun windowSize(): DpSize {
  // containerSize is in pixels, so it is converted using the current density, e.g. 1600x1200 px at
  // density 2 gives 800x600 dp.
  return with(LocalDensity.current) { LocalWindowInfo.current.containerSize.toSize().toDpSize() }
}
