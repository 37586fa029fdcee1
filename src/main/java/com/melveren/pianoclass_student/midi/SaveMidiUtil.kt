/*
 * Rescales the note velocities of every track in a MIDI sequence by pitch band, can silence notes
 * on beat ticks and record one split tick per beat segment, and then writes the sequence to a
 * file. The shorter saveMidi overloads pass fixed defaults to the five-argument version. That
 * version scans each track for the lowest and highest velocity in each band and collects the note
 * events. It then maps each collected event linearly from the band's range onto a new base and
 * multiplier, taken from getZengyi and getMaxVolume or from midisoundparams. hasOff, needsplit and
 * tickList carry over from track to track, while the band statistics start again for each track.
 */
package com.melveren.pianoclass_student.midi

import android.util.Log
import java.io.FileOutputStream
import jp.kshoji.javax.sound.midi.MetaMessage
import jp.kshoji.javax.sound.midi.MidiEvent
import jp.kshoji.javax.sound.midi.Sequence
import jp.kshoji.javax.sound.midi.SysexMessage
import jp.kshoji.javax.sound.midi.io.StandardMidiFileWriter
import ysgq.yuehyf.com.communication.bean.GsonYinYuanParamBean
import ysgq.yuehyf.com.communication.entry.SingDivideBean

