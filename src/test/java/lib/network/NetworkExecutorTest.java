/*
 * Drives NetworkExecutor against a LoopbackServer and checks what the server received and which
 * listener callbacks ran, and on which thread. The shared listener logs "error<id>" or
 * "success<id>", adding "@main" when it runs on the main looper. It also notes whether
 * onNetworkResponse, the parse step, ran on the main looper, and it can be made to throw. Each
 * request test waits with LoopbackServer.await until an event arrives. The last two tests check
 * the NetworkRetry counters and NetworkUtil.generateGetUrl without any network.
 */
package lib.network;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import lib.network.bean.NetworkListener;
import lib.network.bean.NetworkRequest;
import lib.network.bean.NetworkResponse;
import lib.network.bean.NetworkRetry;
import lib.network.error.ConnectionNetError;
import lib.network.error.NetError;
import lib.network.error.ParseNetError;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, sdk = 35)
public class NetworkExecutorTest {

    private LoopbackServer mServer;
    private final List<String> mEvents = new ArrayList<>();
    /**
     * Starts true, so a test that expects parsing off the main looper also fails if
     * onNetworkResponse never ran.
     */
    private volatile boolean mParsedOnMain = true;
    /**
     * When set, onNetworkResponse throws, which imitates a response that cannot be parsed.
     */
    private volatile boolean mThrow;
    private NetError mError;
    private Object mResult;

    private final NetworkListener mLsn = new NetworkListener() {
        @Override
        public void onNetworkError(int id, NetError err) {
            mError = err;
            mEvents.add("error" + id + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : ""));
        }

        @Override
        public void onNetworkProgress(int id, float rate, long total) {
        }

        @Override
        public Object onNetworkResponse(int id, NetworkResponse nr) {
            mParsedOnMain = Looper.myLooper() == Looper.getMainLooper();
            if (mThrow) {
                throw new IllegalStateException("bad json");
            }
            // Whatever this returns is passed to onNetworkSuccess as rsp, which the test stores in
            // mResult.
            return "parsed:" + nr.getText();
        }

        @Override
        public void onNetworkSuccess(int id, Object rsp) {
            mResult = rsp;
            mEvents.add("success" + id + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : ""));
        }
    };

    @Before
    public void setUp() throws Exception {
        mServer = new LoopbackServer();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void getSendsParamsAndParsesOffTheMainThread() throws Exception {
        mServer.reply = "{\"rs_code\":1000}";
        NetworkRequest r = NetworkRequest.newGet(mServer.url("/a"));
        // The space in "v 1" is expected on the wire as %20 and the int 3 as "3", in insertion
        // order: k=v%201&n=3.
        r.addParam("k", "v 1");
        r.addParam("n", 3);
        r.addHeader("X-Test", "h");
        new NetworkExecutor("t", mLsn).execute(1, r);
        LoopbackServer.await(() -> !mEvents.isEmpty());

        assertEquals("GET", mServer.method);
        assertEquals("k=v%201&n=3", mServer.query);
        assertEquals("h", mServer.header);
        // Parsing must run off the main looper, while success is delivered on it.
        assertFalse(mParsedOnMain);
        assertEquals("[success1@main]", mEvents.toString());
        assertEquals("parsed:{\"rs_code\":1000}", mResult);
    }

    @Test
    public void postSendsFormBodyAndUrlQuery() throws Exception {
        // For a POST, the query already in the URL stays in the URL and added params go in the
        // form body.
        NetworkRequest r = NetworkRequest.newPost(mServer.url("/p") + "?auth=1");
        r.addParam("xid", "7");
        new NetworkExecutor("t", mLsn).execute(2, r);
        LoopbackServer.await(() -> !mEvents.isEmpty());

        assertEquals("POST", mServer.method);
        assertEquals("auth=1", mServer.query);
        assertEquals("xid=7", mServer.body);
        assertEquals("[success2@main]", mEvents.toString());
    }

    @Test
    public void httpFailureAndParseFailureReachOnNetworkError() throws Exception {
        // A 500 reply must give a ConnectionNetError. Further down, a 200 reply whose parsing
        // throws must give a ParseNetError. Both are delivered on the main looper.
        mServer.status = 500;
        NetworkExecutor ex = new NetworkExecutor("t", mLsn);
        ex.execute(3, NetworkRequest.newGet(mServer.url("/e")));
        LoopbackServer.await(() -> !mEvents.isEmpty());
        assertEquals("[error3@main]", mEvents.toString());
        assertTrue(mError instanceof ConnectionNetError);

        // The same executor is reused, and the event list is cleared so that the next await waits
        // for the new callback.
        mEvents.clear();
        mServer.status = 200;
        mThrow = true;
        ex.execute(4, NetworkRequest.newGet(mServer.url("/e")));
        LoopbackServer.await(() -> !mEvents.isEmpty());
        assertEquals("[error4@main]", mEvents.toString());
        assertTrue(mError instanceof ParseNetError);
    }

    @Test
    public void cancelledRequestDeliversNothing() throws Exception {
        NetworkExecutor ex = new NetworkExecutor("t", mLsn);
        ex.execute(5, NetworkRequest.newGet(mServer.url("/c")));
        // cancelAll runs right after execute and before the main looper is pumped. Request 5 must
        // therefore deliver nothing, while request 6, queued afterwards, still succeeds.
        ex.cancelAll();
        ex.execute(6, NetworkRequest.newGet(mServer.url("/c")));
        LoopbackServer.await(() -> !mEvents.isEmpty());
        // Gives any late delivery for request 5 time to arrive before the event list is checked.
        Thread.sleep(200);
        LoopbackServer.await(() -> true);
        assertEquals("[success6@main]", mEvents.toString());
        assertNull(mError);
    }

    @Test
    public void retryGivesImmediateThenDelayedAttempts() {
        // Traced through the asserts: reduceCountDelay returns true once and then false,
        // reduceCount returns true twice and then false, and the delay stays at 3000 ms.
        NetworkRetry retry = new NetworkRetry(1, 2, 3000L);
        assertTrue(retry.reduceCountDelay());
        assertFalse(retry.reduceCountDelay());
        assertTrue(retry.reduceCount());
        assertTrue(retry.reduceCount());
        assertFalse(retry.reduceCount());
        assertEquals(3000L, retry.getDelay());
    }

    @Test
    public void generateGetUrlEncodesAndAppends() {
        List<lib.network.param.NameValuePair> p = new ArrayList<>();
        p.add(new lib.network.param.NameValuePair("a", "x&y"));
        p.add(new lib.network.param.NameValuePair("b", "中"));
        // The existing query is kept and new pairs are appended with "&". "&" inside a value
        // becomes %26, and the character becomes its UTF-8 percent-escapes.
        assertEquals("http://h/p?q=1&a=x%26y&b=%E4%B8%AD", NetworkUtil.generateGetUrl("http://h/p?q=1", p));
    }
}
