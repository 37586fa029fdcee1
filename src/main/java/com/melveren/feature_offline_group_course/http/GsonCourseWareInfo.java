package com.melveren.feature_offline_group_course.http;

import com.melveren.feature_offline_group_course.adapter.IGroupClassMaterialEntity;

import java.util.List;

import ysgq.yuehyf.com.communication.bean.GsonBaseBean;

/**
 * Courseware of one step of an offline group class (music-api/mobile/eduLibrary/getCourseWareByBusiId).
 */
public class GsonCourseWareInfo extends GsonBaseBean {

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    /**
     * 一个步骤的课件信息
     */
    public static class ResultDataBean {
        private List<String> textbookCourseSteps;
        private List<CourseWareDetailVosBean> courseWareDetailVos;
        private int courseWareType;
        private String textbookCourseId;
        private int duration;
        private String name;
        private String timbreId;

        /**
         * busiIds of every step of the textbook course, in order.
         */
        public List<String> getTextbookCourseSteps() {
            return textbookCourseSteps;
        }

        public void setTextbookCourseSteps(List<String> textbookCourseSteps) {
            this.textbookCourseSteps = textbookCourseSteps;
        }

        public List<CourseWareDetailVosBean> getCourseWareDetailVos() {
            return courseWareDetailVos;
        }

        public void setCourseWareDetailVos(List<CourseWareDetailVosBean> courseWareDetailVos) {
            this.courseWareDetailVos = courseWareDetailVos;
        }

        /**
         * 1 image courseware, anything else PPT.
         */
        public int getCourseWareType() {
            return courseWareType;
        }

        public void setCourseWareType(int courseWareType) {
            this.courseWareType = courseWareType;
        }

        public String getTextbookCourseId() {
            return textbookCourseId;
        }

        public void setTextbookCourseId(String textbookCourseId) {
            this.textbookCourseId = textbookCourseId;
        }

        /**
         * Class time of the textbook course in seconds.
         */
        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Timbre the piano room opens with.
         */
        public String getTimbreId() {
            return timbreId;
        }

        public void setTimbreId(String timbreId) {
            this.timbreId = timbreId;
        }

    /**
     * 一个课件
     */
    public static class CourseWareDetailVosBean {
        private MatterDetailVoBean matterDetailVo;

        public MatterDetailVoBean getMatterDetailVo() {
            return matterDetailVo;
        }

        public void setMatterDetailVo(MatterDetailVoBean matterDetailVo) {
            this.matterDetailVo = matterDetailVo;
        }

        /**
         * 课件素材：课件文件与音视频、演示、伴奏、助弹附件
         */
        public static class MatterDetailVoBean {
            private List<CourseCoursewaresBean> courseCoursewares;
            private List<CourseSoundVideos> courseSoundVideos;
            private List<CourseVideosBean> courseVideos;
            private List<CourseCaseVideo> courseCaseVideos;
            private List<EduTextbookCourseAccompanysBean> eduTextbookCourseAccompanys;
            private List<EduTextbookCourseAssistsBean> eduTextbookCourseAssists;

            public List<CourseCoursewaresBean> getCourseCoursewares() {
                return courseCoursewares;
            }

            public void setCourseCoursewares(List<CourseCoursewaresBean> courseCoursewares) {
                this.courseCoursewares = courseCoursewares;
            }

            public List<CourseSoundVideos> getCourseSoundVideos() {
                return courseSoundVideos;
            }

            public void setCourseSoundVideos(List<CourseSoundVideos> courseSoundVideos) {
                this.courseSoundVideos = courseSoundVideos;
            }

            public List<CourseVideosBean> getCourseVideos() {
                return courseVideos;
            }

            public void setCourseVideos(List<CourseVideosBean> courseVideos) {
                this.courseVideos = courseVideos;
            }

            public List<CourseCaseVideo> getCourseCaseVideos() {
                return courseCaseVideos;
            }

            public void setCourseCaseVideos(List<CourseCaseVideo> courseCaseVideos) {
                this.courseCaseVideos = courseCaseVideos;
            }

            public List<EduTextbookCourseAccompanysBean> getEduTextbookCourseAccompanys() {
                return eduTextbookCourseAccompanys;
            }

            public void setEduTextbookCourseAccompanys(List<EduTextbookCourseAccompanysBean> eduTextbookCourseAccompanys) {
                this.eduTextbookCourseAccompanys = eduTextbookCourseAccompanys;
            }

            public List<EduTextbookCourseAssistsBean> getEduTextbookCourseAssists() {
                return eduTextbookCourseAssists;
            }

