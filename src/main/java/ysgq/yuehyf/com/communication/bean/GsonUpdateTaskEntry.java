/*
 * Holds the response to a task update, where resultData is one record naming the course, music and
 * task definition, plus numeric settings and completion results. Numbers are boxed Integers, so an
 * absent key stays null rather than becoming 0. Three completion flags are stored as Integers but
 * read back as Booleans by comparison with 1, while their setters still take Integers.
 */
package ysgq.yuehyf.com.communication.bean;

public class GsonUpdateTaskEntry extends GsonBaseBean {


    /**
     * resultData : {"isAccomplish":1,"accomplishScore":100,"accomplishNumber":1}
     */

    private ResultData resultData;

    public ResultData getResultData() {
        return resultData;
    }

    public void setResultData(ResultData resultData) {
        this.resultData = resultData;
    }

    /**
     * Inner, non-static class, so each instance holds a reference to an enclosing
     * GsonUpdateTaskEntry, and plain code must create it as outer.new ResultData().
     */
    public class ResultData {
        /**
         * accomplishScore : 100
         * accomplishNumber : 1
         */
        private String courseId;

        private String musicId;

        private String taskPianoDefinitionId;
        /**
         * taskType, hand, modelType and exerciseSpeed are returned as stored with no range check,
         * so callers unboxing them to int must handle null first.
         */
        private Integer taskType;
        private Integer hand;
        private Integer modelType;
        private Integer exerciseSpeed;
        private Integer isAccomplishAlone;
        private Integer isAccomplish;
        private Integer isValidNum;
        /**
         * In the sample above, accomplishScore 100 and accomplishNumber 1 pass through their
         * getters unchanged.
         */
        private Integer accomplishScore;
        private Integer accomplishNumber;


        public String getTaskPianoDefinitionId() {
            return taskPianoDefinitionId;
        }

        public void setTaskPianoDefinitionId(String taskPianoDefinitionId) {
            this.taskPianoDefinitionId = taskPianoDefinitionId;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getMusicId() {
            return musicId;
        }

        public void setMusicId(String musicId) {
            this.musicId = musicId;
        }

        public Integer getTaskType() {
            return taskType;
        }

        public void setTaskType(Integer taskType) {
            this.taskType = taskType;
        }

        public Integer getHand() {
            return hand;
        }

        public void setHand(Integer hand) {
            this.hand = hand;
        }

        public Integer getModelType() {
            return modelType;
        }

        public void setModelType(Integer modelType) {
            this.modelType = modelType;
        }

        public Integer getExerciseSpeed() {
            return exerciseSpeed;
        }

        public void setExerciseSpeed(Integer exerciseSpeed) {
            this.exerciseSpeed = exerciseSpeed;
        }

        /**
         * A null field reads as false here and in getIsValidNum. getIsAccomplish compares a null
         * Integer with 1, which unboxes it and throws NullPointerException, so its field must be set first.
         */
        public Boolean getIsAccomplishAlone() {
            // Integer == 1 compares by value because the int literal forces unboxing, so cached
            // and uncached Integer objects behave alike; a stored 2 gives false.
            return isAccomplishAlone != null && isAccomplishAlone == 1;
        }

        /**
         * The setter takes the raw Integer while the getter returns a Boolean, so a value read
         * back cannot be passed straight into this setter.
         */
        public void setIsAccomplishAlone(Integer isAccomplishAlone) {
            this.isAccomplishAlone = isAccomplishAlone;
        }

        public Integer getAccomplishNumber() {
            return accomplishNumber;
        }

        public void setAccomplishNumber(Integer accomplishNumber) {
            this.accomplishNumber = accomplishNumber;
        }

        public Integer getAccomplishScore() {
            return accomplishScore;
        }

        public void setAccomplishScore(Integer accomplishScore) {
            this.accomplishScore = accomplishScore;
        }

        public Boolean getIsAccomplish() {
            // Only a stored 1 yields true: the sample value isAccomplish 1 gives true, and 0 gives
            // false.
            return isAccomplish == 1;
        }

        public void setIsAccomplish(Integer isAccomplish) {
            this.isAccomplish = isAccomplish;
        }

        public Boolean getIsValidNum() {
            return isValidNum != null && isValidNum == 1;
        }

        public void setIsValidNum(Integer isValidNum) {
            this.isValidNum = isValidNum;
        }
    }


}
