/*
 * Runs DownloadUtil against a local MusicServer that is started once for the class, and checks
 * what its listener hears. Each test downloads into its own TemporaryFolder and then blocks on the
 * Outcome latch until success or failure arrives, so the assertions read a finished result. One
 * test checks that a served track is saved at its full size with progress ending at 100. The other
 * checks that a missing track is reported as a failure and leaves no file behind.
 */
package com.evravan.mfctyy.net.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import musicserver.MusicServer;

public class DownloadUtilTest {
    private static String url;

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws Exception {
        url = MusicServer.start();
    }

    @AfterClass
    public static void stopServer() {
        MusicServer.stop();
    }

    @Test
    public void savesAServedFileWithProgress() throws Exception {
        Outcome o = download(url + "audio/1.wav", "1.wav");
        assertNotNull(o.file);
        // Track 1 lasts 4 s: a 44-byte header and 8000 16-bit samples a second.
        assertEquals(44 + 4 * 8000 * 2, o.file.length());
        // The last progress report must be 100; earlier values are not checked.
        assertEquals(100, (int) o.progress.get(o.progress.size() - 1));
    }

    @Test
    public void reportsAMissingFileAsFailure() throws Exception {
        Outcome o = download(url + "audio/999.wav", "999.wav");
        assertNotNull(o.failure);
        // A failed download must not leave a partial file under the requested name.
        assertFalse(new File(dir.getRoot(), "999.wav").exists());
    }

    private Outcome download(String from, String name) throws InterruptedException {
        Outcome o = new Outcome();
        DownloadUtil.get().download(from, dir.getRoot().getPath(), name, o);
        // Ten seconds bound the wait, so a listener that never reports fails the test instead of
        // hanging it. Reading after await also sees whatever the listener wrote to file or failure
        // before counting down.
        assertTrue(o.done.await(10, TimeUnit.SECONDS));
        return o;
    }

    private static class Outcome implements DownloadUtil.OnDownloadListener {
        final CountDownLatch done = new CountDownLatch(1);
        final List<Integer> progress = new ArrayList<>();
        File file;
        Exception failure;

        @Override
        public void onDownloadSuccess(File file) {
            this.file = file;
            done.countDown();
        }

        @Override
        public void onDownloading(int progress) {
            this.progress.add(progress);
        }

        @Override
        public void onDownloadFailed(Exception e) {
            failure = e;
            done.countDown();
        }
    }
}
