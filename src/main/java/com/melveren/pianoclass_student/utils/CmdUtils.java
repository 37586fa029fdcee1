package com.melveren.pianoclass_student.utils;

import com.melveren.pianoclass_student.bean.PingNetEntity;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs shell commands: ping for the network check, and logcat into a file for the feedback log.
 */
public class CmdUtils {
    /** Set to true to stop execLogcatSilent. */
    public static volatile boolean needend = false;
    /** True once execLogcatSilent has ended. */
    public static volatile boolean isloghasout = false;

    private static final Pattern TIME = Pattern.compile("min/avg/max/\\S+ = [\\d.]+/([\\d.]+)/");
    private static final Pattern LOST = Pattern.compile("(\\d+(?:\\.\\d+)?)% packet loss");

    /**
     * Pings the entity's host pingCount times, waiting pingWtime seconds at most for each reply,
     * and stores the average time and the loss in the entity; the output goes to its buffer.
     */
    public static PingNetEntity ping(PingNetEntity entity) {
        String command = "ping -c " + entity.getPingCount() + " -W " + entity.getPingWtime() + " " + entity.getIp();
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                entity.getResultBuffer().append(line).append("\n");
                Matcher lost = LOST.matcher(line);
                if (lost.find()) {
                    entity.setLost(String.valueOf(Math.round(Float.parseFloat(lost.group(1)))));
                }
                Matcher time = TIME.matcher(line);
                if (time.find()) {
                    entity.setPingTime(Float.parseFloat(time.group(1)));
                }
            }
            reader.close();
            entity.setResult(process.waitFor() == 0);
        } catch (IOException | InterruptedException e) {
            entity.setResult(false);
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return entity;
    }

    /**
     * Runs the command and appends its output to the file at path, until the command ends or
     * needend is set.
     */
    public static void execLogcatSilent(String command, String path) {
        isloghasout = false;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                 FileWriter writer = new FileWriter(path, true)) {
                String line;
                while (!needend && (line = reader.readLine()) != null) {
                    writer.write(line);
                    writer.write("\n");
                    writer.flush();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
            isloghasout = true;
        }
    }
}
