/*
 * Declares a file-private log tag naming GuideProActivity, usable only within this file.
 */
package norlalio.newappy.media.bassbooster.plus.ui.activity

private const val TAG = "GuideProActivity"
