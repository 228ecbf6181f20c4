/*
 * Maps short route keys to screen classes and provides one fluent Intent builder per route. Two
 * static blocks fill urls (key to launch class) and fragments (key to fragment class) once, when
 * the class is initialized. urlToActivity and urlToFragment are plain lookups that return null for
 * an unknown key. Each static factory, such as userHome(context), wraps the caller's Context in a
 * builder whose constructor creates an Intent aimed at that route's class. Typed setters add
 * String extras and return the builder, data adds an arbitrary extra, and go or goForResult
 * launches the Intent; every extra is stored as value.toString(), setters skip null while data
 * does not, and goForResult needs the Context to be an Activity.
 */
package net.duohuo.core.build;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import net.duohuo.magappx.chat.activity.ChatApplyActivity;
import net.duohuo.magappx.chat.activity.CommunityAssistantActivity;
import net.duohuo.magappx.chat.activity.CommunityInfoActivity;
import net.duohuo.magappx.chat.activity.FansActivity;
import net.duohuo.magappx.chat.activity.FollowsActivity;
import net.duohuo.magappx.chat.activity.LetterChatActivity;
import net.duohuo.magappx.chat.activity.NearByActivity;
import net.duohuo.magappx.chat.activity.OnSiteLetterActivity;
import net.duohuo.magappx.chat.activity.ResentVisitActivity;
import net.duohuo.magappx.chat.activity.SearchPeopleActivity;
import net.duohuo.magappx.chat.activity.SearchPeopleIndexActivity;
import net.duohuo.magappx.chat.activity.SendApplyActivity;
import net.duohuo.magappx.chat.activity.ServiceChatActivity;
import net.duohuo.magappx.chat.activity.SystemNotifyActivity;
import net.duohuo.magappx.chat.activity.SystemRemindActivity;
import net.duohuo.magappx.chat.activity.group.AtGroupMemberListActivity;
import net.duohuo.magappx.chat.activity.group.ChatRoomListActivity;
import net.duohuo.magappx.chat.activity.group.CreateGroupActivity;
import net.duohuo.magappx.chat.activity.group.GroupAddApplyActivity;
import net.duohuo.magappx.chat.activity.group.GroupAnnouncementActivity;
import net.duohuo.magappx.chat.activity.group.GroupAnnouncementEditActivity;
import net.duohuo.magappx.chat.activity.group.GroupBlackListActivity;
import net.duohuo.magappx.chat.activity.group.GroupChatHomePageActivity;
import net.duohuo.magappx.chat.activity.group.GroupDetailActivity;
import net.duohuo.magappx.chat.activity.group.GroupInfoCheckActivity;
import net.duohuo.magappx.chat.activity.group.GroupInforUpdateActivity;
import net.duohuo.magappx.chat.activity.group.GroupListActivity;
import net.duohuo.magappx.chat.activity.group.GroupMemberActivity;
import net.duohuo.magappx.chat.activity.group.GroupQRcodeActivity;
import net.duohuo.magappx.chat.activity.group.JoinGroupApplysActivity;
import net.duohuo.magappx.chat.fragment.MessageFromIconFragment;
import net.duohuo.magappx.chat.fragment.NearByFragment;
import net.duohuo.magappx.circle.business.AllBusinessActivity;
import net.duohuo.magappx.circle.business.AllCouponActivity;
import net.duohuo.magappx.circle.business.BusinessCircleActivity;
import net.duohuo.magappx.circle.business.BusinessHomepageActivity;
import net.duohuo.magappx.circle.business.BusinessInfoActivity;
import net.duohuo.magappx.circle.business.BusinessListActivity;
import net.duohuo.magappx.circle.business.BusinessMemberActivity;
import net.duohuo.magappx.circle.business.PhotoShopActivity;
import net.duohuo.magappx.circle.circle.CircleFragmentTree;
import net.duohuo.magappx.circle.circle.CircleSortActivity;
import net.duohuo.magappx.circle.circle.ClassifyAdditionActivity;
import net.duohuo.magappx.circle.circle.PraiseMemberActivity;
import net.duohuo.magappx.circle.circle.RecommendActivity;
import net.duohuo.magappx.circle.circle.SearchActivity;
import net.duohuo.magappx.circle.circle.ShowAllCircleActivity;
import net.duohuo.magappx.circle.clockin.ClockInContentDetailActivity;
import net.duohuo.magappx.circle.clockin.ClockInRemindActivity;
import net.duohuo.magappx.circle.clockin.ClockInTaskActivity;
import net.duohuo.magappx.circle.clockin.ClockinActivity;
import net.duohuo.magappx.circle.clockin.FinishListActivity;
import net.duohuo.magappx.circle.clockin.RankListActivtiy;
import net.duohuo.magappx.circle.clockin.RecordActivity;
import net.duohuo.magappx.circle.clockin.TaskDetailsActivity;
import net.duohuo.magappx.circle.forum.CommentPostWindow;
import net.duohuo.magappx.circle.forum.FilterActivity;
import net.duohuo.magappx.circle.forum.ForumColumnFragment;
import net.duohuo.magappx.circle.forum.ForumMultipleFragment;
import net.duohuo.magappx.circle.forum.ForumStyleListActivity;
import net.duohuo.magappx.circle.forum.ForumStyleListFragment;
import net.duohuo.magappx.circle.forum.ForumTopListFragment;
import net.duohuo.magappx.circle.forum.ThreadInfoActivity;
import net.duohuo.magappx.circle.forum.ThreadMemberActivity;
import net.duohuo.magappx.circle.forum.ThreadPostActivity;
import net.duohuo.magappx.circle.forum.ThreadSortActivity;
import net.duohuo.magappx.circle.show.AllTopicSearchActivity;
import net.duohuo.magappx.circle.show.AnimateListActivity;
import net.duohuo.magappx.circle.show.LongContentPostAcitivity;
import net.duohuo.magappx.circle.show.LookPictureActivity;
import net.duohuo.magappx.circle.show.NewPostSquareActivity;
import net.duohuo.magappx.circle.show.RecommendTopicListActivity;
import net.duohuo.magappx.circle.show.SearchTopicActivity;
import net.duohuo.magappx.circle.show.ShareCardActivity;
import net.duohuo.magappx.circle.show.ShowAllTopicActivity;
import net.duohuo.magappx.circle.show.ShowAllTopicsActivity;
import net.duohuo.magappx.circle.show.ShowDetailActivity;
import net.duohuo.magappx.circle.show.ShowFragment;
import net.duohuo.magappx.circle.show.ShowHotListActivity;
import net.duohuo.magappx.circle.show.ShowInfoActivity;
import net.duohuo.magappx.circle.show.ShowListActivity;
import net.duohuo.magappx.circle.show.ShowMemberActivity;
import net.duohuo.magappx.circle.show.ShowMultipleFragment;
import net.duohuo.magappx.circle.show.ShowPostActivity;
import net.duohuo.magappx.circle.show.ShowStaggeredVideoFragment;
import net.duohuo.magappx.circle.show.ShowStaggeredVideoListFragment;
import net.duohuo.magappx.circle.show.ShowTopicContentFragment;
import net.duohuo.magappx.circle.show.ShowTopicContentListActivity;
import net.duohuo.magappx.circle.show.TopicListNewActivity;
import net.duohuo.magappx.circle.xinyuegou.XinyuegouListAcitivity;
import net.duohuo.magappx.common.activity.AtFansActivity;
import net.duohuo.magappx.common.activity.CommentActivity;
import net.duohuo.magappx.common.activity.JsCallNativeShareCardActivity;
import net.duohuo.magappx.common.activity.RollingNoticeActivity;
import net.duohuo.magappx.common.comp.picpick.ImageZoomActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.find.AllFindActivity;
import net.duohuo.magappx.find.AllFindActivityFragment;
import net.duohuo.magappx.find.ToolsActivity;
import net.duohuo.magappx.find.UserToolActivity;
import net.duohuo.magappx.info.ChanelListFragment;
import net.duohuo.magappx.info.InfoListFragment;
import net.duohuo.magappx.info.InforStaggeredFragment;
import net.duohuo.magappx.info.SubjectListFragment;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.AddAccountLoginActivity;
import net.duohuo.magappx.main.login.ChangePasswordActivity;
import net.duohuo.magappx.main.login.LoginActivity;
import net.duohuo.magappx.main.login.PhoneBindActivity;
import net.duohuo.magappx.main.login.QQBindActivity;
import net.duohuo.magappx.main.login.RegisterPhoneActivity;
import net.duohuo.magappx.main.login.WxBindActivity;
import net.duohuo.magappx.main.user.AccountManageActivity;
import net.duohuo.magappx.main.user.AccountSecurityActivity;
import net.duohuo.magappx.main.user.BrowseRecordsActivity;
import net.duohuo.magappx.main.user.CardPackageActivity;
import net.duohuo.magappx.main.user.CardRecordActivity;
import net.duohuo.magappx.main.user.CardlistActivity;
import net.duohuo.magappx.main.user.ChangePhoneActivity;
import net.duohuo.magappx.main.user.ContactsListActivity;
import net.duohuo.magappx.main.user.DraftBoxActivity;
import net.duohuo.magappx.main.user.FriendDynamicActivity;
import net.duohuo.magappx.main.user.InfoNotificationActivity;
import net.duohuo.magappx.main.user.InterestSearchUserActivity;
import net.duohuo.magappx.main.user.LabelSearchUserActivity;
import net.duohuo.magappx.main.user.MemberListActivity;
import net.duohuo.magappx.main.user.MerchantHomeActivity;
import net.duohuo.magappx.main.user.MutualConcernActivity;
import net.duohuo.magappx.main.user.PayVerifyActivity;
import net.duohuo.magappx.main.user.PrivacySettingActivity;
import net.duohuo.magappx.main.user.SettingActivity;
import net.duohuo.magappx.main.user.SimpleEditActivity;
import net.duohuo.magappx.main.user.TicketlistAcitivity;
import net.duohuo.magappx.main.user.UserAuthenticationActivity;
import net.duohuo.magappx.main.user.UserCollectActivity;
import net.duohuo.magappx.main.user.UserForumContentActivity;
import net.duohuo.magappx.main.user.UserHomeActivity;
import net.duohuo.magappx.main.user.UserInfoActivity;
import net.duohuo.magappx.main.user.UserInformationActivity;
import net.duohuo.magappx.main.user.UserLabelActivity;
import net.duohuo.magappx.main.user.UserReplyActivity;
import net.duohuo.magappx.main.user.fragment.UserPhotoAlbumFragment;
import net.duohuo.magappx.makefriends.MakeFriendsActivity;
import net.duohuo.magappx.makefriends.SayHelloActivity;
import net.duohuo.magappx.more.ShortSearchActivity;
import net.duohuo.magappx.openimui.chat.ChatView;
import net.duohuo.magappx.video.videorecord.ShotVideoActivity;
import net.duohuo.magappx.video.videorecord.VideoRecordActivity;

/**
 * All members are static and nothing here creates an instance of the outer class. Each nested
 * builder keeps its own Context and Intent, so builders share no state with each other or with the
 * two lookup maps.
 */
public class UrlSchemeProxy {

