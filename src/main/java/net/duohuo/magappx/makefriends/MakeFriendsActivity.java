/*
 * Drives the dating screen from one list, users, which the card adapter and every action share.
 * After login, loadIndex fetches the background and the profile-complete flag, then calls
 * loadUsers for the matching list; loadUsers shows the radar, replaces users with the response and
 * ends in showCards, which swaps the card and empty layouts by whether users is empty. Like, pass
 * and hi each act on users.get(0); a successful like or pass removes that user, and a like the
 * server reports as paired opens the pair panel through showPair, which stores the user in
 * pairedUser for startChatClick.
 */
package net.duohuo.magappx.makefriends;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.view.RoundImageView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

import java.util.ArrayList;
import java.util.List;

/**
 * Dating: a radar while matching users load, then one card at a time to like, pass or greet.
 * A mutual like shows the pair panel; the beckoning list holds the users who liked me.
 */
@SchemeName("datingIndex")
public class MakeFriendsActivity extends MagBaseActivity {

    @BindView(R.id.navi_title)
    TextView textView;
    @BindView(R.id.makefriendbg)
    FrescoImageView makefriendbgV;
    @BindView(R.id.title_view)
    View titleView;
    @BindView(R.id.title_view1)
    View titleView1;
    @BindView(R.id.loading_pager)
    View loadingPager;
    @BindView(R.id.leida)
    ViewGroup leidaV;
    @BindView(R.id.radar)
    ImageView radarImageView;
    @BindView(R.id.leibo)
    ImageView leiboImg;
    @BindView(R.id.head)
    RoundImageView head;
    @BindView(R.id.recycler)
    RecyclerView recyclerV;
    @BindView(R.id.bottom)
    View bottom;
    @BindView(R.id.bottom1)
    View bottom1;
    @BindView(R.id.perfect_info)
    View perfectInfo;
    @BindView(R.id.perfect_info1)
    View perfectInfo1;
    @BindView(R.id.default_page)
    View defaultPage;
    @BindView(R.id.pair_success)
    View pairSuccess;
    @BindView(R.id.left_head)
    RoundImageView leftHead;
    @BindView(R.id.right_head)
    RoundImageView rightHead;
    @BindView(R.id.pair_success_text)
    TextView pairSuccessText;
    @BindView(R.id.pair_success_img)
    ImageView pairSuccessImg;
    @BindView(R.id.pair_success_like)
    ImageView pairSuccessLike;
    @BindView(R.id.start_chat)
    TextView startChat;
    @BindView(R.id.continue_chat)
    TextView continueChat;
    @BindView(R.id.viewstub)
    ViewStub viewStub;

    /**
     * Supplies my avatar, shown on the radar and on the left of the pair panel.
     */
    @Inject
    UserPreference preference;

    /**
     * Backs the adapter directly, so a change here appears only after showCards or
     * notifyDataSetChanged; index 0 is the card each action works on.
     */
    final List<JSONObject> users = new ArrayList<>();

    RecyclerCommonAdapter<JSONObject> adapter;

