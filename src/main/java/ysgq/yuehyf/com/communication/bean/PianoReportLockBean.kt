/*
 * Gson-mapped response whose resultData, null until parsed, carries isLock and phoneNumber.
 */
package ysgq.yuehyf.com.communication.bean

class PianoReportLockBean : GsonBaseBean(){

    var resultData:ResultDataBean?=null
    inner class ResultDataBean{
        var isLock:Int = 0
        var phoneNumber:String = ""
    }
}
