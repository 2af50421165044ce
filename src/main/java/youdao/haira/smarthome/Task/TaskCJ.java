/*
 * Wraps each scene-related call to SPlaces so that a caller gets a TaskParam instead of an
 * exception. Every method follows one pattern. It builds a fresh SPlaces and TaskParam and makes a
 * single SPlaces call inside try. On success it stores the return value in result. On any
 * Exception it stores in err a fixed Chinese message whose suffix names the method. Most calls
 * scope the request to the logged-in user held in RunContext.us, and no state is kept between
 * calls.
 */
package youdao.haira.smarthome.Task;

import youdao.haira.smarthome.BLL.SPlaces;
import youdao.haira.smarthome.MODELS.DEVICES;
import youdao.haira.smarthome.MODELS.Place;
import youdao.haira.smarthome.MODELS.SB_ORDER;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.UI.Share.RunContext;
import youdao.haira.smarthome.VModels.VPlace;

/**
 * 场景列表 任务处理
 */
public class TaskCJ {
    //获取场景列表
    public static TaskParam GetList() {
        SPlaces sbusy = new SPlaces();
        TaskParam taskParam = new TaskParam();
        try {
            // RunContext.us is read inside the try, so if no user is set, the resulting
            // NullPointerException is caught and reported as err rather than crashing the caller.
            taskParam.result = sbusy.Searchcj(RunContext.us.GUS_CODE);
        } catch (Exception e) {
            // The exception itself is dropped and result is left unassigned. Only err tells the
            // caller that the call failed, so callers should check err before reading result.
            taskParam.err = "请检查网络错误代码TaskCJ_GetList";
        }
        return taskParam;
    }
    //获取场景任务列表
    public static TaskParam GetRW() {
        SPlaces sbusy = new SPlaces();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = sbusy.Searchsb(RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskCJ_GetRW";
        }
        return taskParam;
    }
    public static TaskParam GetZL(DEVICES dev){
        SPlaces sbusy = new SPlaces();
        TaskParam taskParam = new TaskParam();
        try {
            // This lookup is keyed only by the device's SBZ_CODE, with no user code, so a null dev
            // also ends up as err.
            taskParam.result = sbusy.SearchZL(dev.SBZ_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskCJ_GetRW";
        }
        return taskParam;
    }
    //执行场景
    public static TaskParam doCj(Place place) {
        SPlaces sbusy = new SPlaces();
        TaskParam taskParam = new TaskParam();
        try {
            // Sends the whole Place along with the user code, and stores SPlaces.DoCj's return
            // value unchanged.
            taskParam.result = sbusy.DoCj(place, RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskCJ_doCj";
        }
        return taskParam;
    }
    //编辑场景
    public static TaskParam EditCj(Place place) {
        SPlaces sbusy = new SPlaces();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = sbusy.EditCJ(place, RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskCJ_EditCj";
        }
        return taskParam;
    }
    //删除场景
    public static TaskParam DelCj(Place place) {
        SPlaces sbusy = new SPlaces();
        TaskParam taskParam = new TaskParam();
        try {
            // Only the scene's PLA_CODE is sent, not the whole Place, so the other fields of place
            // do not affect deletion.
            taskParam.result = sbusy.Delsb(place.PLA_CODE, RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskCJ_DelCj";
        }
        return taskParam;
    }
    //新增场景
    public static TaskParam addCJ(VPlace place) {
        SPlaces sbusy = new SPlaces();
        TaskParam taskParam = new TaskParam();
        try {
            // Takes a VPlace rather than a Place, and the view-model object is passed to
            // SPlaces.Addsb as is.
            taskParam.result = sbusy.Addsb(place, RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskCJ_addCJ";
        }
        return taskParam;
    }
    //根据场景获取任务
    public static TaskParam getCjZL(Place place){
        SPlaces sbusy = new SPlaces();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = sbusy.GetZL(place,RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskCJ_getCjZL";
        }
        return taskParam;
    }
    //设置启用 停用
    public static TaskParam setEnable(Place place) {
        SPlaces sbusy = new SPlaces();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = sbusy.SetEnable(place, RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskCJ_setEnable";
        }
        return taskParam;
    }
    //根据code获得场景信息
    public static TaskParam getPlace(String pla_code, String sbw_or_fj) {
        SPlaces sbusy = new SPlaces();
        TaskParam taskParam = new TaskParam();
        try {
            // Passes the whole RunContext.us object, not just GUS_CODE, together with the scene
            // code and the sbw_or_fj selector, unchanged.
            taskParam.result = sbusy.getPlace(RunContext.us, pla_code, sbw_or_fj);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskCJ_getPlace";
        }
        return taskParam;
    }
    //设置PLA_TYPE
    public static TaskParam setPLA_TYPE(VPlace v, String cj_code, String cj_type) {
        SPlaces sbusy = new SPlaces();
        TaskParam taskParam = new TaskParam();
        try {
            // setPLA_TYPE, setPLA_SBO and setPLA_SEC send no user identity, so the scene code and
            // type given by the caller are the only scope.
            taskParam.result = sbusy.setPLA_TYPE(v, cj_code, cj_type);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskCJ_setPLA_TYPE";
        }
        return taskParam;
    }
    //新增场景动作
    public static TaskParam setPLA_SBO(SB_ORDER v, String cj_code, String cj_type) {
        SPlaces sbusy = new SPlaces();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = sbusy.setPLA_SBO(v, cj_code, cj_type);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskCJ_setPLA_SBO";
        }
        return taskParam;
    }
    //条件动作
    public static TaskParam setPLA_SEC(SB_ORDER v, String cj_code, String cj_type) {
        SPlaces sbusy = new SPlaces();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = sbusy.setPLA_SEC(v, cj_code, cj_type);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskCJ_setPLA_SEC";
        }
        return taskParam;
    }
    //删除任务明细表
    public static TaskParam delPLA_mx(String cj_code) {
        SPlaces sbusy = new SPlaces();
        TaskParam taskParam = new TaskParam();
        try {
            // cj_code is passed through without any checks here, so empty or null values go
            // straight to SPlaces.
            taskParam.result = sbusy.delPLA_mx(RunContext.us, cj_code);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskCJ_delPLA_mx";
        }
        return taskParam;
    }
    //保存
    public static TaskParam save(Place place, String sbw_or_fj) {
        SPlaces sbusy = new SPlaces();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = sbusy.save(place, RunContext.us.GUS_CODE, sbw_or_fj);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskCJ_save";
        }
        return taskParam;
    }
    //获取房间
    public static TaskParam getLds() {
        SPlaces sbusy = new SPlaces();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = sbusy.getLds(RunContext.us);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskCJ_save";
        }
        return taskParam;
    }
}
