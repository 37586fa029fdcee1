package com.example.commonlib.utils;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/** The m3u8 rewrite of a group-class video: key URI and segment paths, in sed's s/// form. */
public class CommCmdUtilsTest {
    @Test
    public void rewritesKeyUriAndLocalSegments() throws Exception {
        File m3u8 = File.createTempFile("list", ".m3u8");
        Files.write(m3u8.toPath(), ("#EXTM3U\n#EXT-X-KEY:METHOD=AES-128,URI=\"old?x=1\"\n#EXTINF:10,\n"
                + "encfile_0.ts\n#EXTINF:10,\nhttps://cdn.test/v/seg_1.ts?t=2\n").getBytes(StandardCharsets.UTF_8));

        // as OfflineGroupClassTeachingActivity and FileM3U8Util write them
        CommCmdUtils.replaceStrFile("URI=.*", false,
                "URI=\"http:\\/\\/127.0.0.1\\/key?busiId=7\\&sign=S\"", m3u8.getPath());
        CommCmdUtils.replaceStrFile1("encfile_", false, "\\/data\\/m\\/encfile_", m3u8.getPath());
        CommCmdUtils.replaceStrFile("https:\\/\\/cdn.test\\/v\\/seg_1.ts?t=2", false,
                "\\/data\\/m\\/seg_1.ts?t=2", m3u8.getPath());

        assertEquals("#EXTM3U\n#EXT-X-KEY:METHOD=AES-128,URI=\"http://127.0.0.1/key?busiId=7&sign=S\"\n"
                + "#EXTINF:10,\n/data/m/encfile_0.ts\n#EXTINF:10,\n/data/m/seg_1.ts?t=2\n",
                new String(Files.readAllBytes(m3u8.toPath()), StandardCharsets.UTF_8));
    }
}
