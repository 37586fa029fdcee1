// Stand-in for the Baidu face platform SDK (com.baidu.idl.face.platform), which needs native
// libraries and a licence and no registry serves: only the members the app calls.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum { Eye, Mouth, HeadRight }
