/*
 * Marker interface that extends BaseContent and declares no members of its own.
 */
package app.ui.screens2;

import base.BaseContent;

public interface ScreenContent extends BaseContent {
}
