/*
 * Holds a fault reply whose ResultDataDTO pairs a list of FaultDetailDTOs with a list of
 * UnskilledRegions, plus gmnFilePath, xmlFile and a hand that defaults to 3.
 * ElectronicTimeRangeData and AiRoomStudentFeedBackBean both use FaultDetailDTOs, and
 * ElectronicTimeRangeData also uses UnskilledRegions, so reshaping them changes those classes too.
 */
package ysgq.yuehyf.com.communication.entry

class ElectronicUserFaultBean {
    var replyCode:String? = null
    var replyMsg:String? = null
    var resultData: ResultDataDTO? = null

    class ResultDataDTO {
        var faultDetailDTOs: List<FaultDetailDTOs>? = null
        var gmnFilePath:String? = null
        var unfamiliarDTOS: List<UnskilledRegions>? = null
        var xmlFile: String? = null
        var hand:Int? = 3

        class FaultDetailDTOs {
            /**
             *
             * functionType : 0
             * pageNumber : 0
             * makeIndexKey : 0
             * lostHand : 0
             * status : 2
             * type : 3
             * wrongHand : 0
             * mapIndex : 0
             * mapIndexEnd : 1
             * tailType : 3
             */
            var functionType: Int = 0
            var pageNumber: Int = 0
            var makeIndexKey :Int = 0
            var lostHand : Int= 0
            var status : Int= 0
            var type : Int= 0
            var wrongHand : Int= 0//漏误按left /right /all
            var mapIndex : Int= 0
            var mapIndexEnd : Int= 0
            var tailType : Int= 0//尾形 1长形 2短形 3出现右手手指标 4出现左手手指 5出现左右手指标
            /**
             * staff, voice and phrase do not appear in the sample above, and they are the only
             * fields in this class with nonzero defaults: 2, 1 and 3.
             */
            var staff : Int= 2
            var voice:Int= 1
            var phrase:Int= 3

        }

        class UnskilledRegions {
            /**
             * startBeatTime : 0
             * endBeatTime : 4
             * startStaff : 0
             * endStaff : 0
             */
            var startBeatTime:Int= 0
            var endBeatTime:Int= 0
            var startStaff:Int= 0
            var endStaff:Int= 0
        }
    }
}