    /**
     * Route key to launch class, read through urlToActivity. Keys are exact, case-sensitive
     * strings: businessCircle and business_circle are separate entries with different targets. The
     * field is package-private and not final, so code in the same package can add or replace
     * entries after initialization, and later lookups will see that change.
     */
    static Map<String, Class> urls = new HashMap<String, Class>();
    /**
     * Route key to fragment class, read through urlToFragment. Five keys (forumThreadList,
     * showList, activitylist, nearby and topicContentList) also appear in urls. For those keys,
     * one lookup returns an Activity class and the other returns a fragment class, so the caller's
     * choice of lookup decides what the key means.
     */
    static Map<String, Class> fragments = new HashMap<String, Class>();
    static {
        // Static initializers run once, in textual order, during class initialization, so both
        // maps are full before any static method here can return a lookup. HashMap.put replaces
        // the value on a duplicate key, so adding an entry whose key already exists would silently
        // retarget that key; as listed, no key in this block repeats.
        urls.put("punchCardList", ClockinActivity.class);
        urls.put("sellerService", MerchantHomeActivity.class);
        urls.put("seniorShortVideo", ShotVideoActivity.class);
        urls.put("infoNotification", InfoNotificationActivity.class);
        urls.put("topicrecommendlist", RecommendTopicListActivity.class);
        urls.put("groupDetail", GroupDetailActivity.class);
        urls.put("latestcontentlist", NewPostSquareActivity.class);
        urls.put("userInfo", UserInfoActivity.class);
        urls.put("threadPost", ThreadPostActivity.class);
        urls.put("allCoupon", AllCouponActivity.class);
        urls.put("assistant", CommunityAssistantActivity.class);
        urls.put("recommend", RecommendActivity.class);
        urls.put("forumThreadList", ForumStyleListActivity.class);
        urls.put("mainIndex", IndexTabActivity.class);
        // Fully qualified because the nested builder class StoreActivity in this file takes the
        // simple name StoreActivity. An unqualified StoreActivity.class here would compile but
        // would name the builder, not the screen class.
        urls.put("storeActivity", net.duohuo.magappx.circle.business.StoreActivity.class);
        urls.put("fanslist", FansActivity.class);
        urls.put("topiclistnew", TopicListNewActivity.class);
        urls.put("onSiteLetter", OnSiteLetterActivity.class);
        urls.put("showView", ShowDetailActivity.class);
        urls.put("toollist", ToolsActivity.class);
        urls.put("threadMember", ThreadMemberActivity.class);
        urls.put("taskDetail", TaskDetailsActivity.class);
        urls.put("rankList", RankListActivtiy.class);
        urls.put("userCollection", UserCollectActivity.class);
        urls.put("ticketlist", TicketlistAcitivity.class);
        urls.put("userAuthentication", UserAuthenticationActivity.class);
        urls.put("recordPost", RecordActivity.class);
        urls.put("shareCard", ShareCardActivity.class);
        urls.put("accountSecurity", AccountSecurityActivity.class);
        urls.put("registerPhone", RegisterPhoneActivity.class);
        // The target is ChatView rather than a class named with an Activity suffix. The Chat
        // builder further down uses the same class as its Intent component.
        urls.put("chat", ChatView.class);
        // The key businessCircle maps to BusinessListActivity. The similar key business_circle,
        // further down, maps to BusinessCircleActivity, and the builders BusinessCircle and
        // Business_circle follow the same split.
        urls.put("businessCircle", BusinessListActivity.class);
        urls.put("setting", SettingActivity.class);
        urls.put("datingChatPay", SayHelloActivity.class);
        urls.put("announcementEdit", GroupAnnouncementEditActivity.class);
        urls.put("showAllCircle", ShowAllCircleActivity.class);
        urls.put("punchCardContentView", ClockInContentDetailActivity.class);
        urls.put("useredit", UserInformationActivity.class);
        urls.put("lookPicture", LookPictureActivity.class);
        urls.put("topiclist", ShowAllTopicActivity.class);
        urls.put("showAllTopics", ShowAllTopicsActivity.class);
        urls.put("topicContentList", ShowTopicContentListActivity.class);
        urls.put("groupchatapplylist", JoinGroupApplysActivity.class);
        urls.put("circleSearch", SearchActivity.class);
        urls.put("image_zoom", ImageZoomActivity.class);
        urls.put("simple_edit", SimpleEditActivity.class);
        urls.put("cardlist", CardlistActivity.class);
        urls.put("systemRemind", SystemRemindActivity.class);
        urls.put("showPost", ShowPostActivity.class);
        urls.put("cardRecord", CardRecordActivity.class);
        // Qualified because the simple name GroupDetailActivity is taken by the import from
        // chat.activity.group, which the groupDetail key uses. This key reaches the openimui.group
        // class of the same simple name.
        urls.put("groupchatdetail", net.duohuo.magappx.openimui.group.GroupDetailActivity.class);
        urls.put("systemNotify", SystemNotifyActivity.class);
        urls.put("finduserlist", LabelSearchUserActivity.class);
        urls.put("payVerify", PayVerifyActivity.class);
        urls.put("groupChatCreate", CreateGroupActivity.class);
        urls.put("groupContentRank", ShowHotListActivity.class);
        urls.put("userHome", UserHomeActivity.class);
        urls.put("topicsearch", AllTopicSearchActivity.class);
        urls.put("businessMember", BusinessMemberActivity.class);
        urls.put("userSharePost", UserReplyActivity.class);
        urls.put("nearby", NearByActivity.class);
        urls.put("rollingNotice", RollingNoticeActivity.class);
        urls.put("sendApply", SendApplyActivity.class);
        urls.put("accountManage", AccountManageActivity.class);
        urls.put("groupMember", GroupMemberActivity.class);
        urls.put("phoneToBind", ChangePhoneActivity.class);
        urls.put("friendTimeline", FriendDynamicActivity.class);
        urls.put("mutualConcern", MutualConcernActivity.class);
        urls.put("userBussinessHome", BusinessHomepageActivity.class);
        urls.put("activeUserList", MemberListActivity.class);
        urls.put("clockInTask", ClockInTaskActivity.class);
        urls.put("activitylist", AllFindActivity.class);
        urls.put("threadInfo", ThreadInfoActivity.class);
        urls.put("qqBind", QQBindActivity.class);
        urls.put("search", ShortSearchActivity.class);
        urls.put("groupInfoCheck", GroupInfoCheckActivity.class);
        urls.put("longcontentPost", LongContentPostAcitivity.class);
        urls.put("change_pwd", ChangePasswordActivity.class);
        urls.put("groupAddApply", GroupAddApplyActivity.class);
        urls.put("groupChatlist", GroupListActivity.class);
        urls.put("groupQRcode", GroupQRcodeActivity.class);
        urls.put("xygBusinessCircle", XinyuegouListAcitivity.class);
        urls.put("history", BrowseRecordsActivity.class);
        urls.put("letterChat", LetterChatActivity.class);
        // The key reads groupMemberListActivity, but the mapped class is
        // AtGroupMemberListActivity. The nested builder named GroupMemberListActivity targets the
        // same class.
        urls.put("groupMemberListActivity", AtGroupMemberListActivity.class);
        urls.put("visitorlist", ResentVisitActivity.class);
        urls.put("grouplist", CircleSortActivity.class);
        urls.put("groupBlack", GroupBlackListActivity.class);
        urls.put("business_circle", BusinessCircleActivity.class);
        urls.put("comment", CommentActivity.class);
        urls.put("threadSort", ThreadSortActivity.class);
        urls.put("phoneBind", PhoneBindActivity.class);
        urls.put("pic_pick_album", PicPickAlbumActivity.class);
        urls.put("login", LoginActivity.class);
        urls.put("userForumPost", UserForumContentActivity.class);
        urls.put("finisList", FinishListActivity.class);
        urls.put("serviceChat", ServiceChatActivity.class);
        urls.put("showInfodetail", ShowInfoActivity.class);
        urls.put("chatApply", ChatApplyActivity.class);
        urls.put("followlist", FollowsActivity.class);
        urls.put("groupCateIndex", ClassifyAdditionActivity.class);
        urls.put("privacySetting", PrivacySettingActivity.class);
        // Qualified because the imported GroupListActivity (chat.activity.group) already backs the
        // groupChatlist key. Two different keys therefore reach two different classes that share
        // the simple name GroupListActivity.
        urls.put("grouplistActivity", net.duohuo.magappx.openimui.group.GroupListActivity.class);
        urls.put("groupAnnouncement", GroupAnnouncementActivity.class);
        urls.put("businessInfo", BusinessInfoActivity.class);
        urls.put("filter_activity", FilterActivity.class);
        urls.put("findtaglist", InterestSearchUserActivity.class);
        urls.put("communityInfo", CommunityInfoActivity.class);
        // The launch class here is CommentPostWindow. It goes into the same map as the Activity
        // classes, and urlToActivity returns it like any other entry.
        urls.put("quickcomment", CommentPostWindow.class);
        urls.put("jsCallNativeShareCard", JsCallNativeShareCardActivity.class);
        urls.put("praiseMember", PraiseMemberActivity.class);
        urls.put("groupchatedit", GroupInforUpdateActivity.class);
        // The key starts with a capital letter, unlike most others, and must be looked up exactly
        // as NotifyActivity. The class is qualified because the nested builder NotifyActivity
        // shadows the simple name.
        urls.put("NotifyActivity", net.duohuo.magappx.chat.activity.NotifyActivity.class);
        urls.put("photoActivity", PhotoShopActivity.class);
        urls.put("wxBind", WxBindActivity.class);
        urls.put("usersearch", SearchPeopleActivity.class);
        urls.put("cardwallet", CardPackageActivity.class);
        urls.put("clockInRemind", ClockInRemindActivity.class);
        urls.put("draftlist", DraftBoxActivity.class);
        urls.put("contactIndex", SearchPeopleIndexActivity.class);
        urls.put("addAccountLogin", AddAccountLoginActivity.class);
        urls.put("datingIndex", MakeFriendsActivity.class);
        urls.put("chatRoomlist", ChatRoomListActivity.class);
        urls.put("groupchatindex", GroupChatHomePageActivity.class);
        // The same key appears in fragments, where it maps to ShowFragment. Which class a caller
        // gets for showList therefore depends on whether it calls urlToActivity or urlToFragment.
        urls.put("showList", ShowListActivity.class);
        urls.put("tagedit", UserLabelActivity.class);
        urls.put("videoRecord", VideoRecordActivity.class);
        urls.put("showMember", ShowMemberActivity.class);
        urls.put("atFans", AtFansActivity.class);
        urls.put("search_topic", SearchTopicActivity.class);
        urls.put("allBusiness", AllBusinessActivity.class);
        urls.put("contactsList", ContactsListActivity.class);
        urls.put("user_tools", UserToolActivity.class);
        urls.put("animateList", AnimateListActivity.class);
    }

    static {
        // The second static block fills only the fragments map, so its order relative to the urls
        // block has no effect on either map's contents.
        fragments.put("infolist", InfoListFragment.class);
        // This key and the next one differ only in case and suffix, yet they map to two different
        // fragment classes. A lookup must match the spelling exactly.
        fragments.put("showStaggeredVideolist", ShowStaggeredVideoFragment.class);
        fragments.put("showStaggeredVideoListFragment", ShowStaggeredVideoListFragment.class);
        // The key message maps to MessageFromIconFragment. urls has no message entry, so
        // urlToActivity("message") returns null.
        fragments.put("message", MessageFromIconFragment.class);
        // Here forumThreadList gives ForumStyleListFragment, while urls maps the same key to
        // ForumStyleListActivity.
        fragments.put("forumThreadList", ForumStyleListFragment.class);
        fragments.put("showList", ShowFragment.class);
        fragments.put("forumColumn", ForumColumnFragment.class);
        fragments.put("userPhotoAlbum", UserPhotoAlbumFragment.class);
        // groupTree maps to CircleFragmentTree, whose name does not end in Fragment like its
        // neighbours. A caller still receives it as a raw Class.
        fragments.put("groupTree", CircleFragmentTree.class);
        fragments.put("forumToplist", ForumTopListFragment.class);
        // The key is channelList and the class is ChanelListFragment, spelled as it stands.
        fragments.put("channelList", ChanelListFragment.class);
        fragments.put("infoWaterfallList", InforStaggeredFragment.class);
        // activitylist gives AllFindActivityFragment here, and AllFindActivity through urls.
        fragments.put("activitylist", AllFindActivityFragment.class);
        fragments.put("nearby", NearByFragment.class);
        fragments.put("showMultiplelist", ShowMultipleFragment.class);
        fragments.put("subjectlist", SubjectListFragment.class);
        fragments.put("forumMultiplelist", ForumMultipleFragment.class);
        fragments.put("topicContentList", ShowTopicContentFragment.class);
    }

    /**
     * Every factory allocates a new builder, and the builder's constructor creates a fresh Intent
     * at once. Nothing is cached, so extras set on one builder never appear in another. A null
     * Context fails inside the Intent constructor, because building the component reads the
     * package name from that Context.
     */
    public static PunchCardList punchCardList(Context context) {
        return new PunchCardList(context);
    }

    public static SellerService sellerService(Context context) {
        return new SellerService(context);
    }

    public static SeniorShortVideo seniorShortVideo(Context context) {
        return new SeniorShortVideo(context);
    }

    public static InfoNotification infoNotification(Context context) {
        return new InfoNotification(context);
    }

    public static Topicrecommendlist topicrecommendlist(Context context) {
        return new Topicrecommendlist(context);
    }

    public static GroupDetail groupDetail(Context context) {
        return new GroupDetail(context);
    }

    public static Latestcontentlist latestcontentlist(Context context) {
        return new Latestcontentlist(context);
    }

    public static UserInfo userInfo(Context context) {
        return new UserInfo(context);
    }

    public static ThreadPost threadPost(Context context) {
        return new ThreadPost(context);
    }

    public static AllCoupon allCoupon(Context context) {
        return new AllCoupon(context);
    }

    public static Assistant assistant(Context context) {
        return new Assistant(context);
    }

    public static Recommend recommend(Context context) {
        return new Recommend(context);
    }

    public static ForumThreadList forumThreadList(Context context) {
        return new ForumThreadList(context);
    }

    public static MainIndex mainIndex(Context context) {
        return new MainIndex(context);
    }

    /**
     * Returns the nested builder StoreActivity, not the screen class of that name. The screen
     * class is reached only through the qualified name inside the builder.
     */
    public static StoreActivity storeActivity(Context context) {
        return new StoreActivity(context);
    }

    public static Fanslist fanslist(Context context) {
        return new Fanslist(context);
    }

    public static Topiclistnew topiclistnew(Context context) {
        return new Topiclistnew(context);
    }

