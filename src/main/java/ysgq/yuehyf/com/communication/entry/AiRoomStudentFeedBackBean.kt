/*
 * Models the student feedback reply as immutable data classes whose constructor parameters are all
 * required; only musicName and pastStudyInfos may be null. Each Music bundles one DecomposeItem,
 * one EvaluationPractice and one WholePractice. This matches the item shape of AiRoomAnalysisBean
 * but has no null defaults. FaultPositionVo reuses the fault detail type of
 * ElectronicUserFaultBean, so reshaping that class changes this one too.
 */
package ysgq.yuehyf.com.communication.entry

data class AiRoomStudentFeedBackBean(
    val replyCode: String,
    val replyMsg: String,
    val resultData: ysgq.yuehyf.com.communication.entry.ResultData
) {
    data class ResultData(
        val faultPositionVo: FaultPositionVo,
        val musicList: List<Music>,
        val name: String,
        val pastStudyInfos: String?
    ) {
        /**
         * The list elements are the mutable FaultDetailDTOs, so copy() on this data class shares
         * the same list and elements rather than duplicating them.
         */
        data class FaultPositionVo(
            val faultDetailOnePage: List<ElectronicUserFaultBean.ResultDataDTO.FaultDetailDTOs>
        )

        data class Music(
            val decomposeItem: DecomposeItem,
            val duration: Int,
            val evaluationPractice: EvaluationPractice,
            val musicId: String,
            val musicName: String?,
            val startTime: String,
            val wholePractice: WholePractice
        ) {
            data class DecomposeItem(
                val faultDemonstration: Int,
                val faultMusic: Int,
                val lastFiveMin: Int,
                val phraseList: List<Phrase>,
                val phraseWrongList: List<PhraseWrong>,
                val pianoPlay: Int
            ) {
                data class Phrase(
                    val hand: Int,
                    val phrase: Int
                )

                /**
                 * PhraseWrong has the same fields as Phrase but is a separate type, so the
                 * generated equals never treats a Phrase and a PhraseWrong with equal hand and
                 * phrase as equal.
                 */
                data class PhraseWrong(
                    val hand: Int,
                    val phrase: Int
                )
            }

            data class EvaluationPractice(
                val filePath: String,
                val fluencyScore: Int,
                val gmnFilePath: String,
                val integrityScore: Int,
                val intonationScore: Int,
                val leftScore: Int,
                val rhythmScore: Int,
                val rightScore: Int,
                val score: Int,
                val speedScore: Int,
                val sumScore: Int,
                val xmlFile: String
            )

            data class WholePractice(
                val leftPractice: Int,
                val phraseList: List<Phrase>,
                val rightPractice: Int,
                val sumPractice: Int
            ) {
                data class Phrase(
                    val hand: Int,
                    val phrase: Int
                )
            }
        }
    }
}
