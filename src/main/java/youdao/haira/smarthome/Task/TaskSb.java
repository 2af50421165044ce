/*
 * Static wrappers that each run one device-side request and pack its outcome into a new TaskParam.
 * Almost every method creates a fresh SDevies (SSBLS for ls_get), passes it the caller's arguments
 * plus, in most cases, the GUS_CODE or whole user object from the shared RunContext.us, and stores
 * the return value in result. Any Exception thrown during that call, including a
 * NullPointerException from a null RunContext.us or argument, is caught and replaced by a fixed
 * err message. The class keeps nothing between calls, so there is no required call order.
 * RunContext.us must be set before calling any method that reads it.
 */
package youdao.haira.smarthome.Task;

import youdao.haira.smarthome.BLL.SDevies;
import youdao.haira.smarthome.BLL.SSBLS;
import youdao.haira.smarthome.MODELS.DEVICES;
import youdao.haira.smarthome.MODELS.DJS;
import youdao.haira.smarthome.MODELS.Place;
import youdao.haira.smarthome.MODELS.YKQ;
import youdao.haira.smarthome.MODELS.ZL;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.UI.Share.RunContext;
import youdao.haira.smarthome.VModels.VOrder;

/**
 * Has no fields or instance methods; callers use it only through its static methods, and each call
 * starts from new business and TaskParam objects.
 */
public class TaskSb {
    /**
     * 获取gxsb设备列表
     * @return 返回参数
     */

    public static TaskParam GetGXSBList(){
        // The SDevies and TaskParam are built before the try, so an exception from either
        // constructor reaches the caller instead of being turned into err.
        SDevies sbusy=new SDevies();
        TaskParam taskParam=new TaskParam();
        try {
            // RunContext.us is dereferenced inside the try, so if no user is set the resulting
            // NullPointerException is reported through err, the same way as a network failure.
            taskParam.result= sbusy.gxsb(RunContext.us.GUS_CODE);
        }catch (Exception e){
            // On failure result is not assigned by this method, so callers need to check err
            // before using result; on success err stays as TaskParam initialises it.
            taskParam.err="请检查网络错误代码TaskSb_GetGXSBList";
        }
        return taskParam;
    }

    /**
     * 获取倒数设备列表
     * @param sb 设备参数
     * @return 回调结果
     */
    public static TaskParam GetDSList(DEVICES sb){
        SDevies sbusy=new SDevies();
        TaskParam taskParam=new TaskParam();
        try {
            // Hands the whole DEVICES object to Getds rather than only its code; a null sb is
            // passed on unchanged.
            taskParam.result= sbusy.Getds(sb,RunContext.us.GUS_CODE);
        }catch (Exception e){
            taskParam.err="请检查网络错误代码TaskSb_GetDSList";
        }
        return taskParam;
    }

    /**
     * Sends sb.SBZ_CODE and sb.SBZ_STATE with the user's GUS_CODE, so the state sent is whatever
     * SBZ_STATE holds at call time. Both fields are read inside the try, so a null sb also ends in
     * this method's err message.
     */
    public static TaskParam SetState(DEVICES sb){
        SDevies sbusy=new SDevies();
        TaskParam taskParam=new TaskParam();
        try {
            taskParam.result= sbusy.setState(sb.SBZ_CODE,RunContext.us.GUS_CODE,sb.SBZ_STATE);
        }catch (Exception e){
            taskParam.err="请检查网络错误代码TaskSb_SetState";
        }
        return taskParam;
    }

    /**
     * This wrapper does not pick fields; it passes the edited DEVICES object as a whole to EditSB.
     */
    public static TaskParam EditSB(DEVICES sb){
        SDevies sbusy=new SDevies();
        TaskParam taskParam=new TaskParam();
        try {
            taskParam.result= sbusy.EditSB(sb,RunContext.us.GUS_CODE);
        }catch (Exception e){
            taskParam.err="请检查网络错误代码TaskSb_EditSB";
        }
        return taskParam;
    }