    public static OnSiteLetter onSiteLetter(Context context) {
        return new OnSiteLetter(context);
    }

    public static ShowView showView(Context context) {
        return new ShowView(context);
    }

    public static Toollist toollist(Context context) {
        return new Toollist(context);
    }

    public static ThreadMember threadMember(Context context) {
        return new ThreadMember(context);
    }

    public static TaskDetail taskDetail(Context context) {
        return new TaskDetail(context);
    }

    public static RankList rankList(Context context) {
        return new RankList(context);
    }

    public static UserCollection userCollection(Context context) {
        return new UserCollection(context);
    }

    public static Ticketlist ticketlist(Context context) {
        return new Ticketlist(context);
    }

    public static UserAuthentication userAuthentication(Context context) {
        return new UserAuthentication(context);
    }

    public static RecordPost recordPost(Context context) {
        return new RecordPost(context);
    }

    public static ShareCard shareCard(Context context) {
        return new ShareCard(context);
    }

    public static AccountSecurity accountSecurity(Context context) {
        return new AccountSecurity(context);
    }

    public static RegisterPhone registerPhone(Context context) {
        return new RegisterPhone(context);
    }

    /**
     * Returns a builder whose Intent component is ChatView, matching the chat entry in urls.
     */
    public static Chat chat(Context context) {
        return new Chat(context);
    }

    /**
     * The target is BusinessListActivity. Use business_circle(context) for BusinessCircleActivity.
     */
    public static BusinessCircle businessCircle(Context context) {
        return new BusinessCircle(context);
    }

    public static Setting setting(Context context) {
        return new Setting(context);
    }

    public static DatingChatPay datingChatPay(Context context) {
        return new DatingChatPay(context);
    }

    public static AnnouncementEdit announcementEdit(Context context) {
        return new AnnouncementEdit(context);
    }

    public static ShowAllCircle showAllCircle(Context context) {
        return new ShowAllCircle(context);
    }

    public static PunchCardContentView punchCardContentView(Context context) {
        return new PunchCardContentView(context);
    }

    public static Useredit useredit(Context context) {
        return new Useredit(context);
    }

    public static LookPicture lookPicture(Context context) {
        return new LookPicture(context);
    }

    public static Topiclist topiclist(Context context) {
        return new Topiclist(context);
    }

    public static ShowAllTopics showAllTopics(Context context) {
        return new ShowAllTopics(context);
    }

    public static TopicContentList topicContentList(Context context) {
        return new TopicContentList(context);
    }

    public static Groupchatapplylist groupchatapplylist(Context context) {
        return new Groupchatapplylist(context);
    }

    public static CircleSearch circleSearch(Context context) {
        return new CircleSearch(context);
    }

    public static Image_zoom image_zoom(Context context) {
        return new Image_zoom(context);
    }

    public static Simple_edit simple_edit(Context context) {
        return new Simple_edit(context);
    }

    public static Cardlist cardlist(Context context) {
        return new Cardlist(context);
    }

    public static SystemRemind systemRemind(Context context) {
        return new SystemRemind(context);
    }

    public static ShowPost showPost(Context context) {
        return new ShowPost(context);
    }

    public static CardRecord cardRecord(Context context) {
        return new CardRecord(context);
    }

    /**
     * Builds toward the openimui.group GroupDetailActivity. groupDetail(context) targets the
     * chat.activity.group class of the same simple name.
     */
    public static Groupchatdetail groupchatdetail(Context context) {
        return new Groupchatdetail(context);
    }

    public static SystemNotify systemNotify(Context context) {
        return new SystemNotify(context);
    }

    public static Finduserlist finduserlist(Context context) {
        return new Finduserlist(context);
    }

    public static PayVerify payVerify(Context context) {
        return new PayVerify(context);
    }

    public static GroupChatCreate groupChatCreate(Context context) {
        return new GroupChatCreate(context);
    }

    public static GroupContentRank groupContentRank(Context context) {
        return new GroupContentRank(context);
    }

    public static UserHome userHome(Context context) {
        return new UserHome(context);
    }

    public static Topicsearch topicsearch(Context context) {
        return new Topicsearch(context);
    }

    public static BusinessMember businessMember(Context context) {
        return new BusinessMember(context);
    }

    public static UserSharePost userSharePost(Context context) {
        return new UserSharePost(context);
    }

    public static Nearby nearby(Context context) {
        return new Nearby(context);
    }

    public static RollingNotice rollingNotice(Context context) {
        return new RollingNotice(context);
    }

    public static SendApply sendApply(Context context) {
        return new SendApply(context);
    }

    public static AccountManage accountManage(Context context) {
        return new AccountManage(context);
    }

    public static GroupMember groupMember(Context context) {
        return new GroupMember(context);
    }

    public static PhoneToBind phoneToBind(Context context) {
        return new PhoneToBind(context);
    }

    public static FriendTimeline friendTimeline(Context context) {
        return new FriendTimeline(context);
    }

    public static MutualConcern mutualConcern(Context context) {
        return new MutualConcern(context);
    }

    public static UserBussinessHome userBussinessHome(Context context) {
        return new UserBussinessHome(context);
    }

    public static ActiveUserList activeUserList(Context context) {
        return new ActiveUserList(context);
    }

    public static ClockInTask clockInTask(Context context) {
        return new ClockInTask(context);
    }

    public static Activitylist activitylist(Context context) {
        return new Activitylist(context);
    }

    public static ThreadInfo threadInfo(Context context) {
        return new ThreadInfo(context);
    }

    public static QqBind qqBind(Context context) {
        return new QqBind(context);
    }

    public static Search search(Context context) {
        return new Search(context);
    }

    public static GroupInfoCheck groupInfoCheck(Context context) {
        return new GroupInfoCheck(context);
    }

    public static LongcontentPost longcontentPost(Context context) {
        return new LongcontentPost(context);
    }

    public static Change_pwd change_pwd(Context context) {
        return new Change_pwd(context);
    }

    public static GroupAddApply groupAddApply(Context context) {
        return new GroupAddApply(context);
    }

    public static GroupChatlist groupChatlist(Context context) {
        return new GroupChatlist(context);
    }

    public static GroupQRcode groupQRcode(Context context) {
        return new GroupQRcode(context);
    }

    public static XygBusinessCircle xygBusinessCircle(Context context) {
        return new XygBusinessCircle(context);
    }

    public static History history(Context context) {
        return new History(context);
    }

    public static LetterChat letterChat(Context context) {
        return new LetterChat(context);
    }

    /**
     * The method and its builder are named GroupMemberListActivity, but the Intent they build
     * targets AtGroupMemberListActivity.
     */
    public static GroupMemberListActivity groupMemberListActivity(Context context) {
        return new GroupMemberListActivity(context);
    }

    public static Visitorlist visitorlist(Context context) {
        return new Visitorlist(context);
    }

    public static Grouplist grouplist(Context context) {
        return new Grouplist(context);
    }

    public static GroupBlack groupBlack(Context context) {
        return new GroupBlack(context);
    }

    public static Business_circle business_circle(Context context) {
        return new Business_circle(context);
    }

    public static Comment comment(Context context) {
        return new Comment(context);
    }

    public static ThreadSort threadSort(Context context) {
        return new ThreadSort(context);
    }

    public static PhoneBind phoneBind(Context context) {
        return new PhoneBind(context);
    }

    public static Pic_pick_album pic_pick_album(Context context) {
        return new Pic_pick_album(context);
    }

    public static Login login(Context context) {
        return new Login(context);
    }

    public static UserForumPost userForumPost(Context context) {
        return new UserForumPost(context);
    }

    public static FinisList finisList(Context context) {
        return new FinisList(context);
    }

    public static ServiceChat serviceChat(Context context) {
        return new ServiceChat(context);
    }

    public static ShowInfodetail showInfodetail(Context context) {
        return new ShowInfodetail(context);
    }

    public static ChatApply chatApply(Context context) {
        return new ChatApply(context);
    }

    public static Followlist followlist(Context context) {
        return new Followlist(context);
    }

    public static GroupCateIndex groupCateIndex(Context context) {
        return new GroupCateIndex(context);
    }

    public static PrivacySetting privacySetting(Context context) {
        return new PrivacySetting(context);
    }

    /**
     * Targets the openimui.group GroupListActivity. groupChatlist(context) targets the imported
     * chat.activity.group GroupListActivity.
     */
    public static GrouplistActivity grouplistActivity(Context context) {
        return new GrouplistActivity(context);
    }

    public static GroupAnnouncement groupAnnouncement(Context context) {
        return new GroupAnnouncement(context);
    }

    public static BusinessInfo businessInfo(Context context) {
        return new BusinessInfo(context);
    }

    public static Filter_activity filter_activity(Context context) {
        return new Filter_activity(context);
    }

    public static Findtaglist findtaglist(Context context) {
        return new Findtaglist(context);
    }

    public static CommunityInfo communityInfo(Context context) {
        return new CommunityInfo(context);
    }

    public static Quickcomment quickcomment(Context context) {
        return new Quickcomment(context);
    }

    public static JsCallNativeShareCard jsCallNativeShareCard(Context context) {
        return new JsCallNativeShareCard(context);
    }

    public static PraiseMember praiseMember(Context context) {
        return new PraiseMember(context);
    }

    public static Groupchatedit groupchatedit(Context context) {
        return new Groupchatedit(context);
    }

    /**
     * This method name starts with a capital and equals the nested class name. Java keeps method
     * and type names in separate namespaces, so UrlSchemeProxy.NotifyActivity(ctx) calls this
     * method, while new NotifyActivity(ctx) names the class.
     */
    public static NotifyActivity NotifyActivity(Context context) {
        return new NotifyActivity(context);
    }

    public static PhotoActivity photoActivity(Context context) {
        return new PhotoActivity(context);
    }

    public static WxBind wxBind(Context context) {
        return new WxBind(context);
    }

    public static Usersearch usersearch(Context context) {
        return new Usersearch(context);
    }

    public static Cardwallet cardwallet(Context context) {
        return new Cardwallet(context);
    }

    public static ClockInRemind clockInRemind(Context context) {
        return new ClockInRemind(context);
    }

    public static Draftlist draftlist(Context context) {
        return new Draftlist(context);
    }

    public static ContactIndex contactIndex(Context context) {
        return new ContactIndex(context);
    }

    public static AddAccountLogin addAccountLogin(Context context) {
        return new AddAccountLogin(context);
    }

    public static DatingIndex datingIndex(Context context) {
        return new DatingIndex(context);
    }

    public static ChatRoomlist chatRoomlist(Context context) {
        return new ChatRoomlist(context);
    }

    public static Groupchatindex groupchatindex(Context context) {
        return new Groupchatindex(context);
    }

    public static ShowList showList(Context context) {
        return new ShowList(context);
    }

    public static Tagedit tagedit(Context context) {
        return new Tagedit(context);
    }

    public static VideoRecord videoRecord(Context context) {
        return new VideoRecord(context);
    }

    public static ShowMember showMember(Context context) {
        return new ShowMember(context);
    }

    public static AtFans atFans(Context context) {
        return new AtFans(context);
    }

    public static Search_topic search_topic(Context context) {
        return new Search_topic(context);
    }

    public static AllBusiness allBusiness(Context context) {
        return new AllBusiness(context);
    }

    public static ContactsList contactsList(Context context) {
        return new ContactsList(context);
    }

    public static User_tools user_tools(Context context) {
        return new User_tools(context);
    }

    public static AnimateList animateList(Context context) {
        return new AnimateList(context);
    }

    /**
     * A plain HashMap lookup: an unknown key returns null, and so does a null key, because HashMap
     * accepts null. Example: urlToActivity("userHome") gives UserHomeActivity.class, while
     * urlToActivity("UserHome") gives null because keys are case-sensitive. Callers must check for
     * null before using the result as an Intent component.
     */
    public static Class urlToActivity(String url) {
        return urls.get(url);
    }

    /**
     * Works the same way against fragments. urlToFragment("nearby") gives NearByFragment.class,
     * while urlToActivity("nearby") gives NearByActivity.class. It returns a raw Class, so
     * creating an instance and casting it is left to the caller.
     */
    public static Class urlToFragment(String url) {
        return fragments.get(url);
    }

    /**
     * Builds an Intent for AnimateListActivity. Like every builder in this file, it pairs the
     * caller's Context with one Intent created up front, and setters change that Intent until go
     * or goForResult hands it to the platform.
     */
    public static class AnimateList {
        /**
         * Used both as the package context for the Intent and as the object that starts the
         * launch. goForResult also requires it to be an Activity. Keeping a builder in a
         * long-lived field keeps this Context reachable for as long as the builder is.
         */
        Context context;
        /**
         * The single Intent this builder fills. The platform marshals it at launch time, so
         * setters called after go() affect only later launches from the same builder.
         */
        Intent it;

        /**
         * Creates the Intent immediately, so the target class is fixed at construction and no
         * method of the builder can change it.
         */
        public AnimateList(Context context) {
            this.context = context;
            it = new Intent(this.context, AnimateListActivity.class);
        }

