/*
 * Holds a student's talent results as plain values: the outer class wraps one nullable ResultData,
 * which carries a score, a single number and a list of numbers for each of seven measures. Every
 * field is nullable, so readers must null-check each value before use.
 */
package ysgq.yuehyf.com.communication.bean

data class StudentTalentInfo(
        val resultData: ResultData?
)
{
    /**
     * Each score is a String except learningAbilityScore, which is an Int, so the scores cannot
     * all be compared or formatted the same way.
     */
    data class ResultData(
            val attentionScore: String?,
            val fingerScore: String?,
            val id: String?,
            val learningAbilityScore: Int?,
            val multipleAttentionScoreNumbers: List<String>?,
            val multipleFingerNumbers: List<String>?,
            val multipleLearningAbilityNumbers: List<String>?,
            val multipleMusicalMemoryNumbers: List<String>?,
            val multipleMusicalVisionNumbers: List<String>?,
            val multiplePitchNumbers: List<String>?,
            val multipleRhythmNumbers: List<String>?,
            val musicalMemoryScore: String?,
            val musicalVisionScore: String?,
            val pitchScore: String?,
            val rhythmScore: String?,
            val singleAttentionScoreNumber: String?,
            val singleFingerNumber: String?,
            val singleLearningAbilityNumber: String?,
            val singleMusicalMemoryNumber: String?,
            val singleMusicalVisionNumber: String?,
            val singlePitchNumber: String?,
            val singleRhythmNumber: String?
    )
}
