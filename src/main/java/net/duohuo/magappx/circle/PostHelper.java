package net.duohuo.magappx.circle;

import android.app.Activity;

import net.duohuo.core.build.UrlSchemeProxy;

/**
 * Opens the post composer for a circle (showPost) or a forum (threadPost). A negative request
 * code starts it plainly, any other starts it for a result.
 */
public class PostHelper {

    private final Activity activity;

    private final String predata;

    public PostHelper(Activity activity, String predata) {
        this.activity = activity;
        this.predata = predata;
    }

    public void toShow(String circleId, String name, int requestCode) {
        UrlSchemeProxy.ShowPost post = UrlSchemeProxy.showPost(activity).circle_id(circleId).circleTitle(name).predata(predata);
        if (requestCode < 0) {
            post.go();
        } else {
            post.goForResult(requestCode);
        }
    }

    public void toDiscuzz(String fid, String circleId, String name, int requestCode) {
        UrlSchemeProxy.ThreadPost post = UrlSchemeProxy.threadPost(activity).fid(fid).circleId(circleId).name(name).predata(predata);
        if (requestCode < 0) {
            post.go();
        } else {
            post.goForResult(requestCode);
        }
    }
}
