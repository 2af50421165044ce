/*
 * Adapts user, account and Wi-Fi operations to the same TaskParam result holder. Each method
 * creates a new helper: SUser for server calls, or BUsers or Bwifi built from an Android Context
 * for the rest. It makes one call and stores the return value in result. A caught exception sets
 * err instead: most SUser-backed methods report a check-the-network message, while BUsers, Bwifi
 * and ZHSLoad report a program-error message. JCLogin, UserSave, PwdEdit and the family methods
 * read the shared RunContext.us, so it must be filled first; if it is null, the
 * NullPointerException is caught and reported through err.
 */
package com.velnoren.Task;

import android.content.Context;

import com.velnoren.BLL.BUsers;
import com.velnoren.BLL.Bwifi;
import com.velnoren.BLL.SUser;
import com.velnoren.MODELS.kt_wifi;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.UI.Share.RunContext;
import com.velnoren.Utils.cmd;

public class TaskUser {
    /**
     * Sends the whole RunContext.us object to SUser.JCLogin. The error code in its message reads
     * TaskUser_LoadTq, not the method name.
     */
    public static TaskParam JCLogin(){
        TaskParam taskParam =new TaskParam();
        SUser sUser=new SUser();
        try{
            taskParam.result= sUser.JCLogin(RunContext.us);
        }catch (Exception ex) {
            taskParam.err = "请检查网络错误代码TaskUser_LoadTq";
        }
        return taskParam;
    }
    /**
     * The device MAC address from cmd.getMacAddress is the only value sent to SUser.getZhs.
     * Because it is read inside the try, a failure to read it is also reported through err.
     */
    public static TaskParam ZHSLoad(Context context) {
        TaskParam taskParam = new TaskParam();
        SUser sUser = new SUser();
        try {
            taskParam.result = sUser.getZhs(cmd.getMacAddress(context));
        } catch (Exception ex) {
            taskParam.err = "抱歉!程序错误,代码ZHSLoad";
        }
        return taskParam;
    }





    /**
     * Reads through BUsers built on the given Context; nothing from RunContext is passed in.
     */
    public static TaskParam UserLoad(Context context){
        TaskParam taskParam=new TaskParam();
        BUsers busers=new BUsers(context);
        try{
          taskParam.result=busers.Search();
        }catch (Exception e){
            taskParam.err="抱歉!程序错误,代码TaskUser_UserLoad";
        }
        return  taskParam;
    }

    /**
     * The MAC and IP are looked up inside the try and before SUser.Login. A failure to read either
     * one surfaces as the network error and Login is never called. Arguments go out in the order
     * user id, password, ip, mac, gt.
     */
    public  static TaskParam Login(Context context,String UserId,String password,String gt){
        TaskParam taskParam=new TaskParam();
        SUser sUser=new SUser();
        try{
            String mac = cmd.getMacAddress(context);
            String ip = cmd.getIpAddress(context);
            taskParam.result=sUser.Login(UserId,password,ip,mac,gt);
        }catch (Exception ex){
            taskParam.err="请检查网络错误代码TaskUser_Login";
        }
        return taskParam;
    }

    /**
     * Hands whatever RunContext.us holds at this moment to BUsers.Save, so it should run after
     * that object has been updated.
     */
    public static TaskParam UserSave(Context context){
        TaskParam taskParam=new TaskParam();
        BUsers busers=new BUsers(context);
        try{
            taskParam.result=busers.Save(RunContext.us);
        }catch (Exception ex){
            taskParam.err="抱歉!程序错误,代码TaskUser_UserSave";
        }
        return taskParam;
    }

    /**
     * The kt_wifi object is forwarded unchanged to a Bwifi created from the Context for this call
     * only.
     */
    public static TaskParam WifiSave(Context context, kt_wifi w){
        TaskParam taskParam=new TaskParam();
        Bwifi bwifi=new Bwifi(context);
        try{
            taskParam.result=bwifi.Save(w);
        }catch (Exception ex){
            taskParam.err="抱歉!程序错误,代码TaskUser_WifiSave";
        }
        return taskParam;
    }


