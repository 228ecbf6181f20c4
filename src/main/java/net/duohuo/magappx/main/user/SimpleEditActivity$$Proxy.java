/*
 * Fills SimpleEditActivity's string fields from its launch Intent. For each field it reads the
 * extra under its camelCase name when that key is present, and otherwise under the name converted
 * by StrUtil.camel2Underline. contentKey falls back to "name" and max to "2140" when the result is
 * null or empty. title, content, url and commonJsonStr stay null when neither key is present. The
 * event hooks do nothing.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class SimpleEditActivity$$Proxy implements IProxy<SimpleEditActivity> {
    @Override
    public void inject(Context context,SimpleEditActivity uiObject) {
        // hasExtra only checks the key, so a camelCase extra that is present but holds null leaves
        // the field null and skips the underscore lookup.
        if (uiObject.getIntent().hasExtra("commonJsonStr")) {
            uiObject.commonJsonStr = (java.lang.String) uiObject.getIntent().getStringExtra("commonJsonStr");
        } else {
            uiObject.commonJsonStr = (java.lang.String) uiObject.getIntent().getStringExtra(StrUtil.camel2Underline("commonJsonStr"));
        }
        if (uiObject.getIntent().hasExtra("contentKey")) {
            uiObject.contentKey = (java.lang.String) uiObject.getIntent().getStringExtra("contentKey");
        } else {
            uiObject.contentKey = (java.lang.String) uiObject.getIntent().getStringExtra(StrUtil.camel2Underline("contentKey"));
        }
        // The empty check means that an explicitly empty contentKey extra also becomes "name".
        if(uiObject.contentKey == null || uiObject.contentKey.length() == 0){
            uiObject.contentKey = (java.lang.String)"name";
        }
        if (uiObject.getIntent().hasExtra("title")) {
            uiObject.title = (java.lang.String) uiObject.getIntent().getStringExtra("title");
        } else {
            uiObject.title = (java.lang.String) uiObject.getIntent().getStringExtra(StrUtil.camel2Underline("title"));
        }
        if (uiObject.getIntent().hasExtra("content")) {
            uiObject.content = (java.lang.String) uiObject.getIntent().getStringExtra("content");
        } else {
            uiObject.content = (java.lang.String) uiObject.getIntent().getStringExtra(StrUtil.camel2Underline("content"));
        }
        if (uiObject.getIntent().hasExtra("url")) {
            uiObject.url = (java.lang.String) uiObject.getIntent().getStringExtra("url");
        } else {
            uiObject.url = (java.lang.String) uiObject.getIntent().getStringExtra(StrUtil.camel2Underline("url"));
        }
        if (uiObject.getIntent().hasExtra("max")) {
            uiObject.max = (java.lang.String) uiObject.getIntent().getStringExtra("max");
        } else {
            uiObject.max = (java.lang.String) uiObject.getIntent().getStringExtra(StrUtil.camel2Underline("max"));
        }
        // max stays a string; "2140" is applied the same way as the contentKey default.
        if(uiObject.max == null || uiObject.max.length() == 0){
            uiObject.max = (java.lang.String)"2140";
        }
    }

    /**
     * No listeners are set up for this activity, so both event hooks are empty.
     */
    @Override
    public void injectEvent(SimpleEditActivity uiObject) {
    }

    @Override
    public void unInjectEvent(SimpleEditActivity uiObject) {
    }

}
