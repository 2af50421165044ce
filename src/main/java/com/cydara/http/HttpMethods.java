/*
 * Builds and sends the app's account, device, alarm, message and login requests through one shared
 * object. Each public request method first makes sure a ServiceHub matches the current language,
 * then asks it for a server path, points HttpSender at that path and recreates httpService from
 * HttpSender's Retrofit instance. If no path comes back, the listener gets error code "-1" with
 * HTTP_NO_SERVICE and nothing is sent. Otherwise the Retrofit call is mapped through
 * HttpResultFunc and handed, with a ProgressSubscriber wrapping the listener, to
 * HttpSender.toSubscribe. initContext must be called before the first request, because every
 * request method reads the language from that context.
 */
package com.cydara.http;

import android.content.Context;
import android.text.TextUtils;

import com.cydara.subscribers.HttpResultFunc;
import com.cydara.subscribers.ProgressSubscriber;
import com.cydara.subscribers.SubscriberListener;
import com.cydara.utils.HttpUtils;
import com.cydara.utils.MD5;
import com.cydara.utils.SHA;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import rx.Observable;

public class HttpMethods {

    /**
     * Rebuilt by cutoverService on every successful changePath, so it is null until the first
     * request finds a path and afterwards targets the path chosen most recently.
     */
    private HttpService httpService;
    /**
     * Set only by initContext; each request passes it to HttpUtils.getLanguage to decide whether
     * the ServiceHub must be rebuilt.
     */
    private Context context;
    /**
     * Null until the first request and replaced only when the language changes, so the same hub
     * object, with whatever state getNextPath keeps, is reused across requests in one language.
     */
    private ServiceHub serviceHub;
    /**
     * One MD5 helper shared by every request that hashes passwords, login names or the third-party
     * signature.
     */
    private MD5 md5 = new MD5();

    //静态内部类创建单例对象
    private static class HttpMethodsHolder {
        /**
         * The holder class is initialized only when getInstance first touches it, so the instance
         * is created lazily and the JVM's class-initialization rules make that creation happen
         * once even with concurrent callers.
         */
        private static final HttpMethods INSTANCE = new HttpMethods();
    }

    //获取单例
    public static HttpMethods getInstance() {
        return HttpMethodsHolder.INSTANCE;
    }

    public void initContext(Context context){
        // Must run before any request method; the context is stored as given and read again on
        // each request.
        this.context = context;
    }

    public ServiceHub getServiceHub() {
        // Returns null if no request has run yet, since the hub is created lazily inside the
        // request methods.
        return serviceHub;
    }

    private void cutoverService(String url) {
        // HttpSender must switch its base URL first, because httpService is then recreated from
        // HttpSender's current Retrofit instance; reversing the two lines would build the service
        // against the previous server.
        HttpSender.getInstance().cutoverService(url);
        httpService = HttpSender.getInstance().getRetrofit().create(HttpService.class);
    }

    private void changeServiceHub(int index, String language, int region, int registerServerType){
        // Rebuilds the hub only when none exists, its language is null or empty, or it differs
        // from the language passed in; e.g. a hub built for language X is kept while the app
        // reports X and replaced once it reports Y.
        if (serviceHub == null || serviceHub.getLanguage() == null || serviceHub.getLanguage().equals("") ||
                !serviceHub.getLanguage().equals(language)) {
            // Region 0 uses the two-argument constructor and region 1 the four-argument one with
            // region and server type; any other region leaves the existing hub as it was. Every
            // caller in this class passes index 0 and region 0.
            if (region == 0) {
                serviceHub = new ServiceHub(index, language);
            }else if (region == 1) {
                serviceHub = new ServiceHub(index, language, region, registerServerType);
            }
        }
    }

    /*
     *切换域名
     * @return 返回是否切换服务器成功
     */
    private boolean changePath(){
        // Called once per request, so each request asks the hub afresh for a path; null is taken
        // to mean no server is available and makes the caller fail with HTTP_NO_SERVICE.
        String path = serviceHub.getNextPath();
        if (path == null) {
            return false;
        }
        cutoverService(path);
        return true;
    }

    //登录
    public void login(String account, String password, SubscriberListener onSubscriberListener){
        //初始化服务器
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);
        //切换服务器
        if (!changePath()) {
            // The failure is reported synchronously with code "-1" and the method returns before
            // any subscriber or Retrofit call exists, so the listener sees only this error.
            onSubscriberListener.onError("-1", new Throwable("HTTP_NO_SERVICE"));
            return;
        }
        ProgressSubscriber subscriber = new ProgressSubscriber(onSubscriberListener);

