package com.ixtetix.app.p15a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMMessage;
import com.ixtetix.app.AppTestBase;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.PeerCircleActivity;
import com.ixtetix.app.activity.im.AddPhoneContactActivity;
import com.ixtetix.app.activity.im.NewPeersActivity;
import com.ixtetix.app.fragment.im.ChatAllHistoryFragment;
import com.ixtetix.app.im.BlacklistActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import stubs.server.State;

/**
 * Peer circle and chat list (issue 15, p15a): new peers, the contacts, the phone's address book,
 * the conversations and the black list, on the stand-in and the chat service's stand-in.
 */
public class PeerCircleChatTest extends AppTestBase {

    /** The other peer acts on their own phone: an old-API call signed with their key. */
    private static String asPeer(State.User u, String path, String... kv) throws Exception {
        String tms = String.valueOf(System.currentTimeMillis() / 1000);
        StringBuilder body = new StringBuilder("xid=" + u.xid + "&auth_tms=" + tms + "&auth_usig=" + State.md5(tms + u.ukey));
        for (int i = 0; i < kv.length; i += 2) {
            body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + "/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    private State.User me(String mobile) throws Exception {
        login(mobile);
        return server().state().usersByMobile.get(mobile);
    }

    /** Another registered broker who asks me to be peers. */
    private State.User asker(String mobile, State.User me) throws Exception {
        State.User u = server().state().newUser(mobile);
        asPeer(u, "bapi/Friend/addContact", "uid", me.xid);
        return u;
    }

    private NewPeersActivity acceptAll() throws Exception {
        NewPeersActivity np = bringUp(NewPeersActivity.class, new Intent(app(), NewPeersActivity.class));
        waitUntil(() -> texts(np).contains("接受"));
        click(np.getListView().getChildAt(0).findViewById(R.id.peer_item_tv_add));
        waitUntil(() -> texts(np).contains("已添加"));
        return np;
    }

    private PeerCircleActivity contacts() throws Exception {
        PeerCircleActivity pc = bringUp(PeerCircleActivity.class, new Intent(app(), PeerCircleActivity.class));
        waitUntil(() -> pc.findViewById(R.id.contact_footer_num) != null
                && !((android.widget.TextView) pc.findViewById(R.id.contact_footer_num)).getText().toString().isEmpty());
        return pc;
    }

    @Test
    public void acceptedNewPeerShowsInContacts() throws Exception {
        State.User me = me("13800150001");
        State.User b = asker("13800150002", me);
        acceptAll();
        assertTrue(asPeer(b, "bapi/Friend/getContactList", "keyword", "").contains(String.valueOf(me.profile.get("name"))));
        PeerCircleActivity pc = contacts();
        assertTrue(texts(pc).contains(String.valueOf(b.profile.get("name"))));
        assertEquals("1", ((android.widget.TextView) pc.findViewById(R.id.contact_footer_num)).getText().toString());
    }

    /** A long click on a contact asks first; confirming deletes the peer on both sides. */
    @Test
    public void deletedContactLeavesBothLists() throws Exception {
        State.User me = me("13800150011");
        State.User b = asker("13800150012", me);
        acceptAll();
        PeerCircleActivity pc = contacts();
        ExpandableListView lv = pc.findViewById(R.id.sr_group_list_elv);
        int child = lv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, child, 0);
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // 取消 keeps the peer
        click(d.findViewById(R.id.global_dialog_tv_left));
        assertFalse(d.isShowing());
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, child, 0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.global_dialog_tv_right));
        waitUntil(() -> "删除成功".equals(lastToast()));
        assertEquals("0", ((android.widget.TextView) pc.findViewById(R.id.contact_footer_num)).getText().toString());
        assertFalse(asPeer(b, "bapi/Friend/getContactList", "keyword", "").contains(String.valueOf(me.profile.get("name"))));
    }

    /** The address book: a broker who uses the app can be added, the others are only listed. */
    @Test
    public void phoneContactWhoIsAPeerCanBeAdded() throws Exception {
        State.User me = me("13800150021");
        State.User b = server().state().newUser("13800150022");
        MatrixCursor book = new MatrixCursor(new String[]{"display_name", "data1"});
        book.addRow(new Object[]{"老同事", "138 0015 0022"});
        book.addRow(new Object[]{"表哥", "13900000000"});
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new BookProvider(book));
        AddPhoneContactActivity ac = bringUp(AddPhoneContactActivity.class, new Intent(app(), AddPhoneContactActivity.class));
        waitUntil(() -> texts(ac).contains("表哥"));
        assertTrue(texts(ac).contains(String.valueOf(b.profile.get("name"))));
        assertTrue(texts(ac).contains("手机联系人"));
        click(ac.getListView().getChildAt(0).findViewById(R.id.peer_item_tv_add));
        waitUntil(() -> texts(ac).contains("已添加"));
        // the request waits on the other phone
        assertTrue(asPeer(b, "bapi/Friend/getNewPeers").contains(String.valueOf(me.profile.get("name"))));
    }

    /** The conversations: the peer's name from the server, the last message and the unread count; a black-listed peer's goes away. */
    @Test
    public void conversationListShowsPeersAndUnread() throws Exception {
        State.User me = me("13800150031");
        State.User b = asker("13800150032", me);
        EMChatManager.getInstance().login("hd" + b.xid, "pwd", null);
        EMChatManager.getInstance().sendMessage(EMMessage.createTxtSendMessage("您好，房贷还做吗", "hd" + me.xid), null);
        EMChatManager.getInstance().login("hd" + me.xid, "pwd", null);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatAllHistoryFragment f = new ChatAllHistoryFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        waitUntil(() -> texts(host).contains(String.valueOf(b.profile.get("name"))));
        assertTrue(texts(host).contains("您好，房贷还做吗"));
        assertTrue(texts(host).contains("1"));
        assertTrue(texts(host).contains("新的同行"));

        EMContactManager.getInstance().addUserToBlackList("hd" + b.xid, true);
        f.refreshData();
        waitUntil(() -> !texts(host).contains("您好，房贷还做吗"));
    }

    /** The black list shows the server's details of the chat service's list; a long click takes one off. */
    @Test
    public void blackListedPeerCanBeTakenOff() throws Exception {
        State.User me = me("13800150041");
        State.User b = server().state().newUser("13800150042");
        EMChatManager.getInstance().login("hd" + me.xid, "pwd", null);
        EMContactManager.getInstance().addUserToBlackList("hd" + b.xid, true);
        BlacklistActivity bl = bringUp(BlacklistActivity.class, new Intent(app(), BlacklistActivity.class));
        waitUntil(() -> texts(bl).contains(String.valueOf(b.profile.get("name"))));
        bl.onItemLongClick(bl.getListView().getChildAt(0), 0);
        Intent popup = org.robolectric.Shadows.shadowOf(bl).getNextStartedActivityForResult().intent;
        assertTrue(popup.getBooleanExtra("remove_black_list", false));
        org.robolectric.Shadows.shadowOf(bl).receiveResult(popup, Activity.RESULT_OK, new Intent().putExtra("confirm_pull_black", true));
        waitUntil(() -> "移出黑名单成功".equals(lastToast()));
        assertTrue(EMContactManager.getInstance().getBlackListUsernames().isEmpty());
        assertFalse(texts(bl).contains(String.valueOf(b.profile.get("name"))));
    }

    /** The phone's address book as the contacts provider answers it. */
    static class BookProvider extends android.content.ContentProvider {
        private final MatrixCursor mBook;

        BookProvider(MatrixCursor book) {
            mBook = book;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return mBook;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
