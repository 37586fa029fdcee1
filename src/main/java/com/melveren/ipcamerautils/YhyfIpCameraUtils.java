package com.melveren.ipcamerautils;

import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plays a network camera's live RTSP stream (H.264 over RTP, interleaved on the RTSP connection)
 * and hands each decoded frame, as NV21, to the callback given to initIpCameraPlayUtils. Decode
 * type 0 decodes in software, 1 on the phone's hardware decoder. One stream plays at a time.
 */
public class YhyfIpCameraUtils {
    private static final String TAG = "YhyfIpCameraUtils";
    private static final int TIMEOUT_MILLIS = 5000;
    private static final byte[] START_CODE = {0, 0, 0, 1};
    private static YhyfIpCameraUtils instance;

    private final CameraPreViewCallBack callBack;
    private volatile Session session;

    private YhyfIpCameraUtils(CameraPreViewCallBack callBack) {
        this.callBack = callBack;
    }

    /** Sets the receiver of the frames of the streams played from now on. */
    public static synchronized void initIpCameraPlayUtils(CameraPreViewCallBack callBack) {
        if (instance != null) {
            instance.stopPlay();
        }
        instance = new YhyfIpCameraUtils(callBack);
    }

    public static synchronized YhyfIpCameraUtils getInstance() {
        if (instance == null) {
            instance = new YhyfIpCameraUtils(null);
        }
        return instance;
    }

    /** Starts playing the stream at url (rtsp://[user:password@]host[:port]/path). */
    public void playrealtimertsp1(String url, int decodeType) {
        stopPlay();
        if (url == null || !url.startsWith("rtsp://")) {
            return;
        }
        Session s = new Session(url, decodeType == 0);
        session = s;
        s.start();
    }

    public void stopPlay() {
        Session s = session;
        session = null;
        if (s != null) {
            s.close();
        }
    }

    /** One RTSP session: its connection, its decoder and the thread that reads it. */
    private final class Session extends Thread {
        private final Uri uri;
        private final boolean software;
        private volatile boolean running = true;
        private Socket socket;
        private MediaCodec codec;
        private int cseq;
        private String sessionId;
        private long keepAliveMillis;
        private String authorization;
        private byte[] sps;
        private byte[] pps;
        private final ByteArrayOutputStream fragment = new ByteArrayOutputStream();

        Session(String url, boolean software) {
            this.uri = Uri.parse(url);
            this.software = software;
        }

        @Override
        public void run() {
            try {
                socket = new Socket();
                int port = uri.getPort() > 0 ? uri.getPort() : 554;
                socket.connect(new InetSocketAddress(uri.getHost(), port), TIMEOUT_MILLIS);
                socket.setSoTimeout(TIMEOUT_MILLIS);
                DataInputStream in = new DataInputStream(socket.getInputStream());
                OutputStream out = socket.getOutputStream();
                String base = baseUrl();

                request(in, out, "OPTIONS", base, null);
                Response describe = request(in, out, "DESCRIBE", base, "Accept: application/sdp\r\n");
                String track = videoTrack(describe, base);
                Response setup = request(in, out, "SETUP", track,
                        "Transport: RTP/AVP/TCP;unicast;interleaved=0-1\r\n");
                String session = setup.headers.get("session");
                if (session == null) {
                    throw new IOException("no session");
                }
                sessionId = session.split(";")[0].trim();
                Matcher timeout = Pattern.compile("timeout\\s*=\\s*(\\d+)").matcher(session);
                keepAliveMillis = timeout.find() ? Long.parseLong(timeout.group(1)) * 500L : 0;
                request(in, out, "PLAY", base, "Range: npt=0.000-\r\n");
                socket.setSoTimeout(0);
                readStream(in);
            } catch (Exception e) {
                if (running) {
                    Log.d(TAG, "stream ended: " + uri.getHost(), e);
                }
            } finally {
                release();
            }
        }

