/*
 * Contract for a sing session, started from a music file, with prepare, finish and listen calls.
 */
package com.melveren.svg.inter

import ysgq.yuehyf.com.communication.bean.SingMusicFile

interface ISVGSings {
     fun initSing(singMusicFile: SingMusicFile)
     fun prepare()
     fun singFinish()
     fun listenPiano1()
}
