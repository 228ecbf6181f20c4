/*
 * Holds the server endpoint URLs and event-name keys the app refers to, along with two helpers
 * that shape outgoing request data. Most endpoints are the shared base prefix plus a path, grouped
 * into nested classes by feature area, while a few point at absolute hosts that ignore the prefix.
 * fixUrl turns a slash-leading path into an absolute address, and getUserAgent builds a
 * pipe-separated identity string from app resources, a device identifier and two MD5 signatures.
 * The Event class holds plain string keys, not URLs. The only runtime state is the non-final
 * static fields, which any caller can reassign.
 */
package net.duohuo.magappx;

import android.os.Build;
import android.text.TextUtils;

import com.ta.utdid2.device.UTDevice;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;

public class API {
	/**
	 * basePre ends with a slash and is a compile-time constant, so every static final field that
	 * concatenates it is also a constant that the compiler copies into calling classes; after
	 * changing it, those callers must be rebuilt. The non-final fields below are instead evaluated
	 * when their nested class is initialized, and they read whatever value is current then.
	 */
	public static final String basePre = "https://app.portal.example/";


    /**
     * Returns an empty string, never null, for null or empty input, so callers can concatenate or
     * compare the result without a null check. Only a value whose first character is a slash gets
     * basePre put in front; any other value, including a full http or https address, comes back
     * unchanged.
     */
    public static  String fixUrl(String url){
        if(TextUtils.isEmpty(url)){
            return "";
        }
        String newUrl = "";
        // The test looks only at the leading slash, so a relative path written without it, such as
        // "mag/x", is not prefixed and passes through as it is.
        if(url.startsWith("/")){
            newUrl = basePre + url;
        }else{
            newUrl = url;
        }

        return  newUrl;
    }

	/**
	 * Builds a header value of seven or eight fields in a fixed order: a constant tag, the version
	 * string, the OS description, the app code, the device id, two MD5 signatures and, optionally,
	 * the caller's extra text. Despite its name, the url parameter is appended verbatim as the
	 * last field, whatever it contains. Every resource read goes through
	 * Ioc.getApplicationContext(), so this method depends on that context being available when it
	 * is called.
	 */
	public static  String getUserAgent(String url){
        String app_code=Ioc.getApplicationContext().getString(R.string.app_code);
        String source="magapp";
        // The same device id appears twice: once as a field of its own and once inside both
        // signature inputs. If the id changes, both signatures change with it.
        String deviceId=UTDevice.getUtdid(Ioc.getApplicationContext());
        String version = Ioc.getApplicationContext().getString(R.string.build_version);
        String apiversion = "1.3.1";
        // The version field becomes the build_version resource followed by the fixed suffix
        // "-1.3.1-22". For example, a build_version of "4.0" produces "4.0-1.3.1-22".
        version += "-"+apiversion+"-22";
        // The hash input is app code, source, device id and a string resource, concatenated with
        // no separators, so the digest depends on the exact order of these four parts. The source
        // value "magapp" appears only inside the hashes and is never sent as a field.
        String sign=StrUtil.md5(app_code+source+deviceId+Ioc.getApplicationContext().getString(R.string.app_sign_secret));
        // Uses the same three leading parts as sign but ends with a fixed literal instead of the
        // resource. The two digests therefore differ only because of that last input.
        String sign_property = StrUtil.md5(app_code+source+deviceId+"YOUR_SIGN_SALT");
        // Joins the Android release number, the brand and the model with spaces, for example
        // "Android 11 Brand Model". Spaces are harmless here because fields are separated by a
        // pipe.
        String os="Android "+Build.VERSION.RELEASE+" "+Build.BRAND+" "+Build.MODEL;
        // 带有效附加参数时多一段
        String sb[] = new String[TextUtils.isEmpty(url)||url.equals("null")?7:8];
        // The array was sized to 7 when url is null, empty or the literal text "null", and to 8
        // otherwise. For example, url "abc" gives eight slots with "abc" in the last one, while
        // url "null" gives seven, so the text "null" counts the same as no value.
        sb[0]="MAGAPPX";
        sb[1]=version;
        sb[2]=os;
        sb[3]=app_code;
        sb[4]=deviceId;
        sb[5]=sign;
        sb[6]=sign_property;

        // This condition must stay identical to the one that sized the array. If they ever
        // differed, writing sb[7] into a seven-slot array would throw
        // ArrayIndexOutOfBoundsException, or an eight-slot array would keep an empty last slot.
        if(!TextUtils.isEmpty(url)&&!url.equals("null")){
            sb[7]=url;
        }
        // The slot order above is the order in which the fields are sent. Inserting a new field in
        // the middle shifts every later position, so a new field belongs at the end.
        return StrUtil.join(sb,"|");
    }
    //发现
    public class  Find{
        public static final String find_index = basePre+"mag/find/v1/find/cityLifeList";


        public static final String find_act_list = basePre+"mag/activity/v1/activity/activityList";

        /**
         * Differs from find_act_list only by the "All" suffix on the action name.
         */
        public static final String find_act_all_list = basePre+"mag/activity/v1/activity/activityListAll";

    }
    
    // 用户模块
    public static class User {

		//------ 登录注册模块 -----------
	//登录
	public static final String login = basePre + "mag/user/v1/user/login";
	//QQ UnionID 校验
	public static final String loginByQQConnectCheck = basePre + "mag/user/v1/user/loginByQQConnectCheck";
	//QQ UnionID 注册
	public static final String loginByQQConnectJump = basePre + "mag/user/v1/user/loginByQQConnectJump";
	//验证验证码
	public static final String verifyPic = basePre + "mag/user/v1/User/verifyPicSecurityCode";
	//QQ登录
	public static final String qqLogin = basePre + "mag/user/v1/user/qqLogin";
	//发送手机验证码
	public static final String registerPhoneCode = basePre + "mag/user/v1/user/registerPhoneCode";
	//手机验证请求
	public static final String registerPhoneCodeValidate = basePre + "mag/user/v1/user/registerPhoneCodeValidate";
	//手机注册
	public static final String register = basePre + "mag/user/v1/user/register";

	//微信登录
	public static final String wxLogin = basePre + "mag/user/v1/user/wxLogin";

	//获取一个验证码
	public static final String getpiccode = basePre + "captcha.html?time=";
	
	/**
	 * phone_login and phone_login_code sit on the same user controller and differ only in their
	 * trailing action name, phoneLogin versus phoneLoginCode.
	 */
	public static final String  phone_login= basePre + "mag/user/v1/user/phoneLogin";

	public static final String  phone_login_code= basePre + "mag/user/v1/user/phoneLoginCode";

	//------ 小券模块 -----------

	public static final String couponPage = basePre + "mag/user/v1/Card/couponPage";

	//------ vip卡 -----------

