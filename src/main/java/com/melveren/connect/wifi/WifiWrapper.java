package com.melveren.connect.wifi;

import android.util.Log;

import com.melveren.connect.MyDevice;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The Wi-Fi link to a piano through its serial Wi-Fi module. Search: the module answers a UDP
 * broadcast of SEARCH_CMD on SEARCH_PORT with "ip,mac,name". Link: a TCP connection to the
 * module's DATA_PORT, over which the piano's bytes are read and the app's bytes written.
 * Every callback runs on a worker thread.
 */
public class WifiWrapper {
    private static final String TAG = "WifiWrapper";
    public static final int SEARCH_PORT = 48899;
    public static final int DATA_PORT = 8899;
    static final byte[] SEARCH_CMD = "HF-A11ASSISTHREAD".getBytes(StandardCharsets.US_ASCII);

    private WifiWrapperUiCallbacks uiCallbacks;
    private final List<MyDevice> foundDevices = new ArrayList<>();
    private DatagramSocket searchSocket;
    private Socket socket;
    private final ExecutorService writer = Executors.newSingleThreadExecutor();

    public void setUiCallbacks(WifiWrapperUiCallbacks uiCallbacks) {
        this.uiCallbacks = uiCallbacks;
    }

    /** Opens the search socket and listens for module answers until close(). */
    public synchronized void startSearchPiano() {
        synchronized (foundDevices) {
            foundDevices.clear();
        }
        if (searchSocket != null && !searchSocket.isClosed()) {
            return;
        }
        try {
            searchSocket = new DatagramSocket();
            searchSocket.setBroadcast(true);
        } catch (Exception e) {
            Log.e(TAG, "search socket", e);
            return;
        }
        final DatagramSocket s = searchSocket;
        new Thread(() -> {
            byte[] buf = new byte[512];
            while (!s.isClosed()) {
                try {
                    DatagramPacket packet = new DatagramPacket(buf, buf.length);
                    s.receive(packet);
                    onSearchAnswer(packet);
                } catch (Exception e) {
                    break;
                }
            }
        }, "wifi-search").start();
    }

    private void onSearchAnswer(DatagramPacket packet) {
        String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.US_ASCII).trim();
        if (Arrays.equals(text.getBytes(StandardCharsets.US_ASCII), SEARCH_CMD)) {
            return; // our own broadcast
        }
        String[] parts = text.split(",");
        MyDevice device = new MyDevice();
        device.setIp(parts.length > 0 && !parts[0].isEmpty() ? parts[0] : packet.getAddress().getHostAddress());
        device.setAddress(parts.length > 1 ? parts[1] : device.getIp());
        device.setName(parts.length > 2 ? parts[2] : device.getAddress());
        List<MyDevice> snapshot;
        synchronized (foundDevices) {
            if (foundDevices.contains(device)) {
                return;
            }
            foundDevices.add(device);
            snapshot = new ArrayList<>(foundDevices);
        }
        if (uiCallbacks != null) {
            uiCallbacks.uiDeviceFound(snapshot);
        }
    }

    /** Broadcasts the search command on the local network. */
    public void sendSearchCmd() {
        final DatagramSocket s = searchSocket;
        if (s == null || s.isClosed()) {
            return;
        }
        writer.execute(() -> {
            try {
                s.send(new DatagramPacket(SEARCH_CMD, SEARCH_CMD.length,
                        InetAddress.getByName("255.255.255.255"), SEARCH_PORT));
            } catch (Exception e) {
                Log.e(TAG, "search", e);
            }
        });
    }

    /** Connects to the piano at ip, closing any link first. */
    public void reConnectPiano(final String ip) {
        disWifiConnect();
        final Socket s = new Socket();
        synchronized (this) {
            socket = s;
        }
        new Thread(() -> {
            try {
                s.connect(new InetSocketAddress(ip, DATA_PORT), 5000);
            } catch (Exception e) {
                Log.e(TAG, "connect " + ip, e);
                synchronized (WifiWrapper.this) {
                    if (socket == s) {
                        socket = null;
                    }
                }
                closeQuietly(s);
                return;
            }
            synchronized (WifiWrapper.this) {
                if (socket != s) {
                    closeQuietly(s);
                    return;
                }
            }
            if (uiCallbacks != null) {
                uiCallbacks.uiDeviceConnected(ip);
            }
            read(s, ip);
        }, "wifi-link").start();
    }

    private void read(Socket s, String ip) {
        byte[] buf = new byte[1024];
        try {
            InputStream in = s.getInputStream();
            int n;
            while ((n = in.read(buf)) > 0) {
                if (uiCallbacks != null) {
                    uiCallbacks.uiReader(Arrays.copyOf(buf, n));
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "read " + ip, e);
        }
        synchronized (this) {
            if (socket == s) {
                socket = null;
            }
        }
        closeQuietly(s);
        if (uiCallbacks != null) {
            uiCallbacks.uiDeviceDisconnected(ip);
        }
    }

    public void sendForPlayMsgBuff(final byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }
        final byte[] copy = data.clone();
        writer.execute(() -> {
            Socket s;
            synchronized (WifiWrapper.this) {
                s = socket;
            }
            if (s == null) {
                return;
            }
            try {
                OutputStream out = s.getOutputStream();
                out.write(copy);
                out.flush();
                if (uiCallbacks != null) {
                    uiCallbacks.uiSuccessfulWrite(copy);
                }
            } catch (Exception e) {
                Log.e(TAG, "write", e);
            }
        });
    }

    /** Sends the bytes between the buffer's position and limit. */
    public void sendForPlayMsgBuff(ByteBuffer buff) {
        ByteBuffer b = buff.duplicate();
        byte[] data = new byte[b.remaining()];
        b.get(data);
        sendForPlayMsgBuff(data);
    }

    /** Closes the link to the piano; the reader then reports uiDeviceDisconnected. */
    public synchronized void disWifiConnect() {
        if (socket != null) {
            closeQuietly(socket);
            socket = null;
        }
    }

    /** Closes the link and stops the search. */
    public synchronized void close() {
        disWifiConnect();
        if (searchSocket != null) {
            searchSocket.close();
            searchSocket = null;
        }
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (Exception ignored) {
        }
    }
}