    /**
     * Read side of WifiSave, using the same per-call Bwifi construction.
     */
    public static TaskParam WifiLoad(Context context){
        TaskParam taskParam=new TaskParam();
        Bwifi bwifi=new Bwifi(context);
        try{
            taskParam.result=bwifi.Search();
        }catch (Exception ex){
            taskParam.err="抱歉!程序错误,代码TaskUser_WifiLoad";
        }
        return taskParam;
    }





    /**
     * Forwards the four strings to SUser.Reg in the same order. It does not touch RunContext, so
     * it can run before anyone is logged in.
     */
    public static TaskParam UserReg(String zhmc, String xm, String dh, String gt){
        TaskParam taskParam=new TaskParam();
        SUser sUser=new SUser();
        try{
            taskParam.result=sUser.Reg(zhmc,xm,dh,gt);
        }catch (Exception ex){
            taskParam.err="请检查网络错误代码TaskUser_UserReg";
        }
        return taskParam;
    }

    /**
     * Forwards yh alone to SUser.sendYzm.
     */
    public static TaskParam sendYzm(String yh){
        TaskParam taskParam=new TaskParam();
        SUser sUser=new SUser();
        try{
            taskParam.result=sUser.sendYzm(yh);
        }catch (Exception ex){
            taskParam.err="请检查网络错误代码TaskUser_sendYzm";
        }
        return taskParam;
    }
    /**
     * Takes the same single yh input as sendYzm but calls SUser.sendYzm1, with its own error code.
     */
    public static TaskParam sendYzm1(String yh){
        TaskParam taskParam=new TaskParam();
        SUser sUser=new SUser();
        try{
            taskParam.result=sUser.sendYzm1(yh);
        }catch (Exception ex){
            taskParam.err="请检查网络错误代码TaskUser_sendYzm1";
        }
        return taskParam;
    }


    /**
     * Uses no RunContext state, unlike PwdEdit, so it works without a current user.
     */
    public static TaskParam newPwd(String yh,String yzm,String pwd){
        TaskParam taskParam=new TaskParam();
        SUser sUser=new SUser();
        try{
            taskParam.result=sUser.newPwd(yh,yzm,pwd);
        }catch (Exception ex){
            taskParam.err="请检查网络错误代码TaskUser_newPwd";
        }
        return taskParam;
    }
    /**
     * Identifies the user by RunContext.us.Login_CODE rather than GUS_CODE, then passes the old
     * and new password in that order.
     */
    public static TaskParam PwdEdit(String oldPwd, String newPwd){
        TaskParam taskParam=new TaskParam();
        SUser sUser=new SUser();
        try{
            taskParam.result=sUser.ChangePwd(RunContext.us.Login_CODE,oldPwd,newPwd);
        }catch (Exception ex){
            taskParam.err="请检查网络错误代码TaskUser_PwdEdit";
        }
        return taskParam;
    }
    /**
     * Looks up by the account code GUS_CODE only.
     */
    public static TaskParam getFamily(){
        TaskParam taskParam=new TaskParam();
        SUser sUser=new SUser();
        try{
            taskParam.result=sUser.getFamily(RunContext.us.GUS_CODE);
        }catch (Exception ex){
            taskParam.err="请检查网络错误代码TaskUser_getFamily";
        }
        return taskParam;
    }

    /**
     * Passes the whole RunContext.us object rather than a single code, with familyId first.
     */
    public static TaskParam delFamily(String familyId){
        TaskParam taskParam=new TaskParam();
        SUser sUser=new SUser();
        try{
            taskParam.result=sUser.delFamily(familyId,RunContext.us);
        }catch (Exception ex){
            taskParam.err="请检查网络错误代码TaskUser_delFamily";
        }
        return taskParam;
    }

    /**
     * The account and permission strings are forwarded as given, followed by the whole
     * RunContext.us object.
     */
    public static TaskParam addFamily(String account,String permission){
        TaskParam taskParam=new TaskParam();
        SUser sUser=new SUser();
        try{
            taskParam.result=sUser.AddFamily(account,permission,RunContext.us);
        }catch (Exception ex){
            taskParam.err="请检查网络错误代码TaskUser_addFamily";
        }
        return taskParam;
    }
}
