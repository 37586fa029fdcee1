/*
 * Hilt module with two IMaterialVolume bindings told apart by qualifier. MaterialFromAi receives
 * MaterialVolumeToolImp(true), and MaterialFromOther receives MaterialVolumeToolImp(false).
 */
package com.melveren.pianoclass_student.di

import com.melveren.di.IMaterialVolume
import com.melveren.di.MaterialFromAi
import com.melveren.di.MaterialFromOther
import com.melveren.pianoclass_student.utils.MaterialVolumeToolImp

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object SVGHelperInjector {
    /**
     * These bindings are unscoped, so every injection point gets a fresh tool.
     */
    @Provides
    @MaterialFromAi
    fun injectMaterialVolumeFromAi(): IMaterialVolume {
        return MaterialVolumeToolImp(true)
    }

    @Provides
    @MaterialFromOther
    fun injectMaterialVolumeFromOther(): IMaterialVolume {
        return MaterialVolumeToolImp(false)
    }
}
