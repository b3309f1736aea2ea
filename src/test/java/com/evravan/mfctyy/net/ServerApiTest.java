/*
 * Calls ServerApi with an Answer listener and blocks on Answer.await, which runs the main looper
 * until a callback arrives, because the callbacks are delivered there. The music server is started
 * before each test and stopped after it, so every test begins with the server up. One test stops
 * it early to see the error codes.
 */
package com.evravan.mfctyy.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.evravan.mfctyy.bean.MusicListBean;
import com.evravan.mfctyy.net.interceptors.OnResponseListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import musicserver.MusicServer;

/**
 * ServerApi through Net and BaseNet against the stand-in music server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerApiTest {

    @Before
    public void startServer() throws Exception {
        MusicServer.start();
    }

    @After
    public void stopServer() {
        MusicServer.stop();
    }

    @Test
    public void getMusicPagesThroughACategory() throws Exception {
        List<Integer> sizes = new ArrayList<>();
        MusicListBean page;
        // Page numbers start at 1 here: sizes.size() + 1 asks for the next page until one comes
        // back flagged isLastPage.
        do {
            Answer a = new Answer();
            ServerApi.getMusic(0, sizes.size() + 1, a);
            page = (MusicListBean) a.await().data;
            sizes.add(page.getList().size());
        } while (!page.isLastPage());
        // Three pages of 10, 10 and 3 tracks, the third one flagged as the last.
        assertEquals(Arrays.asList(10, 10, 3), sizes);

        // Page 0, which the search and player screens ask for, is the first page.
        Answer first = new Answer();
        ServerApi.getMusic(0, 0, first);
        assertEquals("1", ((MusicListBean) first.await().data).getList().get(0).getId());

        Answer unknown = new Answer();
        // An unknown category id gets an empty last page rather than an error.
        ServerApi.getMusic(42, 1, unknown);
        MusicListBean none = (MusicListBean) unknown.await().data;
        assertTrue(none.getList().isEmpty() && none.isLastPage());
    }

    @Test
    public void signInIsRefused() throws Exception {
        Answer a = new Answer();
        ServerApi.loginByAccount("user", "secret", a);
        // A refused login arrives through onError with the code 403.
        assertEquals("403", a.await().code);
    }

    @Test
    public void stoppedServerGivesNetworkErrors() throws Exception {
        MusicServer.stop();
        Answer music = new Answer();
        ServerApi.getMusic(0, 1, music);
        // getMusic and getRecommendMusicList report a stopped server with different codes; the
        // second uses ServerApi.API_NET_ERROR.
        assertEquals("-311111", music.await().code);
        Answer recommend = new Answer();
        ServerApi.getRecommendMusicList(recommend);
        assertEquals(ServerApi.API_NET_ERROR + "", recommend.await().code);
    }

    /**
     * Keeps what ServerApi hands the listener; callbacks come on the main looper.
     */
    private static class Answer implements OnResponseListener {
        Object data;
        String code;
        /**
         * Either callback sets done, so await ends on a success or an error alike.
         */
        boolean done;

        @Override
        public void onSuccess(Object obj) {
            data = obj;
            done = true;
        }

        @Override
        public void onError(String code, String msg, String content) {
            this.code = code;
            done = true;
        }

        Answer await() throws InterruptedException {
            // Runs at most 500 rounds with a 10 ms sleep each, about 5 s, before the assertion
            // fails.
            for (int i = 0; i < 500 && !done; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("no answer", done);
            return this;
        }
    }
}
