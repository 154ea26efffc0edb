/*
 * Lists the two orientations, vertical or horizontal, that a fold can take.
 */
package io.github.torvitro.compose.screenables

enum class FoldOrientation {
    VERTICAL, HORIZONTAL
}
