/*
 * Title and page lists built together by convertData, plus the helper's index offset.
 */
package com.melveren.pianoclass_student.view.category

class QupuCategoryWrapper {
    var offset: Int = 0
    var title: List<QupuCategoryTitleBean>? = null
    var content: List<QupuCategoryContentBean>? = null
}
