/*
 * Shows a user's avatar and, only when the user has a certificate picture URL, a separate tag
 * image; tapping the avatar opens that user's home page.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.dataview.model.User;

public class HeadDataView extends DataView<User> {
    @BindView(R.id.head)
    FrescoImageView head;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;


    public HeadDataView(Context context,View view) {
        super( context,view);
    }

    @Override
    public void bindView(User data) {
        // A null user returns early, so the views keep whatever the previous bind loaded.
        if(data==null)return;
        head.loadView(API.fixUrl(data.getHead()),R.drawable.default_avatar, true);
        // 身份认证
        if(TextUtils.isEmpty(data.getCertPicUrl())){
            headTag.setVisibility(View.GONE);
        }else{
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(), R.color.image_def);
        }
    }

    @OnClick({R.id.head})
    public void headClick(){
        // With no bound data the tap does nothing.
        if(getData()==null) return ;
        UrlSchemeProxy.userHome(context).userId(getData().getId()).go();
    }
}
