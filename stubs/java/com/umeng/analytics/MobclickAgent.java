// Stand-in for the Umeng analytics SDK (not served): keeps events and the profile in memory.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    private static final List<String> events = new ArrayList<>();
    private static String profileId;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    /** Records the event id; the map is not kept. */
    public static synchronized void onEvent(Context context, String eventId, Map<String, String> map) {
        events.add(eventId);
    }

    public static void onProfileSignIn(String userId) {
        profileId = userId;
    }

    /** Ids of the events recorded so far, oldest first. */
    public static synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }

    /** The id given to onProfileSignIn, or null. */
    public static String getProfileId() {
        return profileId;
    }
}
