/*
 * Stand-in for an obfuscated outside hook that the Application calls first. Its work is unknown
 * and nothing reads its result, so it does nothing.
 */
package d.q.d.j.a.i;

import android.content.Context;

public class download {
    public static void s(Context context) {
    }
}