	public static final String vipCardPage = basePre + "mag/user/v1/Card/vipCardPage";

	//------ 商家卡列表 -----------

	public static final String merchantCardRecord = basePre + "mag/user/v1/Card/merchantCardList";

	//------ 我的名片数据 -----------
	public static final String userCardList = basePre + "mag/user/v1/Card/getUserCardList";

	//------ 商家发送名片 -----------
	public static final String sendCard = basePre + "mag/user/v1/Card/cardGiveSend";

	//------ 接收名片详情 -----------
	public static final String cardView = basePre + "mag/user/v1/card/receiveCardView";

	//------ 接收名片 -----------
	public static final String receiveCard = basePre + "mag/user/v1/Card/receiveCard";

	//------ vip已使用列表 -----------
	public static final String vipUsedCardPage = basePre + "mag/user/v1/card/vipUsedCardPage";

	//------ 小券已使用列表 -----------
	public static final String couponUsedPage = basePre + "mag/user/v1/card/couponUsedPage";

	//------ 个人主页 -----------
	public static final String myHome = basePre + "mag/user/v2/user/userHomev2";

	//------ 个人中心 -----------
	public static final String myCenter = basePre + "mag/user/v1/user/myCenter";


	//退出
	public static final String loginOut = basePre + "mag/user/v1/User/logout";

	//修改密码
	public static final String changePassword = basePre + "mag/user/v1/user/changePassword";

	//身份认证
	public static final String userProfileList = basePre + "mag/user/v1/User/userProfileList";

	//私聊设置
	public static final String setApplyChat = basePre + "mag/user/v1/user/privacyChatSetting";

	//获取手机验证码
	public static final String bindPhoneCode = basePre + "mag/user/v1/User/bindPhoneCode";

	//绑定手机
	public static final String bindPhone = basePre + "mag/user/v1/User/bindPhone";

	//绑定QQ登录
	public static final String bindQQ = basePre + "mag/user/v1/user/bindQQ";

	//绑定微信登录
	public static final String bindWx = basePre + "mag/user/v1/user/bindWx";

	//更改用户信息
	public static final String updateUser = basePre + "mag/user/v1/user/updateUser";

	//更改用户头像
	public static final String changUserHead = basePre + "mag/user/v1/user/changUserHead";

	//关于
	public static final String about = basePre + "mag/user/v1/user/about";

	//商务合作
	public static final String cooperation = basePre + "mag/user/v1/user/business";

	/**
	 * Points at the myInfo action, which is different from getAllInfo (getUserInfo) and myCenter.
	 */
	public static final String userDetailInfo = basePre + "mag/user/v1/user/myInfo";
	//请求添加关注
	public static final String fansAdd = basePre + "mag/user/v1/UserRelation/fansAdd";
	//请求移除关注
	public static final String fansRemove = basePre + "mag/user/v1/UserRelation/removeRelation";
	//请求申请添加好友
	public static final String applyFriend = basePre + "mag/user/v1/UserRelation/applyFriend";

	/**
	 * notifySettingGet and notifySettingUpdate form a read/write pair on the v2 userNotify
	 * controller, unlike most user endpoints here, which are v1.
	 */
	public static final String notifySettingGet = basePre + "mag/user/v2/userNotify/notifySettingGet";

	public static final String notifySettingUpdate = basePre + "mag/user/v2/userNotify/notifySettingUpdate";

	/**
	 * The path spells the action changePswdPhoneCode, which is not the same as the field name, so
	 * search by the path when matching it to server routes.
	 */
	public static final String changePasswordPhoneCode = basePre + "mag/user/v1/User/changePswdPhoneCode";

	public static final String allCertAndClass = basePre + "mag/user/v1/User/getAllCertAndClass";

	public static final String changeCurrentCert = basePre + "mag/user/v1/user/changeCurrentCert";

	public static final String myCert = basePre + "mag/user/v1/User/myCert";

	public static final String getTagsByMyHome = basePre + "mag/user/v1/user/getTagsByMyHome";

	public static final String saveTagsByMyHome = basePre + "mag/user/v1/user/saveTagsByMyHome";

	public static final String userCollect = basePre + "mag/user/v1/User/userCollectList";

	/**
	 * Uses the v1 getUserInfo action; getUserInfoV2 further down targets the same action name
	 * under v2.
	 */
	public static final String getAllInfo = basePre + "mag/user/v1/User/getUserInfo";

	public static final String userContentList = basePre + "mag/user/v1/user/userContentList";

	/**
	 * The URL already carries the query "?type=1", so any further parameters must be appended with
	 * "&" rather than "?".
	 */
	public static final String replyList = basePre + "mag/user/v1/User/userReplyList?type=1";

	//积分
	public static final String score = basePre + "mag/user/v1/user/scoreview?user_id=";

	public static final String changeUserBackPic = basePre + "mag/user/v1/User/changeHeadpic";

	public static final String checkChat = basePre + "mag/user/v1/User/checkChat";

	public static final String agreement = basePre + "mag/user/v1/user/userAgreement";
	/**
	 * userDynamic (v1) and userActivityPage (v2) call the same action name and differ only in
	 * version.
	 */
	public static final String userDynamic = basePre + "mag/user/v1/User/userActivityPage";
	public static final String userActivityPage = basePre + "mag/user/v2/User/userActivityPage";
	public static final String userDigestActivity = basePre + "mag/user/v2/User/userDigestActivity";
	public static final String userPhotoAlbumPage = basePre + "mag/user/v2/User/userPhotoAlbumPage";
	public static final String userTopRecord = basePre + "mag/user/v2/User/userTopRecord";
	/**
	 * Undoes userTopRecord; both are v2 and take the same kind of request target.
	 */
	public static final String cancelUserTopRecord = basePre + "mag/user/v2/User/cancelUserTopRecord";
	public static final String joinCircle = basePre + "mag/user/v1/user/userCircle";
	public static final String joinTopic = basePre + "mag/user/v1/user/userShowTopic";

	public static final String levelDetail = basePre + "mag/user/v1/user/level";

	public static final String interestInPeopleList = basePre+"mag/user/v1/user/interestInPeopleList";

	/**
	 * Unlike its final neighbours, this field is a mutable static evaluated at class
	 * initialization. Code can reassign it, and callers read it at run time instead of having it
	 * inlined.
	 */
	public static String setHomeVisible = basePre+"mag/user/v1/user/homePageSetting";
	public static final String userTagDetailsPage = basePre+"mag/user/v1/user/userTagDetailsPage";

	public static final String userListByClass = basePre+"mag/user/v1/User/getUserListByClass";
	public static final String userProfileUpdate = basePre+"mag/user/v1/User/userProfileUpdate";
	public static final String newRegisterAndLastActive = basePre+"mag/user/v1/User/newRegisterAndLastActive";

