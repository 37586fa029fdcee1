package ysgq.yuehyf.com.communication.bean

import java.io.Serializable

// modelType 训练模式 0:直接引入课程   1：专项练习（除7小节）  2：滚动复习：+7小节    3 智能陪弹
data class AIAfterPianoTaskDetail(
    var exerciseNumber:Int?,//练习次数
    var exerciseSpeed:Int?,//练习速度
    var score:Int?,//评分
    var modelType:Int=1,//练习模式
    var hand:Int?,//   1 左手    2右手  3双手
    var handNames:String?,
    var isPhrase:Int? ,//演奏模式  1 完整验证  2主难点  3 次难点
    var startPhrase:Int?,//起始乐句
    var endPhrase:Int?,//终止乐句
    var isOpenAssistAccompany:Int?,//是否打开智能陪弹
    var accomplishNumber:Int?,//完成数量
    var isAccomplishAlone:Int?//完成独立 0 1
):Serializable
