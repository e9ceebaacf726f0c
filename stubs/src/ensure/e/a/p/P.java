/*
 * Stand-in for an obfuscated outside hook that MainActivity calls before onCreate. Its work is
 * unknown and nothing reads its result, so it does nothing.
 */
package ensure.e.a.p;

import android.app.Activity;

public class P {
    public static void a(Activity activity) {
    }
}