	public static final String repairChatAndResToken = basePre+"mag/user/v1/User/repairChatAndResToken";
	/**
	 * From here down to addChildrenAccount the fields are non-final, so each can be replaced at
	 * run time and is read through the class rather than copied into callers.
	 */
	public static String userForumOrShowPage = basePre+"mag/user/v2/user/userForumOrShowPage";
	public static String getUserInfoV2 = basePre+"mag/user/v2/user/getUserInfo";
	public static String childAccountLogin = basePre+"mag/user/v1/User/childAccountLogin";
	public static String activityRoleSetting = basePre+"mag/user/v1/User/activityRoleSetting";
	public static String toTopAccount = basePre+"mag/user/v1/User/toTopAccount";
	public static String listAccount = basePre+"mag/user/v1/User/listAccount";
	/**
	 * Ends with an open "themecolor=" parameter, so the caller appends the value straight onto the
	 * string.
	 */
	public static String aboutusergroup = basePre+"mag/user/v1/user/aboutusergroup?themecolor=";
	/**
	 * Holds the same path as Chat.blackAdd, so the two fields produce equal URL strings.
	 */
	public static String addUserToBlack = basePre+"mag/user/v1/user/blackAdd";
	public static String addChildrenAccount = basePre+"mag/user/v1/User/addChildAccount";
	/**
	 * Ends with "device=" for the caller to append a device value. It uses the plugin/ prefix
	 * rather than mag/, as fastLoginState does.
	 */
	public static final String fastLogin = basePre+"plugin/user/user/deviceLogin?device=";// 极速登录
	public static String delAccount = basePre+"mag/user/v1/User/delAccount";
	/**
	 * Pairs with fastLogin: same plugin controller, same trailing "device=" parameter waiting for
	 * a value.
	 */
	public static final String fastLoginState = basePre+"plugin/user/user/checkDeviceStatus?device=";//极速登录状态

	/**
	 * Like getpiccode it ends with "time=" for the caller to fill in, but it calls the captcha
	 * path instead of captcha.html.
	 */
	public static final String piccode = basePre+"captcha?time=";//新版验证码

	/**
	 * A v2 user action, kept apart from the circle video endpoints in Show.
	 */
	public static final String getVideoPage  = basePre + "mag/user/v2/user/getVideoPage";

}
    
    /**
     * Endpoints for information lists. list calls the v2 infoListByCatId action, Common.rolling
     * calls the v1 action of the same name, and channelInfoList calls it on the channel
     * controller.
     */
    public static class Info {
    	public static final String catInfo = basePre + "mag/info/v1/info/catInfo";
    	public static final String list = basePre + "mag/info/v2/info/infoListByCatId";
    	public static final String channelInfoList = basePre + "mag/info/v1/channel/infoListByCatId";

        /**
         * Reads a channel's configuration from the same channel controller that channelInfoList
         * uses.
         */
        public static final String channelConfigById = basePre + "mag/info/v1/channel/channelConfigById";
        //专题列表
    	public static final String subjectInfoList = basePre + "mag/info/v1/Info/infoSubject";
    	
    	/**
    	 * Placed with the info endpoints but served by the user module path.
    	 */
    	public static final String catNearActivityPage = basePre + "mag/user/v1/User/catNearActivityPage";

		/**
		 * Targets the operative ad listNotEndByPlace action, the same action that Common.ad names.
		 */
		public static final String PicSlidePlace = basePre + "mag/operative/v1/ad/listNotEndByPlace";

		/**
		 * A v2 info action, beside the v2 list endpoint above.
		 */
		public static final String getInfoStyleType = basePre+"mag/info/v2/info/getInfoStyleType";
    }

    /**
     * Every field here is a non-final static evaluated when Business is first used. All of them
     * call the Merchant controller except businessFans.
     */
    public static class Business{
		public static String businessStore = basePre + "mag/user/v1/Merchant/businessShopsAddress";
		public static String delManager = basePre + "mag/user/v1/Merchant/delManager";
		public static String addManager = basePre + "mag/user/v1/Merchant/addManager";
		public static String getAllClassification = basePre + "mag/user/v1/Merchant/getAllClassification";
		public static String delBusinessFans = basePre + "mag/user/v1/Merchant/delCircleFans";
		/**
		 * Uses the circle module's fansPage action, while delBusinessFans removes fans through the
		 * Merchant controller.
		 */
		public static String businessFans = basePre + "mag/circle/v1/circle/fansPage";
		public static String businessAllCoupon = basePre + "mag/user/v1/Merchant/couponList";
		public static String businessAllBusiness = basePre + "mag/user/v1/Merchant/businessList";
		public static String businessHomePage = basePre + "mag/user/v1/Merchant/businessHome";
		public static String businessCircle = basePre + "mag/user/v1/Merchant/businessCircleList";
		public static String businessPhoto = basePre + "mag/user/v1/Merchant/businessPhotoAlbum";
		public static String merchantCircleHome = basePre + "mag/user/v1/Merchant/businessCircleHome";
	}
    /**
     * These three are absolute addresses on an outside host with no basePre, so changing basePre
     * leaves them untouched. All three are non-final.
     */
    public static class YouZan{
		public static String loginYouZan = "https://uic.youzan.com/sso/open/login";
		public static String loginOutYouZan = "https://uic.youzan.com/sso/open/logout";
		public static String initToken = "https://uic.youzan.com/sso/open/initToken";
	}
    // 公用
    public static class Common {
    	/**
    	 * Fetches a union token from the cloud controller, separate from the upload tokens below.
    	 */
    	public static final String token = basePre + "mag/cloud/cloud/getUnionToken";
    	
    	/**
    	 * The first of four upload endpoints: one token request followed by save actions for
    	 * pictures, video and audio.
    	 */
    	public static final String oss_token = basePre + "core/attachment/Attachment/getOssStsInfo";
    	public static final String oss_save = basePre + "core/attachment/attachment/uploadOssPicNew";
    	public static final String oss_video_save = basePre + "core/attachment/Attachment/uploadOssVideoNew";
    	public static final String oss_audio_save = basePre + "core/attachment/attachment/uploadOssAudioNew";
    	
    	
    	/**
    	 * Mirrors the oss group above with the same four roles (token, then picture, video and
    	 * audio saves) on a second storage set.
    	 */
    	public static final String qiniu_token = basePre + "core/attachment/attachment/getQiNiuToken";
    	public static final String qiniu_save = basePre + "core/attachment/attachment/uploadQiNiuPicNew";
    	public static final String qiniu_video_save = basePre + "core/attachment/Attachment/uploadQiNiuVideoNew";
    	public static final String qiniu_audio_save = basePre + "core/attachment/attachment/uploadQiNiuAudioNew";
    	
    	
    	/**
    	 * tools returns the full tool list, while defaulttools calls a separate action for the
    	 * default set.
    	 */
    	public static final String tools = basePre + "mag/config/v1/Tools/toolsAllGet";
    	public static final String defaulttools = basePre + "mag/config/v1/Tools/toolsDefaultGetFour";
    	//滚动资讯
    	public static final String rolling = basePre + "mag/info/v1/info/infoListByCatId";
    	public static final String ad = basePre + "/mag/operative/v1/ad/listNotEndByPlace";
    	
