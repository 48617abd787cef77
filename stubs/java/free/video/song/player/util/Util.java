// Stand-in for the player utility library (free.video.song.player.util): time formatting.
package free.video.song.player.util;

import java.util.Locale;

public class Util {
    /** Milliseconds as "m:ss", or "h:mm:ss" from one hour up. */
    public static String formatDuration(long millis) {
        long totalSec = millis / 1000;
        long h = totalSec / 3600;
        long m = totalSec / 60 % 60;
        long s = totalSec % 60;
        if (h > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%d:%02d", m, s);
    }
}
