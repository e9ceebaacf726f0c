/*
 * Static entry points for starting location tracking, uploading a position and querying nearby
 * results. Every method here has an empty body, so each call returns at once with no effect.
 */
package beldedor.fishing.free.buyu;

import android.content.Context;

public class AMapPlugin
{
    public static void Init(final Context ctx )
    {
    }

    public static void StartLocation()
    {
    }

    public static void UpLoadLocation(double longitude , double laititude , String desc )
    {
    }

    public static void QueryNearby(int sessionId, int queryType, int distance )
    {
    }
}
