// Stand-in for the Baidu face platform SDK (com.baidu.idl.face.platform), which needs native
// libraries and a licence and no registry serves: only the members the app calls.
package com.baidu.idl.face.platform.model;

/** What the engine found about a face in a frame. */
public class FaceExtInfo {
}
