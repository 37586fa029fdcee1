/*
 * Injector contract that takes the MyApplication instance to inject.
 */
package com.melveren.pianoclass_student.base;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
