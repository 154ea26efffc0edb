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
public fun calculateScreenDefinition(): ScreenDefinition {
  // A desktop window has no fold, so the fold fields are null and zero as in the presets. The size
  // class and window size reflect the real window, which counts as portrait when it is at least as
  // high as it is wide.
  val windowSize = windowSize()
  return ScreenDefinition(
    foldOrientation = null,
    foldWidth = 0.dp,
    foldHeight = 0.dp,
    leftContentSize = DpSize.Zero,
    rightContentSize = DpSize.Zero,
    topContentSize = DpSize.Zero,
    bottomContentSize = DpSize.Zero,
    isPortrait = windowSize.height >= windowSize.width,
    windowSizeClass = calculateWindowSizeClass(),
    windowSize = windowSize,
  )
}

@Composable
private fun windowSize(): DpSize {
  // containerSize is in pixels, so it is converted using the current density, e.g. 1600x1200 px at
  // density 2 gives 800x600 dp.
  return with(LocalDensity.current) { LocalWindowInfo.current.containerSize.toSize().toDpSize() }
}
