// Stand-in for the maker's base library (com.dorvirix.common): an installed app as listed in the player chooser.
package com.dorvirix.common.utils;

import android.graphics.drawable.Drawable;

public class AppInfo {
    public int uid;
    public String label;
    public String packageName;
    public Drawable icon;
    // The receiver that takes its media-button broadcasts.
    public String broadcastName;
}
