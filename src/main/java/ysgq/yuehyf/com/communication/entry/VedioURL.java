/*
 * Public fields for one work's video, cover, MIDI link, title and description.
 */
package ysgq.yuehyf.com.communication.entry;

public class VedioURL {
    public String title;//课程名
    public String video;//作品视频网址
    public String content;//作品描述
    public String videoCover;
    public String midiUrl;
}
