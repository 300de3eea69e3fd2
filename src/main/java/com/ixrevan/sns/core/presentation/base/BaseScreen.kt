package com.ixrevan.sns.core.presentation.base

/**
 * A screen of the identity verification flow; the screen shows one ScreenState at a time.
 */
interface BaseScreen {

    /** What a screen shows; each kind of content is a class of its own. */
    interface ScreenState
}
