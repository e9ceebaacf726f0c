/*
 * Part of the start: the phone that the app starts on. It is the app's own MainApplication, run
 * after the device's services (GameStart.deviceServices) and the stand-in server are in place,
 * as they are on a phone before any app starts, and, when the start runs, after the script's
 * stand-in steps that come before the app (GameStart.beforeApp).
 */
package standin;

import beldedor.fishing.free.buyu.MainApplication;

public class PhoneApplication extends MainApplication {
    @Override
    public void onCreate() {
        GameStart.deviceServices(this);
        try {
            StandInServer.start();
            GameStart.beforeApp();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
