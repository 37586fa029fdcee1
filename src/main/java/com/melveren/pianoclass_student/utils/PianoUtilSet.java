/*
 * Builds a fixed set of piano control and query commands as four-byte frames and sends each one
 * through the single abstract write that a subclass implements for its transport. The first byte
 * selects a command group (0xF0 or 0xF1), the second the command, and the third and fourth carry a
 * sub-command or value. Commands with only three meaningful bytes go through the private overload,
 * which sets the fourth byte to zero.
 */
package com.melveren.pianoclass_student.utils;

/**
 * 名称：描述：数据通讯封装
 */
public abstract class PianoUtilSet {

    private void write(byte ba, byte bb, byte bc) {
        // Pads to four bytes, e.g. setLastKey sends F0 05 01 00.
        write(ba, bb, bc, (byte) 0);
    }

    public void setVoice(int i) {
        // Only the low eight bits are sent, e.g. 300 & 0xff = 44.
        write((byte) 0xf0, (byte) 0x02, (byte) (i & 0xff));
    }

    //设置琴键灵敏度
    public void setHandCalibration(byte data) {
        write((byte) 0xF0, (byte) 0x04, data);
    }

    public void setLastKey() {
        write((byte) 0xf0, (byte) 0x05, (byte) 0x01);
    }

    public void setNextKey() {
        write((byte) 0xf0, (byte) 0x05, (byte) 0x02);
    }

    public void setDebugSure() {
        write((byte) 0xf0, (byte) 0x05, (byte) 0x03);
    }

    public void setDebugMax() {
        write((byte) 0xf0, (byte) 0x05, (byte) 0x04);
    }

    public void setDebugMin() {
        write((byte) 0xf0, (byte) 0x05, (byte) 0x05);
    }

    //设置重闪间隔
    public void setFlashTime(byte ba, byte bb) {
        // The two interval bytes occupy the third and fourth positions unchanged.
        write((byte) 0xf0, (byte) 0x06, ba, bb);
    }

    public void setDebugSelf() {
        write((byte) 0xf0, (byte) 0x05, (byte) 0x7e);
    }

    public void setSaveLidu(byte liduValue) {
        write((byte) 0xf0, (byte) 0x0a, liduValue);
    }

    //数据0-7，0为记录0，
    public void setPlayLidu(byte data) {
        write((byte) 0xf0, (byte) 0x0b, data);
    }

    /**
     * 静音模式开
     */
    public void setMuteAdd() {
        write((byte) 0xf0, (byte) 0x0c, (byte) 0x02);
    }

    /**
     * 静音模式关
     */
    public void setMuteJian() {
        write((byte) 0xf0, (byte) 0x0c, (byte) 0x03);
    }

    /***
     * 静音模式恢复
     */
    public void setMuteReback() {
        write((byte) 0xf0, (byte) 0x0c, (byte) 0x07);
    }

    /***
     * 打开钢琴音源
     */
    public void setSilenceOpen() {
        //注：此为控制信号
        write((byte) 0xf0, (byte) 0x0c, (byte) 0x11);
    }

    /***
     * 关闭钢琴音源
     */
    public void setSilenceClose() {
        //注：此为控制信号
        write((byte) 0xf0, (byte) 0x0c, (byte) 0x12);
    }

    /***
     * 非静音模式开
     */
    public void setUnMuteAdd() {
        write((byte) 0xf0, (byte) 0x0c, (byte) 0x13);
    }

    /***
     * 非静音模式关
     */
    public void setUnMuteJian() {
        write((byte) 0xf0, (byte) 0x0c, (byte) 0x14);
    }

    /***
     * 发送钢琴音量0-7
     * @param volumeLevel
     */
    public void setPianoVolume(byte volumeLevel) {
        // Under command 0x0C the third byte picks the setting (0x20 to 0x29) and the fourth
        // carries its value.
        write((byte) 0xf0, (byte) 0x0c, (byte) 0x20, volumeLevel);
    }

    /***
     * 钢琴亮键灯
     * @param lightLevel
     */
    public void setPianoLiangdu(byte lightLevel) {
        write((byte) 0xf0, (byte) 0x0c, (byte) 0x21, lightLevel);
    }

    /**
     * 混响设置
     * 1~8混响挡位
     * 11~13回音时间   数字一般上调回音时间变长
     */
    public void choceReverberationEffect(byte data) {
        write((byte) 0xf0, (byte) 0x0c, (byte) 0x22, data);
    }

    public void setReverberationEffectPower(byte reverberationPower) {
        write((byte) 0xf0, (byte) 0x0c, (byte) 0x23, reverberationPower);
    }

    /**
     * 厚昌音类型
     * 0：Null Reverb
     * 1：Room1
     * 2：Room2
     * 3：Room3
     * 4：Hall1
     * 5：Hall2
     * 6：Plate
     * 7：Delay 0
     * 8：Delay 1
     * 9：Delay 2
     *
     * @param type
     */
    public void setHechangEffectPower(byte type) {
        write((byte) 0xf0, (byte) 0x0c, (byte) 0x24, type);
    }

