/*
 * Holds the result part of a music file list response: one ResultDataBean with a song's name,
 * library id, several audio file lists, score file paths, and singing, phrase and drum data. The
 * outer class adds only the resultData field to what GsonBaseBean carries. Every member of the
 * nested bean is a plain field with a getter and setter, so no method here checks, copies or
 * changes a value on the way in or out.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.DrumAudio;
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;
import ysgq.yuehyf.com.communication.entry.SingDivideBean;
import ysgq.yuehyf.com.communication.entry.phrase.MusicPhraseInfo;

public class GsonGetMusicFileListBean2 extends GsonBaseBean {

    /**
     * Stays null until set, so callers must check it before reading any nested field.
     */
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    /**
     * Static nested type, so it can be created and passed around without an outer
     * GsonGetMusicFileListBean2 instance.
     */
    public static class ResultDataBean {
        private String name;
        private String musiclibraryId;
        /**
         * smartFileList, accompanyFileList and audioAccompanyFileList share the element type
         * MusicMp3ListBean but are separate fields. Each getter returns the stored list itself, so
         * changes a caller makes to it show in this bean.
         */
        private List<MusicMp3ListBean> smartFileList;
        private List<MusicMp3ListBean> accompanyFileList;
        /*是否为播放中歌曲 0为未播放,1为播放*/
        private int isPlay = 0;

        /**
         * gmnFilePath, easyXmlFilePath and electronicMusicFile are kept as plain strings and are
         * null until set.
         */
        private String gmnFilePath;
        private SingMusicFile singMusicFile;//唱歌用文件

        private List<SingDivideBean> singDivideList;

        private MusicPhraseInfo musicPhraseInfoVO;//中文简谱

        private List<MusicMp3ListBean> audioAccompanyFileList;// 互动伴奏文件列表

        public DrumAudio getDrumAudio() {
            return drumAudio;
        }

        public void setDrumAudio(DrumAudio drumAudio) {
            this.drumAudio = drumAudio;
        }

        /**
         * Declared after its accessors; Java allows this, so the field's place in the class has no
         * effect on them.
         */
        private DrumAudio drumAudio;//鼓点

        public List<SingDivideBean> getSingDivideList() {
            return singDivideList;
        }

        public List<MusicMp3ListBean> getAudioAccompanyFileList() {
            return audioAccompanyFileList;
        }

        public void setAudioAccompanyFileList(List<MusicMp3ListBean> audioAccompanyFileList) {
            this.audioAccompanyFileList = audioAccompanyFileList;
        }

        public void setSingDivideList(List<SingDivideBean> singDivideList) {
            this.singDivideList = singDivideList;
        }

        public MusicPhraseInfo getMusicPhraseInfoVO() {
            return musicPhraseInfoVO;
        }

        public void setMusicPhraseInfoVO(MusicPhraseInfo musicPhraseInfoVO) {
            this.musicPhraseInfoVO = musicPhraseInfoVO;
        }

        private String easyXmlFilePath;//中文简谱文件名
        private String electronicMusicFile;//简谱文件名

        public String getGmnFilePath() {
            return gmnFilePath;
        }

        public void setGmnFilePath(String gmnFilePath) {
            this.gmnFilePath = gmnFilePath;
        }

        public SingMusicFile getSingMusicFile() {
            return singMusicFile;
        }

        public void setSingMusicFile(SingMusicFile singMusicFile) {
            this.singMusicFile = singMusicFile;
        }

        public String getEasyXmlFilePath() {
            return easyXmlFilePath;
        }

        public void setEasyXmlFilePath(String easyXmlFilePath) {
            this.easyXmlFilePath = easyXmlFilePath;
        }

        public String getElectronicMusicFile() {
            return electronicMusicFile;
        }

        public void setElectronicMusicFile(String electronicMusicFile) {
            this.electronicMusicFile = electronicMusicFile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMusiclibraryId() {
            return musiclibraryId;
        }

        public void setMusiclibraryId(String musiclibraryId) {
            this.musiclibraryId = musiclibraryId;
        }

        public List<MusicMp3ListBean> getAccompanyFileList() {
            return accompanyFileList;
        }

        public void setAccompanyFileList(List<MusicMp3ListBean> accompanyFileList) {
            this.accompanyFileList = accompanyFileList;
        }

        public List<MusicMp3ListBean> getSmartFileList() {
            return smartFileList;
        }

        public void setSmartFileList(List<MusicMp3ListBean> smartFileList) {
            this.smartFileList = smartFileList;
        }

        /**
         * Returns 0 unless setIsPlay stored another value, because the field starts at 0 and
         * setIsPlay accepts any int without checking it.
         */
        public int getIsPlay() {
            return isPlay;
        }

        public void setIsPlay(int isPlay) {
            this.isPlay = isPlay;
        }

    }
}