    /**
     * 删除设备
     * @param sb 设备参数
     * @return  回调结果
     */
    public static TaskParam DelSB(DEVICES sb){
        SDevies sbusy=new SDevies();
        TaskParam taskParam=new TaskParam();
        try {
            // Only SBZ_CODE from sb is sent to identify the device; no other field of sb is read
            // here.
            taskParam.result= sbusy.Delsb(sb.SBZ_CODE,RunContext.us.GUS_CODE);
        }catch (Exception e){
            taskParam.err="请检查网络错误代码TaskSb_DelSB";
        }
        return taskParam;
    }

    /**
     * Takes no arguments and passes only the current user's GUS_CODE to Searchbs.
     */
    public static TaskParam GetList(){
        SDevies sbusy=new SDevies();
        TaskParam taskParam=new TaskParam();
        try {
            taskParam.result= sbusy.Searchbs(RunContext.us.GUS_CODE);
        }catch (Exception e){
            taskParam.err="请检查网络错误代码TaskSb_GetList";
        }
        return taskParam;
    }
    /**
     * Unlike the other setters it takes a DJS rather than a DEVICES, forwarding it with GUS_CODE
     * to setDSSB.
     */
    public static  TaskParam SetDS(DJS djs){
        SDevies sbusy=new SDevies();
        TaskParam taskParam=new TaskParam();
        try {
            taskParam.result= sbusy.setDSSB(djs,RunContext.us.GUS_CODE);
        }catch (Exception e){
            taskParam.err="请检查网络错误代码TaskSb_SetDS";
        }
        return taskParam;
    }

    /**
     * Passes only dvs and no user code, so unlike most wrappers here it does not read
     * RunContext.us.
     */
    public static  TaskParam GetktXX(DEVICES dvs){
        SDevies sbusy=new SDevies();
        TaskParam taskParam=new TaskParam();
        try {
            taskParam.result= sbusy.GxKTXX(dvs);
        }catch (Exception e){
            taskParam.err="请检查网络错误代码TaskSb_GetktXX";
        }
        return taskParam;
    }

    /**
     * Has the same shape as GetList but calls Getsbs instead of Searchbs.
     */
    public static  TaskParam GetXH(){
        SDevies sbusy=new SDevies();
        TaskParam taskParam=new TaskParam();
        try {
            taskParam.result= sbusy.Getsbs(RunContext.us.GUS_CODE);
        }catch (Exception e){
            taskParam.err="请检查网络错误代码TaskSb_GetXH";
        }
        return taskParam;
    }


    /**
     * 删除倒数设备（未实现，直接返回空结果）
     * @param source 参数
     * @return  回调结果
     */
    public static TaskParam Delds(VOrder source) {
        SDevies sbusy = new SDevies();
        TaskParam taskParam = new TaskParam();
        return taskParam;
    }
    /**
     * 执行或关闭设备
     * @param source 参数
     * @return  回调结果
     */
    public static TaskParam SetEnable(VOrder source) {
        SDevies sbusy = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            // The VOrder is forwarded to zxzl together with GUS_CODE; the wrapper does not inspect
            // or change it.
            taskParam.result = sbusy.zxzl(source, RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_SetEnable";
        }
        return taskParam;
    }
    //------------遥控器任务----------------
    public static TaskParam hwb_getYkqList(DEVICES devices){
        SDevies sbusy=new SDevies();
        TaskParam taskParam=new TaskParam();
        try {
            // The device is passed whole together with GUS_CODE; the err suffix carries the full
            // method name so failures can be told apart from the other list calls.
            taskParam.result= sbusy.GetYKQ(devices, RunContext.us.GUS_CODE);
        }catch (Exception e){
            taskParam.err="请检查网络错误代码TaskSb_hwb_getYkqList";
        }
        return taskParam;
    }
    /**
     * The name string is not checked here; an empty or null name reaches SaveYKQ as given.
     */
    public static TaskParam hwb_addYkq(DEVICES devices,String name){
        SDevies sbusy=new SDevies();
        TaskParam taskParam=new TaskParam();
        try {
            taskParam.result= sbusy.SaveYKQ(devices,name,RunContext.us.GUS_CODE);
        }catch (Exception e){
            taskParam.err="请检查网络错误代码TaskSb_hwb_addYkq";
        }
        return taskParam;
    }

