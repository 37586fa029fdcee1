package com.melveren.pianoclass_student.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.commonlib.show
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.adapter.AIPianoTimeRankAdapter


import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ysgq.yuehyf.com.communication.bean.PracticeTimeStudentSortVO
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class AIPianoTimeRankFragment() : Fragment() {
    // The course id is kept in the arguments, so a fragment the system rebuilds has it too.
    constructor(courseId: String) : this() {
        arguments = Bundle().apply { putString("courseId", courseId) }
    }
    val courseId: String get() = requireArguments().getString("courseId")!!
    var pianoTimeRankAdapter: AIPianoTimeRankAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_rank, container, false)
    }

    // A new view gets a new adapter on the next load.
    override fun onDestroyView() {
        super.onDestroyView()
        pianoTimeRankAdapter = null
    }

    /**
     * The ranking is requested on every resume, so it refreshes each time the page comes back to
     * the front.
     */
    override fun onResume() {
        super.onResume()
        initPianoTimeAdapter()
    }


    private fun initPianoTimeAdapter() {
        RetrofitUtils.getInstance().studentAiPracticeTimeSort(courseId)
            .enqueue(object : Callback<PracticeTimeStudentSortVO?> {
                override fun onResponse(
                    call: Call<PracticeTimeStudentSortVO?>, response: Response<PracticeTimeStudentSortVO?>
                ) {
                    // A reply that comes after the view is gone, as when the user has left, is dropped.
                    if (view == null) return
                    // A reply with no body, such as an HTTP error, leaves the screen unchanged.
                    response.body()?.let {
                        // A null result or an empty list shows the no-data hint. A list from an
                        // earlier load stays as it is.
                        if (it.resultData == null || it.resultData.practiceTimeStudentSortVos.isEmpty()) {
                            view?.findViewById<TextView>(R.id.tv_no_data)?.show()
                        } else {
                            // The adapter and layout manager are set up once per view. Later
                            // loads only swap the data list.
                            if (pianoTimeRankAdapter == null) {
                                pianoTimeRankAdapter = AIPianoTimeRankAdapter(
                                    activity, it.resultData.practiceTimeStudentSortVos,
                                    R.layout.item_ai_piano_time_rank
                                )
                                // classTimeDuration is set only when the adapter is created, so
                                // later replies for the same view never update it.
                                pianoTimeRankAdapter?.setClassTimeDuration(it.resultData.duration)
                                view?.findViewById<RecyclerView>(R.id.rv_rank)?.layoutManager = LinearLayoutManager(activity)
                                view?.findViewById<RecyclerView>(R.id.rv_rank)?.adapter = pianoTimeRankAdapter
                            } else {
                                pianoTimeRankAdapter?.setmData(it.resultData.practiceTimeStudentSortVos)
                            }
                        }
                    }
                }

                // A failed request shows the same no-data hint as an empty reply.
                override fun onFailure(call: Call<PracticeTimeStudentSortVO?>, t: Throwable) {
                    Log.e("dqp", "学生端-练琴房练琴时长排名接口报错：${t.message}")
                    view?.findViewById<TextView>(R.id.tv_no_data)?.show()

                }
            })
    }
}
