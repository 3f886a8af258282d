// Stand-in for the GSYVideoPlayer library (not served): a callback that ignores every event.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {
}
