/*
 * Stand-in for the Facebook Unity wrapper's BaseActivity (outside code): the base of the
 * activities that show a Facebook dialog and answer Unity. It has no window of its own.
 */
package com.facebook.unity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public abstract class BaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }
}
