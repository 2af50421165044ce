/*
 * Wraps device-related service calls so that each one returns a TaskParam instead of throwing.
 * Each public static method builds a fresh SDevies (or, for the history lookups, SSBLS) and makes
 * exactly one call on it. The arguments are the caller's values plus, in most methods, data read
 * at call time from the static RunContext.us. The return value goes into TaskParam.result. Any
 * Exception is caught, discarded and replaced by a fixed message in TaskParam.err, so callers must
 * check err before using result.
 */
package com.velnoren.Task;

import com.velnoren.BLL.SDevies;
import com.velnoren.BLL.SSBLS;
import com.velnoren.MODELS.DEVICES;
import com.velnoren.MODELS.DJS;
import com.velnoren.MODELS.Place;
import com.velnoren.MODELS.YKQ;
import com.velnoren.MODELS.ZL;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.UI.Share.RunContext;
import com.velnoren.VModels.VKGXX;
import com.velnoren.VModels.VLockUser;
import com.velnoren.VModels.VOrder;
import com.velnoren.VModels.VPlace;
import com.velnoren.VModels.VSB;

/**
 * Has no fields and only static methods, so calls share no state here except RunContext.us, which
 * most methods read at call time rather than taking as a parameter.
 */
public class TaskSb {


    /**
     * Needs nothing from the caller; the key is RunContext.us.GUS_CODE, and whatever gxsb returns
     * is stored unchanged as the result.
     */
    public static TaskParam GetGXSBList() {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            // RunContext.us.GUS_CODE is read inside the try, so a null RunContext.us raises a
            // NullPointerException that the catch below turns into an err message rather than a
            // crash.
            taskParam.result = s.gxsb(RunContext.us.GUS_CODE);
        } catch (Exception e) {
            // Every Exception type lands here and the exception itself is dropped, so the err text
            // is all the caller gets; result is never assigned on this path.
            taskParam.err = "请检查网络错误代码TaskSb_GetGXSBList";
        }
        return taskParam;
    }
    public static TaskParam setTg(int type) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.gxsb(RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_GetGXSBList";
        }
        return taskParam;
    }

    /**
     * Same shape as GetGXSBList, but delegates to getKSML; the list it returns is later referred
     * to by code in BindKsml.
     */
    public static TaskParam getKSMList() {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.getKSML(RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_GetGXSBList";
        }
        return taskParam;
    }
    //绑定频道
    public static TaskParam bindMusic(String id) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            // Passes the whole RunContext.us object, not just its GUS_CODE, along with the
            // caller's id.
            taskParam.result = s.bindMusic(RunContext.us,id);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_bindMusic";
        }
        return taskParam;
    }

    /**
     * The device object is passed whole, with GUS_CODE as the second argument.
     */
    public static TaskParam GetDSList(DEVICES sb) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.Getds(sb, RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_GetDSList";
        }
        return taskParam;
    }

    public static TaskParam GetLUserList(DEVICES sb) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            // Argument order is reversed compared with GetDSList: RunContext.us comes first and
            // the device second.
            taskParam.result = s.GetLUser(RunContext.us, sb);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_GetLUserList";
        }
        return taskParam;
    }

    /**
     * From the device only SBZ_CODE is read; the call gets SBZ_CODE, GUS_CODE, name and code in
     * that order, so swapping name and code at the call site would pass through unnoticed.
     */
    public static TaskParam SetTs(DEVICES sb, String name, String code) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.setTs(sb.SBZ_CODE, RunContext.us.GUS_CODE, name, code);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_SetTs";
        }
        return taskParam;
    }
    /**
     * Like SetTs but without a name: sends the device's SBZ_CODE, GUS_CODE and the caller's code.
     */
    public static TaskParam SetTg(DEVICES sb, String code) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.setTg(sb.SBZ_CODE, RunContext.us.GUS_CODE, code);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_setTg";
        }
        return taskParam;
    }

    /**
     * The new state is not a parameter; it is read from sb.SBZ_STATE, so the caller must set that
     * field on the device before calling.
     */
    public static TaskParam SetState(DEVICES sb) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            // A null sb throws a NullPointerException at sb.SBZ_CODE inside the try, which is also
            // reported through err.
            taskParam.result = s.setState(sb.SBZ_CODE, RunContext.us.GUS_CODE, sb.SBZ_STATE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_SetState";
        }
        return taskParam;
    }

    /**
     * Works on bare code and seq strings rather than a device object, and passes the whole
     * RunContext.us as the last argument.
     */
    public static TaskParam SetSeq(String code, String seq) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.setSeq(code, seq, RunContext.us);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_SetState";
        }
        return taskParam;
    }

    /**
     * Sends the full device object, so every field the caller has changed on sb goes to EditSB
     * together.
     */
    public static TaskParam EditSB(DEVICES sb) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.EditSB(sb, RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_EditSB";
        }
        return taskParam;
    }

    /**
     * Only the device's SBZ_CODE and GUS_CODE are sent; the rest of sb is ignored.
     */
    public static TaskParam DelSB(DEVICES sb) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.Delsb(sb.SBZ_CODE, RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_DelSB";
        }
        return taskParam;
    }

    /**
     * The three GetList overloads all pass GUS_CODE and the sort value RunContext.us.sbpx to
     * Searchbs. This one uses the four-argument form with null in the name slot and the VSB filter
     * last.
     */
    public static TaskParam GetList(VSB vsb) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.Searchbs(RunContext.us.GUS_CODE, RunContext.us.sbpx, null, vsb);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_GetListVsb";
        }
        return taskParam;
    }

    /**
     * Sends "" as the name, so it makes exactly the same Searchbs call as GetList("").
     */
    public static TaskParam GetList() {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.Searchbs(RunContext.us.GUS_CODE, RunContext.us.sbpx, "");
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_GetList";
        }
        return taskParam;
    }

    /**
     * The caller's name goes straight to the three-argument Searchbs; a null name is passed on as
     * is.
     */
    public static TaskParam GetList(String name) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.Searchbs(RunContext.us.GUS_CODE, RunContext.us.sbpx, name);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_GetList1";
        }
        return taskParam;
    }

    /**
     * Takes a DJS rather than a DEVICES; the whole object is passed to setDSSB with GUS_CODE.
     */
    public static TaskParam SetDS(DJS sb) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.setDSSB(sb, RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_SetDS";
        }
        return taskParam;
    }

    /**
     * Passes only the device, so unlike most methods here it does not touch RunContext.us and
     * still runs when that is null.
     */
    public static TaskParam GetktXX(DEVICES sb) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.GxKTXX(sb);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_GetktXX";
        }
        return taskParam;
    }

    /**
     * Delegates to Getsbs keyed only by GUS_CODE.
     */
    public static TaskParam GetXH() {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.Getsbs(RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_GetXH";
        }
        return taskParam;
    }

    public static TaskParam Delds(VOrder sb) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        return taskParam;
    }

    /**
     * Hands the VOrder to zxzl together with GUS_CODE.
     */
    public static TaskParam SetEnable(VOrder order) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.zxzl(order, RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_SetEnable";
        }
        return taskParam;
    }

    /**
     * Starts the hwb_ group: methods taking a DEVICES work on its YKQ entries, methods taking a
     * YKQ work on that entry's ZL list, and methods taking a ZL act on a single ZL.
     */
    public static TaskParam hwb_getYkqList(DEVICES sb) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.GetYKQ(sb, RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_hwb_getYkqList";
        }
        return taskParam;
    }

    /**
     * The new YKQ name is passed with the device and GUS_CODE to SaveYKQ.
     */
    public static TaskParam hwb_addYkq(DEVICES sb, String ykq_name) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.SaveYKQ(sb, ykq_name, RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_hwb_addYkq";
        }
        return taskParam;
    }

    /**
     * Unlike its neighbours it sends the whole RunContext.us rather than GUS_CODE.
     */
    public static TaskParam hwb_getZLadd_num(YKQ ykq) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.gethwbzl_num(ykq, RunContext.us);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_hwb_getZLadd_num";
        }
        return taskParam;
    }

    /**
     * Only the YKQ is passed, so no RunContext.us value is involved.
     */
    public static TaskParam hwb_getZLList(YKQ ykq) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.GetZL(ykq);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_hwb_getZLList";
        }
        return taskParam;
    }

    /**
     * Passes GUS_CODE first and the VSB second to addsb.
     */
    public static TaskParam AddFirst(VSB vsb) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.addsb(RunContext.us.GUS_CODE, vsb);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_AddFirst";
        }
        return taskParam;
    }

    /**
     * Builds a ZL entry for the given YKQ via AddYKQZL, keyed by GUS_CODE.
     */
    public static TaskParam hwb_ZLAddFirst(YKQ ykq) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.AddYKQZL(ykq, RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_hwb_ZLAddFirst";
        }
        return taskParam;
    }

    /**
     * hwb_ZLDo, hwb_ZLDel and hwb_ZLEdit each pass the ZL unchanged plus GUS_CODE, differing only
     * in the SDevies method they call.
     */
    public static TaskParam hwb_ZLDo(ZL zl) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.DoYKQZL(zl, RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_hwb_ZLDo";
        }
        return taskParam;
    }

    public static TaskParam hwb_ZLDel(ZL zl) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.DelYKQZL(zl, RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_hwb_ZLDel";
        }
        return taskParam;
    }

    public static TaskParam hwb_ZLEdit(ZL zl) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.EditYKQZL(zl, RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_hwb_ZLEdit";
        }
        return taskParam;
    }

    /**
     * Removes a YKQ through DelYKQ; whether its ZL entries go with it depends on that method.
     */
    public static TaskParam hwb_YKQDel(YKQ ykq) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.DelYKQ(ykq, RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_hwb_YKQDel";
        }
        return taskParam;
    }

    /**
     * Starts the cjkg_ group, whose methods all pass the device and GUS_CODE; only cjkg_Bind adds
     * a Place.
     */
    public static TaskParam cjkg_getcj(DEVICES sb) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.getCJ(sb, RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_cjkg_getcj";
        }
        return taskParam;
    }

    public static TaskParam cjkg_do(DEVICES sb) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.doCJ(sb, RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_cjkg_do";
        }
        return taskParam;
    }

    public static TaskParam cjkg_delBind(DEVICES sb) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.delCJ(sb, RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_cjkg_delBind";
        }
        return taskParam;
    }

    /**
     * The Place goes between the device and GUS_CODE in the setBdCJ call.
     */
    public static TaskParam cjkg_Bind(DEVICES sb, Place p) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.setBdCJ(sb, p, RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_cjkg_Bind";
        }
        return taskParam;
    }

    /**
     * Uses SSBLS instead of SDevies and sends only sb.SBZ_CODE, so the lookup does not depend on
     * RunContext.us.
     */
    public static TaskParam ls_get(DEVICES sb) {
        SSBLS s = new SSBLS();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.Searchls(sb.SBZ_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_ls_get";
        }
        return taskParam;
    }

    /**
     * Same as ls_get, but calls Searchls1 instead of Searchls.
     */
    public static TaskParam lsn_get(DEVICES sb) {
        SSBLS s = new SSBLS();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.Searchls1(sb.SBZ_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_lsn_get";
        }
        return taskParam;
    }

    /**
     * Passes RunContext.us first and the VSB second to GetAddNum.
     */
    public static TaskParam getAddnum(VSB sb) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.GetAddNum(RunContext.us, sb);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_ls_get";
        }
        return taskParam;
    }

    /**
     * Sends the device, GUS_CODE, name and code to setKtXX; the argument order matches SetTs.
     */
    public static TaskParam setKtxx(DEVICES sb,String name, String code) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.setKtXX(sb, RunContext.us.GUS_CODE, name, code);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_setKtxx";
        }
        return taskParam;
    }

    /**
     * Passes the device and the whole RunContext.us to GetKGXX.
     */
    public static TaskParam GetKG_XX(DEVICES sb) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.GetKGXX(sb,RunContext.us);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码GetKG_XX";
        }
        return taskParam;
    }

    /**
     * The three strings go to setDjs in the order first, second, third, after code and
     * RunContext.us.
     */
    public static TaskParam SetKG_DJS(String code,String first,String second,String third) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.setDjs(code,RunContext.us,first,second,third);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码SetKG_DJS";
        }
        return taskParam;
    }

    /**
     * SetKG_QY and DelKG_ZL both take a VKGXX and pass it whole with RunContext.us.
     */
    public static TaskParam SetKG_QY(VKGXX xx) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.setZLqy(xx,RunContext.us);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码SetKG_QY";
        }
        return taskParam;
    }

    /**
     * Passes the bare code with RunContext.us; codes of this kind come from the list getKSMList
     * returns.
     */
    public static TaskParam BindKsml(String ksmlCode) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.bindKsml(ksmlCode,RunContext.us);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码BindKsml";
        }
        return taskParam;
    }

    public static TaskParam DelKG_ZL(VKGXX xx) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.delZL(xx,RunContext.us);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码DelKG_ZL";
        }
        return taskParam;
    }

    /**
     * Only the name and RunContext.us are sent.
     */
    public static TaskParam addKT(String name) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.addKT(RunContext.us,name);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_addKT";
        }
        return taskParam;
    }

    /**
     * getDoorState and setDoorState make the same argument pair, the device and RunContext.us; for
     * a set, the values to apply travel inside sb.
     */
    public static TaskParam getDoorState(DEVICES sb) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.getDoorState(sb,RunContext.us);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_getDoorState";
        }
        return taskParam;
    }

    public static TaskParam setDoorState(DEVICES sb) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.setDoorState(sb,RunContext.us);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_setDoorState";
        }
        return taskParam;
    }
    /**
     * Sends RunContext.us, the device, code, openTime and openIter in that order to setMusic.
     */
    public static TaskParam SetMusicState(DEVICES sb,String code,String openTime,String openIter) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.setMusic(RunContext.us,sb,code,openTime,openIter);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_setDoorState";
        }
        return taskParam;
    }

    /**
     * Only SBO_CODE is read from the VLockUser; the rest of the object is not sent.
     */
    public static TaskParam DelLockUser(VLockUser u) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.delLocalUser(u.SBO_CODE,RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_DelLockUser";
        }
        return taskParam;
    }

    /**
     * Sends SBO_CODE and SBO_NAME from the VLockUser with GUS_CODE between them, so a rename is
     * taken from u.SBO_NAME.
     */
    public static TaskParam editLocalUser(VLockUser u) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.editLocalUser(u.SBO_CODE,RunContext.us.GUS_CODE,u.SBO_NAME);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_editLocalUser";
        }
        return taskParam;
    }

    /**
     * Reads nothing from RunContext.us; the three strings are passed through in the order name,
     * sf, pw.
     */
    public static TaskParam addLocalUser(String name,String sf,String pw) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.addLocalUser(name,sf,pw);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_addLocalUser";
        }
        return taskParam;
    }

    /**
     * Reads the same pair as SetMusicState, the device and RunContext.us, through GetMusicState.
     */
    public static TaskParam GetMusicState(DEVICES sb) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.GetMusicState(sb,RunContext.us);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_setDoorState";
        }
        return taskParam;
    }

    /**
     * Passes only the VPlace to setkg_plan, so RunContext.us is not read.
     */
    public static TaskParam kg_saveZL(VPlace p) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.setkg_plan(p);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码kg_saveZL";
        }
        return taskParam;
    }

    /**
     * Passes the whole RunContext.us to GetSBLX.
     */
    public static TaskParam GetSBLX() {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.GetSBLX(RunContext.us);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_GetSBLX";
        }
        return taskParam;
    }

    //获取预约状态
    public static TaskParam GetYY(String code) {
        // Passes RunContext.us first and the caller's code second to getYY.
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.getYY(RunContext.us,code);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_GetYY";
        }
        return taskParam;
    }

    //修改预约
    public static TaskParam EditYY(String name,String iter) {
        // The name goes first and iter last, with GUS_CODE in the middle.
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.editYY(name,RunContext.us.GUS_CODE,iter);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_EditYY";
        }
        return taskParam;
    }

    //删除预约
    public static TaskParam delYY(String name) {
        // Identifies the entry by name alone, plus GUS_CODE.
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.delYY(name,RunContext.us.GUS_CODE);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_delYY";
        }
        return taskParam;
    }

    //添加预约
    public static TaskParam addYY(String name,String time) {
        // Sends name, GUS_CODE and time in that order to AddYY.
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.AddYY(name,RunContext.us.GUS_CODE,time);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_addYY";
        }
        return taskParam;
    }

    //设置预约
    public static TaskParam setYY(String code,String name) {
        // Sends code, GUS_CODE and name in that order; this differs from EditYY, where the name
        // comes first.
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.setYY(code,RunContext.us.GUS_CODE,name);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_setYY";
        }
        return taskParam;
    }

    /**
     * The password string goes to setDoorPwd last, after the device and RunContext.us.
     */
    public static TaskParam setDoorPwd(DEVICES sb,String PWD) {
        SDevies s = new SDevies();
        TaskParam taskParam = new TaskParam();
        try {
            taskParam.result = s.setDoorPwd(sb,RunContext.us,PWD);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskSb_setDoorPwd";
        }
        return taskParam;
    }
}
