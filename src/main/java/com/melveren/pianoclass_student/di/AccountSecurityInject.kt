package com.melveren.pianoclass_student.di

import com.melveren.accountsecurity.view.IFaceLoginView

import dagger.Module
import dagger.Provides

/**
 * Each injection builds a new FaceLoginViewImp, since no instance is kept here.
 */
@Module
object AccountSecurityInject {
    @Provides
    fun injectFaceLoginView(): IFaceLoginView {
        return FaceLoginViewImp()
    }
}
