/*
 * Drives the bottom bar of a web page: comment entry, page selector, applaud button with count,
 * reply count and share. Callers set the bar's state through the public setters (replyCount,
 * zanNumber, applaud, currentPage, totalPage, hint). Taps go back to the page through
 * activity.webobj.jsCallBack under names such as commentBar, applaud, pageSelect and
 * onCommentShow. Comment entry and applaud first pass through UserApi.afterLogin, and the applaud
 * count is tracked locally so the label changes at once.
 */
package net.duohuo.magappx.common.web;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.circle.forum.CommentPostWindow;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.comp.share.ShareDynamicPopWindow;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.CommentSelectWindow;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class CommentBar {

	/**
	 * Whether the current user has applauded; set by applaud and flipped by onApplauds.
	 */
	boolean isOk;
	@BindView(R.id.comment)
	TextView comment;
	@BindView(R.id.page)
	TextView page;
	@BindView(R.id.page_icon)
	ImageView pageIcon;
	@BindView(R.id.applauds_icon)
	ImageView applaudsIcon;
	@BindView(R.id.share_icon)
	ImageView iconShare;
	@BindView(R.id.comment_bar)
	LinearLayout commentBar;
	int totalPage = 1;
	@BindString(R.string.content_bottom_comment)
	String contentHint;
	String hint;

	int currentPage = 1;
	BaseWebActivity activity;
	@BindView(R.id.comment_number)
	TextView commentNumberV;
	@BindView(R.id.zan_number)
	TextView zanNumberV;
	/**
	 * Null until zanNumber is called; while null, onApplauds notifies the page but leaves the icon
	 * and count unchanged.
	 */
	Integer applaudCount;

	public CommentBar(BaseWebActivity context, View contentV) {
		ButterKnife.bind(this, contentV);
		this.activity = context;
		// contentHint is filled by ButterKnife.bind above, so binding must come first.
		bottomHint("C " + contentHint);
	}

	@OnClick(R.id.comment)
	public void onComment() {
		UserApi.afterLogin(activity, new UserApi.LoginCallBack() {

			@Override
			public void onLogin() {
				// The callback is stored in a static field of CommentPostWindow before that window
				// is started below.
				CommentPostWindow.callBack = new CommentPostWindow.CommentCallBack() {

					@Override
					public void onCommentSuccess(String content, String pics, String users, int type, RichContent.Pic picOrVideo) {
						JSONObject obj = new JSONObject();
						// Type 1 carries pictures and type 2 a video; the content and the video
						// JSON are escaped with string2Json before being put in the object.
						obj.put("content", string2Json(content));
						if (!TextUtils.isEmpty(pics) && type == 1) {
							obj.put("pics", pics);
						}
						if (!TextUtils.isEmpty(users)) {
							obj.put("users", users);
						}
						if (type == 2) {
							JSONObject videoJo = new JSONObject();
							videoJo.put("pic_aid", picOrVideo.thumbAid);
							videoJo.put("video_aid", picOrVideo.videoAid);
							obj.put("video", string2Json(videoJo.toJSONString()));
						}
						activity.webobj.jsCallBack("commentBar", obj);
					}
				};
				Intent intent = new Intent(activity, CommentPostWindow.class);
				intent.putExtra("hint", hint);
				activity.startActivity(intent);
        		activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}
		});
	}

	/**
	 * Escapes s for a JSON string literal: quote, backslash and slash get a leading backslash, and
	 * the control characters \b \f \n \r \t become their two-character escapes. Other characters
	 * pass through, so a"b/c becomes a\"b\/c. s must not be null.
	 */
	public String string2Json(String s) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			char ch = s.charAt(i);
			switch (ch) {
				case '"':
					sb.append("\\\"");
					break;
				case '\\':
					sb.append("\\\\");
					break;
				case '/':
					sb.append("\\/");
					break;
				case '\b':
					sb.append("\\b");
					break;
				case '\f':
					sb.append("\\f");
					break;
				case '\n':
					sb.append("\\n");
					break;
				case '\r':
					sb.append("\\r");
					break;
				case '\t':
					sb.append("\\t");
					break;
				default:
					sb.append(ch);
			}
		}
		return sb.toString();
	}

	public void showShare(Boolean showShare) {
		iconShare.setVisibility(showShare ? View.VISIBLE : View.GONE);
	}

	@OnClick(R.id.applauds_icon)
	public void onApplauds() {
		UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
			@Override
			public void onLogin() {
				int userid = Ioc.get(UserPreference.class).getUserId();
				// The fast double click check comes after login and before the page call, so a
				// rapid second tap sends nothing.
				if (OnClickUtil.isFastDoubleClick()) {
					return;
				}
				activity.webobj.jsCallBack("applaud", null);
				if (applaudCount == null) {
					return;
				}
				// The local toggle is skipped when the signed-in user's id equals the config's
				// userid. Otherwise, with applaudCount 5 and isOk false, the label becomes 6, the
				// icon switches and isOk turns true; a further tap goes back to 5, and a count of
				// 0 is hidden.
				if (activity.webobj.getConfigJo() == null || !Integer.valueOf(userid).equals(activity.webobj.getConfigJo().getInteger("userid"))) {
					applaudsIcon.setImageResource(!isOk ? R.drawable.share_list_praise_f
							: R.drawable.icon_detail_praise_h);
					zanNumberV.setText((isOk ? applaudCount - 1 : applaudCount + 1) + "");
					zanNumberV.setVisibility("0".equals(zanNumberV.getText()) ? View.GONE : View.VISIBLE);
					isOk = !isOk;
					// Reading the count back from the label keeps applaudCount in step with what
					// is shown.
					applaudCount = Integer.valueOf(zanNumberV.getText().toString());
				}
			}
		});
	}

	public void showApplaud(Boolean show) {
		applaudsIcon.setVisibility(show ? View.VISIBLE : View.GONE);
		zanNumberV.setVisibility(show && !"0".equals(zanNumberV.getText().toString()) ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.icon_share)
	public void share(){
	    activity.webobj.share("ALL");
    }

	@OnClick(R.id.share_icon)
	public void onShare() {
		JSONObject configJo = activity.webobj.getConfigJo();
		if (configJo == null) {
			activity.showToast("数据加载中，请稍后再试...");
			return;
		}
		JSONObject shareData = configJo.getJSONObject("shareData");
		if (shareData == null) {
			activity.showToast("数据加载中，请稍后再试...");
			return;
		}
		Share share = new Share();
		share.platforms = "ALL";
		share.pic = shareData.getString("picurl");
		share.type = 0;
		share.url = shareData.getString("linkurl");
		share.description = shareData.getString("des");
		share.title = shareData.getString("title");
		share.shareType = share.shareChat;
		share.typeText = "";
		share.toChatUrl = shareData.getString("linkurl");
		// Type 2 is chosen only when both contentId and circleId are non-empty; otherwise the type
		// is 0.
		boolean needCircle = !TextUtils.isEmpty(SafeJsonUtil.getString(configJo, "contentId")) && !TextUtils.isEmpty(SafeJsonUtil.getString(configJo, "circleId"));
		ShareConfig sp = ShareConfig.newBuilder(activity).setShare(share).setType(needCircle ? 2 : 0)
				.setTypeValue(SafeJsonUtil.getString(configJo, "contentId"))
				.setCircleId(SafeJsonUtil.getString(configJo, "circleId")).setRedPacket(SafeJsonUtil.getJSONObject(configJo, "red_packet"))
				.appendPlatItems(ShareConfig.plats).build();
		ShareDynamicPopWindow popupWindow = new ShareDynamicPopWindow(activity, sp);
		// If activity is not a CommonWebActivity, the cast throws, the exception is swallowed, and
		// no chat share URL is set.
		try {
			popupWindow.setChatShareUrl(((CommonWebActivity) activity).url);
		} catch (Exception e) {
		}
		popupWindow.show(activity);

	}

	@OnClick(R.id.comment_view)
	public void commentClick() {
		// With no reply count set yet the tap does nothing. With zero replies it opens the
		// composer; otherwise it asks the page to show the comments.
		if (replyCountV == null) {
			return;
		}
		if (replyCountV == 0) {
			onComment();
		} else {
			activity.webobj.jsCallBack("onCommentShow", null);
		}
	}

	@OnClick({ R.id.page, R.id.page_icon })
	public void selectPage() {
		new CommentSelectWindow(activity, currentPage, totalPage, new CommentSelectWindow.OnSelectCallback() {

			@Override
			public void select(int pager) {
				currentPage(pager);
				JSONObject obj = new JSONObject();
				obj.put("page", pager + "");
				// Unlike commentBar, which passes a JSONObject, this sends a JSON string such as
				// {"page":"2"}, with the number as text.
				activity.webobj.jsCallBack("pageSelect", obj.toJSONString());
			}
		}).show(activity);
	}

	private Integer replyCountV;

	public void showPage(Boolean show) {
		page.setVisibility(show ? View.VISIBLE : View.GONE);
		pageIcon.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public void hint(String hint) {
		this.hint = hint;
	}

	public void bottomHint(String hint) {
		comment.setText(TextFaceUtil.parseCommentHint(hint));
	}

	public void currentPage(int currentPage) {
		this.currentPage = currentPage;
		bindPage();
	}

	public void totalPage(int totalPage) {
		this.totalPage = totalPage;
		bindPage();
	}

	/**
	 * The label reads current/total, for example 2/5; both values start at 1.
	 */
	public void bindPage() {
		page.setText(currentPage + "/" + totalPage);
	}

	public void applaud(Boolean isOk) {
		// A null value hides the icon and keeps the previous isOk.
		applaudsIcon.setVisibility(isOk == null ? View.GONE : View.VISIBLE);
		if (null == isOk) {
			return;
		}
		this.isOk = isOk;
		applaudsIcon.setImageResource(isOk ? R.drawable.share_list_praise_f
				: R.drawable.icon_detail_praise_h);
	}

	public void replyCount(Integer replyCount) {
		replyCountV = replyCount;
		// replyCount must not be null, since comparing it with 0 unboxes it.
		commentNumberV.setVisibility(replyCount == 0 ? View.GONE : View.VISIBLE);
		commentNumberV.setText(replyCount + "");
	}

	public void zanNumber(Integer zanNumber) {
		if (zanNumber == null) {
			// A null count is treated as 0, which hides the number.
			zanNumber = 0;
		}
		zanNumberV.setVisibility(zanNumber == 0 ? View.GONE : View.VISIBLE);
		applaudCount = zanNumber;
		zanNumberV.setText(zanNumber + "");
	}
}
