/*
 * Dagger members injector for MyPianoService. It takes a MidiDownThread from the provider and
 * writes it into the service's midiDownThread field. The static setter lets generated code assign
 * that field without creating an instance of this class.
 */
package com.melveren.pianoclass_student.service;

import com.melveren.pianoclass_student.midi.MidiDownThread;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyPianoService_MembersInjector implements MembersInjector<MyPianoService> {
  private final Provider<MidiDownThread> midiDownThreadProvider;

  public MyPianoService_MembersInjector(Provider<MidiDownThread> midiDownThreadProvider) {
    this.midiDownThreadProvider = midiDownThreadProvider;
  }

  public static MembersInjector<MyPianoService> create(
      Provider<MidiDownThread> midiDownThreadProvider) {
    return new MyPianoService_MembersInjector(midiDownThreadProvider);
  }

  @Override
  public void injectMembers(MyPianoService instance) {
    // The provider is asked on every call, so whether services share a thread depends on how
    // MidiDownThread is bound.
    injectMidiDownThread(instance, midiDownThreadProvider.get());
  }

  public static void injectMidiDownThread(MyPianoService instance,
      MidiDownThread midiDownThread) {
    instance.midiDownThread = midiDownThread;
  }
}
