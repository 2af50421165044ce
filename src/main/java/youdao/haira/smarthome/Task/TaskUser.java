/*
 * Account and login tasks that follow the same TaskParam pattern as the device tasks: each method
 * builds a fresh SUser or BUsers, calls one method on it and records either its return value in
 * result or a fixed err message. The BUsers-based methods take an Android Context and their
 * messages report a program error. The SUser-based ones report a network error. JCLogin, UserSave
 * and PwdEdit read the shared RunContext.us, so it must be set before they run.
 */
package youdao.haira.smarthome.Task;

import android.content.Context;

import youdao.haira.smarthome.BLL.BUsers;
import youdao.haira.smarthome.BLL.SUser;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.UI.Share.RunContext;
import youdao.haira.smarthome.Utils.cmd;

/**
 * Keeps no state of its own; the user data it needs comes from RunContext.us or from arguments.
 */
public class TaskUser {

    /**
     * 以当前用户校验登录
     * @return 返回参数
     */
    public static TaskParam JCLogin(){
        TaskParam taskParam=new TaskParam();
        SUser sbusy=new SUser();
        try {
            // Passes the whole RunContext.us object to JCLogin rather than a single code.
            taskParam.result=sbusy.JCLogin(RunContext.us);
        }catch (Exception e){
            taskParam.err="请检查网络错误代码TaskUser_LoadTq";
        }
        return taskParam;
    }

    /**
     * 用户初始化
     * @param cn 上下文
     * @return 返回参数
     */
    public static TaskParam UserLoad(Context cn){
        TaskParam taskParam=new TaskParam();
        // BUsers is constructed outside the try, so an exception from its constructor propagates
        // to the caller instead of being turned into err.
        BUsers busy=new BUsers(cn);
        try {
            taskParam.result=busy.Search();
        }catch (Exception e){
            taskParam.err="抱歉!程序错误,代码TaskUser_UserLoad";
        }
        return taskParam;
    }

    /**
     * 用户登录
     * @param cn 上下文
     * @param code 用户名
     * @param pwd 密码
     * @return 返回参数
     */
    public static TaskParam Login(Context cn,String code,String pwd){
        TaskParam taskParam=new TaskParam();
        SUser sbusy=new SUser();
        try {
            // The MAC and IP addresses are looked up from the Context before the login call; if
            // either lookup throws, SUser.Login is never reached and err is set.
            String ma=cmd.getMacAddress(cn);
            String ipt=cmd.getIpAddress(cn);
            taskParam.result=sbusy.Login(code,pwd,ipt,ma);
        }catch (Exception e){
            taskParam.err="请检查网络错误代码TaskUser_Login";
        }
        return taskParam;
    }

    /**
     * 用户信息保存
     * @param cn 上下文
     * @return 返回参数
     */
    public static TaskParam UserSave(Context cn){
        TaskParam taskParam=new TaskParam();
        BUsers busy=new BUsers(cn);
        try {
            // Saves whatever RunContext.us holds at call time, so field changes made afterwards
            // are not included.
            taskParam.result=busy.Save(RunContext.us);
        }catch (Exception e){
            taskParam.err="抱歉!程序错误,代码TaskUser_UserSave";
        }
        return taskParam;
    }
    /**
     * 注册信息
     * @param code 用户名
     * @param pwd 密码
     * @param phone 手机号
     * @param yzm 验证码
     * @return 返回参数
     */
    public static TaskParam UserReg(String code,String pwd,String phone,String yzm){
        TaskParam taskParam=new TaskParam();
        SUser sbusy=new SUser();
        try {
            // All four strings, including the verification code, are forwarded unchanged; no local
            // check for empty or null input is made.
            taskParam.result= sbusy.Reg(code,pwd,phone,yzm);
        }catch (Exception e){
            taskParam.err="请检查网络错误代码TaskUser_UserReg";
        }
        return taskParam;
    }

    /**
     * 发送验证码
     * @param phone 手机号
     * @return 返回参数
     */
    public static TaskParam sendYzm(String phone){
        TaskParam taskParam=new TaskParam();
        SUser sbusy=new SUser();
        try {
            taskParam.result= sbusy.sendYzm(phone);
        }catch (Exception e){
            taskParam.err="请检查网络错误代码TaskUser_sendYzm";
        }
        return taskParam;
    }

    /**
     * 发送验证码
     * @param phone 手机号
     * @return 返回参数
     */
    public static TaskParam sendYzm1(String phone){
        TaskParam taskParam=new TaskParam();
        SUser sbusy=new SUser();
        try {
            // Differs from sendYzm only in calling SUser.sendYzm1; the phone number is passed as
            // given.
            taskParam.result= sbusy.sendYzm1(phone);
        }catch (Exception e){
            taskParam.err="请检查网络错误代码TaskUser_sendYzm1";
        }
        return taskParam;
    }
    /**
     * Needs no logged-in user: phone, new password and verification code all come from the caller.
     */
    public static TaskParam newPwd(String phone,String pwd,String yzm){
        TaskParam taskParam=new TaskParam();
        SUser sbusy=new SUser();
        try {
            taskParam.result= sbusy.newPwd(phone,pwd,yzm);
        }catch (Exception e){
            taskParam.err="请检查网络错误代码TaskUser_newPwd";
        }
        return taskParam;
    }

    public static TaskParam PwdEdit(String uspwd_o,String uspwd){
        TaskParam taskParam=new TaskParam();
        SUser sbusy=new SUser();
        try {
            // Identifies the account by RunContext.us.Login_CODE, not GUS_CODE, and sends the old
            // password before the new one.
            taskParam.result= sbusy.ChangePwd(RunContext.us.Login_CODE,uspwd_o,uspwd);
        }catch (Exception e){
            taskParam.err="请检查网络错误代码TaskUser_PwdEdit";
        }
        return taskParam;
    }
}
