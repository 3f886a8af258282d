// Stand-in for the Umeng push SDK (not served): one push message.
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {

    public String url;
    /** Class name of the activity openActivity opens. */
    public String activity;
    /** Passed on as intent extras. */
    public Map<String, String> extra = new HashMap<>();
}
