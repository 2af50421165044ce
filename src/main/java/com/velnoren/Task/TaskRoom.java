/*
 * Wraps each room-related call on an SF object in a uniform result holder. Every static method
 * builds a fresh TaskParam and a fresh SF, makes one SF call, and stores its return value in
 * result. Any exception is caught and turned into a fixed message in err, so callers check err
 * instead of handling exceptions; this includes a NullPointerException from a null argument or a
 * null RunContext.us. Most methods read RunContext.us.GUS_CODE at call time, so that shared state
 * must be filled before they run.
 */
package com.velnoren.Task;

import com.velnoren.BLL.SF;
import com.velnoren.MODELS.DEVICES;
import com.velnoren.MODELS.FJ;
import com.velnoren.MODELS.Place;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.UI.Share.RunContext;

public class TaskRoom {
    /**
     * Passes the account code and the ROO_CODE of the given FJ to SF.GetPlaceList. Because
     * fj.ROO_CODE is read inside the try, a null fj ends up as the error message rather than a
     * thrown exception.
     */
    public static TaskParam GetPlaceList(FJ fj){
        TaskParam taskParam =new TaskParam();
        SF roomService=new SF();
        try{
            taskParam.result= roomService.GetPlaceList(RunContext.us.GUS_CODE,fj.ROO_CODE);
        }catch (Exception ex) {
            taskParam.err = "请检查网络错误代码TaskRoom_GetSBList";
        }
        return taskParam;
    }
    /**
     * Takes the same inputs as GetPlaceList but routes them to SF.Search, and on failure it sets
     * the same error text.
     */
    public static TaskParam GetList(FJ fj){
        TaskParam taskParam =new TaskParam();
        SF roomService=new SF();
        try{
            taskParam.result= roomService.Search(RunContext.us.GUS_CODE,fj.ROO_CODE);
        }catch (Exception ex) {
            taskParam.err = "请检查网络错误代码TaskRoom_GetSBList";
        }
        return taskParam;
    }


    /**
     * The ID and Seq strings are forwarded unparsed, together with the whole RunContext.us object
     * rather than only its GUS_CODE.
     */
    public static TaskParam SetSeq(String ID,String Seq) {
        SF roomService=new SF();
        TaskParam taskParam =new TaskParam();
        try{
            taskParam.result= roomService.setSeq(ID,Seq,RunContext.us);
        }catch (Exception ex) {
            taskParam.err = "请检查网络错误代码TaskFJ_SetSeq";
        }
        return taskParam;
    }
    /**
     * Mirrors SetSeq but calls SF.setSbSeq. Its error code begins with TaskFJ, so not every
     * failure from this class is tagged TaskRoom.
     */
    public static TaskParam SetSbSeq(String ID,String Seq) {
        SF roomService=new SF();
        TaskParam taskParam =new TaskParam();
        try{
            taskParam.result= roomService.setSbSeq(ID,Seq,RunContext.us);
        }catch (Exception ex) {
            taskParam.err = "请检查网络错误代码TaskFJ_SetSbSeq";
        }
        return taskParam;
    }
    /**
     * Overload of GetList keyed by a plain familyId string instead of an FJ; it calls SF.SearchFJ
     * and has its own error code.
     */
    public static TaskParam GetList(String familyId){
        TaskParam taskParam =new TaskParam();
        SF roomService=new SF();
        try{
            taskParam.result= roomService.SearchFJ(RunContext.us.GUS_CODE,familyId);
        }catch (Exception ex) {
            taskParam.err = "请检查网络错误代码TaskRoom_GetList";
        }
        return taskParam;
    }
    /**
     * The new ROO_NAME goes first and the account code second, the reverse of the argument order
     * the lookup methods use.
     */
    public static TaskParam addFJ(String ROO_NAME){
        TaskParam taskParam =new TaskParam();
        SF roomService=new SF();
        try{
            taskParam.result= roomService.AddFJ(ROO_NAME,RunContext.us.GUS_CODE);
        }catch (Exception ex) {
            taskParam.err = "请检查网络错误代码TaskRoom_addFJ";
        }
        return taskParam;
    }
    /**
     * The whole FJ is handed to SF.EditFJ, so the caller must fill in every field it sends.
     */
    public static TaskParam EditFJ(FJ Fj){
        TaskParam taskParam =new TaskParam();
        SF roomService=new SF();
        try{
            taskParam.result= roomService.EditFJ(Fj,RunContext.us.GUS_CODE);
        }catch (Exception ex) {
            taskParam.err = "请检查网络错误代码TaskRoom_EditFJ";
        }
        return taskParam;
    }
    public static TaskParam DelFJ(FJ Fj){
        TaskParam taskParam =new TaskParam();
        SF roomService=new SF();
        try{
            taskParam.result= roomService.DelFJ(Fj,RunContext.us.GUS_CODE);
        }catch (Exception ex) {
            taskParam.err = "请检查网络错误代码TaskRoom_DelFJ";
        }
        return taskParam;
    }

