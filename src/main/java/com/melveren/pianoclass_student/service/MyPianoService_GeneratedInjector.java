/*
 * Declares how the injection component fills a MyPianoService's fields.
 */
package com.melveren.pianoclass_student.service;

public interface MyPianoService_GeneratedInjector {
  void injectMyPianoService(MyPianoService myPianoService);
}
