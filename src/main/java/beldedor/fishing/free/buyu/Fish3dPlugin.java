package beldedor.fishing.free.buyu;

import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The game's own plug-in: a view of its own over the Unity player, and the callback through which
 * the game's C# side hears that the game is being destroyed.
 */
public class Fish3dPlugin {
    /**
     * Static fields, so there is one plug-in view and one callback per process, whichever activity
     * last called Init.
     */
    private static MainActivity sActivity;
    private static FrameLayout sView;
    private static IPluginCallback sCallback;

    /** Sets up the plug-in's view over the Unity player and initialises the plug-in. */
    public static void Init(MainActivity activity) {
        sActivity = activity;
        sView = new FrameLayout(activity);
        activity.addContentView(sView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Fish3dxApp.DebugLogAutoTag("@Fish3dPlugin.Init(): plug-in view added");
    }

    /** Called by the game's C# side with its callback. */
    public static void SetCallback(IPluginCallback callback) {
        sCallback = callback;
    }

    /** Tells the game's C# side that the game is going away, then drops its callback. */
    public static void DestroyCallbackUnity() {
        // The callback is cleared before it is called, so a second call, or one made from inside
        // DestroyGameCall, finds null and calls nothing.
        IPluginCallback callback = sCallback;
        sCallback = null;
        if (callback != null) {
            callback.DestroyGameCall();
        }
    }

    /** Removes the plug-in's view and lets go of the activity. */
    public static void Destroy() {
        // The parent check lets Destroy run twice, or before Init, without failing. Both fields
        // are nulled so the statics stop holding the view and the activity.
        if (sView != null && sView.getParent() instanceof ViewGroup) {
            ((ViewGroup) sView.getParent()).removeView(sView);
        }
        sView = null;
        sActivity = null;
    }
}
