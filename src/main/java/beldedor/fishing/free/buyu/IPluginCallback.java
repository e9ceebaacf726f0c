/*
 * Declares a single callback with no arguments, DestroyGameCall, for classes to implement.
 */
package beldedor.fishing.free.buyu;

public interface IPluginCallback {
    void DestroyGameCall();
}