        private String baseUrl() {
            // The account goes in the Authorization header, not in the URL sent to the camera.
            String port = uri.getPort() > 0 ? ":" + uri.getPort() : "";
            String query = uri.getEncodedQuery() != null ? "?" + uri.getEncodedQuery() : "";
            return "rtsp://" + uri.getHost() + port + uri.getEncodedPath() + query;
        }

        private Response request(DataInputStream in, OutputStream out, String method, String url, String headers)
                throws IOException {
            for (int attempt = 0; attempt < 2; attempt++) {
                StringBuilder sb = new StringBuilder();
                sb.append(method).append(' ').append(url).append(" RTSP/1.0\r\n");
                sb.append("CSeq: ").append(++cseq).append("\r\n");
                sb.append("User-Agent: ").append(TAG).append("\r\n");
                if (sessionId != null) sb.append("Session: ").append(sessionId).append("\r\n");
                if (authorization != null) sb.append("Authorization: ").append(authorization(method, url)).append("\r\n");
                if (headers != null) sb.append(headers);
                sb.append("\r\n");
                out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
                out.flush();
                Response response = readResponse(in);
                if (response.code == 401 && authorization == null && uri.getUserInfo() != null) {
                    authorization = response.headers.get("www-authenticate");
                    continue;
                }
                if (response.code != 200) {
                    throw new IOException(method + " answered " + response.code);
                }
                return response;
            }
            throw new IOException(method + " refused the account");
        }

        /** Basic or Digest credentials for the camera's challenge, from the account in the URL. */
        private String authorization(String method, String url) {
            String[] account = uri.getEncodedUserInfo().split(":", 2);
            String user = Uri.decode(account[0]);
            String password = account.length > 1 ? Uri.decode(account[1]) : "";
            if (authorization.regionMatches(true, 0, "Basic", 0, 5)) {
                return "Basic " + Base64.encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            }
            String realm = param(authorization, "realm");
            String nonce = param(authorization, "nonce");
            String ha1 = md5(user + ":" + realm + ":" + password);
            String ha2 = md5(method + ":" + url);
            String response = md5(ha1 + ":" + nonce + ":" + ha2);
            return "Digest username=\"" + user + "\", realm=\"" + realm + "\", nonce=\"" + nonce
                    + "\", uri=\"" + url + "\", response=\"" + response + "\"";
        }

        private String videoTrack(Response describe, String base) throws IOException {
            String sdp = new String(describe.body, StandardCharsets.UTF_8);
            int video = sdp.indexOf("m=video");
            if (video < 0) {
                throw new IOException("no video in the stream");
            }
            String media = sdp.substring(video);
            int next = media.indexOf("\nm=", 1);
            if (next > 0) media = media.substring(0, next);
            Matcher sets = Pattern.compile("sprop-parameter-sets=([^;\\s]+)").matcher(media);
            if (sets.find()) {
                String[] parts = sets.group(1).split(",");
                sps = Base64.decode(parts[0], Base64.DEFAULT);
                if (parts.length > 1) pps = Base64.decode(parts[1], Base64.DEFAULT);
            }
            Matcher control = Pattern.compile("a=control:(\\S+)").matcher(media);
            String track = control.find() ? control.group(1) : "";
            if (track.startsWith("rtsp://")) return track;
            String contentBase = describe.headers.get("content-base");
            String root = contentBase != null ? contentBase : base + "/";
            if (track.isEmpty() || "*".equals(track)) return root;
            return root.endsWith("/") ? root + track : root + "/" + track;
        }

        private void readStream(DataInputStream in) throws IOException {
            long lastSent = System.currentTimeMillis();
            while (running) {
                if (keepAliveMillis > 0 && System.currentTimeMillis() - lastSent >= keepAliveMillis) {
                    keepAlive();
                    lastSent = System.currentTimeMillis();
                }
                int b = in.read();
                if (b < 0) return;
                if (b != '$') {
                    // An RTSP message between the packets: its headers end at a blank line.
                    skipMessage(in, b);
                    continue;
                }
                int channel = in.readUnsignedByte();
                int length = in.readUnsignedShort();
                byte[] packet = new byte[length];
                in.readFully(packet);
                if (channel == 0) {
                    onRtp(packet);
                }
            }
        }