    /**
     * 选择音色
     * <p>
     * 1：三角钢琴
     * 2：立式钢琴
     */
    public void choseTone(byte data) {
        write((byte) 0xf0, (byte) 0x0c, (byte) 0x25, data);
    }

    public void choceEQLow(byte data) {
        write((byte) 0xf0, (byte) 0x0c, (byte) 0x26, data);
    }

    public void choceEQMiddleLow(byte data) {
        write((byte) 0xf0, (byte) 0x0c, (byte) 0x27, data);
    }

    public void choceEQMiddleHight(byte data) {
        write((byte) 0xf0, (byte) 0x0c, (byte) 0x28, data);
    }

    public void choceEQHight(byte data) {
        write((byte) 0xf0, (byte) 0x0c, (byte) 0x29, data);
    }

    /**
     * TCP模式
     */
    public void setTcpMode(byte wifiMode) {
        write((byte) 0xf0, (byte) 0x0d, (byte) 0x01);
    }

    /**
     * 发送学号（手机蓝牙）
     *
     * @param number
     */
    public void setPianoNumber(int number) {
        // Numbers above 255 wrap, e.g. 258 is sent as 2.
        write((byte) 0xf0, (byte) 0x0e, (byte) (number & 0xff));
    }


    /**
     * 查看返回
     * 返回初次上电蓝牙获取到的mac地址
     */
    public void getPianoCode() {
        write((byte) 0xf0, (byte) 0x0f, (byte) 0x01);
    }

    public void getPianoVersion() {
        write((byte) 0xf0, (byte) 0x0f, (byte) 0x02);
    }

    public void getPianoId() {
        write((byte) 0xf0, (byte) 0x0f, (byte) 0x03);
    }


    public void getBootVersion() {
        write((byte) 0xf0, (byte) 0x0f, (byte) 0x04);
    }

    //获取wifi
    public void getWifiState() {
        write((byte) 0xf0, (byte) 0x0f, (byte) 0x05);
    }

    public void getWifiMsg() {
        write((byte) 0xf0, (byte) 0x0f, (byte) 0x06);
    }

    public void getUserID() {
        write((byte) 0xf0, (byte) 0x0f, (byte) 0x07);
    }

    public void getSilenceMsg() {
        write((byte) 0xf0, (byte) 0x0f, (byte) 0x08);
    }

    public void recordStart() {
        write((byte) 0xf0, (byte) 0x0f, (byte) 0x09);
    }

    /**
     * 设置琴盖
     * 设置琴盖反回
     *
     * @param data   0-5
     */
    public void setSoundHuozhi(byte data) {
        // Under command 0x10 the third byte selects the setting (0x01 lid, 0x02 compensation, 0x03
        // piano type).
        write((byte) 0xf0, (byte) 0x10, (byte) 0x01, data);
    }

    /***
     *
     * 设置补偿
     * @param liduBuChang
     */
    public void setSoundBuchang(byte liduBuChang) {
        write((byte) 0xf0, (byte) 0x10, (byte) 0x02, liduBuChang);
    }

    /***
     * 设置力度补偿
     * @param liduBuChang
     */
    public void setLiduBuchang(byte liduBuChang) {
        // Unlike setSoundBuchang, the value goes directly into the third byte with no 0x02
        // sub-command and a zero fourth byte.
        write((byte) 0xf0, (byte) 0x10, liduBuChang);
    }

    public void setPianoTypeLishi() {
        write((byte) 0xf0, (byte) 0x10, (byte) 0x03, (byte) 0x01);
    }

    public void setPianoTypeSanjiao() {
        write((byte) 0xf0, (byte) 0x10, (byte) 0x03, (byte) 0x02);
    }

    /**
     * 锁钢琴
     * 点灯，警示音，留数值到数值结束 使用就点
     *
     * @param on
     */
    public void lockPiano(boolean on) {
        // on sends F0 1F 01 01, off sends F0 1F 00 01. The fourth byte is the same either way.
        write((byte) 0xf0, (byte) 0x1f, (byte) (on ? 0x01 : 0x00), (byte) 0x01);
    }

    /**
     * 发送分值给灯条
     *
     * @param score
     */
    public void sendScore2Dengtiao(byte score) {
        write((byte) 0xf0, (byte) 0x01, score);
    }


    /**
     * 发送彩虹灯开关
     * 0x01:彩虹灯开
     * 0x02:彩虹灯关闭
     */
    public void sendRainBowSwitch(byte data) {
        write((byte) 0xf1, (byte) 0x03, data);
    }

    /**
     * 彩虹灯亮度
     *
     * @param data 亮度值0-99
     */
    public void sendRainBowLight(byte data) {
        // Sends under group 0xF0 with command 0x05, the same group and command as the key and
        // debug commands above, while the other rainbow commands use group 0xF1.
        write((byte) 0xf0, (byte) 0x05, data);
    }

