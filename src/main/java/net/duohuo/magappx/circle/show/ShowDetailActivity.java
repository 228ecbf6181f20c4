/*
 * Loads one post through API.Show.contentView, then builds the list headers from its data and
 * attaches a paged comment adapter. Whether comment_id is set decides the endpoint and the choice
 * bar. Without it you get the full comment list, a filter bar and a 评论 action; with it you get the
 * replies and a bar that only changes order. The bars steer the adapter through shared parameters
 * plus refresh, and a posted comment comes back through onActivityResult.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.ShowCommentChoiceDataView;
import net.duohuo.magappx.circle.show.dataview.ShowCommentDetailChoiceDataView;
import net.duohuo.magappx.circle.show.dataview.ShowDetailHeadDataView;
import net.duohuo.magappx.circle.show.dataview.ShowDetailShareDataView;
import net.duohuo.magappx.circle.show.model.ShowDetail;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.CommentDataView;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;

/**
 * A post: its header, share panel and comment choice bar, then its comments; with comment_id, the
 * replies of that comment under the reply order bar.
 */
@SchemeName("showView")
public class ShowDetailActivity extends MagBaseActivity {
    @Extra
    String id;
    @Extra
    String jumpToComment;
    @Extra
    String comment_id;

    DataPageAdapter adapter;

    ShowDetailHeadDataView head;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("详情");
        setContentView(R.layout.list_activity);
        final MagListView listView = (MagListView) findViewById(R.id.listview);
        head = new ShowDetailHeadDataView(this);
        final ShowDetailShareDataView share = new ShowDetailShareDataView(this);
        // A non-empty comment_id switches to replies mode for the endpoint, the choice bar and
        // whether the 评论 action appears.
        final boolean replies = !TextUtils.isEmpty(comment_id);
        adapter = new DataPageAdapter(this, replies ? API.Show.commentDetail : API.Show.commentListv2, JSONObject.class, CommentDataView.class);
        adapter.param("content_id", id);
        adapter.param("comment_id", comment_id);
        // Each callback sets one adapter parameter and reloads. order also forces is_hot to 0, so
        // picking an order ends the hot filter: after isHot(true) then order(true), the next
        // request carries is_hot 0 and order asc. Parameters persist between reloads, so is_poster
        // keeps its last value.
        final ShowCommentChoiceDataView.CommentChoiceCallback callback = new ShowCommentChoiceDataView.CommentChoiceCallback() {
            @Override
            public void isPoster(boolean isPoster) {
                adapter.param("is_poster", isPoster ? 1 : 0);
                adapter.refresh();
            }

            @Override
            public void isHot(boolean isHot) {
                adapter.param("is_hot", isHot ? 1 : 0);
                adapter.refresh();
            }

            @Override
            public void order(boolean isASC) {
                adapter.param("is_hot", 0);
                adapter.param("order", isASC ? "asc" : "desc");
                adapter.refresh();
            }
        };
        final DataView choice;
        // In replies mode only order is forwarded to the shared callback; the poster and hot
        // choices of this bar do nothing.
        if (replies) {
            ShowCommentDetailChoiceDataView detailChoice = new ShowCommentDetailChoiceDataView(this);
            detailChoice.setCommentChoiceCallback(new ShowCommentDetailChoiceDataView.CommentChoiceCallback() {
                @Override
                public void isPoster(boolean isPoster) {
                }

                @Override
                public void isHot(boolean isHot) {
                }

                @Override
                public void order(boolean isASC) {
                    callback.order(isASC);
                }
            });
            choice = detailChoice;
        } else {
            ShowCommentChoiceDataView showChoice = new ShowCommentChoiceDataView(this);
            showChoice.setCommentChoiceCallback(callback);
            choice = showChoice;
            // Only the comment list mode gets the 评论 action. After login it opens the comment
            // editor posting to API.Show.commentAdd with this content_id, using request code 4101
            // so the result reaches onActivityResult.
            getNavigator().setActionText("评论", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                        @Override
                        public void onLogin() {
                            UrlSchemeProxy.comment(getActivity()).postUrl(API.Show.commentAdd + "?content_id=" + id).goForResult(4101);
                        }
                    });
                }
            });
        }
        Net net = Net.url(API.Show.contentView);
        net.param("id", id);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure the message is toasted and no header, adapter or comment load is set
                // up, so the list stays empty.
                if (!result.success()) {
                    showToast(result.msg());
                    return;
                }
                head.setData(result.getData());
                share.setData(SafeJsonUtil.parseBean(result.getData().getJSONObject("share"), ShowDetail.class));
                choice.setData(result.getData());
                // Headers go in as head, share, choice, and only after them is the adapter set and
                // the first page requested.
                listView.addHeaderView(head.getRootView());
                listView.addHeaderView(share.getRootView());
                listView.addHeaderView(choice.getRootView());
                listView.setAdapter(adapter);
                listView.setAutoLoad();
                adapter.next();
                // jumpToComment of 1 or true scrolls past the headers. getHeaderViewsCount() is
                // the position of the first comment, e.g. 3 when only these three headers are
                // present.
                if ("1".equals(jumpToComment) || "true".equals(jumpToComment)) {
                    listView.setSelection(listView.getHeaderViewsCount());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A comment written from the 评论 action or a reply from a comment row (4101) shows in the
        // refreshed list and count.
        if (requestCode == 4101 && resultCode == RESULT_OK) {
            adapter.refresh();
            // The header data is null until contentView succeeds, so the count is bumped only once
            // the post has loaded. It rises by one locally, e.g. 5 becomes 6, without fetching the
            // post again.
            if (head.getData() != null) {
                head.getData().put("commentCount", head.getData().getIntValue("commentCount") + 1);
                head.notifyChange();
            }
        }
    }
}
