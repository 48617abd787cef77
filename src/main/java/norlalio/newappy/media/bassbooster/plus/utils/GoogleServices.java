package norlalio.newappy.media.bassbooster.plus.utils;

import android.os.SystemClock;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Reachability of Google's ad, search and AdMob servers, sent with a failed splash ad. On first use
 * one background pass connects to each server once; each value is then the connect time in ms, or
 * "-1" when it failed. Until the pass has reached a server its value is "unknown".
 */
public class GoogleServices {
    private static final int TIMEOUT = 5000;

    public static volatile String googleAdvertisingServerStatistics = "unknown";
    public static volatile String googleServerStatistics = "unknown";
    public static volatile String admobServerStatistics = "unknown";

    static {
        Thread thread = new Thread(() -> {
            googleAdvertisingServerStatistics = ping("googleads.g.doubleclick.net");
            googleServerStatistics = ping("www.google.com");
            admobServerStatistics = ping("admob.google.com");
        }, "GoogleServices");
        thread.setDaemon(true);
        thread.start();
    }

    private static String ping(String host) {
        long start = SystemClock.elapsedRealtime();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, 443), TIMEOUT);
            return String.valueOf(SystemClock.elapsedRealtime() - start);
        } catch (Throwable e) {
            return "-1";
        }
    }
}
