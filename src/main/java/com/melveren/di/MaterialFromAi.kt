/*
 * Injection qualifier, kept in class files, that tells apart bindings of one shared type.
 */
package com.melveren.di

import javax.inject.Qualifier

@Qualifier
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
annotation class MaterialFromAi // Ai 曲谱
