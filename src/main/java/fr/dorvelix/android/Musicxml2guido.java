/*
 * Declares three native entry points for MusicXML conversion and holds one static callback slot,
 * mCallback. The two static On... methods forward each note event and the end signal to whatever
 * CallBack is stored there.
 */
package fr.dorvelix.android;

public class Musicxml2guido {
	/**
	 * 获取
	 *
	 * @return 返回mCallback
	 */
	public  CallBack getmCallback() {
		return mCallback;
	}

	/**
	 * 设置
	 *
	 * @param callback 用于设置成员变量 mCallback
	 */
	public static void setmCallback(CallBack callback) {
		mCallback = callback;
	}

	public static CallBack mCallback;
	public interface CallBack{
		void getCallback(int channel, int pitch, int velocity, int track, int startTick, int endTick);
		void endCallback();

	}
	public static final native void initEngine();
	public static final native String musicxml2guido(String musicxml);
	public static final native void musicxml2midi(String musicxml);
	public static void OnMidiNoteReciver(int channel,int pitch,int velocity,int track,int startTick,int endTick){
		// When no callback has been set, note and end events are dropped silently rather than
		// throwing.
		if(mCallback != null)
			mCallback.getCallback(channel,pitch,velocity,track,startTick,endTick);
	}
	public static void OnMidiReciverEnd(){
		if(mCallback != null)
			mCallback.endCallback();
	}
}
