// Stand-in for the pieces of the dou361 ijkplayer library (com.dou361.ijkplayer) that the app and
// the in-tree com.dou361.ijkplayer files call; no registry serves it.
package com.dou361.ijkplayer.bean;

/** Posted on the event bus when a video'"'"'s MIDI information is ready. */
public class VedioEvent {
}
