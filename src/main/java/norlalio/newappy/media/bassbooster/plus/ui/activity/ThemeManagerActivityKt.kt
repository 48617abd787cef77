/*
 * Declares a file-private log tag named after the theme activity.
 */
package norlalio.newappy.media.bassbooster.plus.ui.activity

private const val TAG = "ThemeManagerActivity"
