package com.example.commonlib.pianoutils;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * YMODEM framing of a firmware file, as UpDataThread sends it to the piano. Every block but the
 * end-of-transmission byte gets its CRC-16 (from GetCRC over the bytes after the 3-byte head)
 * appended by the sender:
 * - header: SOH 00 FF, then 128 bytes "name NUL size NUL" padded with zeros;
 * - data block n: STX n ~n, then 1024 bytes of the file, the last one padded with 0x1A;
 * - end: EOT alone; last: SOH 00 FF and 128 zeros (an empty header closes the batch).
 */
public class Ymode {
    public static final byte SOH = 0x01;
    public static final byte STX = 0x02;
    public static final byte EOT = 0x04;
    public static final byte CPMEOF = 0x1A;
    private static final int HEADER_DATA = 128;
    private static final int BLOCK_DATA = 1024;

    /** Header block of the file at path: its name and size. */
    public byte[] PrepareHeader(String path) {
        File file = new File(path);
        byte[] buf = new byte[3 + HEADER_DATA];
        buf[0] = SOH;
        buf[1] = 0x00;
        buf[2] = (byte) 0xFF;
        byte[] name = file.getName().getBytes(StandardCharsets.US_ASCII);
        byte[] size = String.valueOf(file.length()).getBytes(StandardCharsets.US_ASCII);
        int nameLen = Math.min(name.length, HEADER_DATA - size.length - 2);
        System.arraycopy(name, 0, buf, 3, nameLen);
        System.arraycopy(size, 0, buf, 3 + nameLen + 1, size.length);
        return buf;
    }

    /**
     * Fills ymodeBuf (3 + 1024 bytes) with data block sendNum, read from the file at readSize.
     * Returns the number of file bytes put in, 0 when nothing could be read.
     */
    public int PrepareDate(String path, byte[] ymodeBuf, int fileSize, int readSize, int sendNum) {
        ymodeBuf[0] = STX;
        ymodeBuf[1] = (byte) sendNum;
        ymodeBuf[2] = (byte) ~sendNum;
        int len = Math.min(BLOCK_DATA, fileSize - readSize);
        int read = 0;
        try (RandomAccessFile raf = new RandomAccessFile(path, "r")) {
            raf.seek(readSize);
            while (read < len) {
                int n = raf.read(ymodeBuf, 3 + read, len - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 3 + read; i < 3 + BLOCK_DATA; i++) {
            ymodeBuf[i] = CPMEOF;
        }
        return read;
    }

    /** End of transmission: the single EOT byte, sent without a checksum. */
    public byte[] PrepareEND(String end) {
        return new byte[]{EOT};
    }

    /** The empty header block that ends the batch. */
    public byte[] PrepareLast() {
        byte[] buf = new byte[3 + HEADER_DATA];
        buf[0] = SOH;
        buf[1] = 0x00;
        buf[2] = (byte) 0xFF;
        return buf;
    }

    /** CRC-16/XMODEM (polynomial 0x1021, start 0) of len bytes of data from off. */
    public int GetCRC(byte[] data, int off, int len) {
        int crc = 0;
        for (int i = off; i < off + len; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int b = 0; b < 8; b++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }
}
