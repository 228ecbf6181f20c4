package net.duohuo.magappx.circle.show;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("showPost")
public class ShowPostActivity extends SchemeTargetActivity {
    @Extra
    String addPicFromPick;
    @Extra
    String addPicFromCamera;
    @Extra
    String addVideoFromCamera;
    @Extra
    String circle_id;
    @Extra
    String circleTitle;
    @Extra
    String jumpTo;
    @Extra
    String predata;
    @Extra
    String hint;
    @Extra
    String topicContentStr;
    @Extra
    String token;
    @Extra
    String topicTitle;
    @Extra
    String addVideoFromLocal;
    @Extra
    String showCamera;
    @Extra
    String showPhotos;
    @Extra
    String type;
    @Extra
    String longitude;
    @Extra
    String latitude;
    @Extra
    String circleId;
    @Extra
    String name;

    public ShowPostActivity() {
        super("发布");
    }
}
