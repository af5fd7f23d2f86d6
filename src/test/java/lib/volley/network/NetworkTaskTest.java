/*
 * Sends NetworkTask requests built with createPost and createGet to a LoopbackServer. It then
 * checks what the server received and which ATaskCallBack methods ran. onTaskResponse returns the
 * reply text, which reaches onTaskSuccess and is logged as "id:result". Errors are logged as
 * "id:error".
 */
package lib.volley.network;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import lib.network.LoopbackServer;
import lib.volley.network.bean.NetworkResult;
import lib.volley.network.callback.ATaskCallBack;
import lib.volley.origin.error.VolleyError;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, sdk = 35)
public class NetworkTaskTest {

    private LoopbackServer mServer;
    private final List<String> mEvents = new ArrayList<>();
    /**
     * Starts true, so a test that expects parsing off the main looper also fails if onTaskResponse
     * never ran.
     */
    private volatile boolean mParsedOnMain = true;

    private final ATaskCallBack mCallBack = new ATaskCallBack() {
        @Override
        public Object onTaskResponse(int id, NetworkResult result) {
            mParsedOnMain = Looper.myLooper() == Looper.getMainLooper();
            return result.getText();
        }

        @Override
        public void onTaskSuccess(int id, Object result) {
            mEvents.add(id + ":" + result);
        }

        @Override
        public void onTaskError(int id, VolleyError error) {
            mEvents.add(id + ":error");
        }

        @Override
        public void onTaskProgress(int id, float progress) {
        }
    };

    @Before
    public void setUp() throws Exception {
        mServer = new LoopbackServer();
        mServer.reply = "ok";
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void postAndGetTasksReachTheServer() throws Exception {
        NetworkTask post = NetworkTask.createPost(mServer.url("/v"));
        post.addParam("a", "1");
        post.addHeader("X-Test", "v");
        // createRequest binds the id, callback and tag, and execute() sends the request.
        post.createRequest(1, mCallBack, "tag").execute();
        LoopbackServer.await(() -> !mEvents.isEmpty());
        assertEquals("POST", mServer.method);
        assertEquals("a=1", mServer.body);
        assertEquals("v", mServer.header);
        // The response must be parsed off the main looper.
        assertFalse(mParsedOnMain);
        assertEquals("[1:ok]", mEvents.toString());

        NetworkTask get = NetworkTask.createGet(mServer.url("/v"));
        get.addIntParam("n", 2);
        get.createRequest(2, mCallBack, "tag").execute();
        // Waits for a second event, since the POST's event is still in the list.
        LoopbackServer.await(() -> mEvents.size() == 2);
        assertEquals("GET", mServer.method);
        // The int param goes into the URL query as "n=2".
        assertEquals("n=2", mServer.query);
    }

    @Test
    public void httpErrorReachesOnTaskError() throws Exception {
        // A 404 reply must reach onTaskError and not onTaskSuccess.
        mServer.status = 404;
        NetworkTask.createGet(mServer.url("/x")).createRequest(3, mCallBack, "tag").execute();
        LoopbackServer.await(() -> !mEvents.isEmpty());
        assertEquals("[3:error]", mEvents.toString());
    }
}
