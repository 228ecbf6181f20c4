/*
 * Shows the profile header: the signed-in user's avatar, badges, name, coins, level name and
 * signature, or a login prompt when nobody is signed in. bindView checks login on every call, so
 * the same view can switch between the two states. It also stores the avatar URL in
 * UserPreference, where other views such as UserPostHeadDataView read it. The coin, level, sign-in
 * and avatar areas each call checkLogin first, which opens the login screen and stops the handler
 * when signed out; otherwise they navigate to their page.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.UserInfo;

public class UserInfoHeadView extends DataView<UserInfo> {

    public UserInfoHeadView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.user_info_head_view, null));
    }

    /**
     * Wraps an existing view instead of inflating user_info_head_view.
     */
    public UserInfoHeadView(Context context, View view) {
        super(context, view);
    }

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.tagv)
    FrescoImageView tagV;
    @BindView(R.id.user_name)
    TextView nameV;
    @BindView(R.id.sex)
    SimpleDraweeView sexV;
    @BindView(R.id.level)
    SimpleDraweeView levelV;

    @Inject
    UserPreference preference;

    @BindView(R.id.medal)
    SimpleDraweeView medalV;

    @BindView(R.id.signature)
    TextView signatureV;
    @BindView(R.id.box1)
    View box1V;
    @BindView(R.id.coin_name)
    TextView coinNameV;
    @BindView(R.id.coin_number)
    TextView coinNumberV;
    @BindView(R.id.level_name)
    TextView levelNameV;
    @Inject
    SiteConfig siteConfig;

    /**
     * Filled from resources by the binding class and used as the avatar's circle border colour.
     */
    @BindColor(R.color.white)
    int white;

    @Override
    public void bindView(UserInfo data) {
        // Null data returns early and leaves whatever the view showed before.
        if(data == null){
            return;
        }
        if(!UserApi.checkLogin()){ //显示一个登录 view
            showLogin();
            return;
        }
        headV.setCircle(white);
        headV.loadView(data.getHead(), R.drawable.default_avatar,true);
        if (TextUtils.isEmpty(data.getCertPicUrl())) {
            tagV.setVisibility(View.GONE);
        } else {
            tagV.setVisibility(View.VISIBLE);
            tagV.loadView(data.getCertPicUrl(), R.color.image_def);
        }

        // Medal and level icons load only for a non-empty URL; with an empty one the view keeps
        // its previous image.
        if (!TextUtils.isEmpty(data.getMedalPicUrl())) {
            FrescoResizeUtil.loadPic(medalV, data.getMedalPicUrl());
        }


        // Cached and committed so views that read preference.getHead(), like the post header, show
        // the same avatar.
        if (!TextUtils.isEmpty(data.getHead())) {
            preference.setHead(data.getHead());
            preference.commit();
        }

        nameV.setText(data.getName());

        if (! TextUtils.isEmpty(data.getGroupIconSrc())) {
            FrescoResizeUtil.loadPic(levelV, data.getGroupIconSrc());
        }
        sexV.setVisibility(View.GONE);

        box1V.setVisibility(View.VISIBLE);
        coinNameV.setText(data.getCoinName());
        coinNumberV.setText(data.getScore());
        levelNameV.setText(data.getGroupName());
        String sign = data.getSign();
        // A null or empty signature is replaced by a placeholder text.
        sign = TextUtils.isEmpty(sign) ? "暂无签名" : sign;
        signatureV.setText(sign);
    }

    /**
     * Resets only the name, signature, avatar and coin box; badge, medal and level icons keep
     * their last content.
     */
    public void showLogin() {
        nameV.setText("点击登录");
        signatureV.setText("登录后查看更多");
        headV.loadView("", R.drawable.head_default);
        box1V.setVisibility(View.GONE);
    }

    @OnClick(R.id.coin_layout)
    public void scoreLayoutClick(View view){
        if (!checkLogin()) {
            return;
        }
        UrlScheme.toUrl(context,"https://app.site.example/mag/user/v1/user/scoreview?user_id="+preference.getUserId());
    }

    @OnClick(R.id.level_layout)
    public void levelLayoutClick(){
        if (!checkLogin()) {
            return;
        }
        UrlScheme.toUrl(context,"https://app.site.example/mag/user/v1/user/level");
    }

    @OnClick(R.id.sign_layout)
    public void signLayoutClick(){
        if (!checkLogin()) {
            return;
        }
        // A non-empty signin address from SiteConfig overrides the default sign-in page.
        if(TextUtils.isEmpty(siteConfig.signin)){
            UrlScheme.toUrl(context,"https://app.site.example//mag/addon/v1/sign/signView");
        }else{
            UrlScheme.toUrl(context,siteConfig.signin);
        }
    }

    @OnClick(R.id.userlayout)
    public void avatarLayoutClick(View view){
        if (!checkLogin()) {
            return;
        }
        UrlSchemeProxy.useredit(context).goForResult(IntentUtils.code_start_userinfo);
    }

    /**
     * Returns true when logged in; otherwise it launches the login screen and returns false so
     * callers stop.
     */
    public boolean checkLogin(){
        if (!UserApi.checkLogin()) {
            UrlSchemeProxy.login(context).go();
            return false;
        } else {
            return true;
        }
    }

}
