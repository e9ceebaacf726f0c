/*
 * Declares an int progress query, a text speed query and an end-of-playback notice.
 */
package beldedor.fishing.free.buyu;

public interface VideoCallback {


    int GetProgress();

    String GetSpeed();

    void PlayEnd();

}
