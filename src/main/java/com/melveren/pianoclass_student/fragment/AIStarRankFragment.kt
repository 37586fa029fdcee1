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
import com.melveren.pianoclass_student.adapter.AIStartRankAdapter


import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ysgq.yuehyf.com.communication.bean.EduCourseAiRewardSortVO
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class AIStarRankFragment() : Fragment() {
    // The course id is kept in the arguments, so a fragment the system rebuilds has it too.
    constructor(courseId: String) : this() {
        arguments = Bundle().apply { putString("courseId", courseId) }
    }
    val courseId: String get() = requireArguments().getString("courseId")!!
    var starRankAdapter: AIStartRankAdapter? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_rank, container, false)
    }

    // A new view gets a new adapter on the next load.
    override fun onDestroyView() {
        super.onDestroyView()
        starRankAdapter = null
    }


    /**
     * The ranking is requested on every resume, so returning to the page reloads it.
     */
    override fun onResume() {
        super.onResume()
        initStarAdapter()
    }

    fun initStarAdapter() {
        RetrofitUtils.getInstance().studentAiRewardSort(courseId)
            .enqueue(object : Callback<EduCourseAiRewardSortVO?> {
                override fun onResponse(
                    call: Call<EduCourseAiRewardSortVO?>, response: Response<EduCourseAiRewardSortVO?>
                ) {
                    // A reply that comes after the view is gone, as when the user has left, is dropped.
                    if (view == null) return
                    // A reply with no body, such as an HTTP error, changes nothing on screen.
                    response.body()?.let {
                        // A null or empty list shows the no-data hint, while any list from an
                        // earlier load stays visible.
                        if (it.resultData == null || it.resultData.isEmpty()) {
                            view?.findViewById<TextView>(R.id.tv_no_data)?.show()
                        } else {
                            // The first non-empty reply for each view creates the adapter and layout manager.
                            // Later replies only replace its data.
                            if (starRankAdapter == null) {
                                starRankAdapter = AIStartRankAdapter(
                                    activity, it.resultData,
                                    R.layout.item_ai_star_rank
                                )
                                view?.findViewById<RecyclerView>(R.id.rv_rank)?.layoutManager = LinearLayoutManager(activity)
                                view?.findViewById<RecyclerView>(R.id.rv_rank)?.adapter = starRankAdapter
                            } else {
                                starRankAdapter?.setmData(it.resultData)
                            }
                        }
                    }
                }

                // A failed request shows the same no-data hint as an empty reply.
                override fun onFailure(call: Call<EduCourseAiRewardSortVO?>, t: Throwable) {
                    Log.e("dqp", "学生端-练琴房星星排名接口报错：${t.message}")
                    view?.findViewById<TextView>(R.id.tv_no_data)?.show()

                }
            })
    }
}
