/*
 * One content page's data: library items per category, plus recent entries on the first page.
 */
package com.melveren.pianoclass_student.view.category

import ysgq.yuehyf.com.communication.entry.LibraryListBean
import ysgq.yuehyf.com.communication.entry.practice.RecentPracticeBean

class QupuCategoryContentBean {
    var recent: List<RecentPracticeBean.ResultDataBean>? = null
    var musicLibrary: List<LibraryListBean>? = null
}