class SaveMidiUtil {
    companion object {
        /**
         * 存midi
         */
        @JvmStatic
        fun saveMidi(midifilepathx: String, sequence: Sequence?) {
            // Passes no beat list, a zero window and exact-tick mode, so only the velocity
            // rescaling and the file write take place; the returned tick list is dropped.
            saveMidi(midifilepathx, sequence, null, 0, false)
        }

        /**
         * Kept between calls; it is notified only after a file write finishes without an
         * exception.
         */
        private var callback: onDownComplete? = null


        @JvmStatic
        fun saveMidi(
            midifilepathx: String,
            sequence: Sequence?,
            jiePaiInfo: MutableList<out SingDivideBean>?, singPaiTick: Int
        ): MutableList<Int> {
            // Uses exact-tick mode (isExpandScope false), so only events exactly on a beat tick,
            // or at tick 0, are silenced.
            return saveMidi(midifilepathx, sequence, jiePaiInfo, singPaiTick, false)
        }

        /**
         * When non-null, the next full saveMidi takes its multipliers and ceilings from here
         * instead of computing them. It is reset to null at the end of every full saveMidi, so it
         * must be set again before each call.
         */
        var midisoundparams: GsonYinYuanParamBean.Data? = null

        /**
         * 存midi
         */
        @JvmStatic
        fun saveMidi(
            midifilepathx: String,
            sequence: Sequence?,
            jiePaiInfo: MutableList<out SingDivideBean>?,
            singPaiTick: Int,
            isExpandScope: Boolean
        ): MutableList<Int> {
            // One split tick per beat segment, gathered across all tracks; it is returned even
            // when the file write fails.
            val tickList: MutableList<Int> = ArrayList()
            // A null sequence throws NullPointerException here, before any file is opened.
            val tracks = sequence!!.tracks
            var i = 0
            val len = tracks.size
            // 这两个状态在所有轨道之间共用
            var hasOff = false
            // hasOff is never set back to false. After the first note-on of any velocity in any
            // track, later note-off events are neither measured nor rescaled.
            var needsplit = true
            while (i < len) {
                val track = tracks[i]
                // Events whose velocity the second loop rewrites, kept in track order.
                val needChangePartTick = mutableListOf<MidiEvent>()
                // Beat bookkeeping for this track: the tick of the last beat-aligned event and the
                // index of its beat entry.
                var lastLikePaiTick = 0L
                var lastSplitIndex = 0
                // Each band's extremes start inverted (max 0, min 127), so its first note sets
                // both; a band with no notes keeps these starting values.
                var altomaxvlom = 0f
                var altominvlom = 127f
                var mezzominvlom = 127f
                var mezzomaxvlom = 0f
                var trebleminvlom = 127f
                var treblemaxvlom = 0f
                if (track != null) {
                    for (j in 0 until track.size()) {
                        val event = track[j]
                        val msg = event.message
                        if (msg is MetaMessage || msg is SysexMessage) {
                            continue
                        }
                        val msgData = msg.message
                        // The upper nibble gives the status kind on any channel, e.g. 0x93 becomes
                        // 0x90.
                        val keyEvent = msgData[0].toInt() and 0xF0

                        // Only three-byte channel messages go on to the note checks below.
                        if (msg.length != 3) {
                            continue
                        }
                        if (keyEvent == 0x90) {
                            // A note-on with velocity 0 is not measured or collected, but it still
                            // sets hasOff.
                            if (msg.message[2] > 0) {
                                // Bands: keys above 79 are high, 56 to 79 are middle, 55 and below
                                // are low. The signed byte comparisons hold because MIDI keys and
                                // velocities are 0 to 127.
                                if (msg.message[1] > 79) {
                                    if (msg.message[2] > treblemaxvlom) {
                                        treblemaxvlom = msg.message[2].toFloat()
                                    }
                                    if (msg.message[2] < trebleminvlom) {
                                        trebleminvlom = msg.message[2].toFloat()
                                    }
                                } else if (msg.message[1] > 55) {
                                    if (msg.message[2] > mezzomaxvlom) {
                                        mezzomaxvlom = msg.message[2].toFloat()
                                    }
                                    if (msg.message[2] < mezzominvlom) {
                                        mezzominvlom = msg.message[2].toFloat()
                                    }
                                } else {

                                    if (msg.message[2] > altomaxvlom) {
                                        altomaxvlom = msg.message[2].toFloat()
                                    }
                                    if (msg.message[2] < altominvlom) {
                                        altominvlom = msg.message[2].toFloat()
                                    }
                                }
                                needChangePartTick.add(event)
                                hasOff = true
                            } else {
                                hasOff = true
                            }

                        } else if (keyEvent == 0x80) {
                            // A note-off is measured like a note-on only while no note-on has yet
                            // been seen anywhere in the sequence.
                            if (msg.length != 3 || hasOff == true) {
                                continue
                            }
                            if (msg.message[2] > 0) {
                                if (msg.message[1] > 79) {
                                    if (msg.message[2] > treblemaxvlom) {
                                        treblemaxvlom = msg.message[2].toFloat()
                                    }
                                    if (msg.message[2] < trebleminvlom) {
                                        trebleminvlom = msg.message[2].toFloat()
                                    }
                                } else if (msg.message[1] > 55) {
                                    if (msg.message[2] > mezzomaxvlom) {
                                        mezzomaxvlom = msg.message[2].toFloat()
                                    }
                                    if (msg.message[2] < mezzominvlom) {
                                        mezzominvlom = msg.message[2].toFloat()
                                    }
                                } else {

                                    if (msg.message[2] > altomaxvlom) {
                                        altomaxvlom = msg.message[2].toFloat()
                                    }
                                    if (msg.message[2] < altominvlom) {
                                        altominvlom = msg.message[2].toFloat()
                                    }
                                }
                                needChangePartTick.add(event)
                            }
                        }


                    }
                }

                // A track with no middle-band note is left untouched, even if it has low or high
                // notes, because the middle maximum stays at its starting 0.
                if (mezzomaxvlom == 0f) {
                    i++
                    if (i == len) {
                        break
                    }
                    continue
                }
                Log.d("MIDIVlume", "trackId:$i 底音maxvolume:$altomaxvlom 底音minVolume:$altominvlom")
                Log.d("MIDIVlume", "trackId:$i 中音maxvolume:$mezzomaxvlom 中音minVolume:$mezzominvlom")
                Log.d("MIDIVlume", "trackId:$i 高音maxvolume:$treblemaxvlom 高音minVolume:$trebleminvlom")

                // Band extremes after rescaling. They are updated only for note-ons and used only
                // for logging.
                var newAltoMaxVolume = 0f
                var newAltoMinVolume = 127f
                var newTrebleMaxVolume = 0f
                var newTrebleMinvolume = 127f
                var newMezzoMaxVolume = 0f
                var newMezzoMinvolume = 127f

                // Keeps the low-band ceiling at least 12 below the middle one. For example, a low
                // max of 90 with a middle max of 80 becomes 68, and low velocities are clamped to
                // that value later.
                if (altomaxvlom >= mezzomaxvlom) {
                    altomaxvlom = mezzomaxvlom - 12
                }

                //调整收集到的音符力度

                for (j in 0 until needChangePartTick.size) {
                    val event = needChangePartTick[j]

                    val msg = event.message
                    if (msg is MetaMessage || msg is SysexMessage) {
                        continue
                    }
                    val msgData = msg.message
                    val keyEvent = msgData[0].toInt() and 0xF0
                    // Passes note-ons with non-zero velocity, and note-offs only while hasOff is
                    // still false. Note-offs collected before the first note-on fall through to
                    // the else branch once hasOff has become true.
                    if (msg.length >= 3 && (hasOff == false || keyEvent != 0x80) && msgData[2].toInt() != 0) {
                        // The line1 values belong to the middle band, line2 to the low band and
                        // line3 to the high band.
                        val line1getfanwei = mezzomaxvlom - mezzominvlom
                        val line2getfanwei = altomaxvlom - altominvlom
                        val line3getfanwei = treblemaxvlom - trebleminvlom
                        val line1zengyi: Float
                        val line2zengyi: Float
                        val line3zengyi: Float
                        var line1base: Int
                        var line2base: Int
                        var line3base: Int
                        // Computed path, for example a middle band from 40 to 70: the range 30
                        // gives a multiplier of 1.0 and getMaxVolume(70) gives 115, so the base is
                        // 85. Velocities 40, 55 and 70 then become 85, 100 and 115, so the band's
                        // maximum lands on the ceiling.
                        if (midisoundparams == null) {
                            line1zengyi = getZengyi(line1getfanwei)
                            line2zengyi = getZengyi(line2getfanwei)
                            line3zengyi = getZengyi(line3getfanwei)

                            val line1maxv = getMaxVolume(mezzomaxvlom)
                            val line2maxv = getMaxVolume(altomaxvlom)
                            val line3maxv = getMaxVolume(treblemaxvlom)

                            line1base = (line1maxv - line1getfanwei * line1zengyi).toInt()
                            line2base = (line2maxv - line2getfanwei * line2zengyi).toInt()
                            line3base = (line3maxv - line3getfanwei * line3zengyi).toInt()
                        } else {
                            // The middle band takes the alto fields and the low band the bass
                            // fields. The base is still the ceiling minus the range times the
                            // multiplier.
                            line1zengyi = midisoundparams!!.altoGain
                            line2zengyi = midisoundparams!!.bassGain
                            line3zengyi = midisoundparams!!.trebleGain

                            val line1maxv = midisoundparams!!.altoMaxVoice.toInt()
                            val line2maxv = midisoundparams!!.bassMaxVoice.toInt()
                            val line3maxv = midisoundparams!!.trebleMaxVoice.toInt()

                            line1base = (line1maxv - line1getfanwei * line1zengyi).toInt()
                            line2base = (line2maxv - line2getfanwei * line2zengyi).toInt()
                            line3base = (line3maxv - line3getfanwei * line3zengyi).toInt()
                        }


                        Log.d("MIDIVlume", "trackId:$i" + "高 zengyi:" + line3zengyi)
                        Log.d("MIDIVlume", "trackId:$i" + "中 zengyi:" + line1zengyi)
                        Log.d("MIDIVlume", "trackId:$i" + "低 zengyi:" + line2zengyi)
                        // A base below 50 is raised to 50, which shifts the whole band upward
                        // rather than compressing it.
                        if (line1base < 50) {
                            line1base = 50
                        }
                        if (line2base < 50) {
                            line2base = 50
                        }
                        if (line3base < 50) {
                            line3base = 50
                        }
                        if (msg.length == 3) {
                            if (keyEvent == 0x90 || keyEvent == 0x80) {
                                if (msgData[1] > 79) {
                                    msgData[2] =
                                        (line3base + (msgData[2] - trebleminvlom) * line3zengyi).toInt()
                                            .toByte()
                                    // toByte turns results from 128 to 255 into negative bytes,
                                    // which are then set to 127. For example, 140 becomes -116 and
                                    // then 127.
                                    if (msgData[2] < 0) {
                                        msgData[2] = 127.toByte()
                                    }
                                    // Writes the rewritten velocity back into the message, so the
                                    // sequence that is saved carries it.
                                    msg.setMessage(msgData, msg.length)

                                    if (keyEvent == 0x90) {
                                        if (msgData[2] > newTrebleMaxVolume) {
                                            newTrebleMaxVolume = msgData[2].toFloat()
                                        }
                                        if (msgData[2] < newTrebleMinvolume) {
                                            newTrebleMinvolume = msgData[2].toFloat()
                                        }
                                        Log.e(
                                            "MIDIVlume",
                                            "Has New 90 Event key:${msg.message[1].toInt()} voluem:${msg.message[2].toInt()}"
                                        )
                                    }
                                } else if (msgData[1] > 55) {
                                    msgData[2] =
                                        (line1base + (msgData[2] - mezzominvlom) * line1zengyi).toInt()
                                            .toByte()
                                    if (msgData[2] < 0) {
                                        msgData[2] = 127.toByte()
                                    }
                                    msg.setMessage(msgData, msg.length)

                                    if (keyEvent == 0x90) {
                                        if (msgData[2] > newMezzoMaxVolume) {
                                            newMezzoMaxVolume = msgData[2].toFloat()
                                        }
                                        if (msgData[2] < newMezzoMinvolume) {
                                            newMezzoMinvolume = msgData[2].toFloat()
                                        }
                                        Log.e(
                                            "MIDIVlume",
                                            "Has New 90 Event key:${msg.message[1].toInt()} voluem:${msg.message[2].toInt()}"
                                        )
                                    }

                                } else {

                                    // Low velocities are first clamped to the low ceiling, which
                                    // may have been lowered above. With a ceiling of 68, a
                                    // velocity of 90 is mapped as 68.
                                    if (msgData[2] > altomaxvlom) {
                                        msgData[2] = altomaxvlom.toInt().toByte()
                                    }

                                    msgData[2] =
                                        (line2base + (msgData[2] - altominvlom) * line2zengyi).toInt()
                                            .toByte()

                                    if (msgData[2] < 0) {
                                        msgData[2] = 127.toByte()
                                    }
                                    msg.setMessage(msgData, msg.length)

                                    if (keyEvent == 0x90) {

                                        if (msgData[2] > newAltoMaxVolume) {
                                            newAltoMaxVolume = msgData[2].toFloat()
                                        }
                                        if (msgData[2] < newAltoMinVolume) {
                                            newAltoMinVolume = msgData[2].toFloat()
                                        }

                                        Log.e(
                                            "MIDIVlume",
                                            "Has New 90 Event key:${msg.message[1].toInt()} voluem:${msg.message[2].toInt()}"
                                        )
                                    }

                                }
                            }
                        }

                        // Runs after the rescaling, so any silencing below overrides the new
                        // velocity.
                        if (jiePaiInfo?.isNotEmpty() == true) {
                            Log.d("jumper", "saveMidi: ${event.tick}")
                            // 记录每段的切分tick

                            if (needsplit && event.tick != 0L && lastLikePaiTick != event.tick && !tickList.contains(
                                    event.tick.toInt()
                                )
                            ) {
                                // Records the first event after the last beat-aligned one. If that
                                // event already reaches the next beat entry's startBeat * 30 tick,
                                // the beat-aligned tick is recorded instead. For example, with the
                                // last beat at 0 and the next at 120, an event at 40 records 40,
                                // but an event at 150 records 0.
                                if (lastSplitIndex + 1 < jiePaiInfo.size &&
                                    event.tick >= jiePaiInfo[lastSplitIndex + 1].startBeat * 30L
                                ) {
                                    tickList.add(lastLikePaiTick.toInt())
                                } else {
                                    tickList.add(event.tick.toInt())
                                }
                                // No further tick is recorded until a beat-aligned event sets
                                // needsplit again. Because needsplit is shared, an open segment
                                // carries over into the next track.
                                needsplit = false
                            }

                            // 节拍点附近的音符力度归0
                            for (index in jiePaiInfo.indices) {
                                if (isExpandScope) {
                                    // In this mode lastSplitIndex is not advanced, so the
                                    // look-ahead above keeps comparing against entry 1.
                                    if (event.tick == 0L || event.tick == jiePaiInfo[index].startBeat * 30L) {
                                        lastLikePaiTick = event.tick
                                        needsplit = true
                                    }

                                    if (event.tick != 0L) {
                                        // Open window around each beat. For startBeat 4 and
                                        // singPaiTick 10, ticks 111 to 129 are silenced. A
                                        // singPaiTick of 0 silences nothing here.
                                        if (event.tick > jiePaiInfo[index].startBeat * 30L - singPaiTick && event.tick < jiePaiInfo[index].startBeat * 30L + singPaiTick) {
                                            msgData[2] = 0
                                            msg.setMessage(msgData, msg.length)
                                        }
                                    } else {
                                        // Events at tick 0 are always silenced; a note-on with
                                        // velocity 0 acts as a note-off under the MIDI standard.
                                        msgData[2] = 0
                                        msg.setMessage(msgData, msg.length)
                                    }


                                } else {
                                    // Exact mode silences only events on a beat tick or at tick 0,
                                    // and moves the look-ahead index to the matching entry.
                                    if (event.tick == 0L || event.tick == jiePaiInfo[index].startBeat * 30L) {
                                        msgData[2] = 0
                                        msg.setMessage(msgData, msg.length)
                                        lastLikePaiTick = event.tick
                                        lastSplitIndex = index
                                        needsplit = true

                                    }
                                }
                            }


                        }

                    } else {
                        // Sets the velocity byte in msgData to 0; unlike the other branches, no
                        // setMessage call follows.
                        if (keyEvent == 0x80) {
                            msgData[2] = 0
                        }
                    }
                }
                Log.d(
                    "MIDIVlume",
                    "trackId:$i new gao maxvolume:$newTrebleMaxVolume gao minVolume:$newTrebleMinvolume"
                )
                Log.d(
                    "MIDIVlume",
                    "trackId:$i new z maxvolume:$newMezzoMaxVolume z minVolume:$newMezzoMinvolume"
                )
                Log.d(
                    "MIDIVlume",
                    "trackId:$i new d maxvolume:$newAltoMaxVolume d minVolume:$newAltoMinVolume"
                )
                // Advances to the next track; the same exit is taken on the skip path above.
                i++
                if (i == len) {
                    break
                }
            }
            // Cleared before the write, so the override is used up even if writing fails.
            midisoundparams = null
            val writer = StandardMidiFileWriter()
            try {
                // Writes a type 1 standard MIDI file; use closes the stream even when an exception
                // is thrown.
                FileOutputStream(midifilepathx).use { os ->
                    writer.write(sequence, 1, os)
                    os.flush()
                }
                // Reached only when the write and flush complete without an exception.
                callback?.onSuccess(midifilepathx)

            } catch (e: Exception) {
                // Exceptions are printed and swallowed, so callers see the failure only as a
                // missing callback.
                e.printStackTrace()
            }


            // The returned ticks are Int values, converted from the Long event ticks.
            return tickList
        }


        @JvmStatic
        fun setCallBack(callBack: onDownComplete?) {
            // Replaces any earlier listener; passing null stops notifications.
            this.callback = callBack
        }

        /**
         * Step table from a band's highest velocity to its target ceiling, e.g. 65 gives 110 and
         * 75 or above gives 125.
         */
        fun getMaxVolume(maxvlom: Float): Int {
            return if (maxvlom < 30) {
                85
            } else if (maxvlom < 40) {
                90
            } else if (maxvlom < 50) {
                95
            } else if (maxvlom < 60) {
                100
            } else if (maxvlom < 70) {
                110
            } else if (maxvlom < 75) {
                115
            } else {
                125
            }
        }

        /**
         * A narrower velocity range gets a larger multiplier. Exactly 30 gives 1.0, 5 gives 2.0,
         * and a negative range, as left by an empty band, also gives 2.0.
         */
        fun getZengyi(fanwei: Float): Float {
            return if (fanwei > 30) {
                0.8f
            } else if (fanwei > 20) {
                1.0f
            } else if (fanwei > 10) {
                1.5f
            } else {
                2.0f
            }
        }
    }

    /**
     * onSuccess receives the same path that was passed to saveMidi.
     */
    interface onDownComplete {
        fun onSuccess(midiPath: String)
    }
}