            public void setEduTextbookCourseAssists(List<EduTextbookCourseAssistsBean> eduTextbookCourseAssists) {
                this.eduTextbookCourseAssists = eduTextbookCourseAssists;
            }

            /**
             * 音频素材
             */
            public static class CourseSoundVideos implements IGroupClassMaterialEntity {
                private String id;
                private String name;
                private String filePath;
                private String filePathM3u8;
                private Integer fileFormat;
                private String durationStr;
                private String midiFileName;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getFilePath() {
                    return filePath;
                }

                public void setFilePath(String filePath) {
                    this.filePath = filePath;
                }

                /**
                 * Path of the encrypted m3u8 playlist; a path not starting with http is decrypted with the
     * issued secret key before it is played.
                 */
                public String getFilePathM3u8() {
                    return filePathM3u8;
                }

                public void setFilePathM3u8(String filePathM3u8) {
                    this.filePathM3u8 = filePathM3u8;
                }

                /**
                 * 1 audio, 2 video (opened in the landscape video page).
                 */
                public Integer getFileFormat() {
                    return fileFormat;
                }

                public void setFileFormat(Integer fileFormat) {
                    this.fileFormat = fileFormat;
                }

                /**
                 * Duration as shown in the pick list.
                 */
                public String getDurationStr() {
                    return durationStr;
                }

                public void setDurationStr(String durationStr) {
                    this.durationStr = durationStr;
                }

                /**
                 * MIDI file played along with a video.
                 */
                public String getMidiFileName() {
                    return midiFileName;
                }

                public void setMidiFileName(String midiFileName) {
                    this.midiFileName = midiFileName;
                }

            }

            /**
             * 课件视频（教学视频）
             */
            public static class CourseVideosBean implements IGroupClassMaterialEntity {
                private String id;
                private String name;
                private String filePath;
                private String filePathM3u8;
                private Integer fileFormat;
                private String durationStr;
                private String midiFileName;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getFilePath() {
                    return filePath;
                }

                public void setFilePath(String filePath) {
                    this.filePath = filePath;
                }

                /**
                 * Path of the encrypted m3u8 playlist; a path not starting with http is decrypted with the
     * issued secret key before it is played.
                 */
                public String getFilePathM3u8() {
                    return filePathM3u8;
                }

                public void setFilePathM3u8(String filePathM3u8) {
                    this.filePathM3u8 = filePathM3u8;
                }

                /**
                 * 1 audio, 2 video (opened in the landscape video page).
                 */
                public Integer getFileFormat() {
                    return fileFormat;
                }

                public void setFileFormat(Integer fileFormat) {
                    this.fileFormat = fileFormat;
                }

                /**
                 * Duration as shown in the pick list.
                 */
                public String getDurationStr() {
                    return durationStr;
                }

                public void setDurationStr(String durationStr) {
                    this.durationStr = durationStr;
                }

                /**
                 * MIDI file played along with a video.
                 */
                public String getMidiFileName() {
                    return midiFileName;
                }

                public void setMidiFileName(String midiFileName) {
                    this.midiFileName = midiFileName;
                }

            }

            /**
             * 演示视频
             */
            public static class CourseCaseVideo implements IGroupClassMaterialEntity {
                private String id;
                private String name;
                private String filePath;
                private String filePathM3u8;
                private Integer fileFormat;
                private String durationStr;
                private String midiFileName;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getFilePath() {
                    return filePath;
                }

                public void setFilePath(String filePath) {
                    this.filePath = filePath;
                }

                /**
                 * Path of the encrypted m3u8 playlist; a path not starting with http is decrypted with the
     * issued secret key before it is played.
                 */
                public String getFilePathM3u8() {
                    return filePathM3u8;
                }

                public void setFilePathM3u8(String filePathM3u8) {
                    this.filePathM3u8 = filePathM3u8;
                }

                /**
                 * 1 audio, 2 video (opened in the landscape video page).
                 */
                public Integer getFileFormat() {
                    return fileFormat;
                }

                public void setFileFormat(Integer fileFormat) {
                    this.fileFormat = fileFormat;
                }

                /**
                 * Duration as shown in the pick list.
                 */
                public String getDurationStr() {
                    return durationStr;
                }

                public void setDurationStr(String durationStr) {
                    this.durationStr = durationStr;
                }

                /**
                 * MIDI file played along with a video.
                 */
                public String getMidiFileName() {
                    return midiFileName;
                }

                public void setMidiFileName(String midiFileName) {
                    this.midiFileName = midiFileName;
                }

            }

            /**
             * 伴奏：mp3 或 MIDI 文件
             */
            public static class EduTextbookCourseAccompanysBean implements IGroupClassMaterialEntity {
                private String id;
                private String name;
                private String filePath;
                private String filePathM3u8;
                private Integer fileFormat;
                private String durationStr;
                private String midiFileName;
                private int speed;
                private String beat;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getFilePath() {
                    return filePath;
                }

