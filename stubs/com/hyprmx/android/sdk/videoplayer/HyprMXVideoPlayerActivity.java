// Stand-in for an ad network SDK activity.
package com.hyprmx.android.sdk.videoplayer;

import android.app.Activity;

public class HyprMXVideoPlayerActivity extends Activity {
}
