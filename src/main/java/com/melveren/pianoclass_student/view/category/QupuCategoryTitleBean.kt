/*
 * A side-menu category label, plus whether the adapter highlights it.
 */
package com.melveren.pianoclass_student.view.category

class QupuCategoryTitleBean(var categoryName: String = "", var isSelected: Boolean = false)
