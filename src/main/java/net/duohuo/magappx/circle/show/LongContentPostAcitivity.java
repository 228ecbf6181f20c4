/*
 * Binds the longcontentPost scheme to a SchemeTargetActivity with 发布长文 passed to its constructor,
 * and declares five string extras from circleId to jumpTo.
 */
package net.duohuo.magappx.circle.show;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("longcontentPost")
public class LongContentPostAcitivity extends SchemeTargetActivity {
    @Extra
    String circleId;
    @Extra
    String title;
    @Extra
    String topicTitle;
    @Extra
    String predata;
    @Extra
    String jumpTo;

    public LongContentPostAcitivity() {
        super("发布长文");
    }
}
