package com.melveren.di

import javax.inject.Qualifier

/**
 * 非Ai曲谱
 */
@Qualifier
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
annotation class MaterialFromOther