    	/**
    	 * An update check on the index controller, next to defaultWebUrl and config, which use the
    	 * same controller.
    	 */
    	public static final String checkForUpdate = basePre + "mag/index/v1/index/checkForUpdate";

    	
    	/**
    	 * Points at the defaultWap action, which sits next to config on the same index controller.
    	 */
    	public static final String defaultWebUrl = basePre+"mag/index/v1/index/defaultWap";
    	
    	/**
    	 * Reads configuration from the same v1 index controller as defaultWebUrl.
    	 */
    	public static final String config = basePre+"mag/index/v1/index/config";
    	
    	//取消收藏
    	public static final String cancleCollect = basePre + "mag/user/v1/User/cancelCollect";
    	
    	//收藏
    	public static final String collect = basePre + "mag/user/v1/User/userCollectAdd";

    	//举报

    	public static final String report = basePre + "mag/user/v1/User/userReport";
    	//判断是否收藏

    	public static final String checkcollect = basePre + "mag/user/v1/User/isCollect";

	    /**
	     * A share callback under the user module; Common.shareCallBack targets a different, circle
	     * show action.
	     */
	    public static final String successCallBack = basePre + "mag/user/v1/share/successCallBack";

	    /**
	     * A v2 index action, unlike the v1 index endpoints above it.
	     */
	    public static final String page = basePre + "mag/index/v2/index/pages";


		/**
		 * getPhoneCode and validatePhone form a request/verify pair on the core pay controller.
		 */
		public static final String getPhoneCode = basePre + "core/pay/pay/getPhoneCode";

        /**
         * giftAllAvailableList and userGivingGift both live on the operative Gift controller.
         */
        public static final String giftAllAvailableList = basePre + "mag/operative/v1/Gift/giftAllAvailableList";

        public static final String userGivingGift = basePre + "mag/operative/v1/Gift/userGivingGift";

		/**
		 * Reads user assets from a userAsset controller under the user module.
		 */
		public static final String getUserAsset = basePre + "mag/user/v1/userAsset/getUserAsset";

        /**
         * The verify half of the pair with getPhoneCode, on the same core pay controller.
         */
        public static final String validatePhone = basePre + "core/pay/pay/validatePhoneCode";

        /**
         * Sends a red packet through the operative redPacket controller, the same controller that
         * redPacketPage and receiveRedPacket use.
         */
        public static final String readPackSend = basePre + "mag/operative/v1/redPacket/sendRedPacket";

		/**
		 * orderPay (walletPay) and orderCreate (payOrder) both sit on the core pay controller.
		 */
		public static final String orderPay = basePre + "core/pay/pay/walletPay";

		/**
		 * Creates the order that orderPay then pays through walletPay on the same controller.
		 */
		public static final String orderCreate = basePre + "core/pay/pay/payOrder";

		/**
		 * Loads the red packet page from the same controller that receiveRedPacket uses.
		 */
		public static final String redPacketPage = basePre + "mag/operative/v1/redPacket/redpacket";

		public static final String receiveRedPacket = basePre + "mag/operative/v1/redPacket/receiveRedPacket";

		/**
		 * These four non-final fields use the circle redPacketShare and show controllers, which
		 * are separate from the operative red packet endpoints above.
		 */
		public static String showForumRedPacket = basePre + "mag/circle/v1/redPacketShare/sendRedPacket";
		public static String checkPay = basePre + "mag/circle/v1/redPacketShare/checkPaySuccess";
		public static String openRedPacket = basePre + "mag/circle/v1/redPacketShare/receiveRedPacket";
		public static String shareCallBack = basePre + "mag/circle/v1/show/showShareCallback";
		/**
		 * A weather lookup on the index controller, final unlike the four fields above it.
		 */
		public static final String getIndexWeather= basePre+"mag/index/v1/Index/getIndexWeather";

		public static final String wapManage = basePre+"/mag/circle/v1/adminCircle/wapManage";


	}
    
    /**
     * Forum thread endpoints on the circle module's Forum controller, with a mix of v1 and v2
     * paths.
     */
    public static class Forum {
    	public static final String threadAddColumnInfo = basePre + "mag/circle/v1/Forum/threadAddColumnInfo";
		public static String threadAddColumnInfoV2 = basePre + "/mag/circle/v1/Forum/threadAddColumnInfoV2";

		/**
		 * thread_list calls the v2 forumView action; threadMultiple and threadTopList are
		 * non-final variants on the same controller.
		 */
		public static final String thread_list = basePre + "mag/circle/v2/forum/forumView";
		public static String threadMultiple = basePre + "mag/circle/v2/forum/forumViewV2";
		public static String threadTopList = basePre + "mag/circle/v2/forum/forumViewTopList";
		/**
		 * A non-final field that reads the forum category config; Show.circleConfig calls the same
		 * action name on the show controller.
		 */
		public static String forumConfig = basePre + "mag/circle/v2/forum/getCircleCatConfig";
    	/**
    	 * Loads one thread's detail through the v1 forumDetail action.
    	 */
    	public static final String thread_form_detail = basePre + "mag/circle/v1/forum/forumDetail";
    	
    	/**
    	 * Posts a new thread; threadAddColumnInfo above supplies the column info for the same
    	 * Forum controller.
    	 */
    	public static final String thread_post = basePre + "mag/circle/v1/Forum/threadAdd";
    	
    	/**
    	 * Adds a reply on the same v1 Forum controller.
    	 */
    	public static final String replyAdd = basePre + "mag/circle/v1/Forum/replyAdd";
    	
    	/**
    	 * contentAddApplaud and contentCancelApplaud form an on/off pair for a like on forum
    	 * content.
    	 */
    	public static final String contentAddApplaud = basePre + "mag/circle/v1/Forum/contentAddApplaud";
    	
    	public static final String contentCancelApplaud = basePre + "mag/circle/v1/Forum/contentCancelApplaud";
    	
    	public static final String listSortByFid = basePre +"mag/circle/v1/Forum/listSortByFid";
    	
    	/**
    	 * Lists forum fans through the forumFansList action.
    	 */
    	public static final String forumMember = basePre + "mag/circle/v1/forum/forumFansList";
    	