    /**
     * Sends the whole FJ to SF.getPlace rather than only its ROO_CODE, with the account code
     * first.
     */
    public static TaskParam GetPlace(FJ Fj){
        TaskParam taskParam =new TaskParam();
        SF roomService=new SF();
        try{
            taskParam.result= roomService.getPlace(RunContext.us.GUS_CODE,Fj);
        }catch (Exception ex) {
            taskParam.err = "请检查网络错误代码TaskRoom_GetPlace";
        }
        return taskParam;
    }
    /**
     * Same argument shape as GetPlace, sent to SF.Searchsb.
     */
    public static TaskParam GetSb(FJ Fj){
        TaskParam taskParam =new TaskParam();
        SF roomService=new SF();
        try{
            taskParam.result= roomService.Searchsb(RunContext.us.GUS_CODE,Fj);
        }catch (Exception ex) {
            taskParam.err = "请检查网络错误代码TaskRoom_GetSb";
        }
        return taskParam;
    }

    /**
     * Hands the FJ, the Place and the account code to SF.DelCJ; err stays unset on success, and
     * result holds whatever DelCJ returns.
     */
    public static TaskParam DelCj(FJ Fj, Place dt){
        TaskParam taskParam =new TaskParam();
        SF roomService=new SF();
        try{
            taskParam.result= roomService.DelCJ(Fj,dt,RunContext.us.GUS_CODE);
        }catch (Exception ex) {
            taskParam.err = "请检查网络错误代码TaskRoom_DelCj";
        }
        return taskParam;
    }
    /**
     * DEVICES counterpart of DelCj, routed to SF.DelSB.
     */
    public static TaskParam DelSb(FJ Fj, DEVICES dt){
        TaskParam taskParam =new TaskParam();
        SF roomService=new SF();
        try{
            taskParam.result= roomService.DelSB(Fj,dt,RunContext.us.GUS_CODE);
        }catch (Exception ex) {
            taskParam.err = "请检查网络错误代码TaskRoom_DelSb";
        }
        return taskParam;
    }
    /**
     * Forwards the FJ and the DEVICES object to SF.AddSB, with the account code last.
     */
    public static TaskParam addSb( FJ Fj, DEVICES dt){
        TaskParam taskParam =new TaskParam();
        SF roomService=new SF();
        try{
            taskParam.result= roomService.AddSB(Fj,dt,RunContext.us.GUS_CODE);
        }catch (Exception ex) {
            taskParam.err = "请检查网络错误代码TaskRoom_addSb";
        }
        return taskParam;
    }
    /**
     * Place counterpart of addSb, routed to SF.AddPlace.
     */
    public static TaskParam addCj( FJ Fj, Place p){
        TaskParam taskParam =new TaskParam();
        SF roomService=new SF();
        try{
            taskParam.result= roomService.AddPlace(Fj,p,RunContext.us.GUS_CODE);
        }catch (Exception ex) {
            taskParam.err = "请检查网络错误代码TaskRoom_addCj";
        }
        return taskParam;
    }
}
