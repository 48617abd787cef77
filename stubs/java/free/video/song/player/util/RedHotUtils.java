// Stand-in for the player utility library (free.video.song.player.util): red dots on views for items the user has not opened yet.
package free.video.song.player.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;

public class RedHotUtils {
    private final SpUtil spUtil;
    private final ShapeDrawable dot = new ShapeDrawable(new OvalShape());
    private final int dotSize;

    public RedHotUtils(Context context) {
        spUtil = new SpUtil(context);
        dot.getPaint().setColor(Color.RED);
        dotSize = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public SpUtil getSpUtil() {
        return spUtil;
    }

    /** Puts a red dot at the view's top end when any of the items is still unread. */
    public void showHot(View view, String... items) {
        for (String item : items) {
            if (spUtil.isUnread(item)) {
                dot.setBounds(view.getWidth() - dotSize, 0, view.getWidth(), dotSize);
                view.getOverlay().add(dot);
                return;
            }
        }
    }

    public void removeRed(View view) {
        view.getOverlay().remove(dot);
    }

    /** Which items the user has opened. */
    public static class SpUtil {
        private final SharedPreferences sp;

        SpUtil(Context context) {
            sp = context.getSharedPreferences("red_hot", Context.MODE_PRIVATE);
        }

        public boolean isUnread(String item) {
            return !sp.getBoolean(item, false);
        }

        public void unreadItemShown(String item) {
            sp.edit().putBoolean(item, true).apply();
        }
    }
}
