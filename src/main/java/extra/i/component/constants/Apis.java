/*
 * Holds every server endpoint the app calls as an Api constant; interface fields are implicitly
 * public static final and are built once when Apis is first used. Most entries pass a path
 * relative to the server, and the factory picked sets the request shape: of takes only the path,
 * ofType adds a response Class or a generic Type from Types, ofVersion and ofJson add an integer
 * that differs per endpoint (2 for user/login, 5 for home/index), ofJson also takes the shared
 * ParamBuilders.newRequestBuilder, ofParams adds a %s query template filled with phone and token,
 * and ofFile is used for upload. The same path mall/product/search4App appears twice with
 * different result types, MineShowItem and Types.searchPage. buildNumber alone passes an absolute
 * URL through HttpUtil.host instead.
 */
package extra.i.component.constants;

import extra.i.component.http.Api;
import extra.i.oldCode.util.HttpUtil;
import extra.i.shiju.account.model.GiftMoneyObj;
import extra.i.shiju.account.model.Message;
import extra.i.shiju.account.model.PayPwdCheck;
import extra.i.shiju.account.model.SmsLoginResp;
import extra.i.shiju.account.model.User;
import extra.i.shiju.account.model.UserInfoCenter;
import extra.i.shiju.account.model.Withdraw;
import extra.i.shiju.common.model.AppUpdate;
import extra.i.shiju.common.model.AxdDefaultInfo;
import extra.i.shiju.common.model.BuildNumber;
import extra.i.shiju.home.model.AppAd;
import extra.i.shiju.home.model.MineShowItem;
import extra.i.shiju.home.model.ModelPage;
import extra.i.shiju.home.model.ModelPageResp;
import extra.i.shiju.home.model.Sales;

/**
 * 接口配置
 *
 */
public interface Apis {
    //登录接口
    Api userLogin = Api.ofVersion("user/login", User.class, 2);
    //手机验证码登陆
    Api userSmsLogin = Api.ofJson("user/smsLogin", SmsLoginResp.class, 2, ParamBuilders.newRequestBuilder);
    //注册用户
    Api userReg = Api.ofVersion("user/reg", User.class, 2);
    //退出登录
    Api mallLogout = Api.of("mall/doLogout");
    //记录推送信息
    Api bindUserPushInfo = Api.of("user/bindUserPushInfo");
    //用户意见建议
    Api addAdvise = Api.of("sys/addAdvise");
    //用户信息
    Api userInfo = Api.ofVersion("user/info", UserInfoCenter.class, 2);
    //用户中心数据
    Api userCenter = Api.ofVersion("user/center", User.class, 4);
    //获取未读消息
    Api unreadMessageNum = Api.ofType("message/unread/num", Integer.class);
    //获取交易角标
    Api tradesCorner = Api.ofVersion("mall/trade/tradesCorner", Types.objectListAlt, 2);
    //用户自动登陆
    Api autoLogin = Api.ofType("scoretask/autologin", String.class);
    //商品搜索接口
    Api searchProductApp = Api.ofJson("mall/product/search4App", MineShowItem.class, 2, ParamBuilders.newRequestBuilder);

    //获取图片验证码URL
    Api imgCodeUrl = Api.ofParams("common/imgCode/url", "phone=%s&token=%s", String.class);

    //获取短信验证码
    Api smsCode = Api.ofType("common/smsCode", String.class);

    /**
     * Same shape as smsCode and smsCodeCheck: a common/ path whose response is read as a plain
     * String.
     */
    Api atc = Api.ofType("common/atc", String.class);

    //短信验证码校验
    Api smsCodeCheck = Api.ofType("common/smsCode/check", String.class);

    //图片上传接口
    Api upload = Api.ofFile("common/upload", String.class);

    //读取最新包版本
    Api buildNumber = Api.ofType(HttpUtil.host("https://203.0.113.21:9090/android_app_build.json"), BuildNumber.class);

    //修改登录密码
    Api modifyLoginPwd = Api.ofVersion("user/modifyLoginPwd", String.class, 2);

    //判断用户是否已设置支付密码
    Api hasPayPwd = Api.ofType("user/hasPayPwd", PayPwdCheck.class);

    //校验支付密码
    Api checkPayPwd = Api.ofVersion("user/checkPaypwd", String.class, 2);

    //重置支付密码
    Api resetPayPwd = Api.ofVersion("user/resetPayPwd", String.class, 2);

    //修改支付密码
    Api modifyPayPwd = Api.ofVersion("user/modifyPayPwd", String.class, 2);

    //校验银行卡
    Api checkCard = Api.of("user/check/card");

    //设置支付密码
    Api setPayPwd = Api.ofVersion("user/paypwd/set", String.class, 2);

    //重置登录密码
    Api pwdReset = Api.ofVersion("user/pwdReset", String.class, 2);

    //修改手机号接口
    Api modifyTelephone = Api.of("user/modifyTelephone");

    //检测是否有新的版本
    Api versionCheck = Api.ofType("sys/versionCheck", AppUpdate.class);
    //检测应用最新版本
    Api androidVersionCheck = Api.ofType("sys/androidApplicationVersionCheck", AppUpdate.class);
    //读取默认信息
    Api bootstrap = Api.ofVersion("sys/bootstrap", AxdDefaultInfo.class, 2);
    //获取启动图
    Api startPic = Api.ofType("sys/getSysStartPic", AppAd.class);
    //广告页
    Api popupActivity = Api.ofVersion("sys/popupActivity", Sales.class, 3);

    //获取代金券列表
    Api couponList = Api.ofType("coupon/getCouponList", GiftMoneyObj.class);

    //首页接口
    Api homeIndex = Api.ofJson("home/index", ModelPageResp.class, 5, ParamBuilders.newRequestBuilder);
    //更多热卖接口
    Api homeIndexHot = Api.ofJson("home/indexHot", ModelPage.class, 4, ParamBuilders.newRequestBuilder);
    //读取可以配置的标签
    Api guideChangeInfo = Api.ofType("home/getGuideChangeInfo", Types.tabItemList);
    //发现页面接口
    Api discoveryList = Api.ofVersion("discover/disclist", Types.discoveryPage, 2);
    //获取热搜词汇
    Api hotWords = Api.ofJson("home/getHotWords", Types.objectList, 2, ParamBuilders.newRequestBuilder);
    //根据搜索词汇返回匹配结果
    Api vagueWords = Api.ofJson("mall/product/getVagueWords", Types.objectList, 2, ParamBuilders.newRequestBuilder);
    //搜索结果
    Api searchProductTypes = Api.ofJson("mall/product/search4App", Types.searchPage, 2, ParamBuilders.newRequestBuilder);

    //标记消息已读
    Api setMsgRead = Api.ofType("message/setMsgRead", String.class);
    //消息列表
    Api newsList = Api.ofType("message/newsList", Types.messagePage);
    //设置消息已读
    Api messageRead = Api.ofType("message/read", String.class);
    //消息详情
    Api messageDetail = Api.ofType("message/detail", Message.class);

    //我的资金
    Api myMoney = Api.ofType("user/myMoney", Withdraw.class);

    //信用申请
    Api loanApply = Api.of("loan/apply");

    //发现列表
    Api discoverList = Api.ofType("discover/list", Types.subjectPage);
    //点赞
    Api addPraise = Api.of("discover/addPraise");
    //取消点赞
    Api redPraise = Api.of("discover/redPraise");
}
