/*
 * Runs device-sharing requests through SDevies and packs each outcome into a new TaskParam, with a
 * fixed error message in err when any Exception is thrown. Every call includes the logged-in
 * user's GUS_CODE from RunContext.us, and the device and share records are passed through
 * unchanged.
 */
package youdao.haira.smarthome.Task;

import youdao.haira.smarthome.BLL.SDevies;
import youdao.haira.smarthome.MODELS.DEVICES;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.UI.Share.RunContext;
import youdao.haira.smarthome.VModels.Vshares;

/**
 * 共享设备列表任务
 */
public class TaskGX {
    //远程服务器获取共享设备列表
    public static TaskParam LoadGXSB() {
        SDevies sbusy = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = sbusy.gxsb(RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskGX_LoadGXSB";
        }
        return taskParam;
    }

    //根据设备码获取设备共享列表
    public static TaskParam LoadSBGXLB(DEVICES dev) {
        SDevies sbusy = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            // Lists who a given device is shared with, passing the user code first and then the
            // device.
            taskParam.result = sbusy.sbgxlb(RunContext.us.GUS_CODE, dev);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskGX_LoadSBGXLB";
        }
        return taskParam;
    }

    //共享用户
    public static TaskParam GxAdd(DEVICES dev, Vshares vs) {
        SDevies sbusy = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            // The argument order differs from the caller's: SDevies.GxAdd takes the share entry
            // first, then the user code, then the device.
            taskParam.result = sbusy.GxAdd(vs, RunContext.us.GUS_CODE, dev);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskGX_GxAdd";
        }
        return taskParam;
    }

    //删除共享
    public static TaskParam DelGx(Vshares vs) {
        SDevies sbusy = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = sbusy.DelGx(vs, RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskGX_DelGx";
        }
        return taskParam;
    }
}