    	/**
    	 * Reads forum classification through the forumClassified action.
    	 */
    	public static final String forumClassified = basePre + "mag/circle/v1/forum/forumClassified";
    	
    }
    
    
    /**
     * Endpoints for circle show content, topics and comments, mostly v1 with some v2 versions.
     */
    public static class Show {
    	//圈子内容列表
    	public static final String show_info = basePre + "mag/circle/v1/show/circleView";
    	//话题详情
    	public static final String topicInfo = basePre + "mag/circle/v1/show/topicInfo";
    	//搜索话题
    	public static final String circleSearch = basePre + "mag/circle/v1/Show/topicSearch";
    	//推荐话题
    	public static final String recommendTopic = basePre + "mag/circle/v1/Show/topicRecommend";
    	//发布内容
    	public static final String show_post = basePre + "mag/circle/v1/Show/contentAdd";
    	/**
    	 * Deletes show content on the Show controller.
    	 */
    	public static final String showDel = basePre + "mag/circle/v1/Show/showDel";
    	//圈子成员列表
    	public static final String showMember = basePre + "mag/circle/v1/show/circleUser";
    	/**
    	 * Holds exactly the same URL as showMember, so the two are interchangeable and code that
    	 * compares URLs cannot tell them apart.
    	 */
    	public static final String circleMember = basePre + "mag/circle/v1/show/circleUser";
    	//话题详情
    	public static final String topicInfoV2 = basePre + "mag/circle/v1/Show/topicInfov2";
    	//参与人列表
	    public static final String topicAnimateList = basePre + "mag/circle/v1/Show/pageTopicUserList";
    	//加入圈子
    	public static final String circleAttention = basePre + "mag/circle/v1/show/circleAttention";
    	
    	/**
    	 * Pages through topics; allTopic below calls a different action.
    	 */
    	public static final String topicAll = basePre + "mag/circle/v1/show/topicPage";

    	/**
    	 * contentHot and contentHot2 call v1 and v1 "v2"-suffixed actions, so the version lives in
    	 * the action name, not in the path segment.
    	 */
    	public static final String contentHot = basePre + "mag/circle/v1/show/contentHot";

		public static final String contentHot2 = basePre + "mag/circle/v1/show/contentHotv2";

		/**
		 * contentNew, contentNewv2 and contentNewv3 are three separate actions on the same v1
		 * controller.
		 */
		public static final String contentNew = basePre + "mag/circle/v1/show/contentNew";

		public static final String contentNewv2 = basePre + "mag/circle/v1/Show/contentNewv2";
    	public static final String contentNewv3 = basePre + "mag/circle/v1/show/contentNewv3";

		/**
		 * Lists picture content from the show controller.
		 */
		public static final String contentPic = basePre + "mag/circle/v1/show/contentPic";
    	//用户内容列表
    	public static final String contentUser = basePre + "mag/circle/v1/show/contentUser";
    	/**
    	 * Parallels contentTopicNew but uses the v2-suffixed action name.
    	 */
    	public static final String contentTopicNewv2 = basePre + "mag/circle/v1/show/contentTopicNewv2";

		/**
		 * contentView calls showView, and showViewv2 below calls a different action on the same
		 * controller.
		 */
		public static final String contentView = basePre + "mag/circle/v1/show/showView";

		/**
		 * commentList is v1 showComment, while commentListv2 calls showCommentv2 under the v2
		 * path.
		 */
		public static final String commentList = basePre + "mag/circle/v1/show/showComment";

		public static final String commentListv2 = basePre + "mag/circle/v2/show/showCommentv2";

		/**
		 * Adding a comment uses the v2 path, while the applaud and audit endpoints here stay on
		 * v1.
		 */
		public static final String commentAdd = basePre + "mag/circle/v2/show/contentAddComment";
		/**
		 * Non-final, and it lists replies through showReplyList under v2.
		 */
		public static String commentDetail = basePre + "mag/circle/v2/show/showReplyList";

    	/**
    	 * Leaves a circle, undoing circleAttention above.
    	 */
    	public static final String cancelAttention = basePre + "mag/circle/v1/show/circleCancleAttention";
    	
    	/**
    	 * addApplaud and cancelApplaud form a like pair on show content.
    	 */
    	public static final String addApplaud = basePre + "mag/circle/v1/show/contentAddApplaud";

    	public static final String cancelApplaud = basePre + "mag/circle/v1/show/contentCancelApplaud";
    	
    	/**
    	 * Adds text-only content, separate from show_post's contentAdd action.
    	 */
    	public static final String contentTextAdd = basePre + "mag/circle/v1/Show/contentTextAdd";
    	
    	public static final String contentTopicApplaud = basePre + "mag/circle/v1/Show/contentTopicApplaud";
    	
    	/**
    	 * contentTopicHot and contentTopicNew list a topic's content sorted two different ways.
    	 */
    	public static final String contentTopicHot = basePre + "mag/circle/v1/show/contentTopicHot";
    	
    	public static final String contentTopicNew = basePre + "mag/circle/v1/show/contentTopicNew";
    	
    	//评论点赞
    	public static final String applaudComment = basePre + "mag/circle/v1/show/applaudComment";
    	//取消评论点赞
    	public static final String cancelApplaudComment = basePre + "mag/circle/v1/show/cancelApplaudComment";
    	//审核评论
    	public static final String auditComment = basePre + "mag/circle/v1/show/auditComment";
    	//审核消息
    	public static final String auditContent = basePre + "mag/circle/v1/show/auditContent";

		//删除评论
    	public static final String deleteComment = "https://app.portal.example/mag/circle/v1/Show/commentDelete";

		//点赞用户列表
    	public static final String allPraisePerson = basePre + "mag/circle/v1/show/applaudPage";

		/**
		 * Friend content is served from the v2 show controller.
		 */
		public static final String contentFriend = basePre + "mag/circle/v2/show/contentFriend";

		/**
		 * circleInfo (v1) and circleInfo2 (v2 circleInfoV2) are two separate actions.
		 */
		public static final String circleInfo = basePre + "mag/circle/v1/show/circleInfo";

		public static final String circleInfo2 = basePre +"mag/circle/v2/show/circleInfoV2";

		/**
		 * A second view action beside contentView.
		 */
		public static final String showViewv2 = basePre + "mag/circle/v1/Show/showViewv2";

		/**
		 * A v2 video list; showListVideo below calls listVideo on the same v2 controller.
		 */
		public static final String contentVideo = basePre + "mag/circle/v2/show/contentVideo";


		/**
		 * From here to the end of Show the fields are non-final and are evaluated when Show is
		 * initialized.
		 */
		public static String recommendTopicPage = basePre + "mag/circle/v1/show/topicRecommendPage";

		public static String myTopic = basePre +"mag/circle/v1/show/myTopic";

		public static String circleTypeClass = basePre +"mag/circle/v1/Show/getCircleClass";

