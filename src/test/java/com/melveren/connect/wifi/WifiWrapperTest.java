package com.melveren.connect.wifi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melveren.connect.MyDevice;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Wi-Fi link to the piano's module, with a module on this machine's loopback. */
@RunWith(RobolectricTestRunner.class)
public class WifiWrapperTest {
    @Test
    public void connectsReadsWritesAndReportsTheClose() throws Exception {
        BlockingQueue<String> events = new ArrayBlockingQueue<>(10);
        BlockingQueue<byte[]> read = new ArrayBlockingQueue<>(10);
        WifiWrapper wrapper = new WifiWrapper();
        wrapper.setUiCallbacks(new WifiWrapperUiCallbacks() {
            public void uiDeviceFound(List<MyDevice> d) { }
            public void uiDeviceConnected(String ip) { events.add("connected " + ip); }
            public void uiDeviceDisconnected(String ip) { events.add("closed " + ip); }
            public void uiReader(byte[] bytes) { read.add(bytes); }
            public void uiSuccessfulWrite(byte[] data) { events.add("written " + data.length); }
        });
        try (ServerSocket module = new ServerSocket(WifiWrapper.DATA_PORT, 1, InetAddress.getByName("127.0.0.1"))) {
            wrapper.reConnectPiano("127.0.0.1");
            Socket link = module.accept();
            assertEquals("connected 127.0.0.1", events.poll(5, TimeUnit.SECONDS));

            OutputStream toApp = link.getOutputStream();
            toApp.write(new byte[]{(byte) 0x90, (byte) 0x99, 0x01});
            toApp.flush();
            assertArrayEquals(new byte[]{(byte) 0x90, (byte) 0x99, 0x01}, read.poll(5, TimeUnit.SECONDS));

            wrapper.sendForPlayMsgBuff(new byte[]{(byte) 0xF0, 0x0F, 0x02});
            InputStream fromApp = link.getInputStream();
            byte[] got = new byte[3];
            int n = 0;
            while (n < 3) {
                n += fromApp.read(got, n, 3 - n);
            }
            assertArrayEquals(new byte[]{(byte) 0xF0, 0x0F, 0x02}, got);
            assertEquals("written 3", events.poll(5, TimeUnit.SECONDS));

            link.close();
            assertTrue(events.poll(5, TimeUnit.SECONDS).startsWith("closed 127.0.0.1"));
        } finally {
            wrapper.close();
        }
    }
}
