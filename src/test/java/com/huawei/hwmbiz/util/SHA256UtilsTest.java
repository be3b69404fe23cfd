/*
 * Checks that SHA256Utils.getSHA256 returns the lower-case hex digest of a file's bytes, that it
 * returns the same digest for input longer than one read buffer, and that a missing file gives an
 * empty string rather than an exception. bytesToHex is also checked on its own.
 */
package com.huawei.hwmbiz.util;

import static org.junit.Assert.assertEquals;

import com.huawei.hwmfoundation.utils.FileUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** V14: SHA256Utils hashes a file in 1 KB chunks. */
@RunWith(RobolectricTestRunner.class)
public class SHA256UtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void hashesAFileAcrossChunks() throws Exception {
        File abc = folder.newFile("abc.txt");
        Files.write(abc.toPath(), "abc".getBytes(StandardCharsets.US_ASCII));
        // The digest expected for the three bytes "abc" fits in a single read.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
            SHA256Utils.getSHA256(abc.getPath()));

        // 1000 repeats of "abc" make 3000 bytes, which takes several reads; FileUtil.encryptSHA256
        // hashes the same bytes in one call to give the expected value.
        byte[] chunks = "abc".repeat(1000).getBytes(StandardCharsets.US_ASCII);
        Files.write(abc.toPath(), chunks);
        assertEquals(FileUtil.encryptSHA256(chunks), SHA256Utils.getSHA256(abc.getPath()));
        // Each byte becomes two digits: 0 keeps its leading zero as "00", -1 is read unsigned as
        // "ff", and 10 becomes "0a".
        assertEquals("00ff0a", SHA256Utils.bytesToHex(new byte[] {0, -1, 10}));
    }

    @Test
    public void aMissingFileGivesAnEmptyHash() {
        assertEquals("", SHA256Utils.getSHA256(new File(folder.getRoot(), "missing").getPath()));
    }
}
