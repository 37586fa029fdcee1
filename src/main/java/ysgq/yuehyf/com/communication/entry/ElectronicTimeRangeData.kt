/*
 * Holds a reply whose resultData is a list of ranges, each starting as 0 to 5 with isHave 0. Each
 * range's ErrorInfos repeats the fields of ElectronicUserFaultBean.ResultDataDTO and reuses its
 * fault and region types.
 */
package ysgq.yuehyf.com.communication.entry

class ElectronicTimeRangeData {

    var replyCode: String?= null
    var replyMsg: String? = null
    var resultData: List<ResultDataDTO>? = null

    class ResultDataDTO {
        var faultVO: ErrorInfos? = null
        var isHave: Int = 0
        var start: Int = 0
        var end: Int = 5

        class ErrorInfos {
            var faultDetailDTOs: List<ElectronicUserFaultBean.ResultDataDTO.FaultDetailDTOs>? = null
            var gmnFilePath: String? = null
            var unfamiliarDTOS: List<ElectronicUserFaultBean.ResultDataDTO.UnskilledRegions>? = null
            var xmlFile: String? = null
            var hand:Int? = 3
        }
    }

}
