package beldedor.fishing.free.buyu;

import android.content.Intent;
import android.net.Uri;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AppMiscHelperTest {

    @Test
    public void launchUrlIsKeptAndNewIntentReachesUnity() {
        AppMiscHelper.HandleOnCreate(new Intent(Intent.ACTION_VIEW, Uri.parse("fish://open?room=7")));
        assertEquals("fish://open?room=7", AppMiscHelper.ApiGetLaunchOptionsUrl());
        AppMiscHelper.HandleOnCreate(new Intent(Intent.ACTION_MAIN));
        assertNull(AppMiscHelper.ApiGetLaunchOptionsUrl());

        UnityPlayer.sentMessages.clear();
        AppMiscHelper.OnNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("fish://gift")));
        AppMiscHelper.OnNewIntent(new Intent(Intent.ACTION_MAIN));
        assertEquals(1, UnityPlayer.sentMessages.size());
        assertArrayEquals(new String[] {"ReceiveGameObj", "OnAppMiscAwake", "{\"url\":\"fish:\\/\\/gift\",\"app\":\"\"}"},
                UnityPlayer.sentMessages.get(0));
    }
}
