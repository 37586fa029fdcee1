/*
 * Runs a hot SharedFlow demo from a plain JVM main: one coroutine pushes A items into the private
 * mutable flow, and four collectors on the read-only view subscribe at staggered delays, each with
 * a different operator. Before that, main ranks a list of student beans.
 */
package com.melveren.pianoclass_student.activity.aiPractice

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import ysgq.yuehyf.com.communication.bean.RoomAiStudentVO

object Test {
    /**
     * Replay 2 with no extra buffer: a late collector first gets the two newest items, and with
     * DROP_LATEST emit never suspends but drops the new item while a lagging collector keeps the
     * buffer full.
     */
    private val priSharedFlow: MutableSharedFlow<A> =
        MutableSharedFlow<A>(2, 0,
            onBufferOverflow = BufferOverflow.DROP_LATEST)

    val sharedFlow: SharedFlow<A> = priSharedFlow.asSharedFlow()

    /**
     * The receiver's aa is "AA" on the first call and "new AA" on the second.
     */
    fun doTest(block: A.() -> Unit) {
        A().block()
        A("new AA").block()
        println("doTest End")
    }

    @JvmStatic
    fun main(args: Array<String>) {
        val list: java.util.ArrayList<RoomAiStudentVO.ResultDataBean> = ArrayList()
        var i = 1
        while (true) {
            val bean = RoomAiStudentVO.ResultDataBean()
            bean.userId = "$i"
            if (i % 3 ==0) {
            }
            list.add(bean)
            i++
            if (i > 10) break
        }

        if (list.size > 1) {
            // Ranks userId "9" first, then online beans, then the rest; ties keep insertion order
            // because the sort is stable.
            list.sortByDescending { i ->
                if (i.userId == "9") {
                    2 // 学生ID为9，排序值为2
                } else if (i.isOnLing) {
                    1 // 在线但学生ID不为9，排序值为1
                } else {
                    0 // 不在线，排序值为0
                }
            }
        }

        CoroutineScope(Dispatchers.IO).launch {
            println("订阅者1开始订阅")
            // A1 to A31 arrive with no pause, so from that burst debounce(200) passes only A31;
            // each later item is followed by 520 ms of silence and passes.
            sharedFlow
                .debounce(200)
                .collect { item ->
                    println("订阅者1 抗抖动:" + item.aa)
                }
        }

        var job: Job? = null
        job = GlobalScope.launch(Dispatchers.IO) {
            var i = 1
            while (true) {
                val a = A("A$i")
                println("被观察者发射数据：" + a.aa)
                priSharedFlow.emit(a)
                // The 70 paced items from A31 to A100 need 36.4 s, longer than the 8 s main waits.
                if (i > 30) {
                    delay(520)
                }
                i++
                if (i > 100) {
                    // the emitter stops itself after the last item
                    job!!.cancel()
                    break
                }
            }
        }

        CoroutineScope(Dispatchers.IO).launch {
            delay(500)
            println("订阅者2开始订阅")
            sharedFlow.collect {
                println("订阅者2:" + it.aa)
            }
        }

        CoroutineScope(Dispatchers.IO).launch {
            delay(1500)
            println("订阅者3开始订阅")
            // Strips the "A" prefix, so A45 becomes 45 and passes.
            sharedFlow.filter { it.aa.replace("A", "").toInt() % 5 == 0 }.collect {
                println("订阅者3 我筛选:" + it.aa)
            }
        }

        CoroutineScope(Dispatchers.IO).launch {
            delay(1800)
            println("订阅者4开始订阅")
            sharedFlow.map {
                it.aa.replace("A", "").toInt()
            }.collect {
                println("订阅者4 我转换:" + it)
            }
        }

        // Blocks the main thread for 8000 ms so the background coroutines can run before the final
        // print.
        runBlocking {
            withContext(Dispatchers.IO) {
                delay(8000)
            }
        }

        println("end finished!!")
    }

    class A {
        var aa: String = "AA"

        constructor()
        constructor(cs: String) {
            this.aa = cs
        }

        fun doSomeThining() {
            println("$aa doSomeThining")
        }
    }

    class B {
        val bb: String = "BB"

        fun doSomeThining() {
            println("$bb doSomeThining")
        }
    }
}