		public static String allTopic = basePre +"mag/circle/v1/show/allTopic";
		/**
		 * A search variant of allTopic on the same controller.
		 */
		public static String allTopicSearch = basePre +"mag/circle/v1/show/allTopicSearch";

		public static String showListVideo = basePre +"mag/circle/v2/show/listVideo";

		public static String circleConfig = basePre +"mag/circle/v1/show/getCircleCatConfig";

		/**
		 * Reads hot comments from the v2 show controller.
		 */
		public static String limitCommentHot = basePre +"mag/circle/v2/show/limitCommentHot";

	}

	/**
	 * Endpoints for circle listings and membership, mostly on the v1 circle controller, plus one
	 * outside search service and one absolute host.
	 */
	public static class Circle {
    	//卡片动态列表
    	public static final String newCardActivityPage = basePre + "mag/circle/v1/circle/newCardActivityPage";
    	//圈子分类
    	public static final String circleClassifyList = basePre + "mag/circle/v1/circle/circleClassifyList";
    	//热门圈子
    	public static final String circleHotList = basePre + "mag/circle/v1/circle/circleHotList";
    	//最新圈子
    	public static final String circleNewList = basePre + "mag/circle/v1/circle/circleNewList";
    	//普通圈子
    	public static final String circleNormalList = basePre + "mag/circle/v1/circle/circleList";
    	//首页圈子列表
    	public static final String index = basePre + "mag/circle/v1/circle/CircleIndex";
    	//圈子小组
    	public static final String circleGroup = basePre + "mag/circle/v1/circle/circleGroup";
    	//搜索圈子
    	public static final String searchCircle = basePre + "mag/circle/v1/circle/circleNewList";
    	//推荐列表圈子
    	public static final String circleRecommend = basePre + "mag/circle/v1/circle/circleRecommend";
    	//圈子树
    	public static final String circleTree = basePre + "mag/circle/v1/Circle/circleTree";
		/**
		 * Pins a circle to the top of the user's own list through toTopMyCircle.
		 */
		public static final String toTopMyCircle = basePre + "mag/circle/v1/circle/toTopMyCircle";
		/**
		 * An absolute URL to the Google Places Nearby Search JSON service, independent of basePre.
		 * No query parameters are included here, so the caller must add them.
		 */
		public static final String searchForGoogle = "https://maps.googleapis.com/maps/api/place/nearbysearch/json";
		/**
		 * Searches circle info through the seekCircle action, unlike searchCircle, which reuses
		 * circleNewList.
		 */
		public static final String searchCircleInfo = basePre + "mag/circle/v1/Circle/seekCircle";
		/**
		 * Pages through all content on the circle controller.
		 */
		public static final String pageAllContent = basePre + "mag/circle/v1/circle/pageAllContent";
		/**
		 * Non-final, unlike the other Circle fields apart from allCircle itself.
		 */
		public static String allCircle =basePre + "mag/circle/v1/circle/allCircleList";
		//关注话题
		public static final String attentionForTopic = basePre + "mag/circle/v1/show/attentionForTopic";
		//取消关注话题
		public static final String cancelAttentionForTopic = basePre + "mag/circle/v1/show/cancelAttentionForTopic";
    	/**
    	 * A v2 show action with the same action name as Show.contentNew, which is v1.
    	 */
    	public static final String contentNew = basePre+"mag/circle/v2/show/contentNew";
    	/**
    	 * Carries the same path as Show.contentUser but on an absolute host of its own, so it does
    	 * not follow basePre.
    	 */
    	public static final String contentUser = "http://legacy.portal.example/mag/circle/v1/show/contentUser";
    }
    
    /**
     * Endpoints for messaging, chat groups, friend relations and assistant messages, spread over
     * the easemob, user and operative modules.
     */
    public static class Chat {
    	/**
    	 * Fetches assistant message history; assistant and oldassistant below pull new and older
    	 * assistant messages.
    	 */
    	public static String communityHistory = basePre+"mag/operative/v1/assistant/listHistoryAssistantMsg";
    	public static String chatRoomList = basePre+"mag/easemob/ChatGroups/chatRoomSearch";
    	public static String getGroupAudit = basePre+"mag/easemob/ChatGroups/getChatGroupAudit";
		/**
		 * groupList and groupListV2 call v1 and v2 versions of the joined-groups action.
		 */
		public static final String groupList = basePre+"mag/easemob/ChatGroups/listJoinedChatGroups";//群聊列表
		public static final String userMsgList = basePre+"mag/user/v1/UserNotify/userMessageGroupList";//私信列表
		public static final String letterMessage = basePre+"mag/user/v1/UserNotify/userMessageList";//私信消息
		public static final String remindList = basePre+"mag/user/v1/UserNotify/remindList";
		/**
		 * The notification list uses the v3 UserNotify path.
		 */
		public static final String notifyList = basePre+"mag/user/v3/UserNotify/notifyList";//通知列表


		public static String applyChatGroup = basePre+"mag/easemob/ChatGroups/userApply";//申请加入群聊
		/**
		 * Calls chatGroupInfo, which is not the same action as groupDetail's getChatGroupInfo.
		 */
		public static String getChatGroupInfo = basePre+"mag/easemob/ChatGroups/chatGroupInfo";//获取群信息

    	/**
    	 * Checks a user's group application, alongside applyChatGroup.
    	 */
    	public static String checkUserApply = basePre+"mag/easemob/ChatGroups/checkUserApply";//检查用户申请
    	public static String createGroup = basePre+"mag/easemob/ChatGroups/createChatGroup";


		//群成员列表
    	public static final String groupMembers = basePre+"mag/easemob/ChatGroups/pageChatGroupUserv2";
    	//粉丝列表
    	public static final String fansList = basePre+"mag/user/v1/UserNotify/myFansList";
		/**
		 * noDisturb and noDisturbGroup use a lowercase "chatGroups" segment in their paths.
		 */
		public static String noDisturb = basePre+"mag/easemob/chatGroups/noDisturb";
		public static String noDisturbGroup = basePre+"mag/easemob/chatGroups/noDisturbGroup";
    	/**
    	 * The v2 joined-groups list, the counterpart of groupList.
    	 */
    	public static final String groupListV2 = basePre+"mag/easemob/ChatGroups/listJoinedChatGroupsv2";
    	//访客列表接口
    	public static final String visitor = basePre+"mag/user/v1/User/listUserVisitor";
    	//房间黑名单
		public static final String groupBlackList = basePre+"mag/easemob/ChatGroups/listChatGroupBlocksUserv2";
		//加入房间黑名单
		public static final String groupBlackAdd = basePre+"mag/easemob/ChatGroups/addBlocksUser";
		//黑名单列表
		public static final String blackAlls = basePre+"mag/user/v1/User/blacks";
		/**
		 * Removes a user from the group blacklist that groupBlackAdd fills.
		 */
		public static final String groupBlackRemove = basePre+"mag/easemob/ChatGroups/deleteBlocksUser";
		/**
		 * groupAnnouncementSend publishes an announcement and groupContent reads one back.
		 */
		public static final String groupAnnouncementSend = basePre+"mag/easemob/ChatGroups/publicAnnouncement";
		public static final String groupContent = basePre+"mag/easemob/ChatGroups/getChatGroupAnnouncement";

