/*
 * Fragment whose argument hook and view hook are both empty, so it adds nothing to its base class.
 */
package com.melveren.feature_sheet_music.fragment

import android.os.Bundle
import com.example.commonlib.base.BaseFragment

class SheetAllFragment : BaseFragment() {

    override fun getIntentData(bundle: Bundle) {
    }

    override fun initView() {

    }
}