    /**
     * Passes the whole RunContext.us object rather than its GUS_CODE, so gethwbzl_num receives the
     * user object itself.
     */
    public static TaskParam hwb_getZLadd_num(YKQ ykq ){
        SDevies sbusy=new SDevies();
        TaskParam taskParam=new TaskParam();
        try {
            taskParam.result= sbusy.gethwbzl_num(ykq,RunContext.us);
        }catch (Exception e){
            taskParam.err="请检查网络错误代码TaskSb_hwb_getZLadd_num";
        }
        return taskParam;
    }
    /**
     * Uses only the YKQ argument and does not read RunContext.us.
     */
    public static TaskParam hwb_getZLList(YKQ ykq){
        SDevies sbusy=new SDevies();
        TaskParam taskParam=new TaskParam();
        try {
            taskParam.result= sbusy.GetZL(ykq);
        }catch (Exception e){
            taskParam.err="请检查网络错误代码TaskSb_hwb_getZLList";
        }
        return taskParam;
    }
    /**
     * addsb receives only GUS_CODE; the caller supplies no device data.
     */
    public static TaskParam AddFirst(){
        SDevies sbusy=new SDevies();
        TaskParam taskParam=new TaskParam();
        try {
            taskParam.result= sbusy.addsb(RunContext.us.GUS_CODE);
        }catch (Exception e){
            taskParam.err="请检查网络错误代码TaskSb_AddFirst";
        }
        return taskParam;
    }
    public static TaskParam hwb_ZLAddFirst(YKQ sb){
        SDevies sbusy=new SDevies();
        TaskParam taskParam=new TaskParam();
        try {
            // Passes the YKQ and GUS_CODE to AddYKQZL.
            taskParam.result= sbusy.AddYKQZL(sb,RunContext.us.GUS_CODE);
        }catch (Exception e){
            taskParam.err="请检查网络错误代码TaskSb_hwb_ZLAddFirst";
        }
        return taskParam;
    }

    /**
     * hwb_ZLDo, hwb_ZLDel and hwb_ZLEdit all take the same ZL argument plus GUS_CODE and differ
     * only in the SDevies method they call.
     */
    public static TaskParam hwb_ZLDo(ZL ykqzl){
        SDevies sbusy=new SDevies();
        TaskParam taskParam=new TaskParam();
        try {
            taskParam.result= sbusy.DoYKQZL(ykqzl,RunContext.us.GUS_CODE);
        }catch (Exception e){
            taskParam.err="请检查网络错误代码TaskSb_hwb_ZLDo";
        }
        return taskParam;
    }
    public static TaskParam hwb_ZLDel(ZL ykqzl){
        SDevies sbusy=new SDevies();
        TaskParam taskParam=new TaskParam();
        try {
            taskParam.result= sbusy.DelYKQZL(ykqzl,RunContext.us.GUS_CODE);
        }catch (Exception e){
            taskParam.err="请检查网络错误代码TaskSb_hwb_ZLDel";
        }
        return taskParam;
    }
    public static TaskParam hwb_ZLEdit(ZL ykqzl){
        SDevies sbusy=new SDevies();
        TaskParam taskParam=new TaskParam();
        try {
            taskParam.result= sbusy.EditYKQZL(ykqzl,RunContext.us.GUS_CODE);
        }catch (Exception e){
            taskParam.err="请检查网络错误代码TaskSb_hwb_ZLEdit";
        }
        return taskParam;
    }
    /**
     * Deletes by the YKQ object passed in, together with GUS_CODE.
     */
    public static TaskParam hwb_YKQDel(YKQ ykq){
        SDevies sbusy=new SDevies();
        TaskParam taskParam=new TaskParam();
        try {
            taskParam.result= sbusy.DelYKQ(ykq,RunContext.us.GUS_CODE);
        }catch (Exception e){
            taskParam.err="请检查网络错误代码TaskSb_hwb_YKQDel";
        }
        return taskParam;
    }



