/*
 * Adapts SPlaces calls to the TaskParam return shape, one static method per operation. Each call
 * creates a fresh SPlaces, so nothing is kept between calls; the shared input is RunContext.us,
 * read either whole or for its GUS_CODE. On success SPlaces' return value is stored unchanged in
 * result.result. Any exception, including a NullPointerException from a null RunContext.us or a
 * null argument dereferenced inside the try, is caught and replaced by a fixed message in
 * result.err, so these methods return instead of throwing and the exception itself is not kept.
 */
package com.velnoren.Task;

import com.velnoren.BLL.SPlaces;
import com.velnoren.MODELS.DEVICES;
import com.velnoren.MODELS.Place;
import com.velnoren.MODELS.SB_ORDER;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.UI.Share.RunContext;
import com.velnoren.VModels.VPlace;

public class TaskCJ {
    /**
     * 获得场景列表
     */
    public static TaskParam GetList(String code) {
        SPlaces sPlaces = new SPlaces();
        TaskParam result = new TaskParam();

        try {
            result.result = sPlaces.Searchcj(RunContext.us.GUS_CODE, code);

        } catch (Exception e) {
            result.err = "请检查网络错误代码TaskCJ_GetList";

        }
        return result;
    }

    /**
     * 修改场景排序
     */
    public static TaskParam SetSeq(String code, String seq) {
        SPlaces sPlaces = new SPlaces();
        TaskParam result = new TaskParam();

        try {
            result.result = sPlaces.setSeq(code, seq, RunContext.us);

        } catch (Exception e) {
            result.err = "请检查网络错误代码TaskCJ_SetSeq";

        }
        return result;
    }

    /**
     * --修改sb的排序号
     */
    public static TaskParam SetSbSeq(String code, String seq) {
        SPlaces sPlaces = new SPlaces();
        TaskParam result = new TaskParam();

        try {
            result.result = sPlaces.setSbSeq(code, seq, RunContext.us);

        } catch (Exception e) {
            result.err = "请检查网络错误代码TaskCJ_SetSeq";

        }
        return result;
    }

    /**
     * 获得sb执行列表
     */
    public static TaskParam GetRW() {
        SPlaces sPlaces = new SPlaces();
        TaskParam result = new TaskParam();

        try {
            result.result = sPlaces.SearchSbZl(RunContext.us.GUS_CODE);

        } catch (Exception e) {
            result.err = "请检查网络错误代码TaskCJ_GetRW";

        }
        return result;
    }

    /**
     * Only sb.SBZ_CODE is sent; a null sb throws inside the try and so yields err.
     */
    public static TaskParam GetZL(DEVICES sb) {
        SPlaces sPlaces = new SPlaces();
        TaskParam result = new TaskParam();

        try {
            result.result = sPlaces.SearchZL(sb.SBZ_CODE);

        } catch (Exception e) {
            result.err = "请检查网络错误代码TaskCJ_GetRW";

        }
        return result;
    }

    /**
     * 执行场景
     */
    public static TaskParam doCj(Place place) {
        SPlaces sPlaces = new SPlaces();
        TaskParam result = new TaskParam();
        try {
            result.result = sPlaces.DoCj(place, RunContext.us.GUS_CODE);

        } catch (Exception e) {
            result.err = "请检查网络错误代码TaskCJ_doCj";

        }
        return result;
    }

    /**
     * 修改场景
     */
    public static TaskParam EditCj(Place place) {
        SPlaces sPlaces = new SPlaces();
        TaskParam result = new TaskParam();
        try {
            result.result = sPlaces.EditCJ(place, RunContext.us.GUS_CODE);

        } catch (Exception e) {
            result.err = "请检查网络错误代码TaskCJ_EditCj";

        }
        return result;
    }

    /**
     * 删除场景
     */
    public static TaskParam DelCj(Place place) {
        SPlaces sPlaces = new SPlaces();
        TaskParam result = new TaskParam();
        try {
            result.result = sPlaces.Delsb(place.PLA_CODE, RunContext.us.GUS_CODE);

        } catch (Exception e) {
            result.err = "请检查网络错误代码TaskCJ_DelCj";

        }
        return result;
    }

    /**
     * 添加设备
     */
    public static TaskParam addCJ(VPlace vplace, int index) {
        SPlaces sPlaces = new SPlaces();
        TaskParam result = new TaskParam();
        try {
            result.result = sPlaces.Addsb(vplace, RunContext.us.GUS_CODE, index);

        } catch (Exception e) {
            result.err = "请检查网络错误代码TaskCJ_addCJ";

        }
        return result;
    }

