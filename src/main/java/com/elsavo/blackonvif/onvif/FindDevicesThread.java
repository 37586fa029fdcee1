package com.elsavo.blackonvif.onvif;

import android.content.Context;
import android.util.Log;

import com.elsavo.blackonvif.onvifBean.Device;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One WS-Discovery search for ONVIF cameras: a Probe for network video transmitters goes to the
 * discovery multicast group, the answers that come within the search time are collected, and the
 * listener gets one Device per device service address (an empty list when none answered).
 */
public class FindDevicesThread extends Thread {
    private static final String TAG = "FindDevicesThread";
    private static final String GROUP = "239.255.255.250";
    private static final int PORT = 3702;
    private static final int SEARCH_MILLIS = 3000;
    private static final Pattern XADDRS = Pattern.compile("<(?:\\w+:)?XAddrs>([^<]+)</(?:\\w+:)?XAddrs>");

    private final Context context;
    private final FindDevicesListener listener;

    public FindDevicesThread(Context context, FindDevicesListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        ArrayList<Device> found = new ArrayList<>();
        try (MulticastSocket socket = new MulticastSocket()) {
            socket.setSoTimeout(SEARCH_MILLIS);
            byte[] probe = probe().getBytes(StandardCharsets.UTF_8);
            socket.send(new DatagramPacket(probe, probe.length, InetAddress.getByName(GROUP), PORT));
            long end = System.currentTimeMillis() + SEARCH_MILLIS;
            byte[] buffer = new byte[8192];
            while (System.currentTimeMillis() < end) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(packet);
                } catch (SocketTimeoutException e) {
                    break;
                }
                String answer = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                addDevices(answer, packet.getAddress().getHostAddress(), found);
            }
        } catch (Exception e) {
            Log.d(TAG, "search failed", e);
        }
        if (listener != null) {
            listener.searchResult(found);
        }
    }

    /** Every XAddr of a ProbeMatch is a device service; the device is at that URL's host. */
    static void addDevices(String answer, String sender, ArrayList<Device> into) {
        Matcher m = XADDRS.matcher(answer);
        while (m.find()) {
            for (String address : m.group(1).trim().split("\\s+")) {
                Device device = new Device();
                device.setServiceUrl(address);
                String host = sender;
                try {
                    host = new URL(address).getHost();
                } catch (Exception ignored) {
                }
                device.setIpAddress(host);
                if (!into.contains(device)) {
                    into.add(device);
                }
            }
        }
    }

    private static String probe() {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<e:Envelope xmlns:e=\"http://www.w3.org/2003/05/soap-envelope\""
                + " xmlns:w=\"http://schemas.xmlsoap.org/ws/2004/08/addressing\""
                + " xmlns:d=\"http://schemas.xmlsoap.org/ws/2005/04/discovery\""
                + " xmlns:dn=\"http://www.onvif.org/ver10/network/wsdl\">"
                + "<e:Header><w:MessageID>uuid:" + UUID.randomUUID() + "</w:MessageID>"
                + "<w:To e:mustUnderstand=\"true\">urn:schemas-xmlsoap-org:ws:2005:04:discovery</w:To>"
                + "<w:Action e:mustUnderstand=\"true\">http://schemas.xmlsoap.org/ws/2005/04/discovery/Probe</w:Action>"
                + "</e:Header><e:Body><d:Probe><d:Types>dn:NetworkVideoTransmitter</d:Types></d:Probe></e:Body>"
                + "</e:Envelope>";
    }

    public interface FindDevicesListener {
        void searchResult(ArrayList<Device> list);
    }
}
