package ysgq.yuehyf.com.communication.aibean

class FaultContentBean {
    /*"status":2, //故障mark 曲谱窗口 行数
	"type":2 ,//故障类型  默认错音4
	"makeIndexKey":3, //故障mark 曲谱窗口 页数
  "mapIndex":2, 整个乐谱中的索引位置，总谱索引
	"pageNumber":2, //曲谱窗口 总页数
	"wrongHand":1, //错误手转换时显示哪一只手型为错误手  1：左手  2：右手
	"lostHand":1, //漏演奏时显示哪一手丢失  1：左手  2：右手
	"tailType" : 2, //击键类型  21 弱指 22 反常
	"hastools" : 2  //工具类型  1 节拍器  2 图片显示
    "mapIndexEnd":3 //整个乐谱中的索引位置，总谱索引
    }*/

    var status = 0;
    var type = 0;//故障类型
    var makeIndexKey = 0;//故障mark曲谱窗口页数
    var mapIndex = 0
    var wrongHand = 0//错音时显示哪一只手型为错误手
    var lostHand = 0
    var tailType = 0 //击键类型  21 弱指 22 反常
    /**
     * The default 0 matches neither listed tool type.
     */
    var hastools = 0  //工具类型  1 节拍器  2 图片显示
    var mapIndexEnd = 0//终止总谱索引
    var pageNumber = 0
    /**
     * Unlike the fields above, these four start at nonzero defaults, so an unset value here does
     * not read as 0.
     */
    var staff:Int = 2
    var voice:Int = 1
    var phrase:Int = 3
    var frequency:Int = 1
}
