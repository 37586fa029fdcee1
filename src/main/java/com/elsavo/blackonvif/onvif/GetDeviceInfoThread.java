package com.elsavo.blackonvif.onvif;

import android.content.Context;
import android.util.Log;

import com.elsavo.blackonvif.onvifBean.Device;
import com.elsavo.blackonvif.onvifBean.Digest;
import com.elsavo.blackonvif.onvifBean.MediaProfile;
import com.elsavo.blackonvif.util.Gsoap;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Asks one ONVIF camera, over SOAP with a WS-Security digest of the cameras' default account, for
 * its media service (GetCapabilities), its media profiles (GetProfiles) and each profile's RTSP
 * address (GetStreamUri), and fills them into the Device. What a camera answered is kept per
 * address until resetOnvif drops it, so a later query of the same camera needs no round trip.
 */
public class GetDeviceInfoThread extends Thread {
    private static final String TAG = "GetDeviceInfoThread";
    private static final String USER = "admin";
    private static final String PASSWORD = "admin";
    private static final int TIMEOUT_MILLIS = 5000;
    private static final Map<String, List<MediaProfile>> ANSWERED = new ConcurrentHashMap<>();

    private static final Pattern MEDIA_XADDR = Pattern.compile(
            "<(?:\\w+:)?Media>.*?<(?:\\w+:)?XAddr>([^<]+)</", Pattern.DOTALL);
    private static final Pattern PROFILE = Pattern.compile(
            "<(?:\\w+:)?Profiles[^>]*token=\"([^\"]+)\"[^>]*>.*?<(?:\\w+:)?Name>([^<]*)</", Pattern.DOTALL);
    private static final Pattern URI = Pattern.compile("<(?:\\w+:)?Uri>([^<]+)</");

    private final Device device;
    private final Context context;
    private final GetDeviceInfoCallBack callBack;

    public GetDeviceInfoThread(Device device, Context context, GetDeviceInfoCallBack callBack) {
        this.device = device;
        this.context = context;
        this.callBack = callBack;
    }

    /** Forgets what the camera at this address answered, so that it is asked again. */
    public static void resetOnvif(Context context, String ipAddress) {
        if (ipAddress != null) {
            ANSWERED.remove(ipAddress);
        }
    }

    @Override
    public void run() {
        if (device == null || device.getServiceUrl() == null) {
            callBack.getDeviceInfoResult(false, "no device");
            return;
        }
        try {
            List<MediaProfile> profiles = ANSWERED.get(device.getIpAddress());
            if (profiles == null) {
                profiles = query();
            }
            device.getProfiles().clear();
            device.getProfiles().addAll(profiles);
            if (profiles.isEmpty()) {
                callBack.getDeviceInfoResult(false, "no media profile");
                return;
            }
            ANSWERED.put(device.getIpAddress(), profiles);
            callBack.getDeviceInfoResult(true, null);
        } catch (Exception e) {
            Log.d(TAG, "query failed: " + device.getServiceUrl(), e);
            callBack.getDeviceInfoResult(false, e.getMessage());
        }
    }

    private List<MediaProfile> query() throws Exception {
        String capabilities = post(device.getServiceUrl(),
                "<GetCapabilities xmlns=\"http://www.onvif.org/ver10/device/wsdl\"><Category>Media</Category></GetCapabilities>");
        Matcher media = MEDIA_XADDR.matcher(capabilities);
        if (!media.find()) {
            throw new IllegalStateException("no media service");
        }
        device.setMediaUrl(media.group(1).trim());

        String answer = post(device.getMediaUrl(), "<GetProfiles xmlns=\"http://www.onvif.org/ver10/media/wsdl\"/>");
        List<MediaProfile> profiles = new ArrayList<>();
        Matcher m = PROFILE.matcher(answer);
        while (m.find()) {
            MediaProfile profile = new MediaProfile();
            profile.setToken(m.group(1));
            profile.setName(m.group(2));
            String uri = post(device.getMediaUrl(),
                    "<GetStreamUri xmlns=\"http://www.onvif.org/ver10/media/wsdl\">"
                            + "<StreamSetup><Stream xmlns=\"http://www.onvif.org/ver10/schema\">RTP-Unicast</Stream>"
                            + "<Transport xmlns=\"http://www.onvif.org/ver10/schema\"><Protocol>RTSP</Protocol></Transport>"
                            + "</StreamSetup><ProfileToken>" + profile.getToken() + "</ProfileToken></GetStreamUri>");
            Matcher u = URI.matcher(uri);
            if (u.find()) {
                profile.setRtspUrl(u.group(1).trim().replace("&amp;", "&"));
                profiles.add(profile);
            }
        }
        return profiles;
    }

    private static String post(String url, String body) throws Exception {
        Digest digest = Gsoap.getDigest(USER, PASSWORD);
        String envelope = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<s:Envelope xmlns:s=\"http://www.w3.org/2003/05/soap-envelope\"><s:Header>"
                + security(digest) + "</s:Header><s:Body>" + body + "</s:Body></s:Envelope>";
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/soap+xml; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(envelope.getBytes(StandardCharsets.UTF_8));
        }
        int code = connection.getResponseCode();
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream stream = in) {
                byte[] buffer = new byte[4096];
                for (int n; (n = stream.read(buffer)) > 0; ) {
                    text.write(buffer, 0, n);
                }
            }
        }
        if (code >= 400) {
            throw new IllegalStateException("HTTP " + code);
        }
        return text.toString("UTF-8");
    }

    private static String security(Digest digest) {
        if (digest == null) {
            return "";
        }
        return "<Security s:mustUnderstand=\"1\" xmlns=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"
                + "<UsernameToken><Username>" + digest.getUserName() + "</Username>"
                + "<Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordDigest\">"
                + digest.getEncodePsw().trim() + "</Password>"
                + "<Nonce EncodingType=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-soap-message-security-1.0#Base64Binary\">"
                + digest.getNonce() + "</Nonce>"
                + "<Created xmlns=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">"
                + digest.getCreatedTime() + "</Created></UsernameToken></Security>";
    }

    public interface GetDeviceInfoCallBack {
        void getDeviceInfoResult(boolean isSuccess, String failMessage);
    }
}
