/*
 * One static method with an empty body, so calling it has no effect.
 */
package beldedor.fishing.free.buyu;

public class APPFlyer
{
    public static void SetAndroidID()
    {
    }
}