    /**
     * 获得场景指令
     */
    public static TaskParam getCjZL(Place place) {
        SPlaces sPlaces = new SPlaces();
        TaskParam result = new TaskParam();
        try {
            result.result = sPlaces.GetZL(place, RunContext.us.GUS_CODE);

        } catch (Exception e) {
            result.err = "请检查网络错误代码TaskCJ_getCjZL";

        }
        return result;
    }

    /**
     * 设置启用禁用
     */
    public static TaskParam setEnable(Place place) {
        SPlaces sPlaces = new SPlaces();
        TaskParam result = new TaskParam();
        try {
            result.result = sPlaces.SetEnable(place, RunContext.us.GUS_CODE);

        } catch (Exception e) {
            result.err = "请检查网络错误代码TaskCJ_setEnable";

        }
        return result;
    }

    /**
     * The argument order differs from the other wrappers: the user object comes first, then the
     * Place.
     */
    public static TaskParam setCJFG(Place place) {
        SPlaces sPlaces = new SPlaces();
        TaskParam result = new TaskParam();

        try {
            result.result = sPlaces.setCJFG(RunContext.us, place);

        } catch (Exception e) {
            result.err = "请检查网络错误代码TaskCJ_setCJFG";

        }
        return result;
    }

    /**
     * 得到场景列表
     */
    public static TaskParam getPlace(String code, String type) {
        SPlaces sPlaces = new SPlaces();
        TaskParam result = new TaskParam();

        try {


            result.result = sPlaces.getPlace(RunContext.us, code, type);

        } catch (Exception e) {
            result.err = "请检查网络错误代码TaskCJ_getPlace";

        }
        return result;
    }

    /**
     * --改变pla_type
     */
    public static TaskParam setPLA_TYPE(VPlace vPlace, String type, String code) {
        SPlaces sPlaces = new SPlaces();
        TaskParam result = new TaskParam();
        try {
            result.result = sPlaces.setPLA_TYPE(vPlace, type, code);

        } catch (Exception e) {
            result.err = "请检查网络错误代码TaskCJ_setPLA_TYPE";

        }
        return result;
    }

    /**
     * Like setPLA_TYPE, this does not depend on the current user; the four strings are forwarded
     * in the same order.
     */
    public static TaskParam setPLA_SBO(String sbo_code, String sbo_name, String pla_img, String pla_type) {
        SPlaces sPlaces = new SPlaces();
        TaskParam result = new TaskParam();
        try {
            result.result = sPlaces.setPLA_SBO(sbo_code, sbo_name, pla_img, pla_type);

        } catch (Exception e) {
            result.err = "请检查网络错误代码TaskCJ_setPLA_SBO";

        }
        return result;
    }

    /**
     * Also independent of the user; the SB_ORDER and the two strings go straight to
     * SPlaces.setPLA_SEC.
     */
    public static TaskParam setPLA_SEC(SB_ORDER sb_order, String sbo_name, String pla_type) {
        SPlaces sPlaces = new SPlaces();
        TaskParam result = new TaskParam();
        try {
            result.result = sPlaces.setPLA_SEC(sb_order, sbo_name, pla_type);

        } catch (Exception e) {
            result.err = "请检查网络错误代码TaskCJ_setPLA_SEC";

        }
        return result;
    }

    /**
     * Sends the current user object followed by last_code to SPlaces.delPLA_mx.
     */
    public static TaskParam delPLA_mx(String last_code ) {
        SPlaces sPlaces = new SPlaces();
        TaskParam result = new TaskParam();
        try {
            result.result = sPlaces.delPLA_mx(RunContext.us, last_code);

        } catch (Exception e) {
            result.err = "请检查网络错误代码TaskCJ_delPLA_mx";

        }
        return result;
    }

    /**
     * 保存场景
     */
    public static TaskParam save(Place place, String cjname, int ret) {
        SPlaces sPlaces = new SPlaces();
        TaskParam result = new TaskParam();

        try {
            result.result = sPlaces.save(place, RunContext.us.GUS_CODE, cjname, ret);

        } catch (Exception e) {
            result.err = "请检查网络错误代码TaskCJ_save";

        }
        return result;
    }

    /**
     * Takes no argument and passes the whole current user object to SPlaces.getLds.
     */
    public static TaskParam getLds() {
        SPlaces sPlaces = new SPlaces();
        TaskParam result = new TaskParam();

        try {
            result.result = sPlaces.getLds(RunContext.us);

        } catch (Exception e) {
            result.err = "请检查网络错误代码TaskCJ_save";

        }
        return result;
    }
}
