/*
 * Holds an analysis reply as a tree of mutable holders whose fields all start with defaults. The
 * top level carries replyCode, replyMsg and one ResultDataDTO, which has a name and a list of
 * ItemListDTO entries. Each entry links one ComposeBean, one WholeBean and one EvaluationPractice.
 * Both practice beans use HandBean for their phrase lists.
 */
package ysgq.yuehyf.com.communication.entry

class AiRoomAnalysisBean {
    var replyCode: String? = null
    var replyMsg: String? = null
    var resultData: ResultDataDTO? = null

    class ResultDataDTO {
        var name: String? = null
        var musicList: List<ItemListDTO>? = null

        class ItemListDTO {
            var musicId: String? = null
            var musicName: String? = null
            var startTime: String? = null
            /**
             * startTime stays a nullable String, while duration is an Int that starts at 0.
             */
            var duration = 0
            var decomposeItem: ComposeBean? = null
            var wholePractice: WholeBean? = null
            var evaluationPractice: EvaluationPractice? = null
        }

        /**
         * Every score starts at 0 and the three path strings start empty rather than null, so a
         * fresh instance needs no null checks on these fields.
         */
        class EvaluationPractice{
            var score=0
            var leftScore=0
            var rightScore=0
            var speedScore=0
            var sumScore=0
            var intonationScore=0
            var rhythmScore=0
            var fluencyScore=0
            var integrityScore=0
            var filePath=""
            var xmlFile=""
            var gmnFilePath=""
        }

        class WholeBean {
            /**
             * leftPractice : 5
             * rightPractice : 5
             * sumPractice : 10
             * phraseList : [{"hand":3,"phrase":2}]
             */
            var leftPractice: Int = 0
            var rightPractice:Int = 0
            var sumPractice:Int = 0
            var phraseList: List<HandBean>? = null
        }

        class ComposeBean {
            /**
             * pianoPlay : 5
             * faultMusic : 2
             * faultDemonstration : 3
             * phraseList : [{"hand":3,"phrase":2}]
             * phraseWrongList : [{"hand":3,"phrase":2}]
             */
            var pianoPlay: Int = 0
            var faultMusic:Int = 0
            var faultDemonstration: Int = 0
            /**
             * lastFiveMin does not appear in the sample above, and like the other counts it starts
             * at 0.
             */
            var lastFiveMin: Int = 0
            var phraseList: List<HandBean>? = null
            var phraseWrongList: List<HandBean>? = null
        }

        class HandBean {
            /**
             * hand : 3
             * phrase : 2
             */
            var hand:Int= 0
            var phrase: Int= 0
        }
    }
}
