package z3;

import android.content.Context;

/**
 * Stand-in for AdMob's AdSize (width and height in dp). The constants are the preset sizes;
 * a(context, width) is the anchored adaptive banner for that width.
 */
public class h_2 {
    public static final h_2 i = new h_2(320, 50);
    public static final h_2 j = new h_2(320, 100);
    public static final h_2 k = new h_2(300, 250);
    public static final h_2 l = new h_2(468, 60);
    public static final h_2 m = new h_2(728, 90);
    public static final h_2 n = new h_2(-3, -4);
    public static final h_2 o = new h_2(-3, 0);
    public static final h_2 p = new h_2(-1, -2);
    public static final h_2 q = new h_2(0, 0);

    private final int width;
    private final int height;

    public h_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Adaptive banner: the given width, and a height of about a sixth of it, 50 to 90 dp. */
    public static h_2 a(Context context, int width) {
        return new h_2(width, Math.max(50, Math.min(90, width / 6)));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
