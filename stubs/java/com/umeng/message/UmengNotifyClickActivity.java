// Stand-in for the Umeng push SDK (not served): the activity vendor push channels open on a tap.
package com.umeng.message;

import android.app.Activity;

public class UmengNotifyClickActivity extends Activity {
}