        /**
         * Launches through Context.startActivity and adds no flags. From a Context that is not an
         * Activity, Android generally requires FLAG_ACTIVITY_NEW_TASK, which no builder here sets,
         * so launching from an Activity Context avoids that requirement. Calling go() twice starts
         * the screen twice.
         */
        public void go() {
            this.context.startActivity(this.it);
        }

        /**
         * A general-purpose method for keys that have no typed setter. Unlike the setters, it does
         * not skip null: value.toString() on null throws NullPointerException. It returns void, so
         * it cannot sit in the middle of a setter chain; call it on the builder variable before
         * go(). The same key set twice keeps the later value.
         */
        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        /**
         * Casts the Context to Activity; any other Context type throws ClassCastException before
         * anything is launched. Per the platform contract, a code of zero or more comes back to
         * that Activity's onActivityResult, while a negative code launches the screen without
         * delivering a result. For example, goForResult(-1) behaves like go().
         */
        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        /**
         * The typed setter pattern used throughout this file: a null value leaves the Intent
         * untouched and still returns this; otherwise the value's toString() is stored under a
         * fixed key. Example: topicId(42) stores the String "42" under topicId, and a later
         * topicId(7) overwrites it with "7".
         */
        public AnimateList topicId(Object value) {
            if (value == null) {
                return this;
            }
            // The value is always stored as a String, whatever type the argument had. Reading this
            // key with getIntExtra returns that call's default, because the stored type is String,
            // not Integer.
            this.it.putExtra("topicId", value.toString());
            // Returning the builder allows chains such as animateList(ctx).topicId(id).go().
            return this;
        }
    }

    /**
     * Builds an Intent for UserToolActivity and has no typed setters, so any extra must go through
     * data(key, value), which needs a non-null value. Example: user_tools(ctx) followed by
     * data("k", 3) and go() sends the extra k with the value "3".
     */
    public static class User_tools {
        Context context;
        Intent it;

