package com.melveren.pianoclass_student.di

import com.melveren.di.IMaterialVolume
import com.melveren.pianoclass_student.utils.MaterialVolumeToolImp

import dagger.Module
import dagger.Provides

@Module
object SVGHelperInjector {
    @Provides
    fun injectMaterialVolumeFromAi(): IMaterialVolume {
        // The two providers differ only in the Boolean passed to MaterialVolumeToolImp.
        return MaterialVolumeToolImp(true)
    }

    @Provides
    fun injectMaterialVolumeFromOther(): IMaterialVolume {
        return MaterialVolumeToolImp(false)
    }
}
