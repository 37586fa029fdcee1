package com.example.commonlib.utils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-place text replacement in a file, in the form of sed's "s/pattern/replacement/" command:
 * the pattern is a basic regular expression in which "/" is written "\/", and in the replacement
 * "\/" and "\&" stand for "/" and "&" while a bare "&" stands for the matched text.
 */
public class CommCmdUtils {

    /** sed -i "s/regex/replacement/[g]" filePath: every line, first match or all matches. */
    public static boolean replaceStrFile(String regex, boolean global, String replacement, String filePath) {
        return replace(sedPattern(regex), global, replacement, filePath);
    }

    /** sed -i "s/^prefix/replacement/[g]" filePath: only where a line starts with prefix. */
    public static boolean replaceStrFile1(String prefix, boolean global, String replacement, String filePath) {
        return replace("^" + sedPattern(prefix), global, replacement, filePath);
    }

    private static boolean replace(String javaRegex, boolean global, String replacement, String filePath) {
        try {
            File file = new File(filePath);
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            Pattern pattern = Pattern.compile(javaRegex);
            String javaReplacement = sedReplacement(replacement);
            String[] lines = text.split("\n", -1);
            StringBuilder out = new StringBuilder(text.length());
            for (int i = 0; i < lines.length; i++) {
                Matcher m = pattern.matcher(lines[i]);
                out.append(global ? m.replaceAll(javaReplacement) : m.replaceFirst(javaReplacement));
                if (i < lines.length - 1) {
                    out.append('\n');
                }
            }
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** A basic regular expression to Java: "\/" is "/", and ? + | ( ) { } are plain characters. */
    private static String sedPattern(String bre) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bre.length(); i++) {
            char c = bre.charAt(i);
            if (c == '\\' && i + 1 < bre.length()) {
                char n = bre.charAt(++i);
                if (n == '/') {
                    sb.append('/');
                } else {
                    sb.append('\\').append(n);
                }
            } else if ("?+|(){}".indexOf(c) >= 0) {
                sb.append('\\').append(c);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** A sed replacement to Java's Matcher form: "&" is the match, "\x" is the character x. */
    private static String sedReplacement(String sed) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < sed.length(); i++) {
            char c = sed.charAt(i);
            if (c == '\\' && i + 1 < sed.length()) {
                sb.append(Matcher.quoteReplacement(String.valueOf(sed.charAt(++i))));
            } else if (c == '&') {
                sb.append("$0");
            } else {
                sb.append(Matcher.quoteReplacement(String.valueOf(c)));
            }
        }
        return sb.toString();
    }
}
