package com.example.commonlib.pianoutils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

/** The firmware upload: the piano's 0x43/0x06 bytes drive UpDataThread through Ymode's frames. */
public class UpDataThreadYmodeTest {
    private final UpDataThread thread = new UpDataThread();

    @After
    public void tearDown() {
        thread.close();
        thread.clear();
    }

    private static int crc(byte[] b, int off, int len) {
        return new Ymode().GetCRC(b, off, len);
    }

    @Test
    public void aFileIsSentAsYmodemBlocksWithCrc() throws Exception {
        byte[] firmware = new byte[2500];
        new Random(7).nextBytes(firmware);
        File file = File.createTempFile("piano", ".bin");
        Files.write(file.toPath(), firmware);

        List<byte[]> frames = new ArrayList<>();
        List<Integer> progress = new ArrayList<>();
        CountDownLatch finished = new CountDownLatch(1);
        thread.open(file.getPath(), new GuJianUploadcallback() {
            public void onError(ErrorCode code) { }
            public void onFinish() { finished.countDown(); }
            public void onProgress(int p) { progress.add(p); }
            public void onData(byte[] b) { synchronized (frames) { frames.add(b); } }
        });
        thread.start();
        // the piano asks for the header, then acknowledges each block, the end and the last block
        UpDataThread.upList.add((byte) 0x43);
        for (int i = 0; i < 6; i++) {
            Thread.sleep(150);
            synchronized (UpDataThread.upList) { UpDataThread.upList.add((byte) 0x06); }
        }
        assertTrue(finished.await(5, TimeUnit.SECONDS));

        // header, 3 data blocks (1024 + 1024 + 452), EOT, last
        assertEquals(6, frames.size());
        byte[] header = frames.get(0);
        assertEquals(3 + 128 + 2, header.length);
        assertEquals(0x01, header[0]);
        assertEquals(0x00, header[1]);
        assertEquals((byte) 0xFF, header[2]);
        String info = new String(header, 3, 128, StandardCharsets.US_ASCII);
        assertTrue(info.startsWith(file.getName() + "\0" + firmware.length + "\0"));
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        for (int n = 1; n <= 3; n++) {
            byte[] block = frames.get(n);
            assertEquals(3 + 1024 + 2, block.length);
            assertEquals(0x02, block[0]);
            assertEquals((byte) n, block[1]);
            assertEquals((byte) ~n, block[2]);
            int sum = crc(block, 3, 1024);
            assertEquals((byte) (sum >> 8), block[1027]);
            assertEquals((byte) sum, block[1028]);
            data.write(block, 3, 1024);
        }
        byte[] sent = data.toByteArray();
        for (int i = firmware.length; i < sent.length; i++) {
            assertEquals(0x1A, sent[i]);
        }
        byte[] payload = new byte[firmware.length];
        System.arraycopy(sent, 0, payload, 0, firmware.length);
        assertArrayEquals(firmware, payload);
        assertArrayEquals(new byte[]{0x04}, frames.get(4));
        byte[] last = frames.get(5);
        assertEquals(0x01, last[0]);
        for (int i = 3; i < 131; i++) {
            assertEquals(0, last[i]);
        }
        assertEquals(100, (int) progress.get(progress.size() - 1));
    }

    @Test
    public void crcIsXmodemCrc16() {
        // the CRC-16/XMODEM check value of "123456789"
        assertEquals(0x31C3, crc("123456789".getBytes(StandardCharsets.US_ASCII), 0, 9));
    }
}