        /** Keeps the session open; the answer is skipped by readStream like any RTSP message. */
        private void keepAlive() throws IOException {
            String base = baseUrl();
            StringBuilder sb = new StringBuilder();
            sb.append("OPTIONS ").append(base).append(" RTSP/1.0\r\n");
            sb.append("CSeq: ").append(++cseq).append("\r\n");
            sb.append("User-Agent: ").append(TAG).append("\r\n");
            sb.append("Session: ").append(sessionId).append("\r\n");
            if (authorization != null) sb.append("Authorization: ").append(authorization("OPTIONS", base)).append("\r\n");
            sb.append("\r\n");
            OutputStream out = socket.getOutputStream();
            out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
            out.flush();
        }

        private void skipMessage(DataInputStream in, int first) throws IOException {
            StringBuilder line = new StringBuilder().append((char) first);
            int length = 0;
            while (true) {
                int c = in.read();
                if (c < 0) return;
                if (c == '\n') {
                    String l = line.toString().trim();
                    if (l.isEmpty()) break;
                    if (l.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                        length = Integer.parseInt(l.substring(15).trim());
                    }
                    line.setLength(0);
                } else {
                    line.append((char) c);
                }
            }
            in.skipBytes(length);
        }

        /** Takes the H.264 NAL units out of an RTP packet: single, aggregated (STAP-A) or fragmented (FU-A). */
        private void onRtp(byte[] packet) {
            if (packet.length < 12) return;
            int csrc = packet[0] & 0x0f;
            int offset = 12 + 4 * csrc;
            if ((packet[0] & 0x10) != 0 && packet.length >= offset + 4) {
                offset += 4 + 4 * (((packet[offset + 2] & 0xff) << 8) | (packet[offset + 3] & 0xff));
            }
            if (offset >= packet.length) return;
            long timestamp = ((packet[4] & 0xffL) << 24) | ((packet[5] & 0xff) << 16) | ((packet[6] & 0xff) << 8) | (packet[7] & 0xff);
            int type = packet[offset] & 0x1f;
            if (type >= 1 && type <= 23) {
                onNal(packet, offset, packet.length - offset, timestamp);
            } else if (type == 24) {
                int p = offset + 1;
                while (p + 2 <= packet.length) {
                    int size = ((packet[p] & 0xff) << 8) | (packet[p + 1] & 0xff);
                    p += 2;
                    if (p + size > packet.length) break;
                    onNal(packet, p, size, timestamp);
                    p += size;
                }
            } else if (type == 28 && offset + 2 <= packet.length) {
                int indicator = packet[offset] & 0xff;
                int header = packet[offset + 1] & 0xff;
                if ((header & 0x80) != 0) {
                    fragment.reset();
                    fragment.write((indicator & 0xe0) | (header & 0x1f));
                }
                fragment.write(packet, offset + 2, packet.length - offset - 2);
                if ((header & 0x40) != 0) {
                    byte[] nal = fragment.toByteArray();
                    onNal(nal, 0, nal.length, timestamp);
                }
            }
        }

        private void onNal(byte[] data, int offset, int length, long timestamp) {
            if (length <= 0) return;
            int type = data[offset] & 0x1f;
            if (type == 7) {
                sps = copy(data, offset, length);
            } else if (type == 8) {
                pps = copy(data, offset, length);
            }
            try {
                if (codec == null) {
                    if (sps == null || pps == null) return;
                    startCodec();
                }
                decode(data, offset, length, timestamp);
            } catch (Exception e) {
                Log.d(TAG, "frame not decoded", e);
            }
        }

        private void startCodec() throws IOException {
            MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1280, 720);
            format.setByteBuffer("csd-0", ByteBuffer.wrap(concat(START_CODE, sps)));
            format.setByteBuffer("csd-1", ByteBuffer.wrap(concat(START_CODE, pps)));
            String name = decoderName(format);
            codec = name != null ? MediaCodec.createByCodecName(name) : MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            codec.configure(format, null, null, 0);
            codec.start();
        }

