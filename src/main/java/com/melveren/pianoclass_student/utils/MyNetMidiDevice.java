/*
 * Sends byte commands to a connected instrument over Wi-Fi through WifiWrapper or over BLE through
 * BleWrapper, with both wrappers injected by setters. Most methods check GlobalUtils.isConnetWifi
 * first and then isConnetBle, and send nothing when neither is set. Fixed 7-byte frames are built
 * in a ByteBuffer and copied into the shared mididate array. Text commands of the form
 * +NAME=value\r carry the server address, piano id and Wi-Fi credentials. On BLE the code picks
 * between data, config and stop characteristic writes.
 */
package com.melveren.pianoclass_student.utils;

import android.os.Build;
import android.util.Log;

import com.melveren.connect.BleWrapper;
import com.melveren.connect.wifi.WifiWrapper;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class MyNetMidiDevice {

    private BleWrapper mBleWrapper;
    private WifiWrapper mWifiWrapper;
    /**
     * Holds one 7-byte frame; disConnect and writeNoVolConfigMsg overwrite it on each call, so the
     * wrappers always receive this same array.
     */
    private final byte[] mididate = new byte[7];
    private final byte[] stop = new byte[]{};

    public void setmBleWrapper(BleWrapper mBleWrapper) {
        this.mBleWrapper = mBleWrapper;
    }

    public void setmWifiWrapper(WifiWrapper mWifiWrapper) {
        this.mWifiWrapper = mWifiWrapper;
    }

    public void writeConfigMsg(byte d0, byte d1, byte d2) {
        // Sends the three bytes followed by four zeros, for example F0 09 01 00 00 00 00.
        writeNoVolConfigMsg(d0, d1, d2, (byte) 0);
    }

    public void disConnect() {
        // The frame is 0xF0 followed by six 0x0F bytes. Over BLE it goes to the data
        // characteristic, unlike the config frames.
        ByteBuffer buff = ByteBuffer.allocate(10);
        ((Buffer) buff).clear();
        buff.put((byte) 0xF0);
        buff.put((byte) 0x0F);
        buff.put((byte) 0x0F);
        buff.put((byte) 0x0F);
        buff.put((byte) 0x0F);
        buff.put((byte) 0x0F);
        buff.put((byte) 0x0F);
        ((Buffer) buff).flip();
        buff.get(mididate, 0, mididate.length);
        if (GlobalUtils.isConnetWifi) {
            if (mWifiWrapper != null) {
                mWifiWrapper.sendForPlayMsgBuff(mididate);
            }
        } else if (GlobalUtils.isConnetBle) {
            if (mBleWrapper != null) {
                mBleWrapper.writeDataToCharacteristic(mididate);
            } else {
                Log.e("error", "mBleWrapper or mCharacteristic null");
            }
        }
    }

    public void writeNoVolConfigMsg(byte d0, byte d1, byte d2, byte d3) {
        // The frame is d0 to d3 padded with three zeros to 7 bytes; over BLE it goes to the config
        // characteristic.
        ByteBuffer buff = ByteBuffer.allocate(10);
        ((Buffer) buff).clear();
        buff.put(d0);
        buff.put(d1);
        buff.put(d2);
        buff.put(d3);
        buff.put((byte) 0x00);
        buff.put((byte) 0x00);
        buff.put((byte) 0x00);
        ((Buffer) buff).flip();
        buff.get(mididate, 0, mididate.length);
        if (GlobalUtils.isConnetWifi) {
            if (mWifiWrapper != null) {
                mWifiWrapper.sendForPlayMsgBuff(mididate);
            }
        } else if (GlobalUtils.isConnetBle) {
            if (mBleWrapper != null) {
                mBleWrapper.writeConfigToCharacteristic(mididate);
            } else {
                Log.e("error", "mBleWrapper or mCharacteristic null");
            }
        }
    }


    /**
     * Picks the payload by category: "enjoy" against anything else. Wi-Fi receives the flipped
     * ByteBuffer and BLE receives a raw array on the config characteristic. Volume appears only in
     * the log.
     */
    public void sendMsg(String catagory, int Volume) {
        Log.e("sendMsg", "playMode" + catagory + ":Volume" + Volume);
        int modle = 1;
        if (Build.VERSION.SDK_INT >= 26 || GlobalUtils.isConnetWifi) {
            modle = 1;
        } else {
            modle = 0;
        }
        if (GlobalUtils.isConnetWifi) {
            ByteBuffer buff = ByteBuffer.allocate(100);
            if ("enjoy".equals(catagory)) {
                ((Buffer) buff).clear();
                buff.put(new byte[]{});
                ((Buffer) buff).flip();
                if (mWifiWrapper != null) {
                    mWifiWrapper.sendForPlayMsgBuff(buff);
                    Log.e("MyNetMidiDevice", "enjoy");
                }
            } else {
                ((Buffer) buff).clear();
                buff.put(new byte[]{});
                ((Buffer) buff).flip();
                if (mWifiWrapper != null) {
                    mWifiWrapper.sendForPlayMsgBuff(buff);
                    Log.e("MyNetMidiDevice", "teach");
                }
            }
        } else if (GlobalUtils.isConnetBle) {
            if ("enjoy".equals(catagory)) {
                byte[] playModel = new byte[]{};
                if (mBleWrapper != null) {
                    mBleWrapper.writeConfigToCharacteristic(playModel);
                    Log.e("error", "mBleWrapper or mCharacteristic enjoy");
                } else {
                    Log.e("error", "mBleWrapper or mCharacteristic null");
                }

            } else {
                byte[] playModel = new byte[]{};
                if (mBleWrapper != null) {
                    mBleWrapper.writeConfigToCharacteristic(playModel);
                } else {
                    Log.e("error", "mBleWrapper or mCharacteristic null");
                }
            }
        }
    }

    public void sendBytes(byte[] data) {
        // Null or empty arrays are dropped. Wi-Fi gets the array as is, while BLE routes it by its
        // first byte: 0xB0 to the stop characteristic, 0xF0 to the config characteristic, and
        // anything else to the data characteristic.
        if (data == null || data.length == 0) {
            return;
        }
        if (GlobalUtils.isConnetWifi) {
            if (mWifiWrapper != null) {
                mWifiWrapper.sendForPlayMsgBuff(data);
            }
        } else if (GlobalUtils.isConnetBle) {
            if (mBleWrapper != null) {
                if (data[0] == (byte) 0xB0) {
                    mBleWrapper.writeStopToCharacteristic(data);
                } else if (data[0] == (byte) 0xF0) {
                    mBleWrapper.writeConfigToCharacteristic(data);
                } else {
                    mBleWrapper.writeDataToCharacteristic(data);
                }

            } else {
                Log.e("error", "mBleWrapper or mCharacteristic null");
            }
        }
    }

    public void sendByteBuffer(ByteBuffer buff) {
        if (GlobalUtils.isConnetWifi) {
            if (mWifiWrapper != null) {
                mWifiWrapper.sendForPlayMsgBuff(buff);
            }
        } else if (GlobalUtils.isConnetBle) {
            if (mBleWrapper != null) {
                // Copies from index 0 up to the limit of the backing array, ignoring position, so
                // the buffer must be array-backed and flipped. Wi-Fi receives the buffer object
                // itself.
                int size = buff.limit();
                byte[] data = new byte[size];
                for (int i = 0; i < size; i++) {
                    data[i] = buff.array()[buff.arrayOffset() + i];
                }
                mBleWrapper.writeDataToCharacteristic(data);
            } else {
                Log.e("error", "mBleWrapper or mCharacteristic null");
            }
        }
    }

    public void setAddress(String url, String port) {
        // Builds the text "+SEVRA=" + url + "\r" + port + "\r" in the default charset; for example
        // url h and port 80 give +SEVRA=h\r80\r. Unlike the other senders, this method checks BLE
        // before Wi-Fi.
        String pstr = url + "\r";
        String portStr = port + "\r";
        byte[] playModel = ("+SEVRA=" + pstr + "" + portStr).getBytes();
        if (GlobalUtils.isConnetBle) {
            if (mBleWrapper != null) {
                mBleWrapper.writeConfigToCharacteristic(playModel);
                Log.e("error", "mBleWrapper or mCharacteristic enjoy");
            } else {
                Log.e("error", "mBleWrapper or mCharacteristic null");
            }
        } else if (GlobalUtils.isConnetWifi) {
            mWifiWrapper.sendForPlayMsgBuff(playModel);

        }
    }

    public void setNotify(boolean notify) {
        // Acts only when a BLE wrapper is set and reports a connection.
        if (mBleWrapper == null) {
            return;
        }
        if (mBleWrapper.isConnected()) {
            mBleWrapper.setNotificationForCharacteristic(notify);

        }
    }

    public void setNotify() {
        setNotify(true);
    }

    public void setPiano(String pianoID) {
        // Sends three config writes in order: "+PIANO=", the packed bytes from str2Bcd, and "\r".
        // The 30 ms sleeps between them block the calling thread; an interrupted sleep is printed
        // and the writes continue.
        byte[] playModel = str2Bcd("");

        if (GlobalUtils.isConnetBle) {
            if (mBleWrapper != null) {
                mBleWrapper.writeConfigToCharacteristic("+PIANO=".getBytes());
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mBleWrapper.writeConfigToCharacteristic(playModel);
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mBleWrapper.writeConfigToCharacteristic("\r".getBytes());
                Log.e("error", "mBleWrapper or mCharacteristic enjoy");
            } else {
                Log.e("error", "mBleWrapper or mCharacteristic null");
            }
        }
    }

    /**
     * Packs hex characters two per byte, high nibble first. Odd input gains a leading '0', so
     * "123" becomes "0123" and yields 0x01, 0x23. Characters that are neither digits nor lowercase
     * letters go through the uppercase formula.
     */
    public static byte[] str2Bcd(String asc) {
        int len = asc.length();
        int min_len = 0;
        int mod = len % 2;
        if (mod != 0) {
            asc = "0" + asc; // 偶数位补0
            len = asc.length();
        }
        byte[] abt = new byte[len];
        if (len >= 2) {
            // Empty input leaves min_len at 0, so the result is an empty array.
            min_len = len / 2;
        }
        byte[] bbt = new byte[min_len];
        abt = asc.getBytes();
        int j, k;
        for (int p = 0; p < asc.length() / 2; p++) {
            if ((abt[2 * p] >= '0') && (abt[2 * p] <= '9')) {
                j = abt[2 * p] - '0';
            } else if ((abt[2 * p] >= 'a') && (abt[2 * p] <= 'z')) {
                j = abt[2 * p] - 'a' + 0x0a;
            } else {
                j = abt[2 * p] - 'A' + 0x0a;
            }
            if ((abt[2 * p + 1] >= '0') && (abt[2 * p + 1] <= '9')) {
                k = abt[2 * p + 1] - '0';
            } else if ((abt[2 * p + 1] >= 'a') && (abt[2 * p + 1] <= 'z')) {
                k = abt[2 * p + 1] - 'a' + 0x0a;
            } else {
                k = abt[2 * p + 1] - 'A' + 0x0a;
            }
            bbt[p] = (byte) ((j << 4) + k);
        }
        return bbt;
    }

    public void sendWifiAndPwd(String ssid, String pwd) {
        String snStr = ssid + "\r";
        String pwdStr = pwd + "\r";

        // Sends "+WSSID=" + ssid + "\r+WSKEY=" + pwd + "\r" as one config write over BLE only,
        // without checking the connection flags.
        if (mBleWrapper != null) {
            mBleWrapper.writeConfigToCharacteristic( ("+WSSID=" + snStr
                    + "+WSKEY=" +
                    "" + pwdStr).getBytes());
            Log.e("error", "mBleWrapper or mCharacteristic enjoy");
        } else {
            Log.e("error", "mBleWrapper or mCharacteristic null");
        }

    }

    public void sendStop() {
        sendBytes(stop);

    }

    public void setPlayModle(int modle) {
        // Mode 0 sends F0 09 01 and any other value sends F0 09 02, each padded to a 7-byte frame
        // by writeConfigMsg.
        if (modle == 0) {
            writeConfigMsg((byte) 0xF0, (byte) 0x09, (byte) (1));
        } else {
            writeConfigMsg((byte) 0xF0, (byte) 0x09, (byte) (2));
        }
    }

    public void sendCaihongStop() {
        sendBytes(new byte[]{});

    }

}
