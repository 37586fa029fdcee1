/*
 * Holds a list of MusicListBean under resultData. Each element describes one music item with
 * library and item ids, icon, paths, name, author and accompaniment name, as in the sample above.
 * Several elements can share the same musicLibraryId and musicItemId, so those two ids alone may
 * not identify one entry.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.MusicListBean;

public class GsonGetMusicBoxDetailBean extends GsonBaseBean {
    /**
     * resultData : [{"musicLibraryId":"1","musicItemId":"1","remark":"艾拉加油","musicIcon":"122_v","musicPath":"202101271415417388","demoPath":"2L0318.gmn","musicName":"艾拉加油","musicSchool":"基础","musicAuthor":"sadsa","accompanyName":"漳州"},{"musicLibraryId":"1","musicItemId":"1","remark":"艾拉加油1","musicIcon":"122_v1","musicPath":"202101271415417388","demoPath":"2L0318.gmn","musicName":"艾拉加油1","musicSchool":"基础","musicAuthor":"sadsa","accompanyName":"漳州"}]
     */

    private List<MusicListBean> resultData;

    public List<MusicListBean> getResultData() {
        return resultData;
    }

    public void setResultData(List<MusicListBean> resultData) {
        this.resultData = resultData;
    }


}
