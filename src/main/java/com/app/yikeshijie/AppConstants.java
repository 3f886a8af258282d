package com.app.yikeshijie;

/**
 * Task ids of the gold tab's task list, as the server names them, and the reward scenes.
 */
public class AppConstants {
    public static final int SIGN_TASK = 1;
    public static final int INVITE_TASK = 2;
    public static final int LOOK_TASK = 3;
    public static final int SHARE_TASK = 4;
    public static final int SHARE_FRIEND_TASK = 5;
    public static final int SHARE_CIRCLE_TASK = 6;
    public static final int TREASURE_TASK = 7;
    public static final int WITHDRAW_TASK = 8;
    public static final int WATCH_VIDEO_TASK = 9;
    public static final int NEW_USER_TASK = 10;
    public static final int GOLD_DOUBLE_TYPE = 11;
    public static final int REWARD_SCENE = 12;
}