        public User_tools(Context context) {
            this.context = context;
            it = new Intent(this.context, UserToolActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * Builds an Intent for ContactsListActivity. Its only typed setter writes the key type.
     */
    public static class ContactsList {
        Context context;
        Intent it;

        public ContactsList(Context context) {
            this.context = context;
            it = new Intent(this.context, ContactsListActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        /**
         * type(1) stores "1". type(null) keeps whatever type value was set earlier, including one
         * written through data("type", ...), because a null argument returns before any put.
         */
        public ContactsList type(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("type", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for AllBusinessActivity, with one camel-case setter, circleId. Some other
     * builders use the underscore key circle_id instead; the two keys are distinct extras.
     */
    public static class AllBusiness {
        Context context;
        Intent it;

        public AllBusiness(Context context) {
            this.context = context;
            it = new Intent(this.context, AllBusinessActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        /**
         * circleId(1001L) stores "1001". The Long type is lost and only the decimal text reaches
         * the Intent.
         */
        public AllBusiness circleId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("circleId", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for SearchTopicActivity, with four setters: circle_id, user_id, mark and
     * isInput. The underscore keys differ from the camel-case circleId and userId used by many
     * other builders, so a value set under one spelling is not visible under the other.
     */
    public static class Search_topic {
        Context context;
        Intent it;

        public Search_topic(Context context) {
            this.context = context;
            it = new Intent(this.context, SearchTopicActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        /**
         * Writes circle_id with an underscore. A value passed through data("circleId", x) would
         * land under a different key.
         */
        public Search_topic circle_id(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("circle_id", value.toString());
            return this;
        }

        public Search_topic user_id(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("user_id", value.toString());
            return this;
        }

        /**
         * mark stores whatever toString() gives. An enum constant, for example, arrives as its
         * name() text unless its toString is overridden.
         */
        public Search_topic mark(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("mark", value.toString());
            return this;
        }

        /**
         * Boolean.FALSE is not null, so isInput(false) still stores "false". Only a null reference
         * skips the put.
         */
        public Search_topic isInput(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("isInput", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for AtFansActivity, with a single setter for the underscore key user_id.
     */
    public static class AtFans {
        Context context;
        Intent it;

        public AtFans(Context context) {
            this.context = context;
            it = new Intent(this.context, AtFansActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        /**
         * user_id(88) stores "88". Calling user_id again replaces the value, because Intent extras
         * hold one value per key.
         */
        public AtFans user_id(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("user_id", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for ShowMemberActivity. It uses circle_id, while ShowList, aimed at a
     * related screen, uses circleId.
     */
    public static class ShowMember {
        Context context;
        Intent it;

        public ShowMember(Context context) {
            this.context = context;
            it = new Intent(this.context, ShowMemberActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        /**
         * An Integer 0 is not null, so circle_id(0) stores "0" instead of skipping.
         */
        public ShowMember circle_id(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("circle_id", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for VideoRecordActivity and defines no typed setters; go() sends an Intent
     * that carries only the extras added through data.
     */
    public static class VideoRecord {
        Context context;
        Intent it;

        public VideoRecord(Context context) {
            this.context = context;
            it = new Intent(this.context, VideoRecordActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        /**
         * goForResult is the launch method to use when the calling Activity expects a result back.
         * go() starts the same Intent without a request code.
         */
        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * The builder is named Tagedit, after its route key, but it targets UserLabelActivity. It has
     * no typed setters.
     */
    public static class Tagedit {
        Context context;
        Intent it;

        public Tagedit(Context context) {
            this.context = context;
            it = new Intent(this.context, UserLabelActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * Builds an Intent for ShowListActivity. The fragments map's showList entry (ShowFragment) is
     * unrelated to this builder, which only ever launches the activity.
     */
    public static class ShowList {
        Context context;
        Intent it;

        public ShowList(Context context) {
            this.context = context;
            it = new Intent(this.context, ShowListActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        /**
         * circleId("12") stores "12" unchanged, since String.toString() returns the same string.
         */
        public ShowList circleId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("circleId", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for GroupChatHomePageActivity, with setters for id, name, des and picUrl.
     * Example chain: groupchatindex(ctx).id(5).name("n").go() sends id="5" and name="n" and leaves
     * des and picUrl absent.
     */
    public static class Groupchatindex {
        Context context;
        Intent it;

        public Groupchatindex(Context context) {
            this.context = context;
            it = new Intent(this.context, GroupChatHomePageActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        /**
         * The extra key is the bare id. Other builders that also write id (for example
         * Groupchatedit or ShowView) target different screens, so the same key carries a different
         * meaning in each Intent.
         */
        public Groupchatindex id(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("id", value.toString());
            return this;
        }

        public Groupchatindex name(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("name", value.toString());
            return this;
        }

        public Groupchatindex des(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("des", value.toString());
            return this;
        }

        /**
         * picUrl is camel-case with a capital U. Latestcontentlist writes picurl in lower case,
         * which is a different key.
         */
        public Groupchatindex picUrl(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("picUrl", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for ChatRoomListActivity and has no typed setters.
     */
    public static class ChatRoomlist {
        Context context;
        Intent it;

        public ChatRoomlist(Context context) {
            this.context = context;
            it = new Intent(this.context, ChatRoomListActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * The builder is named DatingIndex but targets MakeFriendsActivity. Extras, if needed, go
     * through data.
     */
    public static class DatingIndex {
        Context context;
        Intent it;

        public DatingIndex(Context context) {
            this.context = context;
            it = new Intent(this.context, MakeFriendsActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * Builds an Intent for AddAccountLoginActivity, with no typed setters.
     */
    public static class AddAccountLogin {
        Context context;
        Intent it;

        public AddAccountLogin(Context context) {
            this.context = context;
            it = new Intent(this.context, AddAccountLoginActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * The builder is named ContactIndex but targets SearchPeopleIndexActivity. It has no typed
     * setters.
     */
    public static class ContactIndex {
        Context context;
        Intent it;

        public ContactIndex(Context context) {
            this.context = context;
            it = new Intent(this.context, SearchPeopleIndexActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * Builds an Intent for DraftBoxActivity, under the route key draftlist.
     */
    public static class Draftlist {
        Context context;
        Intent it;

        public Draftlist(Context context) {
            this.context = context;
            it = new Intent(this.context, DraftBoxActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * Builds an Intent for ClockInRemindActivity, with setters for circleId and remindtime.
     */
    public static class ClockInRemind {
        Context context;
        Intent it;

        public ClockInRemind(Context context) {
            this.context = context;
            it = new Intent(this.context, ClockInRemindActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public ClockInRemind circleId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("circleId", value.toString());
            return this;
        }

        /**
         * Any object is flattened by toString(). A java.util.Date, for example, arrives in its
         * default toString text, not as a millisecond count, so the caller decides the exact text
         * format the extra carries.
         */
        public ClockInRemind remindtime(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("remindtime", value.toString());
            return this;
        }
    }

    /**
     * The builder is named Cardwallet but targets CardPackageActivity, with setters for type and
     * from.
     */
    public static class Cardwallet {
        Context context;
        Intent it;

        public Cardwallet(Context context) {
            this.context = context;
            it = new Intent(this.context, CardPackageActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public Cardwallet type(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("type", value.toString());
            return this;
        }

        /**
         * The extra key is the literal from. Because the setter skips null, from(null) leaves any
         * earlier from value untouched.
         */
        public Cardwallet from(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("from", value.toString());
            return this;
        }
    }

    /**
     * The builder is named Usersearch but targets SearchPeopleActivity. It has no typed setters.
     */
    public static class Usersearch {
        Context context;
        Intent it;

        public Usersearch(Context context) {
            this.context = context;
            it = new Intent(this.context, SearchPeopleActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * Builds an Intent for WxBindActivity, with no typed setters.
     */
    public static class WxBind {
        Context context;
        Intent it;

        public WxBind(Context context) {
            this.context = context;
            it = new Intent(this.context, WxBindActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * The builder is named PhotoActivity but targets PhotoShopActivity, with setters for title and
     * userId.
     */
    public static class PhotoActivity {
        Context context;
        Intent it;

        public PhotoActivity(Context context) {
            this.context = context;
            it = new Intent(this.context, PhotoShopActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public PhotoActivity title(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("title", value.toString());
            return this;
        }

        /**
         * userId(3) stores "3" under userId. StoreActivity, UserHome and others write the same key
         * name into their own Intents.
         */
        public PhotoActivity userId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("userId", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for the chat.activity NotifyActivity, with setters for title and code. It
     * shares its simple name with that class, hence the qualified name in the constructor.
     */
    public static class NotifyActivity {
        Context context;
        Intent it;

        public NotifyActivity(Context context) {
            this.context = context;
            // Written fully qualified, because inside this class the simple name NotifyActivity
            // refers to this builder. An unqualified NotifyActivity.class would still compile but
            // would name the builder class instead.
            it = new Intent(this.context, net.duohuo.magappx.chat.activity.NotifyActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public NotifyActivity title(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("title", value.toString());
            return this;
        }

        /**
         * code stores the argument's text, so code(404) becomes "404". PhoneToBind also has a code
         * setter, for its own target.
         */
        public NotifyActivity code(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("code", value.toString());
            return this;
        }
    }

    /**
     * The builder is named Groupchatedit but targets GroupInforUpdateActivity, with one setter,
     * id.
     */
    public static class Groupchatedit {
        Context context;
        Intent it;

        public Groupchatedit(Context context) {
            this.context = context;
            it = new Intent(this.context, GroupInforUpdateActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public Groupchatedit id(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("id", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for PraiseMemberActivity, with setters for circle_id, url and des.
     */
    public static class PraiseMember {
        Context context;
        Intent it;

        public PraiseMember(Context context) {
            this.context = context;
            it = new Intent(this.context, PraiseMemberActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public PraiseMember circle_id(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("circle_id", value.toString());
            return this;
        }

        /**
         * A java.net.URL or android.net.Uri passed here is stored as its string form, because both
         * override toString().
         */
        public PraiseMember url(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("url", value.toString());
            return this;
        }

        public PraiseMember des(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("des", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for JsCallNativeShareCardActivity, with six setters. Three of its keys,
     * topicHeadBgUrl, linkUrl and des, match ShareCard's keys exactly.
     */
    public static class JsCallNativeShareCard {
        Context context;
        Intent it;

        public JsCallNativeShareCard(Context context) {
            this.context = context;
            it = new Intent(this.context, JsCallNativeShareCardActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        /**
         * naviTitle is camel-case. Other builders use title, which is a separate key.
         */
        public JsCallNativeShareCard naviTitle(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("naviTitle", value.toString());
            return this;
        }

        public JsCallNativeShareCard tips(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("tips", value.toString());
            return this;
        }

        public JsCallNativeShareCard topicHeadBgUrl(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("topicHeadBgUrl", value.toString());
            return this;
        }

        public JsCallNativeShareCard linkUrl(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("linkUrl", value.toString());
            return this;
        }

        public JsCallNativeShareCard des(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("des", value.toString());
            return this;
        }

        /**
         * The extra key includes the leading m, written exactly as mShareStr. Passing the same
         * value through data("shareStr", x) would create a different key.
         */
        public JsCallNativeShareCard mShareStr(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("mShareStr", value.toString());
            return this;
        }
    }

    /**
     * The builder is named Quickcomment and its Intent component is CommentPostWindow. It has one
     * setter, hint, the same key the Comment builder writes.
     */
    public static class Quickcomment {
        Context context;
        Intent it;

        public Quickcomment(Context context) {
            this.context = context;
            it = new Intent(this.context, CommentPostWindow.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public Quickcomment hint(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("hint", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for CommunityInfoActivity, with one setter, assistantId.
     */
    public static class CommunityInfo {
        Context context;
        Intent it;

        public CommunityInfo(Context context) {
            this.context = context;
            it = new Intent(this.context, CommunityInfoActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        /**
         * assistantId(9) stores "9". A null argument leaves the Intent without the key.
         */
        public CommunityInfo assistantId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("assistantId", value.toString());
            return this;
        }
    }

    /**
     * The builder is named Findtaglist but targets InterestSearchUserActivity, with setters for
     * tag_group_id and type. Finduserlist uses tag_id instead.
     */
    public static class Findtaglist {
        Context context;
        Intent it;

        public Findtaglist(Context context) {
            this.context = context;
            it = new Intent(this.context, InterestSearchUserActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public Findtaglist tag_group_id(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("tag_group_id", value.toString());
            return this;
        }

        public Findtaglist type(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("type", value.toString());
            return this;
        }
    }

    /**
     * The builder is named Filter_activity and targets FilterActivity, with setters for fid,
     * sortid, firstJsonStr and secondJsonStr.
     */
    public static class Filter_activity {
        Context context;
        Intent it;

        public Filter_activity(Context context) {
            this.context = context;
            it = new Intent(this.context, FilterActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public Filter_activity fid(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("fid", value.toString());
            return this;
        }

        /**
         * sortid is all lower case here. ThreadPost writes sortId with a capital I, which is a
         * different key.
         */
        public Filter_activity sortid(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("sortid", value.toString());
            return this;
        }

        /**
         * Given an org.json.JSONObject, toString() serializes it, so the extra holds compact JSON
         * text; a String passes through unchanged. Very large strings still count toward the
         * Binder transaction limit, and exceeding it makes the launch fail with
         * TransactionTooLargeException.
         */
        public Filter_activity firstJsonStr(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("firstJsonStr", value.toString());
            return this;
        }

        public Filter_activity secondJsonStr(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("secondJsonStr", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for BusinessInfoActivity, with one setter, typeShare, the same key
     * ShowInfodetail writes.
     */
    public static class BusinessInfo {
        Context context;
        Intent it;

        public BusinessInfo(Context context) {
            this.context = context;
            it = new Intent(this.context, BusinessInfoActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public BusinessInfo typeShare(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("typeShare", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for GroupAnnouncementActivity, with one setter for the underscore key
     * group_id.
     */
    public static class GroupAnnouncement {
        Context context;
        Intent it;

        public GroupAnnouncement(Context context) {
            this.context = context;
            it = new Intent(this.context, GroupAnnouncementActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        /**
         * group_id(77) stores "77". AnnouncementEdit, GroupDetail and GroupMemberListActivity
         * write the same key for their own targets.
         */
        public GroupAnnouncement group_id(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("group_id", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for the openimui.group GroupListActivity, with no typed setters. Its name
     * matches the grouplistActivity route key.
     */
    public static class GrouplistActivity {
        Context context;
        Intent it;

        public GrouplistActivity(Context context) {
            this.context = context;
            // Qualified because the import already binds the simple name GroupListActivity to the
            // chat.activity.group class, which GroupChatlist uses.
            it = new Intent(this.context, net.duohuo.magappx.openimui.group.GroupListActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * Builds an Intent for PrivacySettingActivity, with no typed setters.
     */
    public static class PrivacySetting {
        Context context;
        Intent it;

        public PrivacySetting(Context context) {
            this.context = context;
            it = new Intent(this.context, PrivacySettingActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * The builder is named GroupCateIndex but targets ClassifyAdditionActivity. It has no typed
     * setters.
     */
    public static class GroupCateIndex {
        Context context;
        Intent it;

        public GroupCateIndex(Context context) {
            this.context = context;
            it = new Intent(this.context, ClassifyAdditionActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * Builds an Intent for FollowsActivity, with setters for fans_count, action_name and user_id,
     * the same three keys Fanslist writes for FansActivity.
     */
    public static class Followlist {
        Context context;
        Intent it;

        public Followlist(Context context) {
            this.context = context;
            it = new Intent(this.context, FollowsActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        /**
         * fans_count(120) stores "120". A receiver that needs the number back has to parse the
         * text.
         */
        public Followlist fans_count(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("fans_count", value.toString());
            return this;
        }

        public Followlist action_name(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("action_name", value.toString());
            return this;
        }

        public Followlist user_id(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("user_id", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for ChatApplyActivity, with no typed setters.
     */
    public static class ChatApply {
        Context context;
        Intent it;

        public ChatApply(Context context) {
            this.context = context;
            it = new Intent(this.context, ChatApplyActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * The builder is named ShowInfodetail but targets ShowInfoActivity, with one setter,
     * typeShare.
     */
    public static class ShowInfodetail {
        Context context;
        Intent it;

        public ShowInfodetail(Context context) {
            this.context = context;
            it = new Intent(this.context, ShowInfoActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        /**
         * typeShare(true) stores "true" and typeShare(false) stores "false". Only null is skipped.
         */
        public ShowInfodetail typeShare(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("typeShare", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for ServiceChatActivity, with one setter, name.
     */
    public static class ServiceChat {
        Context context;
        Intent it;

        public ServiceChat(Context context) {
            this.context = context;
            it = new Intent(this.context, ServiceChatActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public ServiceChat name(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("name", value.toString());
            return this;
        }
    }

    /**
     * The builder is named FinisList and targets FinishListActivity, with one setter, circleId.
     */
    public static class FinisList {
        Context context;
        Intent it;

        public FinisList(Context context) {
            this.context = context;
            it = new Intent(this.context, FinishListActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public FinisList circleId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("circleId", value.toString());
            return this;
        }
    }

    /**
     * The builder is named UserForumPost but targets UserForumContentActivity. It has no typed
     * setters.
     */
    public static class UserForumPost {
        Context context;
        Intent it;

        public UserForumPost(Context context) {
            this.context = context;
            it = new Intent(this.context, UserForumContentActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * Builds an Intent for LoginActivity, with one setter, accountType, the same key RegisterPhone
     * writes.
     */
    public static class Login {
        Context context;
        Intent it;

        public Login(Context context) {
            this.context = context;
            it = new Intent(this.context, LoginActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        /**
         * accountType(2) stores "2". The setter's return value allows
         * login(ctx).accountType(2).go() in one expression.
         */
        public Login accountType(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("accountType", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for PicPickAlbumActivity, with one setter, loaderVideo. A caller that needs
     * a result back launches it with goForResult.
     */
    public static class Pic_pick_album {
        Context context;
        Intent it;

        public Pic_pick_album(Context context) {
            this.context = context;
            it = new Intent(this.context, PicPickAlbumActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        /**
         * loaderVideo(Boolean.TRUE) stores "true". A receiver reading it with getBooleanExtra
         * would get that call's default, because the stored type is String.
         */
        public Pic_pick_album loaderVideo(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("loaderVideo", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for PhoneBindActivity, with setters for type, key and value.
     */
    public static class PhoneBind {
        Context context;
        Intent it;

        public PhoneBind(Context context) {
            this.context = context;
            it = new Intent(this.context, PhoneBindActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public PhoneBind type(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("type", value.toString());
            return this;
        }

        /**
         * The setter writes an extra whose key is the literal key. Example: key("a") stores
         * key="a", which differs from data("a", x), where a becomes the extra's name.
         */
        public PhoneBind key(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("key", value.toString());
            return this;
        }

        /**
         * The parameter has the same name as the method. Inside the body, value is the argument,
         * and the extra key is the literal "value".
         */
        public PhoneBind value(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("value", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for ThreadSortActivity, with setters for fid, circleId, jumpTo and predata.
     */
    public static class ThreadSort {
        Context context;
        Intent it;

        public ThreadSort(Context context) {
            this.context = context;
            it = new Intent(this.context, ThreadSortActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public ThreadSort fid(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("fid", value.toString());
            return this;
        }

        public ThreadSort circleId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("circleId", value.toString());
            return this;
        }

        public ThreadSort jumpTo(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("jumpTo", value.toString());
            return this;
        }

        /**
         * predata holds toString() text, so a structured object arrives only as whatever its
         * toString() produces. A JSON library object therefore carries its serialized form.
         */
        public ThreadSort predata(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("predata", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for CommentActivity, with setters for postUrl, contentKey, picsKey and
     * hint.
     */
    public static class Comment {
        Context context;
        Intent it;

        public Comment(Context context) {
            this.context = context;
            it = new Intent(this.context, CommentActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public Comment postUrl(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("postUrl", value.toString());
            return this;
        }

        /**
         * contentKey and picsKey are just strings placed into the Intent under those names.
         * Simple_edit also writes contentKey for its own target.
         */
        public Comment contentKey(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("contentKey", value.toString());
            return this;
        }

        public Comment picsKey(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("picsKey", value.toString());
            return this;
        }

        public Comment hint(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("hint", value.toString());
            return this;
        }
    }

    /**
     * The builder is named Business_circle and targets BusinessCircleActivity, with one setter,
     * userId. BusinessCircle, by contrast, targets BusinessListActivity.
     */
    public static class Business_circle {
        Context context;
        Intent it;

        public Business_circle(Context context) {
            this.context = context;
            it = new Intent(this.context, BusinessCircleActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public Business_circle userId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("userId", value.toString());
            return this;
        }
    }

    /**
     * The builder is named GroupBlack but targets GroupBlackListActivity. It has no typed setters.
     */
    public static class GroupBlack {
        Context context;
        Intent it;

        public GroupBlack(Context context) {
            this.context = context;
            it = new Intent(this.context, GroupBlackListActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * The builder is named Grouplist but targets CircleSortActivity, with setters for type, cateId
     * and title.
     */
    public static class Grouplist {
        Context context;
        Intent it;

        public Grouplist(Context context) {
            this.context = context;
            it = new Intent(this.context, CircleSortActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public Grouplist type(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("type", value.toString());
            return this;
        }

        /**
         * cateId(3) stores "3". RollingNotice's similar key is catId, without the e, and is a
         * separate extra.
         */
        public Grouplist cateId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("cateId", value.toString());
            return this;
        }

        public Grouplist title(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("title", value.toString());
            return this;
        }
    }

    /**
     * The builder is named Visitorlist but targets ResentVisitActivity. It has no typed setters.
     */
    public static class Visitorlist {
        Context context;
        Intent it;

        public Visitorlist(Context context) {
            this.context = context;
            it = new Intent(this.context, ResentVisitActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * The builder is named GroupMemberListActivity but targets AtGroupMemberListActivity, with
     * setters for group_id and isManager.
     */
    public static class GroupMemberListActivity {
        Context context;
        Intent it;

        public GroupMemberListActivity(Context context) {
            this.context = context;
            it = new Intent(this.context, AtGroupMemberListActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public GroupMemberListActivity group_id(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("group_id", value.toString());
            return this;
        }

        /**
         * isManager(false) still stores "false". A receiver gets the text "true" or "false" rather
         * than a boolean extra.
         */
        public GroupMemberListActivity isManager(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("isManager", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for LetterChatActivity, with setters for uid and name.
     */
    public static class LetterChat {
        Context context;
        Intent it;

        public LetterChat(Context context) {
            this.context = context;
            it = new Intent(this.context, LetterChatActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        /**
         * The key here is uid. Other builders use userId or user_id, so the same user value must
         * go under whichever key the target builder writes.
         */
        public LetterChat uid(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("uid", value.toString());
            return this;
        }

        public LetterChat name(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("name", value.toString());
            return this;
        }
    }

    /**
     * The builder is named History but targets BrowseRecordsActivity. It has no typed setters.
     */
    public static class History {
        Context context;
        Intent it;

        public History(Context context) {
            this.context = context;
            it = new Intent(this.context, BrowseRecordsActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * The builder is named XygBusinessCircle and targets XinyuegouListAcitivity, spelled as it
     * stands, with setters for fid and circleId.
     */
    public static class XygBusinessCircle {
        Context context;
        Intent it;

        public XygBusinessCircle(Context context) {
            this.context = context;
            it = new Intent(this.context, XinyuegouListAcitivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public XygBusinessCircle fid(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("fid", value.toString());
            return this;
        }

        public XygBusinessCircle circleId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("circleId", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for GroupQRcodeActivity, with setters for groupid and qrcode_url. groupid
     * has no underscore and is all lower case, unlike group_id and groupId elsewhere.
     */
    public static class GroupQRcode {
        Context context;
        Intent it;

        public GroupQRcode(Context context) {
            this.context = context;
            it = new Intent(this.context, GroupQRcodeActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public GroupQRcode groupid(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("groupid", value.toString());
            return this;
        }

        /**
         * qrcode_url stores the argument's text. A Uri or URL passed here becomes its string form.
         */
        public GroupQRcode qrcode_url(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("qrcode_url", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for the chat.activity.group GroupListActivity, which the import supplies.
     * GrouplistActivity targets the openimui class with the same simple name.
     */
    public static class GroupChatlist {
        Context context;
        Intent it;

        public GroupChatlist(Context context) {
            this.context = context;
            it = new Intent(this.context, GroupListActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * Builds an Intent for GroupAddApplyActivity, with setters for id, userCanJoinMax and
     * joinGroupCount. Example: id(8).userCanJoinMax(5).joinGroupCount(3) stores "8", "5" and "3",
     * so any comparison of the two counts has to parse them back into numbers.
     */
    public static class GroupAddApply {
        Context context;
        Intent it;

        public GroupAddApply(Context context) {
            this.context = context;
            it = new Intent(this.context, GroupAddApplyActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public GroupAddApply id(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("id", value.toString());
            return this;
        }

        /**
         * Integer arguments are stored as decimal text. For example,
         * userCanJoinMax(Integer.MAX_VALUE) stores "2147483647".
         */
        public GroupAddApply userCanJoinMax(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("userCanJoinMax", value.toString());
            return this;
        }

        public GroupAddApply joinGroupCount(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("joinGroupCount", value.toString());
            return this;
        }
    }

    /**
     * The builder is named Change_pwd and targets ChangePasswordActivity, with one setter,
     * fromWhere.
     */
    public static class Change_pwd {
        Context context;
        Intent it;

        public Change_pwd(Context context) {
            this.context = context;
            it = new Intent(this.context, ChangePasswordActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public Change_pwd fromWhere(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("fromWhere", value.toString());
            return this;
        }
    }

    /**
     * The builder is named LongcontentPost and targets LongContentPostAcitivity, spelled as it
     * stands, with setters for circleId, title, topicTitle, predata and jumpTo.
     */
    public static class LongcontentPost {
        Context context;
        Intent it;

        public LongcontentPost(Context context) {
            this.context = context;
            it = new Intent(this.context, LongContentPostAcitivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public LongcontentPost circleId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("circleId", value.toString());
            return this;
        }

        public LongcontentPost title(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("title", value.toString());
            return this;
        }

        public LongcontentPost topicTitle(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("topicTitle", value.toString());
            return this;
        }

        public LongcontentPost predata(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("predata", value.toString());
            return this;
        }

        /**
         * jumpTo is written as text. ThreadSort, ShowPost and ThreadPost write the same key into
         * their own Intents.
         */
        public LongcontentPost jumpTo(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("jumpTo", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for GroupInfoCheckActivity, with one setter, id.
     */
    public static class GroupInfoCheck {
        Context context;
        Intent it;

        public GroupInfoCheck(Context context) {
            this.context = context;
            it = new Intent(this.context, GroupInfoCheckActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public GroupInfoCheck id(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("id", value.toString());
            return this;
        }
    }

    /**
     * The builder is named Search but targets ShortSearchActivity, with setters for url, fid,
     * circleId and punchCardCircleId. Its route key is search, distinct from circleSearch and
     * search_topic.
     */
    public static class Search {
        Context context;
        Intent it;

        public Search(Context context) {
            this.context = context;
            it = new Intent(this.context, ShortSearchActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public Search url(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("url", value.toString());
            return this;
        }

        public Search fid(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("fid", value.toString());
            return this;
        }

        public Search circleId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("circleId", value.toString());
            return this;
        }

        /**
         * punchCardCircleId and circleId are separate keys, so both can be present in one Intent
         * with different values.
         */
        public Search punchCardCircleId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("punchCardCircleId", value.toString());
            return this;
        }
    }

    /**
     * The builder is named QqBind and targets QQBindActivity. It has no typed setters.
     */
    public static class QqBind {
        Context context;
        Intent it;

        public QqBind(Context context) {
            this.context = context;
            it = new Intent(this.context, QQBindActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * Builds an Intent for ThreadInfoActivity. Lacking typed setters, it passes any extras through
     * data.
     */
    public static class ThreadInfo {
        Context context;
        Intent it;

        public ThreadInfo(Context context) {
            this.context = context;
            it = new Intent(this.context, ThreadInfoActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        /**
         * data("tid", 5) would store "5" under tid, because data converts values with toString()
         * exactly as the setters do.
         */
        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * The builder is named Activitylist but targets AllFindActivity. The fragments map has a
     * separate activitylist entry for AllFindActivityFragment.
     */
    public static class Activitylist {
        Context context;
        Intent it;

        public Activitylist(Context context) {
            this.context = context;
            it = new Intent(this.context, AllFindActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * Builds an Intent for ClockInTaskActivity, with setters for typeV and circleId.
     */
    public static class ClockInTask {
        Context context;
        Intent it;

        public ClockInTask(Context context) {
            this.context = context;
            it = new Intent(this.context, ClockInTaskActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        /**
         * The key is exactly typeV, with a capital V, and is separate from the plain type key
         * other builders use.
         */
        public ClockInTask typeV(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("typeV", value.toString());
            return this;
        }

        public ClockInTask circleId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("circleId", value.toString());
            return this;
        }
    }

    /**
     * The builder is named ActiveUserList but targets MemberListActivity. It has no typed setters.
     */
    public static class ActiveUserList {
        Context context;
        Intent it;

        public ActiveUserList(Context context) {
            this.context = context;
            it = new Intent(this.context, MemberListActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * The builder is named UserBussinessHome, spelled as it stands, and targets
     * BusinessHomepageActivity, with one setter, userId.
     */
    public static class UserBussinessHome {
        Context context;
        Intent it;

        public UserBussinessHome(Context context) {
            this.context = context;
            it = new Intent(this.context, BusinessHomepageActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public UserBussinessHome userId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("userId", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for MutualConcernActivity, with no typed setters.
     */
    public static class MutualConcern {
        Context context;
        Intent it;

        public MutualConcern(Context context) {
            this.context = context;
            it = new Intent(this.context, MutualConcernActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * The builder is named FriendTimeline but targets FriendDynamicActivity, with setters for
     * userId and title.
     */
    public static class FriendTimeline {
        Context context;
        Intent it;

        public FriendTimeline(Context context) {
            this.context = context;
            it = new Intent(this.context, FriendDynamicActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public FriendTimeline userId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("userId", value.toString());
            return this;
        }

        public FriendTimeline title(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("title", value.toString());
            return this;
        }
    }

    /**
     * The builder is named PhoneToBind but targets ChangePhoneActivity, with one setter, code.
     * PhoneBind, a different builder, targets PhoneBindActivity.
     */
    public static class PhoneToBind {
        Context context;
        Intent it;

        public PhoneToBind(Context context) {
            this.context = context;
            it = new Intent(this.context, ChangePhoneActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        /**
         * A numeric code with leading zeros keeps them only if it is passed as a String. For
         * example, code(123) stores "123", and code("0123") stores "0123".
         */
        public PhoneToBind code(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("code", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for GroupMemberActivity, with no typed setters.
     */
    public static class GroupMember {
        Context context;
        Intent it;

        public GroupMember(Context context) {
            this.context = context;
            it = new Intent(this.context, GroupMemberActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * Builds an Intent for AccountManageActivity, with no typed setters.
     */
    public static class AccountManage {
        Context context;
        Intent it;

        public AccountManage(Context context) {
            this.context = context;
            it = new Intent(this.context, AccountManageActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * Builds an Intent for SendApplyActivity, with setters for title, content and des.
     */
    public static class SendApply {
        Context context;
        Intent it;

        public SendApply(Context context) {
            this.context = context;
            it = new Intent(this.context, SendApplyActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public SendApply title(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("title", value.toString());
            return this;
        }

        /**
         * content stores toString() of the argument, so a CharSequence such as a SpannableString
         * arrives as plain text without its spans.
         */
        public SendApply content(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("content", value.toString());
            return this;
        }

        public SendApply des(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("des", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for RollingNoticeActivity, with one setter, catId.
     */
    public static class RollingNotice {
        Context context;
        Intent it;

        public RollingNotice(Context context) {
            this.context = context;
            it = new Intent(this.context, RollingNoticeActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public RollingNotice catId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("catId", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for NearByActivity. The fragments map's nearby entry is NearByFragment,
     * which this builder does not use.
     */
    public static class Nearby {
        Context context;
        Intent it;

        public Nearby(Context context) {
            this.context = context;
            it = new Intent(this.context, NearByActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * The builder is named UserSharePost but targets UserReplyActivity. It has no typed setters.
     */
    public static class UserSharePost {
        Context context;
        Intent it;

        public UserSharePost(Context context) {
            this.context = context;
            it = new Intent(this.context, UserReplyActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * Builds an Intent for BusinessMemberActivity, with setters for circle_id and fid.
     */
    public static class BusinessMember {
        Context context;
        Intent it;

        public BusinessMember(Context context) {
            this.context = context;
            it = new Intent(this.context, BusinessMemberActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public BusinessMember circle_id(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("circle_id", value.toString());
            return this;
        }

        public BusinessMember fid(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("fid", value.toString());
            return this;
        }
    }

    /**
     * The builder is named Topicsearch but targets AllTopicSearchActivity. It has no typed
     * setters.
     */
    public static class Topicsearch {
        Context context;
        Intent it;

        public Topicsearch(Context context) {
            this.context = context;
            it = new Intent(this.context, AllTopicSearchActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * Builds an Intent for UserHomeActivity, with setters for userId, username and
     * openBusinessHome. Example: userHome(ctx).userId(5).data("userId", "7") leaves userId as "7",
     * because data and the setter write the same key and the later write wins.
     */
    public static class UserHome {
        Context context;
        Intent it;

        public UserHome(Context context) {
            this.context = context;
            it = new Intent(this.context, UserHomeActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public UserHome userId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("userId", value.toString());
            return this;
        }

        public UserHome username(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("username", value.toString());
            return this;
        }

        /**
         * openBusinessHome(true) stores "true". Passing null skips the put, so the extra is absent
         * rather than "false".
         */
        public UserHome openBusinessHome(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("openBusinessHome", value.toString());
            return this;
        }
    }

    /**
     * The builder is named GroupContentRank but targets ShowHotListActivity, with setters for
     * circleId and title.
     */
    public static class GroupContentRank {
        Context context;
        Intent it;

        public GroupContentRank(Context context) {
            this.context = context;
            it = new Intent(this.context, ShowHotListActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public GroupContentRank circleId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("circleId", value.toString());
            return this;
        }

        public GroupContentRank title(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("title", value.toString());
            return this;
        }
    }

    /**
     * The builder is named GroupChatCreate but targets CreateGroupActivity, with setters for
     * createMax and groupsCount.
     */
    public static class GroupChatCreate {
        Context context;
        Intent it;

        public GroupChatCreate(Context context) {
            this.context = context;
            it = new Intent(this.context, CreateGroupActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        /**
         * createMax(10) with groupsCount(10) stores "10" and "10" as text. Any comparison between
         * them needs parsing on the receiving side.
         */
        public GroupChatCreate createMax(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("createMax", value.toString());
            return this;
        }

        public GroupChatCreate groupsCount(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("groupsCount", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for PayVerifyActivity, with no typed setters.
     */
    public static class PayVerify {
        Context context;
        Intent it;

        public PayVerify(Context context) {
            this.context = context;
            it = new Intent(this.context, PayVerifyActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * The builder is named Finduserlist but targets LabelSearchUserActivity, with setters for
     * tag_id and type.
     */
    public static class Finduserlist {
        Context context;
        Intent it;

        public Finduserlist(Context context) {
            this.context = context;
            it = new Intent(this.context, LabelSearchUserActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public Finduserlist tag_id(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("tag_id", value.toString());
            return this;
        }

        public Finduserlist type(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("type", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for SystemNotifyActivity, with no typed setters. The similarly named
     * SystemRemind builder targets SystemRemindActivity.
     */
    public static class SystemNotify {
        Context context;
        Intent it;

        public SystemNotify(Context context) {
            this.context = context;
            it = new Intent(this.context, SystemNotifyActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * The builder is named Groupchatdetail and targets the openimui.group GroupDetailActivity. It
     * has no typed setters.
     */
    public static class Groupchatdetail {
        Context context;
        Intent it;

        public Groupchatdetail(Context context) {
            this.context = context;
            // Qualified because the imported GroupDetailActivity is the chat.activity.group class
            // that GroupDetail uses. Both classes share the simple name.
            it = new Intent(this.context, net.duohuo.magappx.openimui.group.GroupDetailActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * Builds an Intent for CardRecordActivity, with no typed setters.
     */
    public static class CardRecord {
        Context context;
        Intent it;

        public CardRecord(Context context) {
            this.context = context;
            it = new Intent(this.context, CardRecordActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * Builds an Intent for ShowPostActivity and has more typed setters than any other builder
     * here. Each setter writes its own key independently, so any subset can be chained in any
     * order; for example, showPost(ctx).circle_id(3).hint("h").go() sends exactly those two
     * extras.
     */
    public static class ShowPost {
        Context context;
        Intent it;

        public ShowPost(Context context) {
            this.context = context;
            it = new Intent(this.context, ShowPostActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        /**
         * addPicFromPick(true) stores "true". The add and show flags that follow all work the same
         * way, and each skips only null.
         */
        public ShowPost addPicFromPick(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("addPicFromPick", value.toString());
            return this;
        }

        public ShowPost addPicFromCamera(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("addPicFromCamera", value.toString());
            return this;
        }

        public ShowPost addVideoFromCamera(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("addVideoFromCamera", value.toString());
            return this;
        }

        public ShowPost circle_id(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("circle_id", value.toString());
            return this;
        }

        /**
         * circleTitle pairs with circle_id in this builder. The two are independent puts, so the
         * Intent may carry either one without the other.
         */
        public ShowPost circleTitle(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("circleTitle", value.toString());
            return this;
        }

        public ShowPost jumpTo(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("jumpTo", value.toString());
            return this;
        }

        public ShowPost predata(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("predata", value.toString());
            return this;
        }

        public ShowPost hint(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("hint", value.toString());
            return this;
        }

        public ShowPost topicContentStr(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("topicContentStr", value.toString());
            return this;
        }

        /**
         * token is stored as plain text, like every other extra. It is visible to anything that
         * reads this Intent's extras.
         */
        public ShowPost token(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("token", value.toString());
            return this;
        }

        public ShowPost topicTitle(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("topicTitle", value.toString());
            return this;
        }

        public ShowPost addVideoFromLocal(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("addVideoFromLocal", value.toString());
            return this;
        }

        public ShowPost showCamera(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("showCamera", value.toString());
            return this;
        }

        public ShowPost showPhotos(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("showPhotos", value.toString());
            return this;
        }

        public ShowPost type(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("type", value.toString());
            return this;
        }

        /**
         * A Double is converted with Double.toString. For example, 116.4 gives "116.4", while a
         * value below 0.001, such as 0.0001, gives "1.0E-4", so the receiver has to parse
         * scientific notation as well.
         */
        public ShowPost longitude(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("longitude", value.toString());
            return this;
        }

        /**
         * latitude and longitude are separate puts. Setting only one leaves the other key absent,
         * and a later call replaces the earlier text.
         */
        public ShowPost latitude(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("latitude", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for SystemRemindActivity, with no typed setters.
     */
    public static class SystemRemind {
        Context context;
        Intent it;

        public SystemRemind(Context context) {
            this.context = context;
            it = new Intent(this.context, SystemRemindActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * Builds an Intent for CardlistActivity, with no typed setters. The separate Cardwallet
     * builder targets CardPackageActivity.
     */
    public static class Cardlist {
        Context context;
        Intent it;

        public Cardlist(Context context) {
            this.context = context;
            it = new Intent(this.context, CardlistActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * The builder is named Simple_edit and targets SimpleEditActivity, with setters for max,
     * content, commonJsonStr, title, url and contentKey.
     */
    public static class Simple_edit {
        Context context;
        Intent it;

        public Simple_edit(Context context) {
            this.context = context;
            it = new Intent(this.context, SimpleEditActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        /**
         * max(20) stores "20". The limit travels as text, not as an int extra.
         */
        public Simple_edit max(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("max", value.toString());
            return this;
        }

        public Simple_edit content(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("content", value.toString());
            return this;
        }

        public Simple_edit commonJsonStr(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("commonJsonStr", value.toString());
            return this;
        }

        public Simple_edit title(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("title", value.toString());
            return this;
        }

        public Simple_edit url(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("url", value.toString());
            return this;
        }

        public Simple_edit contentKey(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("contentKey", value.toString());
            return this;
        }
    }

    /**
     * The builder is named Image_zoom and targets ImageZoomActivity, with setters for file, topath
     * and compress.
     */
    public static class Image_zoom {
        Context context;
        Intent it;

        public Image_zoom(Context context) {
            this.context = context;
            it = new Intent(this.context, ImageZoomActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        /**
         * A java.io.File argument stores File.toString(), which is its path as given. For example,
         * new File("dir/a.jpg") stores "dir/a.jpg", so a relative path stays relative.
         */
        public Image_zoom file(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("file", value.toString());
            return this;
        }

        public Image_zoom topath(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("topath", value.toString());
            return this;
        }

        /**
         * compress(false) stores "false" rather than omitting the key. Only a null argument leaves
         * the key unset.
         */
        public Image_zoom compress(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("compress", value.toString());
            return this;
        }
    }

    /**
     * The builder is named CircleSearch but targets SearchActivity. It has no typed setters.
     */
    public static class CircleSearch {
        Context context;
        Intent it;

        public CircleSearch(Context context) {
            this.context = context;
            it = new Intent(this.context, SearchActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * The builder is named Groupchatapplylist but targets JoinGroupApplysActivity, with one setter
     * for the camel-case key groupId.
     */
    public static class Groupchatapplylist {
        Context context;
        Intent it;

        public Groupchatapplylist(Context context) {
            this.context = context;
            it = new Intent(this.context, JoinGroupApplysActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public Groupchatapplylist groupId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("groupId", value.toString());
            return this;
        }
    }

    /**
     * The builder is named TopicContentList but targets ShowTopicContentListActivity, with one
     * setter, topicId. The fragments map's topicContentList entry is ShowTopicContentFragment.
     */
    public static class TopicContentList {
        Context context;
        Intent it;

        public TopicContentList(Context context) {
            this.context = context;
            it = new Intent(this.context, ShowTopicContentListActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public TopicContentList topicId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("topicId", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for ShowAllTopicsActivity. Its four setters, circleId, userId, isAllTopic
     * and isMyTopic, are identical to Topiclist's, but that builder targets ShowAllTopicActivity,
     * without the final s.
     */
    public static class ShowAllTopics {
        Context context;
        Intent it;

        public ShowAllTopics(Context context) {
            this.context = context;
            it = new Intent(this.context, ShowAllTopicsActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public ShowAllTopics circleId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("circleId", value.toString());
            return this;
        }

        public ShowAllTopics userId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("userId", value.toString());
            return this;
        }

        public ShowAllTopics isAllTopic(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("isAllTopic", value.toString());
            return this;
        }

        /**
         * isAllTopic and isMyTopic are separate keys. Setting both to "true" stores both, because
         * nothing here makes them exclusive.
         */
        public ShowAllTopics isMyTopic(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("isMyTopic", value.toString());
            return this;
        }
    }

    /**
     * The builder is named Topiclist but targets ShowAllTopicActivity. Its setter keys match
     * ShowAllTopics exactly, so which screen opens depends only on the factory used.
     */
    public static class Topiclist {
        Context context;
        Intent it;

        public Topiclist(Context context) {
            this.context = context;
            it = new Intent(this.context, ShowAllTopicActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public Topiclist circleId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("circleId", value.toString());
            return this;
        }

        public Topiclist userId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("userId", value.toString());
            return this;
        }

        public Topiclist isAllTopic(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("isAllTopic", value.toString());
            return this;
        }

        public Topiclist isMyTopic(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("isMyTopic", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for LookPictureActivity, with no typed setters.
     */
    public static class LookPicture {
        Context context;
        Intent it;

        public LookPicture(Context context) {
            this.context = context;
            it = new Intent(this.context, LookPictureActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * The builder is named Useredit but targets UserInformationActivity. The separate UserInfo
     * builder targets UserInfoActivity.
     */
    public static class Useredit {
        Context context;
        Intent it;

        public Useredit(Context context) {
            this.context = context;
            it = new Intent(this.context, UserInformationActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * The builder is named PunchCardContentView but targets ClockInContentDetailActivity, with
     * setters for id and comment_id.
     */
    public static class PunchCardContentView {
        Context context;
        Intent it;

        public PunchCardContentView(Context context) {
            this.context = context;
            it = new Intent(this.context, ClockInContentDetailActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public PunchCardContentView id(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("id", value.toString());
            return this;
        }

        /**
         * comment_id uses an underscore. ShowView writes the same key for its own target.
         */
        public PunchCardContentView comment_id(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("comment_id", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for ShowAllCircleActivity, with setters for user_id and mark.
     */
    public static class ShowAllCircle {
        Context context;
        Intent it;

        public ShowAllCircle(Context context) {
            this.context = context;
            it = new Intent(this.context, ShowAllCircleActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public ShowAllCircle user_id(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("user_id", value.toString());
            return this;
        }

        public ShowAllCircle mark(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("mark", value.toString());
            return this;
        }
    }

    /**
     * The builder is named AnnouncementEdit but targets GroupAnnouncementEditActivity, with
     * setters for group_id and group_announcement.
     */
    public static class AnnouncementEdit {
        Context context;
        Intent it;

        public AnnouncementEdit(Context context) {
            this.context = context;
            it = new Intent(this.context, GroupAnnouncementEditActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public AnnouncementEdit group_id(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("group_id", value.toString());
            return this;
        }

        /**
         * The announcement text is stored as given. Long text counts toward the Binder transaction
         * size when the Intent is sent.
         */
        public AnnouncementEdit group_announcement(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("group_announcement", value.toString());
            return this;
        }
    }

    /**
     * The builder is named DatingChatPay but targets SayHelloActivity, with one setter, userId.
     */
    public static class DatingChatPay {
        Context context;
        Intent it;

        public DatingChatPay(Context context) {
            this.context = context;
            it = new Intent(this.context, SayHelloActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public DatingChatPay userId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("userId", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for SettingActivity, with no typed setters.
     */
    public static class Setting {
        Context context;
        Intent it;

        public Setting(Context context) {
            this.context = context;
            it = new Intent(this.context, SettingActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * The builder is named BusinessCircle but targets BusinessListActivity, with setters for
     * circleId and fid.
     */
    public static class BusinessCircle {
        Context context;
        Intent it;

        public BusinessCircle(Context context) {
            this.context = context;
            it = new Intent(this.context, BusinessListActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public BusinessCircle circleId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("circleId", value.toString());
            return this;
        }

        public BusinessCircle fid(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("fid", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent whose component is ChatView, with one setter, type.
     */
    public static class Chat {
        Context context;
        Intent it;

        public Chat(Context context) {
            this.context = context;
            it = new Intent(this.context, ChatView.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public Chat type(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("type", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for RegisterPhoneActivity, with nine setters covering type, qqWx, openid,
     * accessToken, account, password, accountType, name and heardUrl. Each put is independent, so
     * a caller sets only the keys that apply to its case.
     */
    public static class RegisterPhone {
        Context context;
        Intent it;

        public RegisterPhone(Context context) {
            this.context = context;
            it = new Intent(this.context, RegisterPhoneActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public RegisterPhone type(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("type", value.toString());
            return this;
        }

        /**
         * The key is exactly qqWx. The value is stored as text, like every other extra.
         */
        public RegisterPhone qqWx(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("qqWx", value.toString());
            return this;
        }

        public RegisterPhone openid(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("openid", value.toString());
            return this;
        }

        public RegisterPhone accessToken(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("accessToken", value.toString());
            return this;
        }

        public RegisterPhone account(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("account", value.toString());
            return this;
        }

        public RegisterPhone password(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("password", value.toString());
            return this;
        }

        public RegisterPhone accountType(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("accountType", value.toString());
            return this;
        }

        public RegisterPhone name(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("name", value.toString());
            return this;
        }

        /**
         * The key is spelled heardUrl, and a lookup must use that exact spelling.
         */
        public RegisterPhone heardUrl(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("heardUrl", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for AccountSecurityActivity, with no typed setters.
     */
    public static class AccountSecurity {
        Context context;
        Intent it;

        public AccountSecurity(Context context) {
            this.context = context;
            it = new Intent(this.context, AccountSecurityActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * Builds an Intent for ShareCardActivity, with twelve setters. Its keys topicHeadBgUrl,
     * linkUrl and des match JsCallNativeShareCard's, but the two builders target different
     * screens.
     */
    public static class ShareCard {
        Context context;
        Intent it;

        public ShareCard(Context context) {
            this.context = context;
            it = new Intent(this.context, ShareCardActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public ShareCard topicHeadBgUrl(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("topicHeadBgUrl", value.toString());
            return this;
        }

        /**
         * topicHeadUrl and topicHeadBgUrl are separate keys, so setting one does not fill the
         * other.
         */
        public ShareCard topicHeadUrl(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("topicHeadUrl", value.toString());
            return this;
        }

        public ShareCard topicTitle(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("topicTitle", value.toString());
            return this;
        }

        public ShareCard activityRules(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("activityRules", value.toString());
            return this;
        }

        public ShareCard linkUrl(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("linkUrl", value.toString());
            return this;
        }

        public ShareCard des(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("des", value.toString());
            return this;
        }

        public ShareCard topicTag(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("topicTag", value.toString());
            return this;
        }

        public ShareCard userTag(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("userTag", value.toString());
            return this;
        }

        public ShareCard groupIconSrc(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("groupIconSrc", value.toString());
            return this;
        }

        /**
         * userId here is camel-case. The user_id key written by AtFans or Fanslist is a different
         * extra.
         */
        public ShareCard userId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("userId", value.toString());
            return this;
        }

        public ShareCard certPicUrl(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("certPicUrl", value.toString());
            return this;
        }

        public ShareCard medalPicUrl(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("medalPicUrl", value.toString());
            return this;
        }
    }

    /**
     * The builder is named RecordPost but targets RecordActivity, with one setter, circleId.
     */
    public static class RecordPost {
        Context context;
        Intent it;

        public RecordPost(Context context) {
            this.context = context;
            it = new Intent(this.context, RecordActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public RecordPost circleId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("circleId", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for UserAuthenticationActivity, with no typed setters.
     */
    public static class UserAuthentication {
        Context context;
        Intent it;

        public UserAuthentication(Context context) {
            this.context = context;
            it = new Intent(this.context, UserAuthenticationActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * The builder is named Ticketlist and targets TicketlistAcitivity, spelled as it stands. It
     * has no typed setters.
     */
    public static class Ticketlist {
        Context context;
        Intent it;

        public Ticketlist(Context context) {
            this.context = context;
            it = new Intent(this.context, TicketlistAcitivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * The builder is named UserCollection but targets UserCollectActivity, with one setter,
     * userId.
     */
    public static class UserCollection {
        Context context;
        Intent it;

        public UserCollection(Context context) {
            this.context = context;
            it = new Intent(this.context, UserCollectActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public UserCollection userId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("userId", value.toString());
            return this;
        }
    }

    /**
     * The builder is named RankList and targets RankListActivtiy, spelled as it stands, with
     * setters for circleId and pushCardNum.
     */
    public static class RankList {
        Context context;
        Intent it;

        public RankList(Context context) {
            this.context = context;
            it = new Intent(this.context, RankListActivtiy.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public RankList circleId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("circleId", value.toString());
            return this;
        }

        /**
         * pushCardNum(30) stores "30". The count arrives as text.
         */
        public RankList pushCardNum(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("pushCardNum", value.toString());
            return this;
        }
    }

    /**
     * The builder is named TaskDetail but targets TaskDetailsActivity, with setters for link,
     * title, circleId and taskId.
     */
    public static class TaskDetail {
        Context context;
        Intent it;

        public TaskDetail(Context context) {
            this.context = context;
            it = new Intent(this.context, TaskDetailsActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public TaskDetail link(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("link", value.toString());
            return this;
        }

        public TaskDetail title(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("title", value.toString());
            return this;
        }

        public TaskDetail circleId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("circleId", value.toString());
            return this;
        }

        /**
         * taskId shares its key with PunchCardList.taskId, but each builder writes into its own
         * Intent.
         */
        public TaskDetail taskId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("taskId", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for ThreadMemberActivity, with setters for circle_id and fid.
     */
    public static class ThreadMember {
        Context context;
        Intent it;

        public ThreadMember(Context context) {
            this.context = context;
            it = new Intent(this.context, ThreadMemberActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public ThreadMember circle_id(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("circle_id", value.toString());
            return this;
        }

        public ThreadMember fid(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("fid", value.toString());
            return this;
        }
    }

    /**
     * The builder is named Toollist but targets ToolsActivity. It has no typed setters.
     */
    public static class Toollist {
        Context context;
        Intent it;

        public Toollist(Context context) {
            this.context = context;
            it = new Intent(this.context, ToolsActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * The builder is named ShowView but targets ShowDetailActivity, with setters for id,
     * jumpToComment and comment_id.
     */
    public static class ShowView {
        Context context;
        Intent it;

        public ShowView(Context context) {
            this.context = context;
            it = new Intent(this.context, ShowDetailActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public ShowView id(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("id", value.toString());
            return this;
        }

        /**
         * jumpToComment(true) stores "true". Passing null omits the key entirely, which is not the
         * same as storing "false".
         */
        public ShowView jumpToComment(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("jumpToComment", value.toString());
            return this;
        }

        public ShowView comment_id(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("comment_id", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for OnSiteLetterActivity, with no typed setters.
     */
    public static class OnSiteLetter {
        Context context;
        Intent it;

        public OnSiteLetter(Context context) {
            this.context = context;
            it = new Intent(this.context, OnSiteLetterActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * Builds an Intent for TopicListNewActivity, with one setter, type.
     */
    public static class Topiclistnew {
        Context context;
        Intent it;

        public Topiclistnew(Context context) {
            this.context = context;
            it = new Intent(this.context, TopicListNewActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public Topiclistnew type(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("type", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for FansActivity, with setters for fans_count, action_name and user_id.
     * These are the same keys Followlist writes for FollowsActivity.
     */
    public static class Fanslist {
        Context context;
        Intent it;

        public Fanslist(Context context) {
            this.context = context;
            it = new Intent(this.context, FansActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public Fanslist fans_count(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("fans_count", value.toString());
            return this;
        }

        /**
         * action_name stores the argument's text. Because the setter returns the builder, it can
         * sit anywhere in the chain before go().
         */
        public Fanslist action_name(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("action_name", value.toString());
            return this;
        }

        public Fanslist user_id(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("user_id", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for the circle.business StoreActivity, the screen class this builder shares
     * its simple name with, and has one setter, userId.
     */
    public static class StoreActivity {
        Context context;
        Intent it;

        public StoreActivity(Context context) {
            this.context = context;
            // Fully qualified so that the Intent names the screen class. Here, the simple name
            // StoreActivity is this builder.
            it = new Intent(this.context, net.duohuo.magappx.circle.business.StoreActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        /**
         * 用户id
         * **/
        public StoreActivity userId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("userId", value.toString());
            return this;
        }
    }

    /**
     * The builder is named MainIndex but targets IndexTabActivity, with one setter, toUrl.
     */
    public static class MainIndex {
        Context context;
        Intent it;

        public MainIndex(Context context) {
            this.context = context;
            it = new Intent(this.context, IndexTabActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        /**
         * toUrl stores the argument's text. A Uri passed here arrives as its string form.
         */
        public MainIndex toUrl(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("toUrl", value.toString());
            return this;
        }
    }

    /**
     * The builder is named ForumThreadList but targets ForumStyleListActivity, with setters for
     * fid and circleId. The fragments map's forumThreadList entry is ForumStyleListFragment.
     */
    public static class ForumThreadList {
        Context context;
        Intent it;

        public ForumThreadList(Context context) {
            this.context = context;
            it = new Intent(this.context, ForumStyleListActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public ForumThreadList fid(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("fid", value.toString());
            return this;
        }

        public ForumThreadList circleId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("circleId", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for RecommendActivity, with no typed setters.
     */
    public static class Recommend {
        Context context;
        Intent it;

        public Recommend(Context context) {
            this.context = context;
            it = new Intent(this.context, RecommendActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * The builder is named Assistant but targets CommunityAssistantActivity, with setters for id,
     * name, type and menu.
     */
    public static class Assistant {
        Context context;
        Intent it;

        public Assistant(Context context) {
            this.context = context;
            it = new Intent(this.context, CommunityAssistantActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public Assistant id(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("id", value.toString());
            return this;
        }

        public Assistant name(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("name", value.toString());
            return this;
        }

        public Assistant type(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("type", value.toString());
            return this;
        }

        /**
         * menu stores the argument's toString(). A list or JSON object arrives only as whatever
         * text that method produces.
         */
        public Assistant menu(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("menu", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for AllCouponActivity, with setters for circleId and userId.
     */
    public static class AllCoupon {
        Context context;
        Intent it;

        public AllCoupon(Context context) {
            this.context = context;
            it = new Intent(this.context, AllCouponActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public AllCoupon circleId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("circleId", value.toString());
            return this;
        }

        public AllCoupon userId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("userId", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for ThreadPostActivity, with setters for name, circleId, fid, predata,
     * sortId, showSort, typeId and jumpTo.
     */
    public static class ThreadPost {
        Context context;
        Intent it;

        public ThreadPost(Context context) {
            this.context = context;
            it = new Intent(this.context, ThreadPostActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public ThreadPost name(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("name", value.toString());
            return this;
        }

        public ThreadPost circleId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("circleId", value.toString());
            return this;
        }

        public ThreadPost fid(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("fid", value.toString());
            return this;
        }

        public ThreadPost predata(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("predata", value.toString());
            return this;
        }

        public ThreadPost sortId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("sortId", value.toString());
            return this;
        }

        /**
         * showSort(false) stores "false". Only null leaves the key out.
         */
        public ThreadPost showSort(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("showSort", value.toString());
            return this;
        }

        public ThreadPost typeId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("typeId", value.toString());
            return this;
        }

        public ThreadPost jumpTo(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("jumpTo", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for UserInfoActivity, with no typed setters.
     */
    public static class UserInfo {
        Context context;
        Intent it;

        public UserInfo(Context context) {
            this.context = context;
            it = new Intent(this.context, UserInfoActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * The builder is named Latestcontentlist but targets NewPostSquareActivity, with setters for
     * title, des, linkurl and picurl. These two URL keys are all lower case, unlike linkUrl and
     * picUrl elsewhere.
     */
    public static class Latestcontentlist {
        Context context;
        Intent it;

        public Latestcontentlist(Context context) {
            this.context = context;
            it = new Intent(this.context, NewPostSquareActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public Latestcontentlist title(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("title", value.toString());
            return this;
        }

        public Latestcontentlist des(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("des", value.toString());
            return this;
        }

        /**
         * linkurl and linkUrl are different keys. A value written here is not found under the
         * ShareCard spelling.
         */
        public Latestcontentlist linkurl(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("linkurl", value.toString());
            return this;
        }

        public Latestcontentlist picurl(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("picurl", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for the imported chat.activity.group GroupDetailActivity, with one setter,
     * group_id.
     */
    public static class GroupDetail {
        Context context;
        Intent it;

        public GroupDetail(Context context) {
            this.context = context;
            it = new Intent(this.context, GroupDetailActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public GroupDetail group_id(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("group_id", value.toString());
            return this;
        }
    }

    /**
     * The builder is named Topicrecommendlist but targets RecommendTopicListActivity, with one
     * setter, circleId.
     */
    public static class Topicrecommendlist {
        Context context;
        Intent it;

        public Topicrecommendlist(Context context) {
            this.context = context;
            it = new Intent(this.context, RecommendTopicListActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public Topicrecommendlist circleId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("circleId", value.toString());
            return this;
        }
    }

    /**
     * Builds an Intent for InfoNotificationActivity, with no typed setters.
     */
    public static class InfoNotification {
        Context context;
        Intent it;

        public InfoNotification(Context context) {
            this.context = context;
            it = new Intent(this.context, InfoNotificationActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * The builder is named SeniorShortVideo but targets ShotVideoActivity. It has no typed
     * setters.
     */
    public static class SeniorShortVideo {
        Context context;
        Intent it;

        public SeniorShortVideo(Context context) {
            this.context = context;
            it = new Intent(this.context, ShotVideoActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * The builder is named SellerService but targets MerchantHomeActivity. It has no typed
     * setters.
     */
    public static class SellerService {
        Context context;
        Intent it;

        public SellerService(Context context) {
            this.context = context;
            it = new Intent(this.context, MerchantHomeActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }
    }

    /**
     * The builder is named PunchCardList but targets ClockinActivity, with setters for circleId
     * and taskId.
     */
    public static class PunchCardList {
        Context context;
        Intent it;

        public PunchCardList(Context context) {
            this.context = context;
            it = new Intent(this.context, ClockinActivity.class);
        }

        public void go() {
            this.context.startActivity(this.it);
        }

        public void data(String key, Object value) {
            this.it.putExtra(key, value.toString());
        }

        public void goForResult(int requestcode) {
            ((Activity) this.context).startActivityForResult(this.it, requestcode);
        }

        public PunchCardList circleId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("circleId", value.toString());
            return this;
        }

        /**
         * taskId(12) stores "12". With circleId also set, the Intent carries both extras, each as
         * text.
         */
        public PunchCardList taskId(Object value) {
            if (value == null) {
                return this;
            }
            this.it.putExtra("taskId", value.toString());
            return this;
        }
    }
}