    /**
     * 彩虹灯开启时，设置彩虹灯演示模式
     * 0x01:彩虹灯常亮 - 根据单键单独设置的彩虹灯颜色常亮
     * 0x02:彩虹灯点按模式 - 根据单键单独设置的彩虹灯颜色点按模式
     * 0x03:彩虹灯自由模式 - 钢琴预设default彩虹灯效果
     * 0x04:彩虹灯flash模式 - 音源自由模式下受智能手机app控制演奏演出效果
     */
    public void sendRainBowPlayMode(byte data) {
        write((byte) 0xf1, (byte) 0x09, data);
    }

    /**
     * 控制琴键灵敏度
     *
     * @param isfengbz
     */
    public void setSensitivity(boolean isfengbz) {
        //  data 一 2灵敏，1不灵敏
        //点灯方式显示灵敏不灵敏
        write((byte) 0xf1, (byte) 0x01, isfengbz ? (byte) 0x02 : (byte) 0x01);
    }

    /**
     * 查询琴灵敏度
     */
    public void getSensitivity() {
        write((byte) 0xf1, (byte) 0x0f, (byte) 0x04);
    }

    public void getPianoType() {
        write((byte) 0xf1, (byte) 0x0f, (byte) 0x03);
    }

    /**
     * 设置琴类型
     *
     * @param isfengbz
     */
    public void setPianoType(boolean isfengbz) {
        // 高峰数据1，兰吉数据2
        write((byte) 0xf1, (byte) 0x02, isfengbz ? (byte) 0x01 : (byte) 0x02);
    }


    /**
     * 获取灯条分位操作
     * 获取数据存到底层灯条程序里灯等，返回静默0x0000后开始输送数据点音值
     */
    public void getLightFenwei() {
        write((byte) 0xf1, (byte) 0x0f, (byte) 0x02);
    }

    /**
     * 获取灯条
     * 0x04:单键静默演示模式，指触摸
     */
    public void getLight() {
        // Sends the same frame as getLightFenwei (F1 0F 02 00).
        write((byte) 0xf1, (byte) 0x0f, (byte) 0x02);
    }

    public void getLight2() {
        write((byte) 0xf1, (byte) 0x0f, (byte) 0x06);
    }

    /**
     * 设置灯条
     *
     * @param value 灯条亮度值
     */
    public void setLight(byte value) {
        write((byte) 0xf1, (byte) 0x05, value);
    }

    //数据0-7，0为记录0，
    public void setLightFenwei(byte data) {
        write((byte) 0xf1, (byte) 0x08, data);
    }

    /**
     * 开启灯条灵敏度查询
     */
    public void getLightOpen() {
        write((byte) 0xf1, (byte) 0x0f, (byte) 0x01);
    }

    /**
     * 设置灯条分位显示模式开关
     *
     * @param isOpen true 开启分位显示
     */
    public void setLightFwMode(boolean isOpen) {
        //关闭分位显示时，表示自由演奏点灯状态
        //开启分位显示时，按正常分位显示
        write((byte) 0xf1, (byte) 0x0a, isOpen ? (byte) 0x01 : (byte) 0x00);
    }

    public void setLightKaiGuan(boolean isOpen1, boolean isOpen2) {
        //开始键 和开始单键时单键灯开启 不可以都开启，都开启会造成底层程序阻塞，端口堵塞
        //关闭分位显示时，表示自由演奏点灯状态
        write((byte) 0xf1, (byte) 0x06, isOpen1 ? (byte) 0x2 : (byte) 0x01, isOpen2 ? (byte) 0x1 : (byte) 0x00);
    }

    /**
     * 扫光开关
     *
     * @param isOpen true 开启扫光
     */
    public void setLightSaoguang(boolean isOpen) {
        write((byte) 0xf1, (byte) 0x0b, isOpen ? (byte) 0x01 : (byte) 0x00);
    }

    //yanyin

    /**
     * 获取延音值
     */
    public void getYanyin() {
        // Sends the same frame as getWifiState (F0 0F 05 00).
        write((byte) 0xf0, (byte) 0x0f, (byte) 0x05);
    }

    /**
     * 设置延音开
     *
     * @param isOpen
     */
    public void setYanyin(boolean isOpen) {
        byte data;
        if(isOpen){
            data = 0x01;
        }else{
            data = 0x00;
        }
        // Uses command 0x04 under 0xF0, the same as setHandCalibration, with 0x01 or 0x00 as the
        // value.
        write((byte) 0xf0, (byte) 0x04, data);
    }

    /**
     * 查看原移调
     */
    public void getYidiao() {
        write((byte) 0xf0, (byte) 0x0f, (byte) 0x08);
    }

    /**
     * 设置移调
     *
     * @param transpose -6~6
     */
    public void setYidiao(byte transpose) {
        // Negative steps travel as two's-complement bytes, e.g. -6 is sent as 0xFA.
        write((byte) 0xf0, (byte) 0x03, transpose);
    }

    /**
     * Every command funnels here, so the subclass decides how the four bytes reach the piano.
     */
    public abstract void write(byte ba, byte bb, byte bc, byte bd);
}