        try {
            // A numeric account is sent as its int value with the top bit set: "123" becomes
            // 0x80000000 | 123, which as a signed int is -2147483525, so the string "-2147483525"
            // is sent. Non-numeric accounts are sent unchanged.
            if (HttpUtils.isNumeric(account)) {
                account = String.valueOf(0x80000000 | Integer.parseInt(account));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            onSubscriberListener.onError("-1", e);
            return;
        }

        // Only the password is hashed, not the account; a fixed "1" is sent as the third field,
        // and the response is mapped with HttpResultFunc(1) where most other requests here use 0.
        Observable observable = httpService.login(account, md5.getMD5ofStr(password),"1")
                .map(new HttpResultFunc<>(1));

        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    //查询账户
    public void getAccountInfo(SubscriberListener onSubscriberListener){
        //初始化
        changeServiceHub(0, HttpUtils.getLanguage(context), 0 , 0);
        if (!changePath()) {
            onSubscriberListener.onError("-1", new Throwable("HTTP_NO_SERVICE"));
            return;
        }
        ProgressSubscriber subscriber = new ProgressSubscriber(onSubscriberListener);
        // Sends only the fixed action string "GetParam"; no token is passed, unlike the device
        // calls below.
        Observable observable = httpService.getAccountInfo("GetParam")
                .map(new HttpResultFunc<>(0));
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    //获取设备列表
    public void getDeviceList(String token,SubscriberListener onSubscriberListener){
        //初始化
        changeServiceHub(0, HttpUtils.getLanguage(context), 0 , 0);
        if (!changePath()) {
            onSubscriberListener.onError("-1", new Throwable("HTTP_NO_SERVICE"));
            return;
        }
        ProgressSubscriber subscriber = new ProgressSubscriber(onSubscriberListener);
        // The token is passed unchanged; this class neither stores nor checks it.
        Observable observable = httpService.getDeviceList(token)
                .map(new HttpResultFunc<>(0));
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    //获取绑定设备账户列表
    public void getBindDeviceAccountList(String token, String snCode, SubscriberListener onSubscriberListener){
        //初始化
        changeServiceHub(0, HttpUtils.getLanguage(context), 0 , 0);
        if (!changePath()) {
            onSubscriberListener.onError("-1", new Throwable("HTTP_NO_SERVICE"));
            return;
        }
        ProgressSubscriber subscriber = new ProgressSubscriber(onSubscriberListener);
        Observable observable = httpService.getBindDeviceAccountList(token,snCode)
                .map(new HttpResultFunc<>(0));
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    //报警记录
    public void getAlarmRecordList(String token, int pageindex, int pagesize, SubscriberListener onSubscriberListener){
        //初始化
        changeServiceHub(0, HttpUtils.getLanguage(context), 0 , 0);
        if (!changePath()) {
            onSubscriberListener.onError("-1", new Throwable("HTTP_NO_SERVICE"));
            return;
        }
        ProgressSubscriber subscriber = new ProgressSubscriber(onSubscriberListener);
        // Page numbers are converted with String.valueOf and sent index first, then size; there is
        // no range check, so 0 or negative values go through as written.
        Observable observable = httpService.getAlarmRecordList(token, String.valueOf(pageindex), String.valueOf(pagesize))
                .map(new HttpResultFunc<>(0));
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    //修改登录密码
    public void modifyLoginPassword(String loginname,String oldpwd,String newpwd,SubscriberListener onSubscriberListener){
        //初始化
        changeServiceHub(0, HttpUtils.getLanguage(context), 0 , 0);
        if (!changePath()) {
            onSubscriberListener.onError("-1", new Throwable("HTTP_NO_SERVICE"));
            return;
        }
        ProgressSubscriber subscriber = new ProgressSubscriber(onSubscriberListener);
        // All three values are MD5-hashed, including the login name, so the server receives
        // digests rather than the plain old or new password.
        Observable observable = httpService.modifyLoginPassword(md5.getMD5ofStr(loginname),md5.getMD5ofStr(oldpwd),md5.getMD5ofStr(newpwd))
                .map(new HttpResultFunc<>(0));
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    //更改账户信息
    public void setAccountInfo(String Sex, String NickName, String HeadUrl, String Pwd, String Birthday, String Region, SubscriberListener onSubscriberListener){
        //初始化
        changeServiceHub(0, HttpUtils.getLanguage(context), 0 , 0);
        if (!changePath()) {
            onSubscriberListener.onError("-1", new Throwable("HTTP_NO_SERVICE"));
            return;
        }
        ProgressSubscriber subscriber = new ProgressSubscriber(onSubscriberListener);
        // The service takes its fields in a different order from this method: the action string
        // "SetParam" first, then nickname, head URL and sex, so Sex moves from first to fourth
        // position. Only Pwd is hashed.
        Observable observable = httpService.setAccountInfo("SetParam", NickName, HeadUrl, Sex, md5.getMD5ofStr(Pwd), Birthday, Region)
                .map(new HttpResultFunc<>(0));
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    //设置设备（审核）状态
    public void setBindDeviceAccount(String token, String shareRemark, String snCode,String parentId,String shareType, SubscriberListener onSubscriberListener){
        //初始化
        changeServiceHub(0, HttpUtils.getLanguage(context), 0 , 0);
        if (!changePath()) {
            onSubscriberListener.onError("-1", new Throwable("HTTP_NO_SERVICE"));
            return;
        }
        ProgressSubscriber subscriber = new ProgressSubscriber(onSubscriberListener);
        // Arguments pass through unhashed, in the same order as this method's parameters.
        Observable observable = httpService.setBindDeviceAccount(token, shareRemark, snCode, parentId, shareType)
                .map(new HttpResultFunc<>(0));
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    //修改昵称
    public void modifyNikeName(String nickName, String headUrl, String token,SubscriberListener onSubscriberListener){
        //初始化
        changeServiceHub(0, HttpUtils.getLanguage(context), 0 , 0);
        if (!changePath()) {
            onSubscriberListener.onError("-1", new Throwable("HTTP_NO_SERVICE"));
            return;
        }
        ProgressSubscriber subscriber = new ProgressSubscriber(onSubscriberListener);
        Observable observable = httpService.modifyNikeName(nickName, headUrl, token)
                .map(new HttpResultFunc<>(0));
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    //删除设备账户
    public void deleteBindDeviceAccount(String token, String beShareToken , String snCode, SubscriberListener onSubscriberListener){
        //初始化
        changeServiceHub(0, HttpUtils.getLanguage(context), 0 , 0);
        if (!changePath()) {
            onSubscriberListener.onError("-1", new Throwable("HTTP_NO_SERVICE"));
            return;
        }
        ProgressSubscriber subscriber = new ProgressSubscriber(onSubscriberListener);
        // The caller's token and the token of the account being removed are both sent as given,
        // together with the device serial code.
        Observable observable = httpService.deleteBindDeviceAccount(token, beShareToken, snCode)
                .map(new HttpResultFunc<>(0));
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    //获取告警消息
    public void getAlarmMessage(int pageindex, int pagesize, SubscriberListener onSubscriberListener){
        //初始化
        changeServiceHub(0, HttpUtils.getLanguage(context), 0 , 0);
        if (!changePath()) {
            onSubscriberListener.onError("-1", new Throwable("HTTP_NO_SERVICE"));
            return;
        }
        ProgressSubscriber subscriber = new ProgressSubscriber(onSubscriberListener);
        // Unlike getAlarmRecordList this call sends no token; index still comes before size.
        Observable observable = httpService.getAlarmMessage(String.valueOf(pageindex), String.valueOf(pagesize))
                .map(new HttpResultFunc<>(0));
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    //获取手机验证码
    public void getPhoneCode(String phoneNO, String lang, SubscriberListener onSubscriberListener){
        //初始化
        changeServiceHub(0, HttpUtils.getLanguage(context), 0 , 0);
        if (!changePath()) {
            onSubscriberListener.onError("-1", new Throwable("HTTP_NO_SERVICE"));
            return;
        }
        ProgressSubscriber subscriber = new ProgressSubscriber(onSubscriberListener);
        // The lang argument is sent as given and is separate from the context language used to
        // choose the server hub.
        Observable observable = httpService.getPhoneCode(phoneNO, lang)
                .map(new HttpResultFunc<>(0));
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    //获取登录账号是否存在
    public void getAccountExist(String account, SubscriberListener onSubscriberListener){
        //初始化
        changeServiceHub(0, HttpUtils.getLanguage(context), 0 , 0);
        if (!changePath()) {
            onSubscriberListener.onError("-1", new Throwable("HTTP_NO_SERVICE"));
            return;
        }
        ProgressSubscriber subscriber = new ProgressSubscriber(onSubscriberListener);
        // The account is sent in its plain form, without the numeric conversion login applies.
        Observable observable = httpService.getAccountExist(account).map(new HttpResultFunc<>(0));
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    //获取手机验证码是否正确
    public void verifyPhoneCode(String phoneNO, String code, String vKey, SubscriberListener onSubscriberListener){
        //初始化
        changeServiceHub(0, HttpUtils.getLanguage(context), 0 , 0);
        if (!changePath()) {
            onSubscriberListener.onError("-1", new Throwable("HTTP_NO_SERVICE"));
            return;
        }
        ProgressSubscriber subscriber = new ProgressSubscriber(onSubscriberListener);
        Observable observable = httpService.verifyPhoneCode(phoneNO, code, vKey).map(new HttpResultFunc<>(0));
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    //用户注册
    public void register (String phoneNO, String nickName, String infoUrl, String eMail, String loginName, String loginPassword,
                          String eSign, String vtype, SubscriberListener onSubscriberListener){
        //初始化
        changeServiceHub(0, HttpUtils.getLanguage(context), 0 , 0);
        if (!changePath()) {
            onSubscriberListener.onError("-1", new Throwable("HTTP_NO_SERVICE"));
            return;
        }
        ProgressSubscriber subscriber = new ProgressSubscriber(onSubscriberListener);
        // Only the login name and password are hashed; phone, nickname, info URL, e-mail, eSign
        // and vtype are sent as given.
        Observable observable = httpService.register(phoneNO, nickName, infoUrl, eMail, md5.getMD5ofStr(loginName), md5.getMD5ofStr(loginPassword), eSign, vtype)
                .map(new HttpResultFunc<>(0));
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    //发送邮箱验证码
    public void sendEmail(String eMail, SubscriberListener onSubscriberListener){
        //初始化
        changeServiceHub(0, HttpUtils.getLanguage(context), 0 , 0);
        if (!changePath()) {
            onSubscriberListener.onError("-1", new Throwable("HTTP_NO_SERVICE"));
            return;
        }
        ProgressSubscriber subscriber = new ProgressSubscriber(onSubscriberListener);
        Observable observable = httpService.sendEmail(eMail)
                .map(new HttpResultFunc<>(0));
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    //重置密码
    public void resetPwd(String phoneNO, String eMail, String newLoginPasswordSha1, String appName, SubscriberListener onSubscriberListener){
        //初始化
        changeServiceHub(0, HttpUtils.getLanguage(context), 0 , 0);
        if (!changePath()) {
            onSubscriberListener.onError("-1", new Throwable("HTTP_NO_SERVICE"));
            return;
        }
        ProgressSubscriber subscriber = new ProgressSubscriber(onSubscriberListener);
        // Nothing is hashed here, unlike modifyLoginPassword, so the new password value reaches
        // the server exactly as the caller supplies it.
        Observable observable = httpService.resetPwd(phoneNO, eMail, newLoginPasswordSha1, appName)
                .map(new HttpResultFunc<>(0));
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    //根据手机号获取账号
    public void getAccountByPhoneNO(String phoneNO, String countryCode, SubscriberListener onSubscriberListener){
        //初始化
        changeServiceHub(0, HttpUtils.getLanguage(context), 0 , 0);
        if (!changePath()) {
            onSubscriberListener.onError("-1", new Throwable("HTTP_NO_SERVICE"));
            return;
        }
        ProgressSubscriber subscriber = new ProgressSubscriber(onSubscriberListener);
        Observable observable = httpService.getAccountByPhoneNO(phoneNO, countryCode)
                .map(new HttpResultFunc<>(0));
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    //获取手机绑定参数
    public void getCheckPhoneVKey(String phoneNO, String countryCode, String appName, String chkCode, String vkey, SubscriberListener onSubscriberListener){
        //初始化
        changeServiceHub(0, HttpUtils.getLanguage(context), 0 , 0);
        if (!changePath()) {
            onSubscriberListener.onError("-1", new Throwable("HTTP_NO_SERVICE"));
            return;
        }
        ProgressSubscriber subscriber = new ProgressSubscriber(onSubscriberListener);
        Observable observable = httpService.getCheckPhoneVKey(phoneNO, countryCode, appName, chkCode, vkey)
                .map(new HttpResultFunc<>(0));
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    //刷新系统消息 token  每页个数  页码
    public void getSystemMessage(String token, int pageindex, int pagesize, SubscriberListener onSubscriberListener){
        //初始化
        changeServiceHub(0, HttpUtils.getLanguage(context), 0 , 0);
        if (!changePath()) {
            onSubscriberListener.onError("-1", new Throwable("HTTP_NO_SERVICE"));
            return;
        }
        ProgressSubscriber subscriber = new ProgressSubscriber(onSubscriberListener);
        // The service call takes page size before page index, so the two ints are passed in the
        // opposite order to this method's parameters: pageindex 2 with pagesize 20 sends "20" and
        // then "2".
        Observable observable = httpService.getSystemMessage(token, String.valueOf(pagesize), String.valueOf(pageindex))
                .map(new HttpResultFunc<>(0));
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    //刷新系统消息 token 消息编号  每页个数  页码
    public void getSystemMessageByMsgId(String token, String msgid, int pageindex, int pagesize, SubscriberListener onSubscriberListener){
        //初始化
        changeServiceHub(0, HttpUtils.getLanguage(context), 0 , 0);
        if (!changePath()) {
            onSubscriberListener.onError("-1", new Throwable("HTTP_NO_SERVICE"));
            return;
        }
        ProgressSubscriber subscriber = new ProgressSubscriber(onSubscriberListener);
        // Same ordering as getSystemMessage: after the message id, size precedes index.
        Observable observable = httpService.getSystemMessageByMsgId(token, msgid, String.valueOf(pagesize), String.valueOf(pageindex))
                .map(new HttpResultFunc<>(0));
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    //获取启动页
    public void getLogoStartInfo(String appName, SubscriberListener onSubscriberListener){
        //初始化
        changeServiceHub(0, HttpUtils.getLanguage(context), 0 , 0);
        if (!changePath()) {
            onSubscriberListener.onError("-1", new Throwable("HTTP_NO_SERVICE"));
            return;
        }
        ProgressSubscriber subscriber = new ProgressSubscriber(onSubscriberListener);
        Observable observable = httpService.getLogoStartInfo(appName)
                .map(new HttpResultFunc<>(0));
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    //获取商城地址
    public void getMallUrl(String accid, SubscriberListener onSubscriberListener){
        changeServiceHub(0, HttpUtils.getLanguage(context), 0 , 0);
        if (!changePath()) {
            onSubscriberListener.onError("-1", new Throwable("HTTP_NO_SERVICE"));
            return;
        }
        ProgressSubscriber subscriber = new ProgressSubscriber(onSubscriberListener);
        Observable observable = httpService.getMallUrl(accid)
                .map(new HttpResultFunc<>(0));
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    //设置StoreId
    public void setStoreId(String data, SubscriberListener onSubscriberListener){
        changeServiceHub(0, HttpUtils.getLanguage(context), 0 , 0);
        if (!changePath()) {
            onSubscriberListener.onError("-1", new Throwable("HTTP_NO_SERVICE"));
            return;
        }
        ProgressSubscriber subscriber = new ProgressSubscriber(onSubscriberListener);
        Observable observable = httpService.setStoreId(data)
                .map(new HttpResultFunc<>(0));
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    //三方登陆
    public void ThirdLogin(String loginType, String envParam, String nickName, String headUrl,
                           String SexType, String openAccid, SubscriberListener onSubscriberListener)
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        //初始化
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);
        if (!changePath()) {
            onSubscriberListener.onError("-1", new Throwable("HTTP_NO_SERVICE"));
            return;
        }
        ProgressSubscriber subscriber = new ProgressSubscriber(onSubscriberListener);

        //三方登录公钥
        String threePublicKey = SHA.SHA256(envParam);
        // TextUtils.isEmpty is true for null as well as "", so a null nickname, head URL or sex
        // becomes "" before it is sent.
        if (TextUtils.isEmpty(nickName)){
            nickName= "";
        }
        if (TextUtils.isEmpty(headUrl)){
            headUrl="";
        }
        if (TextUtils.isEmpty(SexType)){
            SexType="";
        }
        //MD5(公钥+OpenAccid+公钥)
        String signature = md5.getMD5ofStr(threePublicKey + openAccid + threePublicKey);

        // threePublicKey is the SHA-256 of envParam, and the signature is MD5(key + openAccid +
        // key); if openAccid is null, string concatenation puts the text "null" into the hashed
        // input. The checked exceptions in the signature are not caught here, so they reach the
        // caller.
        Observable observable = httpService.ThirdLogin(loginType, openAccid, threePublicKey, signature,
                nickName, headUrl, SexType)
                .map(new HttpResultFunc<>(0));
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    //退出应用
    public void exit_application(SubscriberListener onSubscriberListener){
        changeServiceHub(0, HttpUtils.getLanguage(context), 0 , 0);
        if (!changePath()) {
            onSubscriberListener.onError("-1", new Throwable("HTTP_NO_SERVICE"));
            return;
        }
        ProgressSubscriber subscriber = new ProgressSubscriber(onSubscriberListener);
        // Maps with HttpResultFunc(2), the only request here using 2, and sends no parameters.
        Observable observable = httpService.exit_application()
                .map(new HttpResultFunc<>(2));
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }
}
