/*
 * Holds a list of LibraryListBean under resultData, one element per music library. The getter
 * returns null until the list is set.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.LibraryListBean;

public class GsonAiMusicLibraryBoxBean extends GsonBaseBean {

    /**
     * resultData : [{"libraryName":"音乐基础","libraryType":1,"remark":"","musicLibraryId":"50"}]
     */

    private List<LibraryListBean> resultData;

    public List<LibraryListBean> getResultData() {
        return resultData;
    }

    public void setResultData(List<LibraryListBean> resultData) {
        this.resultData = resultData;
    }




}
