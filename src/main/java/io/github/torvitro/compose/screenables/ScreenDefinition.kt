package io.github.torvitro.compose.screenables

import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * Immutable snapshot of the window and any fold, built only through the internal constructor. The
 * fold fields carry meaning only when foldOrientation is non-null; otherwise they are expected to
 * be zero, as in the presets. Every derived flag is computed once at construction from these
 * fields, so a change to them requires a new instance.
 */
@Immutable
public data class ScreenDefinition internal constructor(
    /**
     * Represents the orientation of a foldable device
     * @ScreenDefinition.hasFold is true
     */
    public val foldOrientation: FoldOrientation?,

    /**
     * Represents the width of a foldable device
     * @ScreenDefinition.hasFold is true
     */
    public val foldWidth: Dp,

    /**
     * Represents the height of a foldable device
     * @ScreenDefinition.hasFold is true
     */
    public val foldHeight: Dp,

    /**
     * Represents the left space of a foldable device
     * @ScreenDefinition.hasFold is true
     */
    public val leftContentSize: DpSize,

    /**
     * Represents the right space of a foldable device
     * @ScreenDefinition.hasFold is true
     */
    public val rightContentSize: DpSize,

    /**
     * Represents the top space of a foldable device
     * @ScreenDefinition.hasFold is true
     */
    public val topContentSize: DpSize,

    /**
     * Represents the bottom space of a foldable device
     * @ScreenDefinition.hasFold is true
     */
    public val bottomContentSize: DpSize,

    /**
     * Whether the view is currently portrait
     */
    public val isPortrait: Boolean,

    /**
     * The [WindowSizeClass] representing the current window size
     */
    public val windowSizeClass: WindowSizeClass,

    /**
     * The full [DpSize] of the current window
     */
    public val windowSize: DpSize,
) {

    /**
     * Whether the view is currently in a foldable display
     */
    public val hasFold: Boolean = foldOrientation != null

    /**
     * The foldable bounds
     * @ScreenDefinition.hasFold is true
     */
    public val foldSize: DpSize = DpSize(foldWidth, foldHeight)

    /**
     * Whether the view is currently folded horizontally
     * @ScreenDefinition.hasFold is true
     */
    public val isFoldedHorizontally: Boolean = foldOrientation == FoldOrientation.HORIZONTAL

    /**
     * Whether the view is currently folded vertically
     * @ScreenDefinition.hasFold is true
     */
    public val isFoldedVertically: Boolean = foldOrientation == FoldOrientation.VERTICAL

    /**
     * Whether the screen width is currently sized as [WindowWidthSizeClass.Expanded]
     */
    public val isExpandedWidth: Boolean = windowSizeClass.widthSizeClass == WindowWidthSizeClass.Expanded

    /**
     * Whether the screen width is currently sized as [WindowWidthSizeClass.Medium]
     */
    public val isMediumWidth: Boolean = windowSizeClass.widthSizeClass == WindowWidthSizeClass.Medium

    /**
     * Whether the screen width is currently sized as [WindowWidthSizeClass.Compact]
     */
    public val isCompactWidth: Boolean = windowSizeClass.widthSizeClass == WindowWidthSizeClass.Compact

    /**
     * Whether the screen height is currently sized as [WindowHeightSizeClass.Expanded]
     */
    public val isExpandedHeight: Boolean = windowSizeClass.heightSizeClass == WindowHeightSizeClass.Expanded

    /**
     * Whether the screen height is currently sized as [WindowHeightSizeClass.Medium]
     */
    public val isMediumHeight: Boolean = windowSizeClass.heightSizeClass == WindowHeightSizeClass.Medium

    /**
     * Whether the screen height is currently sized as [WindowHeightSizeClass.Compact]
     */
    public val isCompactHeight: Boolean = windowSizeClass.heightSizeClass == WindowHeightSizeClass.Compact

    /**
     * These mirror windowSizeClass so the tablet checks below can compare size classes with >=.
     * That works because the size classes are ordered Compact < Medium < Expanded.
     */
    public val width: WindowWidthSizeClass = windowSizeClass.widthSizeClass
    /**
     * Same as width, for the height axis. The tablet landscape check uses it.
     */
    public val height: WindowHeightSizeClass = windowSizeClass.heightSizeClass

    /**
     * Portrait with a width of at least [WindowWidthSizeClass.Medium]
     */
    public val isTabletPortrait: Boolean = isPortrait && width >= WindowWidthSizeClass.Medium

    /**
     * Landscape with a height of at least [WindowHeightSizeClass.Medium]
     */
    public val isTabletLandscape: Boolean = !isPortrait && height >= WindowHeightSizeClass.Medium
    /**
     * Tablet is decided by orientation and the cross axis, not by screen size alone.
     * PhoneLandscape has an Expanded width (891dp) but a Compact height (411dp), so it is not a
     * tablet. TabletLandscape (800dp high) reaches Medium height, so it is.
     */
    public val isTablet: Boolean = isTabletPortrait || isTabletLandscape

    /**
     * Same value as hasFold, derived only from foldOrientation being non-null. Fold widths and
     * content sizes play no part in it.
     */
    public val isFoldable: Boolean = hasFold

    /**
     * The presets take their size class from WindowSizeClass.calculateFromSize on the same DpSize
     * as windowSize, so both fields always agree. PhonePortrait gives Compact width and Medium
     * height (891dp is below 900dp), so isTablet is false. TabletPortrait gives Medium width
     * (800dp), so isTablet is true. Every preset has no fold, with zero fold and content sizes.
     */
    public companion object {

        /**
         * A Portrait mobile screen definition (411 x 891)
         */
        public val PhonePortrait: ScreenDefinition = ScreenDefinition(
            foldOrientation = null,
            foldWidth = 0.dp,
            foldHeight = 0.dp,
            leftContentSize = DpSize.Zero,
            rightContentSize = DpSize.Zero,
            topContentSize = DpSize.Zero,
            bottomContentSize = DpSize.Zero,
            isPortrait = true,
            windowSizeClass = WindowSizeClass.calculateFromSize(DpSize(411.dp, 891.dp)),
            windowSize = DpSize(411.dp, 891.dp)
        )

        /**
         * A Landscape mobile screen definition (891 x 411)
         */
        public val PhoneLandscape: ScreenDefinition = ScreenDefinition(
            foldOrientation = null,
            foldWidth = 0.dp,
            foldHeight = 0.dp,
            leftContentSize = DpSize.Zero,
            rightContentSize = DpSize.Zero,
            topContentSize = DpSize.Zero,
            bottomContentSize = DpSize.Zero,
            isPortrait = false,
            windowSizeClass = WindowSizeClass.calculateFromSize(DpSize(891.dp, 411.dp)),
            windowSize = DpSize(891.dp, 411.dp)
        )

        /**
         * A Portrait tablet screen definition (800 x 1280)
         */
        public val TabletPortrait: ScreenDefinition = ScreenDefinition(
            foldOrientation = null,
            foldWidth = 0.dp,
            foldHeight = 0.dp,
            leftContentSize = DpSize.Zero,
            rightContentSize = DpSize.Zero,
            topContentSize = DpSize.Zero,
            bottomContentSize = DpSize.Zero,
            isPortrait = true,
            windowSizeClass = WindowSizeClass.calculateFromSize(DpSize(800.dp, 1280.dp)),
            windowSize = DpSize(800.dp, 1280.dp)
        )

        /**
         * A Landscape tablet screen definition (1280 x 800)
         */
        public val TabletLandscape: ScreenDefinition = ScreenDefinition(
            foldOrientation = null,
            foldWidth = 0.dp,
            foldHeight = 0.dp,
            leftContentSize = DpSize.Zero,
            rightContentSize = DpSize.Zero,
            topContentSize = DpSize.Zero,
            bottomContentSize = DpSize.Zero,
            isPortrait = false,
            windowSizeClass = WindowSizeClass.calculateFromSize(DpSize(1280.dp, 800.dp)),
            windowSize = DpSize(1280.dp, 800.dp)
        )

    }

}

/**
 * Screen definition of the current composition, defaulting to [ScreenDefinition.PhonePortrait]
 */
public val LocalScreenDefinition: ProvidableCompositionLocal<ScreenDefinition> =
  compositionLocalOf { ScreenDefinition.PhonePortrait }

/**
 * Provides [definition] as [LocalScreenDefinition] to [content]
 */
@Composable
public fun ProvideLocalScreenDefinition(
  definition: ScreenDefinition,
  content: @Composable () -> Unit,
) {
  // Every composable called from content reads this definition as LocalScreenDefinition. Outside
  // any provider they get the phone portrait default instead.
  CompositionLocalProvider(LocalScreenDefinition provides definition) { content() }
}
