/*
 * Hilt module that binds IFaceLoginView app-wide; each injection gets a new FaceLoginViewImp,
 * since the binding has no scope annotation.
 */
package com.melveren.pianoclass_student.di

import com.melveren.accountsecurity.view.IFaceLoginView

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

@Module
@InstallIn(SingletonComponent::class)
object AccountSecurityInject {
    @Provides
    fun injectFaceLoginView(): IFaceLoginView {
        return FaceLoginViewImp()
    }
}
