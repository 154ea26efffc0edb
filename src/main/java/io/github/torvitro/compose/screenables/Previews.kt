package io.github.torvitro.compose.screenables

/*
Phone:      411 x 891
Tablet:     800 x 1280
 */

object Previews {

    /**
     * Major is the longer side and minor the shorter: 891 by 411.
     */
    const val PHONE_PREVIEW_MAJOR = 891
    const val PHONE_PREVIEW_MINOR = 411

    const val TABLET_PREVIEW_MAJOR = 1280
    const val TABLET_PREVIEW_MINOR = 800

    const val GROUP_PHONE = "Phone"
    const val GROUP_TABLET = "Tablet"
}
