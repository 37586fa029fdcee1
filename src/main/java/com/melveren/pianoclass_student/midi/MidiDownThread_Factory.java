/*
 * Dagger factory for MidiDownThread. Each get call takes a Context from the provider and builds a
 * new instance, whose constructor starts its own worker thread.
 */
package com.melveren.pianoclass_student.midi;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MidiDownThread_Factory implements Factory<MidiDownThread> {
  private final Provider<Context> contextProvider;

  public MidiDownThread_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MidiDownThread get() {
    return newInstance(contextProvider.get());
  }

  public static MidiDownThread_Factory create(Provider<Context> contextProvider) {
    return new MidiDownThread_Factory(contextProvider);
  }

  public static MidiDownThread newInstance(Context context) {
    return new MidiDownThread(context);
  }
}
