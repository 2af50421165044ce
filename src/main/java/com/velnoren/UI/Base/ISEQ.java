package com.velnoren.UI.Base;

import com.velnoren.VModels.VSEQ;

import java.util.List;

/**
 * Holds a list of VSEQ items and sets a task from type and data strings.
 */
public interface ISEQ {
    List<VSEQ> getSeqList();
    void setSeqList(List<VSEQ> list);
    void setSeqTask(String type, String data);
}