        /** A software decoder (Android's own) for type 0, a hardware one for type 1, when the phone has it. */
        private String decoderName(MediaFormat format) {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
                if (info.isEncoder()) continue;
                boolean avc = false;
                for (String type : info.getSupportedTypes()) {
                    avc |= MediaFormat.MIMETYPE_VIDEO_AVC.equalsIgnoreCase(type);
                }
                if (!avc) continue;
                String n = info.getName();
                boolean isSoftware = n.startsWith("OMX.google.") || n.startsWith("c2.android.");
                if (isSoftware == software) return n;
            }
            return null;
        }

        private void decode(byte[] data, int offset, int length, long timestamp) {
            int input = codec.dequeueInputBuffer(10_000);
            if (input >= 0) {
                ByteBuffer buffer = codec.getInputBuffer(input);
                buffer.clear();
                buffer.put(START_CODE);
                buffer.put(data, offset, length);
                // The RTP clock runs at 90 kHz.
                codec.queueInputBuffer(input, 0, START_CODE.length + length, timestamp * 1000 / 90, 0);
            }
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int output;
            while ((output = codec.dequeueOutputBuffer(info, 0)) >= 0) {
                Image image = codec.getOutputImage(output);
                if (image != null) {
                    byte[] nv21 = toNv21(image);
                    int w = image.getWidth();
                    int h = image.getHeight();
                    image.close();
                    if (callBack != null && running) {
                        callBack.nv21Callback(nv21, w, h);
                    }
                }
                codec.releaseOutputBuffer(output, false);
            }
        }

        void close() {
            running = false;
            try {
                if (socket != null) socket.close();
            } catch (IOException ignored) {
            }
            interrupt();
        }

        private void release() {
            running = false;
            try {
                if (codec != null) {
                    codec.stop();
                    codec.release();
                }
            } catch (Exception ignored) {
            }
            codec = null;
            try {
                if (socket != null) socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** A YUV_420_888 image as NV21: the Y plane, then V and U interleaved at half size. */
    static byte[] toNv21(Image image) {
        int w = image.getWidth();
        int h = image.getHeight();
        byte[] out = new byte[w * h * 3 / 2];
        Image.Plane[] planes = image.getPlanes();
        int pos = 0;
        ByteBuffer y = planes[0].getBuffer();
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                out[pos++] = y.get(row * planes[0].getRowStride() + col * planes[0].getPixelStride());
            }
        }
        ByteBuffer u = planes[1].getBuffer();
        ByteBuffer v = planes[2].getBuffer();
        for (int row = 0; row < h / 2; row++) {
            for (int col = 0; col < w / 2; col++) {
                out[pos++] = v.get(row * planes[2].getRowStride() + col * planes[2].getPixelStride());
                out[pos++] = u.get(row * planes[1].getRowStride() + col * planes[1].getPixelStride());
            }
        }
        return out;
    }

    /** An RTSP response: its status, its headers (names in lower case) and its body. */
    private static final class Response {
        int code;
        final Map<String, String> headers = new HashMap<>();
        byte[] body = new byte[0];
    }

    private static Response readResponse(DataInputStream in) throws IOException {
        Response response = new Response();
        String status = readLine(in);
        String[] parts = status.split(" ");
        if (parts.length < 2 || !parts[0].startsWith("RTSP/")) {
            throw new IOException("not an RTSP answer: " + status);
        }
        response.code = Integer.parseInt(parts[1]);
        for (String line; !(line = readLine(in)).isEmpty(); ) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                response.headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
        }
        String length = response.headers.get("content-length");
        if (length != null) {
            response.body = new byte[Integer.parseInt(length)];
            in.readFully(response.body);
        }
        return response;
    }

    private static String readLine(DataInputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int c; (c = in.read()) >= 0 && c != '\n'; ) {
            if (c != '\r') sb.append((char) c);
        }
        return sb.toString();
    }

    private static String param(String header, String name) {
        Matcher m = Pattern.compile(name + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : "";
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] copy(byte[] data, int offset, int length) {
        byte[] out = new byte[length];
        System.arraycopy(data, offset, out, 0, length);
        return out;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
