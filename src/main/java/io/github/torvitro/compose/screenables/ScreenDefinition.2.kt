package io.github.torvitro.compose.screenables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Screen definition of the current composition, defaulting to [ScreenDefinition.phonePortrait]
 */
public val LocalScreenDefinition: ProvidableCompositionLocal<ScreenDefinition> =
  compositionLocalOf { ScreenDefinition.phonePortrait }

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