    /**
     * Set by showPair and kept after the panel closes; startChatClick opens a chat with this user.
     */
    JSONObject pairedUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_friends);
        setTitle("心动交友");
        head.loadView(preference.getHead(), R.drawable.default_avatar, true);
        recyclerV.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerCommonAdapter<JSONObject>(this, R.layout.item_make_friends_card, users) {
            @Override
            protected void convert(RecyclerViewHolder holder, JSONObject user, int position) {
                holder.loadView(R.id.pic, user.getString("head"), R.drawable.default_avatar);
                holder.setText(R.id.name, user.getString("name"));
                holder.setText(R.id.des, user.getString("des"));
            }
        };
        recyclerV.setAdapter(adapter);
        // Nothing is requested until the user is logged in; loadIndex runs from the login
        // callback.
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                loadIndex();
            }
        });
    }

    private void loadIndex() {
        Net.url(API.MakeFriends.makeFriendsIndex).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure only a toast is shown and the user list is never requested, so the
                // screen keeps its initial layout.
                if (!result.success()) {
                    showToast(result.msg());
                    return;
                }
                JSONObject data = result.getData();
                makefriendbgV.loadView(data.getString("bg_pic"), R.color.image_def);
                // A missing is_perfect reads as false, which shows both prompts to complete the
                // profile.
                boolean perfect = data.getBooleanValue("is_perfect");
                perfectInfo.setVisibility(perfect ? View.GONE : View.VISIBLE);
                perfectInfo1.setVisibility(perfect ? View.GONE : View.VISIBLE);
                loadUsers(API.MakeFriends.makeFriendsList);
            }
        });
    }

    private void loadUsers(String url) {
        showLoading(true);
        Net.url(url).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                showLoading(false);
                // The list is cleared before the result is checked, so a failed response, or a
                // successful one with no list, ends on the empty page; only the failed case shows
                // a toast.
                users.clear();
                JSONArray list = result.getList();
                if (result.success() && list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        users.add(list.getJSONObject(i));
                    }
                } else if (!result.success()) {
                    showToast(result.msg());
                }
                showCards();
            }

            // A network error leaves users untouched, so the previous cards are shown again once
            // the radar hides.
            @Override
            public void onError() {
                super.onError();
                showLoading(false);
                showCards();
            }
        });
    }

    /**
     * While loading, the radar image spins one full turn every 1500 ms around its centre, at a
     * constant rate, until clearAnimation stops it.
     */
    private void showLoading(boolean loading) {
        loadingPager.setVisibility(loading ? View.VISIBLE : View.GONE);
        leidaV.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (loading) {
            RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(1500);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            radarImageView.startAnimation(rotate);
        } else {
            radarImageView.clearAnimation();
        }
        leiboImg.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    private void showCards() {
        adapter.notifyDataSetChanged();
        // An empty list hides the cards with the first title and bottom bars and shows the
        // alternate bars and the default page; a non-empty list does the reverse.
        boolean empty = users.isEmpty();
        recyclerV.setVisibility(empty ? View.GONE : View.VISIBLE);
        titleView.setVisibility(empty ? View.GONE : View.VISIBLE);
        bottom.setVisibility(empty ? View.GONE : View.VISIBLE);
        titleView1.setVisibility(empty ? View.VISIBLE : View.GONE);
        bottom1.setVisibility(empty ? View.VISIBLE : View.GONE);
        defaultPage.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * Saves a like (1) or a pass (0) on the top card and moves to the next one.
     */
    private void saveLike(final int like) {
        // With no card left there is no user to send, so like and pass do nothing.
        if (users.isEmpty()) {
            return;
        }
        // The user is captured now so the removal after the response targets this user rather than
        // whatever is first at that moment.
        final JSONObject user = users.get(0);
        Net net = Net.url(API.MakeFriends.makeFriendsSaveLike);
        net.param("user_id", user.getString("user_id"));
        net.param("like", like);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    showToast(result.msg());
                    return;
                }
                // The card is removed only on success; after a failure it stays on top so the same
                // action can be tried again.
                users.remove(user);
                showCards();
                // The pair panel needs a like, a data object in the reply and is_pair true in it;
                // a pass never opens it.
                if (like == 1 && result.getData() != null && result.getData().getBooleanValue("is_pair")) {
                    showPair(user);
                }
            }
        });
    }

    private void showPair(JSONObject user) {
        pairedUser = user;
        leftHead.loadView(preference.getHead(), R.drawable.default_avatar, true);
        rightHead.loadView(user.getString("head"), R.drawable.default_avatar, true);
        pairSuccessText.setText("你和" + user.getString("name") + "互相喜欢了对方");
        pairSuccess.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.like)
    public void likeClick() {
        saveLike(1);
    }

    @OnClick(R.id.dislike)
    public void dislikeClick() {
        saveLike(0);
    }

    /**
     * Opens the pay step for greeting the top user; with no cards this does nothing.
     */
    @OnClick(R.id.hi)
    public void hiClick(View view) {
        if (!users.isEmpty()) {
            UrlSchemeProxy.datingChatPay(this).userId(users.get(0).getString("user_id")).go();
        }
    }

    /**
     * Replaces the cards with the users who liked me; like, pass and hi then act on that list.
     */
    @OnClick(R.id.beckoning)
    public void beckoningClick(View view) {
        loadUsers(API.MakeFriends.makeFriendsHiUser);
    }

    @OnClick(R.id.look_beckoning)
    public void lookBeckoningClick(View view) {
        loadUsers(API.MakeFriends.makeFriendsHiUser);
    }

    /**
     * Reloads the matching list in place of whichever list is shown.
     */
    @OnClick(R.id.look_again)
    public void lookAgainClick(View view) {
        loadUsers(API.MakeFriends.makeFriendsList);
    }

    /**
     * Opens profile editing, as the profile prompt below does.
     */
    @OnClick(R.id.wode)
    public void wodeClick() {
        UrlSchemeProxy.useredit(this).go();
    }

    @OnClick(R.id.perfect_info)
    public void perfectInfoClick(View view) {
        UrlSchemeProxy.useredit(this).go();
    }

    /**
     * The panel closes in every case; a chat opens only when the paired user has a non-empty
     * user_id.
     */
    @OnClick(R.id.start_chat)
    public void startChatClick() {
        pairSuccess.setVisibility(View.GONE);
        if (pairedUser != null && !TextUtils.isEmpty(pairedUser.getString("user_id"))) {
            UrlSchemeProxy.letterChat(this).uid(pairedUser.getString("user_id")).name(pairedUser.getString("name")).go();
        }
    }

    @OnClick(R.id.continue_chat)
    public void continueClick(View view) {
        pairSuccess.setVisibility(View.GONE);
    }
}
