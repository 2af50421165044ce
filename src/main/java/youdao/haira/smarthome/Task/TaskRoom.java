/*
 * Manages rooms and the devices assigned to them by forwarding each request to SF with the
 * logged-in user's GUS_CODE. Every method builds a new SF and TaskParam and stores SF's return
 * value in result. On any Exception it sets err to a fixed message ending in an error code that
 * names the method. Nothing is cached between calls.
 */
package youdao.haira.smarthome.Task;

import youdao.haira.smarthome.BLL.SF;
import youdao.haira.smarthome.MODELS.DEVICES;
import youdao.haira.smarthome.MODELS.FJ;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.UI.Share.RunContext;

/**
 * 房间编辑设备冠领
 */
public class TaskRoom {
    //获取房间列表
    public static TaskParam GetList() {
        TaskParam taskParam = new TaskParam();
        SF sbusy = new SF();
        try {
            taskParam.result = sbusy.Search(RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskRoom_GetList";
        }
        return taskParam;
    }

    /**
     * Creates a room from a name alone. The name is not checked here, so empty or duplicate names
     * are left for SF.AddFJ to handle.
     */
    public static TaskParam addFJ(String fjName) {
        TaskParam taskParam = new TaskParam();
        SF sbusy = new SF();
        try {
            taskParam.result = sbusy.AddFJ(fjName, RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskRoom_addFJ";
        }
        return taskParam;
    }

    public static TaskParam EditFJ(FJ fj) {
        TaskParam taskParam = new TaskParam();
        SF sbusy = new SF();
        try {
            taskParam.result = sbusy.EditFJ(fj, RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskRoom_EditFJ";
        }
        return taskParam;
    }

    public static TaskParam DelFJ(FJ fj) {
        TaskParam taskParam = new TaskParam();
        SF sbusy = new SF();
        try {
            taskParam.result = sbusy.DelFJ(fj, RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskRoom_DelFJ";
        }
        return taskParam;
    }

    public static TaskParam GetSb(FJ fj) {
        TaskParam taskParam = new TaskParam();
        SF sbusy = new SF();
        try {
            // Lists the devices in one room, passing the room object after the user code.
            taskParam.result = sbusy.Searchsb(RunContext.us.GUS_CODE, fj);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskRoom_GetSb";
        }
        return taskParam;
    }

    public static TaskParam DelSb(FJ fj, DEVICES dev) {
        TaskParam taskParam = new TaskParam();
        SF sbusy = new SF();
        try {
            // Sends the room and the device, followed by the user code, in the same order that
            // AddSB uses below.
            taskParam.result = sbusy.DelSB(fj, dev, RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskRoom_DelSb";
        }
        return taskParam;
    }

    public static TaskParam addSb(FJ fj, DEVICES dev) {
        TaskParam taskParam = new TaskParam();
        SF sbusy = new SF();
        try {
            // Mirrors DelSb: it uses the same argument order, and a failure is reported the same
            // way, through err only.
            taskParam.result = sbusy.AddSB(fj, dev, RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskRoom_addSb";
        }
        return taskParam;
    }
}
