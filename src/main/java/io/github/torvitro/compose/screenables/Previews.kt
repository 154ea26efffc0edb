/*
 * Holds phone and tablet preview sizes and group labels, plus composables that center preview
 * content in a Box with a background colour and padding. The chosen screen definition is passed to
 * ProvideLocalScreenDefinition around that Box, and ScreenPreview forwards its arguments unchanged
 * to ComponentPreview.
 */
package io.github.torvitro.compose.screenables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/*
Phone:      411 x 891
Tablet:     800 x 1280
 */

object Previews {

    /**
     * MAJOR is the longer side and MINOR the shorter, so a portrait phone is 411 wide by 891 tall.
     */
    const val PHONE_PREVIEW_MAJOR = 891
    const val PHONE_PREVIEW_MINOR = 411

    const val TABLET_PREVIEW_MAJOR = 1280
    const val TABLET_PREVIEW_MINOR = 800

    const val GROUP_PHONE = "Phone"
    const val GROUP_TABLET = "Tablet"
}

/**
 * A null screenDefinition falls back to LocalScreenDefinition.current, so passing null keeps the
 * ambient value.
 */
@Composable
fun ComponentPreview(
    backgroundColor: Color = Color.White,
    contentPadding: PaddingValues = PaddingValues(),
    screenDefinition: ScreenDefinition? = LocalScreenDefinition.current,
    content: @Composable BoxScope.() -> Unit,
) = ProvideLocalScreenDefinition(screenDefinition ?: LocalScreenDefinition.current) {
    // The background is applied before the padding, so the colour also fills the padded margin.
    Box(
        modifier = Modifier
            .background(backgroundColor)
            .padding(contentPadding),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

@Composable
fun ScreenPreview(
    backgroundColor: Color = Color.White,
    contentPadding: PaddingValues = PaddingValues(),
    screenDefinition: ScreenDefinition? = LocalScreenDefinition.current,
    content: @Composable BoxScope.() -> Unit,
) = ComponentPreview(backgroundColor, contentPadding, screenDefinition, content)