		/**
		 * blackDelete and blackAdd act on the user-level blacklist; blackAdd has the same path as
		 * User.addUserToBlack.
		 */
		public static final String blackDelete = basePre+"mag/user/v1/User/blackDelete";
		public static final String blackAdd = basePre+"mag/user/v1/User/blackAdd"; //黑名单添加
		/**
		 * dismissGroups, quitGroups and removeGroupsUser are three separate ways a member leaves a
		 * group, each on its own action.
		 */
		public static String dismissGroups = basePre+"mag/easemob/ChatGroups/dismissGroups"; //群主解散群
		public static String quitGroups = basePre+"mag/easemob/ChatGroups/quitGroups"; //用户自己退出
		public static String removeGroupsUser = basePre+"mag/easemob/ChatGroups/removeGroupsUser";
		//群详情页
		public static final String groupDetail = basePre+"mag/easemob/ChatGroups/getChatGroupInfo";
		//私信的删除
    	public static final String letterDelete = basePre+"mag/user/v1/UserNotify/userMessageDelUser";
		//我的关注
    	public static final String followList = basePre+"mag/user/v1/UserNotify/MyFollowsList";
    	//同步聊天室信息接口
    	public static final String syncChatInfor = basePre+"mag/easemob/ChatGroups/updateUserInfo";
    	//找人搜索接口
		public static final String userSearch = basePre+"mag/user/v1/User/userSearch";
		/**
		 * Lists friends through the UserRelation controller, which listFriend, applyAgree and
		 * delFriendApply also use.
		 */
		public static final String myFriend = basePre+"mag/user/v1/UserRelation/listMyFriend";
		public static final String loadUsers = basePre+"mag/user/v1/User/LoadUsers";
		public static String checkCreateGroup = basePre+"mag/easemob/ChatGroups/checkInfo";
		/**
		 * Lists friend applications; applyAgree and delFriendApply act on entries from this list.
		 */
		public static final String listFriend = basePre+"mag/user/v1/UserRelation/listFriendApply";
		/**
		 * nearByList and nearByDynamic list nearby users and nearby activity on two different
		 * controllers.
		 */
		public static final String nearByList = basePre+"mag/user/v1/UserNotify/userNearbyList";
		public static final String nearByDynamic = basePre+"mag/user/v1/User/userNearActivityPage";
    	//发送私信接口
		public static final String sendMessage = basePre+"mag/user/v1/UserNotify/userMessageSendMsg";
		/**
		 * Fetches a group picture from the easemob ChatGroups controller.
		 */
		public static final String groupAvatar = basePre+"mag/easemob/ChatGroups/getChatGroupPic";
		public static final String searchIndex = basePre+"mag/user/v1/UserNotify/searchIndex";
    	
		/**
		 * serviceChat and serviceChatPage are a pair on UserNotify.
		 */
		public static final String serviceChat = basePre+"mag/user/v1/UserNotify/cmsServiceChat";
    	public static final String serviceChatPage = basePre+"mag/user/v1/UserNotify/cmsServiceChatPage";
    	
    	public static final String applyAgree = basePre+"mag/user/v1/UserRelation/applyAgree";
    	
    	public static final String delFriendApply = basePre+"mag/user/v1/UserRelation/delFriendApply";
    	
    	/**
    	 * assistant pulls assistant messages and oldassistant pulls older ones, both on the
    	 * operative assistant controller.
    	 */
    	public static final String assistant = basePre+"mag/operative/v1/assistant/pullAssistantMsg";
    	
    	public static final String oldassistant = basePre+"mag/operative/v1/assistant/pullOldAssistantMsg";
    	/**
    	 * assistantDetailInfo and customMenu are non-final and share the assistant controller.
    	 */
    	public static String assistantDetailInfo = basePre+"mag/operative/v1/assistant/assistantDetail";
    	public static String customMenu = basePre+"mag/operative/v1/assistant/assistantMenu";
    	
    	//消息首页
		public static final String messageIndex = basePre+"mag/user/v3/UserNotify/userNotifyIndex";
		
    	//入群申请列表
    	public static final String pageApplyJoinMember = basePre+"mag/easemob/ChatGroups/pageApplyJoinMember";
    	//同意入群申请
    	public static final String agreedApplyJoinMember = basePre+"mag/easemob/ChatGroups/agreedApplyJoinMember";
    	/**
    	 * pageApplyJoinMember, agreedApplyJoinMember and deleteApplyJoinMember act on the same set
    	 * of join requests.
    	 */
    	public static final String deleteApplyJoinMember = basePre+"mag/easemob/ChatGroups/deleteApplyJoinMember";//删除入群申请
    	
    	/**
    	 * addGroupsManager and removeGroupsManager form a pair; getGroupsManagerInfo reads the
    	 * result.
    	 */
    	public static final String addGroupsManager = basePre+"mag/easemob/ChatGroups/addGroupsManager";//添加房间管理员
    	public static final String removeGroupsManager = basePre+"mag/easemob/ChatGroups/removeGroupsManager";//移除房间管理员
    	/**
    	 * Updates a group's join-audit status.
    	 */
    	public static final String updateGroupsAuditStatus = basePre+"mag/easemob/ChatGroups/updateGroupsAuditStatus";//更新入群审核状态
    	public static final String getGroupsManagerInfo = basePre+"mag/easemob/ChatGroups/getGroupsManagerInfo";//群管理信息

    	/**
    	 * Clears the user's location on the UserNotify controller.
    	 */
    	public static final String exitLocation = basePre+"mag/user/v1/UserNotify/clearLocation";//退出清除位置

		/**
		 * Uses the lowercase "userNotify" segment, unlike most UserNotify paths in this class.
		 */
		public static String getUserAliImConversationList = basePre+"mag/user/v1/userNotify/getUserAliImConversationList";//阿里通道私信列表

		/**
		 * editOrCreateChatGroup and removeChatGroup are non-final and sit on the easemob
		 * ChatGroups controller.
		 */
		public static String editOrCreateChatGroup = basePre+"mag/easemob/ChatGroups/editOrCreateChatGroup";
		public static String removeChatGroup = basePre+"mag/easemob/ChatGroups/removeChatGroup";

    }

