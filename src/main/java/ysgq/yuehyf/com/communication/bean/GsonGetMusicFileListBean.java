/*
 * Holds the file data for one piece of music under resultData. The nested object groups several
 * lists of MusicMp3ListBean for accompaniment, demonstration, smart, courseware, explanation and
 * teaching-plan files. It also holds score file paths and ids, a sing-file object, a list of
 * MusicListBean, and Integer codes for platform, course type, teaching type and the assistant
 * flag. All fields are null until set, except that getIsAssistant substitutes 0 for a null flag.
 * Each getter returns the stored reference itself, so changes a caller makes to a returned list
 * show up in the bean.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;

public class GsonGetMusicFileListBean extends GsonBaseBean {

    /**
     * resultData : {"accompanyFileList":[],"demonstrationFileList":[],"jobName":"多和弦1111","musicItemList":[],"musicLibraryId":"1","musicId":"1","smartAccompanyFileList":[]}
     */

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {
        /**
         * accompanyFileList : []
         * demonstrationFileList : []
         * jobName : 多和弦1111
         * musicItemList : []
         * musicLibraryId : 1
         * musicId : 1
         * smartAccompanyFileList : []
         */

        private List<MusicMp3ListBean> audioAccompanyFileList;
        private List<MusicMp3ListBean> accompanyFileList;
        private List<MusicMp3ListBean> demonstrationFileList;
        private List<MusicMp3ListBean> smartFileList;
        private List<MusicMp3ListBean> courseWareFileList;//课件
        private List<MusicMp3ListBean> interpretationFileList;//讲解
        private List<MusicMp3ListBean> teachingPlanFileList;//教案
        private String electronicMusicFile;//电子琴谱
        private String electronicMusicFileId;//电子琴谱Id
        /**
         * These ApiModelProperty notes are SOURCE-retained and have no effect at runtime; only the
         * field values matter.
         */
        @ApiModelProperty(value = "适用软件名称")
        private Integer classPlatform; //适用软件名称

        /**
         * Unlike isAssistant, courseType has no default in its getter, so it returns null when
         * unset; unboxing it into an int would then throw.
         */
        @ApiModelProperty(value = "课程类型 1 单排 2 双排 3 制作")
        private Integer courseType;//课程类型 1 单排 2 双排 3 制作

        /**
         * The codes are 0, 1 and 2, and null when unset, so code that switches on an unboxed value
         * must handle null first.
         */
        @ApiModelProperty(value = "课件类别(0:教案,1:拓展课件,2:课件)")
        private Integer teachingType;//课件类别(0:教案,1:拓展课件,2:课件)

        public Integer getTeachingType() {
            return teachingType;
        }

        public void setTeachingType(Integer teachingType) {
            this.teachingType = teachingType;
        }

        public Integer getCourseType() {
            return courseType;
        }

        public void setCourseType(Integer courseType) {
            this.courseType = courseType;
        }


        public Integer getClassPlatform() {
            return classPlatform;
        }

        public void setClassPlatform(Integer classPlatform) {
            this.classPlatform = classPlatform;
        }




        @ApiModelProperty(value = "是否是助弹任务(0:不是1:是)")
        private Integer isAssistant;

        public Integer getIsAssistant() {
            // A null flag reads as 0, meaning not an assistant task. The 0 is a newly allocated
            // Integer, so compare it with equals or intValue, not with ==.
            return isAssistant == null ? new Integer(0):isAssistant;
        }

        public void setIsAssistant(Integer isAssistant) {
            this.isAssistant = isAssistant;
        }

        public String getGmnFilePath() {
            return gmnFilePath;
        }

        public void setGmnFilePath(String gmnFilePath) {
            this.gmnFilePath = gmnFilePath;
        }

        /**
         * The field is declared after its accessors; in Java the position of a field does not
         * change its behaviour.
         */
        private String gmnFilePath;

        public SingMusicFile getSingMusicFile() {
            return singMusicFile;
        }

        public void setSingMusicFile(SingMusicFile singMusicFile) {
            this.singMusicFile = singMusicFile;
        }

        private SingMusicFile singMusicFile;

        /**
         * These four identifiers and names are plain strings that the setters store unchanged,
         * with no trimming or checks.
         */
        private String job;

        private String name;

        private String musicId;

        private String musiclibraryId;

        /**
         * Music items use MusicListBean, the element type used by GsonGetMusicBoxDetailBean, not
         * the MusicMp3ListBean type of the file lists.
         */
        private List<MusicListBean> musicItemList;




        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMusicId() {
            return musicId;
        }

        public void setMusicId(String musicId) {
            this.musicId = musicId;
        }

        public String getMusiclibraryId() {
            return musiclibraryId;
        }

        public void setMusiclibraryId(String musiclibraryId) {
            this.musiclibraryId = musiclibraryId;
        }

        public List<MusicListBean> getMusicItemList() {
            return musicItemList;
        }

        public void setMusicItemList(List<MusicListBean> musicItemList) {
            this.musicItemList = musicItemList;
        }

        public List<MusicMp3ListBean> getAudioAccompanyFileList() {
            return audioAccompanyFileList;
        }

        public void setAudioAccompanyFileList(List<MusicMp3ListBean> audioAccompanyFileList) {
            this.audioAccompanyFileList = audioAccompanyFileList;
        }

        public List<MusicMp3ListBean> getAccompanyFileList() {
            return accompanyFileList;
        }

        public void setAccompanyFileList(List<MusicMp3ListBean> accompanyFileList) {
            this.accompanyFileList = accompanyFileList;
        }

        public List<MusicMp3ListBean> getDemonstrationFileList() {
            return demonstrationFileList;
        }

        public void setDemonstrationFileList(List<MusicMp3ListBean> demonstrationFileList) {
            this.demonstrationFileList = demonstrationFileList;
        }

        public List<MusicMp3ListBean> getSmartFileList() {
            return smartFileList;
        }

        public void setSmartFileList(List<MusicMp3ListBean> smartFileList) {
            this.smartFileList = smartFileList;
        }

        public List<MusicMp3ListBean> getCourseWareFileList() {
            return courseWareFileList;
        }

        public void setCourseWareFileList(List<MusicMp3ListBean> courseWareFileList) {
            this.courseWareFileList = courseWareFileList;
        }

        public List<MusicMp3ListBean> getInterpretationFileList() {
            return interpretationFileList;
        }

        public void setInterpretationFileList(List<MusicMp3ListBean> interpretationFileList) {
            this.interpretationFileList = interpretationFileList;
        }

        public List<MusicMp3ListBean> getTeachingPlanFileList() {
            return teachingPlanFileList;
        }

        public void setTeachingPlanFileList(List<MusicMp3ListBean> teachingPlanFileList) {
            this.teachingPlanFileList = teachingPlanFileList;
        }

        public String getElectronicMusicFile() {
            return electronicMusicFile;
        }

        public void setElectronicMusicFile(String electronicMusicFile) {
            this.electronicMusicFile = electronicMusicFile;
        }

        public String getElectronicMusicFileId() {
            return electronicMusicFileId;
        }

        public void setElectronicMusicFileId(String electronicMusicFileId) {
            this.electronicMusicFileId = electronicMusicFileId;
        }


    }


}