                public void setFilePath(String filePath) {
                    this.filePath = filePath;
                }

                /**
                 * Path of the encrypted m3u8 playlist; a path not starting with http is decrypted with the
     * issued secret key before it is played.
                 */
                public String getFilePathM3u8() {
                    return filePathM3u8;
                }

                public void setFilePathM3u8(String filePathM3u8) {
                    this.filePathM3u8 = filePathM3u8;
                }

                /**
                 * 1 audio, 2 video (opened in the landscape video page).
                 */
                public Integer getFileFormat() {
                    return fileFormat;
                }

                public void setFileFormat(Integer fileFormat) {
                    this.fileFormat = fileFormat;
                }

                /**
                 * Duration as shown in the pick list.
                 */
                public String getDurationStr() {
                    return durationStr;
                }

                public void setDurationStr(String durationStr) {
                    this.durationStr = durationStr;
                }

                /**
                 * MIDI file played along with a video.
                 */
                public String getMidiFileName() {
                    return midiFileName;
                }

                public void setMidiFileName(String midiFileName) {
                    this.midiFileName = midiFileName;
                }

                /**
                 * Tempo in bpm.
                 */
                public int getSpeed() {
                    return speed;
                }

                public void setSpeed(int speed) {
                    this.speed = speed;
                }

                /**
                 * Metre, e.g. "4/4".
                 */
                public String getBeat() {
                    return beat;
                }

                public void setBeat(String beat) {
                    this.beat = beat;
                }

            }

            /**
             * 助弹：MIDI 文件
             */
            public static class EduTextbookCourseAssistsBean implements IGroupClassMaterialEntity {
                private String id;
                private String name;
                private String filePath;
                private String filePathM3u8;
                private Integer fileFormat;
                private String durationStr;
                private String midiFileName;
                private int speed;
                private String beat;
                private int hand;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getFilePath() {
                    return filePath;
                }

                public void setFilePath(String filePath) {
                    this.filePath = filePath;
                }

                /**
                 * Path of the encrypted m3u8 playlist; a path not starting with http is decrypted with the
     * issued secret key before it is played.
                 */
                public String getFilePathM3u8() {
                    return filePathM3u8;
                }

                public void setFilePathM3u8(String filePathM3u8) {
                    this.filePathM3u8 = filePathM3u8;
                }

                /**
                 * 1 audio, 2 video (opened in the landscape video page).
                 */
                public Integer getFileFormat() {
                    return fileFormat;
                }

                public void setFileFormat(Integer fileFormat) {
                    this.fileFormat = fileFormat;
                }

                /**
                 * Duration as shown in the pick list.
                 */
                public String getDurationStr() {
                    return durationStr;
                }

                public void setDurationStr(String durationStr) {
                    this.durationStr = durationStr;
                }

                /**
                 * MIDI file played along with a video.
                 */
                public String getMidiFileName() {
                    return midiFileName;
                }

                public void setMidiFileName(String midiFileName) {
                    this.midiFileName = midiFileName;
                }

                /**
                 * Tempo in bpm.
                 */
                public int getSpeed() {
                    return speed;
                }

                public void setSpeed(int speed) {
                    this.speed = speed;
                }

                /**
                 * Metre, e.g. "4/4".
                 */
                public String getBeat() {
                    return beat;
                }

                public void setBeat(String beat) {
                    this.beat = beat;
                }

                /**
                 * Hand the assist plays for the student.
                 */
                public int getHand() {
                    return hand;
                }

                public void setHand(int hand) {
                    this.hand = hand;
                }

            }

            /**
             * 课件文件：图片地址，或PPT的文档id
             */
            public static class CourseCoursewaresBean {
                private String filePath;
                private String fileId;
                private String msg;
                private int code;

                public String getFilePath() {
                    return filePath;
                }

                public void setFilePath(String filePath) {
                    this.filePath = filePath;
                }

                /**
                 * Document id in the document service (PPT courseware).
                 */
                public String getFileId() {
                    return fileId;
                }

                public void setFileId(String fileId) {
                    this.fileId = fileId;
                }

                /**
                 * Message of the document conversion.
                 */
                public String getMsg() {
                    return msg;
                }

                public void setMsg(String msg) {
                    this.msg = msg;
                }

                /**
                 * Conversion state of the document; 16 means ready to show.
                 */
                public int getCode() {
                    return code;
                }

                public void setCode(int code) {
                    this.code = code;
                }

            }
        }
    }
    }
}