    //-------场景控制----------
    public static TaskParam cjkg_getcj(DEVICES sb){
        SDevies sbusy=new SDevies();
        TaskParam taskParam=new TaskParam();
        try {
            // cjkg_getcj, cjkg_do and cjkg_delBind take the same DEVICES argument plus GUS_CODE
            // and differ only in which SDevies method they call.
            taskParam.result= sbusy.getCJ(sb, RunContext.us.GUS_CODE);
        }catch (Exception e){
            taskParam.err="请检查网络错误代码TaskSb_cjkg_getcj";
        }
        return taskParam;
    }

    public static TaskParam cjkg_do(DEVICES sb){
        SDevies sbusy=new SDevies();
        TaskParam taskParam=new TaskParam();
        try {
            taskParam.result= sbusy.doCJ(sb, RunContext.us.GUS_CODE);
        }catch (Exception e){
            taskParam.err="请检查网络错误代码TaskSb_cjkg_do";
        }
        return taskParam;
    }
    public static TaskParam cjkg_delBind(DEVICES sb){
        SDevies sbusy=new SDevies();
        TaskParam taskParam=new TaskParam();
        try {
            taskParam.result= sbusy.delCJ(sb, RunContext.us.GUS_CODE);
        }catch (Exception e){
            taskParam.err="请检查网络错误代码TaskSb_cjkg_delBind";
        }
        return taskParam;
    }

    /**
     * Binding needs both a DEVICES and a Place; they go to setBdCJ in that order, followed by
     * GUS_CODE.
     */
    public static TaskParam cjkg_Bind(DEVICES sb,Place pl){
        SDevies sbusy=new SDevies();
        TaskParam taskParam=new TaskParam();
        try {
            taskParam.result= sbusy.setBdCJ(sb,pl, RunContext.us.GUS_CODE);
        }catch (Exception e){
            taskParam.err="请检查网络错误代码TaskSb_cjkg_Bind";
        }
        return taskParam;
    }

    //---------LS------------
    public static  TaskParam ls_get(DEVICES dvs){
        // The only wrapper that uses SSBLS instead of SDevies.
        SSBLS sbusy=new SSBLS();
        TaskParam taskParam=new TaskParam();
        try {
            // Only dvs.SBZ_CODE is sent; dvs is dereferenced inside the try, so a null dvs yields
            // err rather than an uncaught exception.
            taskParam.result= sbusy.Searchls(dvs.SBZ_CODE);
        }catch (Exception e){
            taskParam.err="请检查网络错误代码TaskSb_ls_get";
        }
        return taskParam;
    }

    public static  TaskParam getAddnum(){
        SDevies sbusy=new SDevies();
        TaskParam taskParam=new TaskParam();
        try {
            // Like addKT and hwb_getZLadd_num, it hands over the whole RunContext.us instead of
            // GUS_CODE.
            taskParam.result= sbusy.GetAddNum(RunContext.us);
        }catch (Exception e){
            taskParam.err="请检查网络错误代码TaskSb_ls_get";
        }
        return taskParam;
    }

    /**
     * Arguments reach setKtXX in the order dvs, GUS_CODE, zl, wd, so the user code sits between
     * the device and the two strings.
     */
    public static  TaskParam setKtxx(DEVICES dvs,String zl,String wd){
        SDevies sbusy=new SDevies();
        TaskParam taskParam=new TaskParam();
        try {
            taskParam.result= sbusy.setKtXX(dvs,RunContext.us.GUS_CODE,zl,wd);
        }catch (Exception e){
            taskParam.err="请检查网络错误代码TaskSb_setKtxx";
        }
        return taskParam;
    }

    public static  TaskParam addKT(String dz){
        SDevies sbusy=new SDevies();
        TaskParam taskParam=new TaskParam();
        try {
            // The dz string goes after the user object, the reverse of the device-first order used
            // by setKtxx.
            taskParam.result= sbusy.addKT(RunContext.us,dz);
        }catch (Exception e){
            taskParam.err="请检查网络错误代码TaskSb_addKT";
        }
        return taskParam;
    }

}
