package com.almevel.fluidsynth;

public final class R {
  private R() {}
}