	/**
	 * One endpoint on the base host and one absolute PHP address on a separate host.
	 */
	public static class XinYueGou {
    	public static String xygCircleHome = basePre+"mag/xyg/v1/xyg/xygCircleHome";
    	/**
    	 * An absolute address that does not use basePre.
    	 */
    	public static String xygNearByStore = "https://mall.shop.example/application/mallApi/majia/nearByStore.php";
	}

	/**
	 * Every field here is non-final and calls the addon friend controller.
	 */
	public static class MakeFriends {
		public static String makeFriendsHiUser = basePre+"mag/addon/v1/friend/getHiUser";
		public static String makeFriendsIndex = basePre+"mag/addon/v1/friend/index";
		public static String makeFriendsList = basePre+"mag/addon/v1/friend/getMatchingFriends";
		public static String makeFriendsPayHiPair = basePre+"mag/addon/v1/friend/payHiPair";
		public static String makeFriendsSaveLike = basePre+"mag/addon/v1/friend/saveLike";
	}

	/**
	 * Mirrors Show's content, comment and like actions on the separate PunchCard controller,
	 * adding check-in, rank and task endpoints.
	 */
	public static class Clock {
		public static final String clockIncontentList = basePre+"mag/circle/v1/PunchCard/contentView";//获取内容列表
		public static final String clockIncontentHot = basePre+"mag/circle/v1/PunchCard/contentHot";//获取内容列表
		public static final String clockIncontentNew = basePre+"mag/circle/v1/PunchCard/contentNew";//获取内容列表
		public static final String clockInapplaudComment = basePre+"mag/circle/v1/PunchCard/applaudComment";//评论点赞
		public static final String clockIncancelapplaudComment = basePre+"mag/circle/v1/PunchCard/cancelApplaudComment";//取消评论点赞
		public static final String clockInshowComment = basePre+"mag/circle/v1/PunchCard/showComment";//评论列表
		//删除评论
		public static final String clockIncommentDel = basePre+"mag/circle/v1/PunchCard/commentDelete";
		public static final String clockInAddComment = basePre+"mag/circle/v1/PunchCard/contentAddComment";//添加评论
		/**
		 * Reads circle info through PunchCard's own circleInfo action, not Show's.
		 */
		public static final String clockRing = basePre+"mag/circle/v1/PunchCard/circleInfo";//圈子信息
		public static final String contentAdd = basePre+"mag/circle/v1/PunchCard/contentAdd";//添加内容
		/**
		 * Records a check-in through addPunchCardRecord.
		 */
		public static final String punchCard = basePre+"mag/circle/v1/PunchCard/addPunchCardRecord";//打卡
		/**
		 * habitRank and taskRank call two separate ranking actions.
		 */
		public static final String habitRank= basePre+"mag/circle/v1/PunchCard/habitAllRank";//养成排行榜
		public static final String taskRank= basePre+"mag/circle/v1/PunchCard/taskRank";//任务排行榜
		/**
		 * clockInAddApplaud and clockInCancelApplaud form a like pair on check-in content.
		 */
		public static final String clockInAddApplaud = basePre+"mag/circle/v1/PunchCard/contentAddApplaud";//点赞
		public static final String clockInCancelApplaud = basePre+"mag/circle/v1/PunchCard/contentCancelApplaud";//取消点赞
		//删除
		public static final String contentDel = basePre+"mag/circle/v1/PunchCard/contentDel";
		/**
		 * Lists tasks through the getTaskList action.
		 */
		public static  final String getTaskLists = basePre+"mag/circle/v1/PunchCard/getTaskList";//任务列表
	}

    /**
     * Plain string keys, not URLs, used to name events. Two fields with equal values name the same
     * event. find_page_change and index_page_change both hold "index_page_change", so they cannot
     * be told apart.
     */
    public static class Event{
    	public static final String find_page_change = "index_page_change";
    	public static final String finish = "finish";
    	public static final String loginSuccess = "loginSuccess";
    	public static final String loginOut = "loginOut";
    	public static final String payVerify = "payVerify";
    	public static final String paySuccess = "paySuccess";
    	public static final String announcementSend = "announcementSend";
    	public static final String youzanLoginSuccess = "youzanLoginSuccess";
    	public static final String index_fragment_change = "index_fragment_change";
    	public static final String clickAll= "clickAll";
    	public static final String common_web_destory = "common_web_destory";
    	public static final String show_post= "show_post";
    	public static final String collect= "collect";
    	public static final String send_card_success= "send_card_success";
    	public static final String send_card_success_close= "send_card_success_close";
    	public static final String user_tools_change= "user_tools_change";
    	public static final String changeUserHead= "changeUserHead";
    	/**
    	 * The value "near_post" is spelled differently from the field name nearPost, so code that
    	 * matches on the value must use "near_post".
    	 */
    	public static final String nearPost= "near_post";
    	public static final String chat_msg_come= "chat_msg_come";
    	public static final String chat_account_Conflict= "chat_account_Conflict";
    	public static final String chat_login_sucess= "chat_login_sucess";
    	public static final String change_pwd= "change_pwd";
    	public static final String change_sign= "change_sign";
    	public static final String pic_captcha_success= "pic_captcha_success";
    	public static final String login_main_index = "login_main_index";
    	public static final String post_state_change= "post_state_change";
    	public static final String recordOk = "recordOk";
    	public static final String circle_look_pic = "circle_look_pic";
    	/**
    	 * The value is "apply_add_group", not the field name applyAddGroup.
    	 */
    	public static final String applyAddGroup = "apply_add_group";
    	public static final String agreeOrdelApply = "agreeOrdelApply";
    	public static final String index_page_change= "index_page_change";
    	public static final String add_group_manager= "add_group_manager";
    	public static final String dissolveGroup= "dissolveGroup";
    	public static final String removeGroup= "removeGroup";
    	public static final String threadPost= "threadPost";
    	public static final String businessManagerChange= "businessManagerChange";
    	public static final String refresh_msg_count = "refresh_msg_count";
		public static final String shareChat = "shareChat";
		public static final String updateGroup = "updateGroup";
		public static final String showInfo = "showInfo";
		/**
		 * signOut holds "sign_out", a different key from loginOut's "loginOut", so listeners of
		 * one do not hear the other.
		 */
		public static final String signOut = "sign_out";
		public static final String addAccount = "addAccount";
		public static final String switchAcccount = "switchAcccount";
		public static final String circle_join_change = "circle_join_change";
		public static final String refresh_dynamic_userhome = "refresh_dynamic_userhome";
		/**
		 * clockInSuccess, clockInRemind and clockInContentDetail each hold a value equal to its
		 * field name.
		 */
		public static final String clockInSuccess = "clockInSuccess";
		public static final String clockInRemind = "clockInRemind";
		public static final String clockInContentDetail = "clockInContentDetail";

		//圈子树数据改变
		public static final String ciccleTree = "circle_tree_change";
	}
}
