/*
 * Drives the peer-circle and chat screens under Robolectric against the server reached through
 * server(), whose State holds users with their xid, ukey, profile and store. Each test logs in one
 * user with me(), registers other users in that state and makes them act through asPeer, which
 * posts signed form requests straight to the server. Screens come up through the base class
 * helpers and are polled with waitUntil. The screens they open are read from started(), one queued
 * Intent per call, and calls counts server log lines to tell when a list was reloaded.
 * BookProvider answers address-book queries with a fixed cursor.
 */
package com.ixtetix.app.peercircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.ixtetix.app.activity.GuideActivity;
import com.ixtetix.app.activity.PeerCircleActivity;
import com.ixtetix.app.activity.im.AddPhoneContactActivity;
import com.ixtetix.app.activity.im.ChatActivity;
import com.ixtetix.app.activity.peerCircle.FindPeersActivity;
import com.ixtetix.app.activity.peerCircle.RemarkNameActivity;
import com.ixtetix.app.activity.peerCircle.XDMgrHomepageActivity;
import com.ixtetix.app.bean.peerCircle.CircleContactListItem;
import com.ixtetix.app.fragment.PeerCircleFragment;
import com.ixtetix.app.activity.im.NewPeersActivity;
import com.ixtetix.app.fragment.im.ChatAllHistoryFragment;
import com.ixtetix.app.fragment.main.MessageFragment;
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
 * Peer circle and chat list: new peers, the contacts, the phone's address book,
 * the conversations and the black list, on the stand-in and the chat service's stand-in.
 */
public class PeerCircleChatTest extends AppTestBase {

    /** The other peer acts on their own phone: an old-API call signed with their key. */
    private static String asPeer(State.User u, String path, String... kv) throws Exception {
        // The timestamp is in whole seconds, and the signature is the MD5 of that timestamp
        // followed directly by the user's ukey, so the server can check it against the same key.
        String tms = String.valueOf(System.currentTimeMillis() / 1000);
        StringBuilder body = new StringBuilder("xid=" + u.xid + "&auth_tms=" + tms + "&auth_usig=" + State.md5(tms + u.ukey));
        // kv is read as key, value pairs, and only the values are URL-encoded; ("uid", "42")
        // appends "&uid=42". An odd count makes kv[i + 1] throw.
        for (int i = 0; i < kv.length; i += 2) {
            body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        // path is relative to the base URL, for example "bapi/Friend/addContact".
        HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + "/" + path).openConnection();
        // Enabling output makes HttpURLConnection send the form body as a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // With the "\A" delimiter the Scanner returns the whole response as one token. An empty
        // response has no token, so "" is returned.
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    /**
     * The user record is looked up by mobile number after login, so login must have registered
     * that number in the server state.
     */
    private State.User me(String mobile) throws Exception {
        login(mobile);
        return server().state().usersByMobile.get(mobile);
    }

    /** Another registered broker who asks me to be peers. */
    private State.User asker(String mobile, State.User me) throws Exception {
        // The new user is created only in server state, then sends addContact with my xid, which
        // leaves a pending peer request on my side.
        State.User u = server().state().newUser(mobile);
        asPeer(u, "bapi/Friend/addContact", "uid", me.xid);
        return u;
    }

    /** 新的同行: each request accepted with its 接受. */
    private void acceptAll(int n) throws Exception {
        NewPeersActivity np = bringUp(NewPeersActivity.class, new Intent(app(), NewPeersActivity.class));
        // Waiting for exactly n 接受 buttons makes sure every request has loaded before any is
        // clicked.
        waitUntil(() -> java.util.Collections.frequency(texts(np), "接受") == n);
        for (int i = 0; i < n; i++) {
            // Row i is clicked, and the loop waits until the 已添加 count reaches i + 1, so each
            // acceptance is answered before the next click. The count is copied into a final local
            // because the lambda needs it.
            click(np.getListView().getChildAt(i).findViewById(R.id.peer_item_tv_add));
            final int accepted = i + 1;
            waitUntil(() -> java.util.Collections.frequency(texts(np), "已添加") == accepted);
        }
    }

    private static Intent started() {
        // Removes and returns the oldest queued activity start, or null when none is queued.
        return org.robolectric.Shadows.shadowOf(app()).getNextStartedActivity();
    }

    private static String footer(Activity a) {
        return ((android.widget.TextView) a.findViewById(R.id.contact_footer_num)).getText().toString();
    }

    private PeerCircleActivity contacts() throws Exception {
        PeerCircleActivity pc = bringUp(PeerCircleActivity.class, new Intent(app(), PeerCircleActivity.class));
        // The search bar becoming visible is taken as the sign that the contact list has loaded.
        waitUntil(() -> pc.findViewById(R.id.peer_circle_layout_search).getVisibility() == View.VISIBLE);
        return pc;
    }

    /** Taps the first contact; returns the screen it starts. */
    private static Intent openFirstContact(PeerCircleActivity pc) {
        // Discards one queued start, so the Intent returned below is the one from this click.
        started();
        ExpandableListView lv = pc.findViewById(R.id.sr_group_list_elv);
        // The packed position of group 0, child 0 is turned into a flat list position, which also
        // counts group header rows.
        lv.performItemClick(null, lv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        return started();
    }

    @Test
    public void acceptedNewPeerShowsInContacts() throws Exception {
        State.User me = me("13800150001");
        State.User b = asker("13800150002", me);
        acceptAll(1);
        // This is checked from the peer's side on the server: after acceptance my name is in b's
        // contact list too.
        assertTrue(asPeer(b, "bapi/Friend/getContactList", "keyword", "").contains(String.valueOf(me.profile.get("name"))));
        PeerCircleActivity pc = contacts();
        assertTrue(texts(pc).contains(String.valueOf(b.profile.get("name"))));
        // The footer shows the number of contacts.
        assertEquals("1", footer(pc));
        // a contact opens the peer's homepage, search gets the contacts, the title button finds peers
        Intent home = openFirstContact(pc);
        assertEquals(XDMgrHomepageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(b.xid, ((CircleContactListItem) home.getSerializableExtra("peer_info")).getString(CircleContactListItem.TCircleContactListItem.uid));
        click(pc.findViewById(R.id.tv_main_circle_search));
        // The search button passes the loaded contacts as peer_data, which here is the one
        // accepted peer.
        assertEquals(1, ((java.util.List<?>) started().getSerializableExtra("peer_data")).size());
        click(findText(pc, "找同行"));
        assertEquals(FindPeersActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void emptyContactsRefuseSearch() throws Exception {
        me("13800150051");
        PeerCircleActivity pc = contacts();
        assertTrue(texts(pc).contains("还没有同行，去找同行吧"));
        click(pc.findViewById(R.id.tv_main_circle_search));
        // With no contacts, search shows a toast instead of opening a screen.
        assertEquals("您的联系人列表还是空的", lastToast());
        click(pc.findViewById(R.id.peer_circle_layout_add));
        assertEquals(AddPhoneContactActivity.class.getName(), started().getComponent().getClassName());
    }

    /** Two contact refreshes in a row on the empty list (as the peer screens send them) leave no loading dialog once answered. */
    @Test
    public void repeatedContactRefreshLeavesNoLoadingDialog() throws Exception {
        me("13800150052");
        PeerCircleActivity pc = contacts();
        // The baseline count lets the wait below look only at loads caused by the two
        // notifications.
        int loads = calls("getContactList");
        lib.hd.notify.IMNotifier.inst().notify(lib.hd.notify.IMNotifier.TIMNotifyType.refresh_contact);
        lib.hd.notify.IMNotifier.inst().notify(lib.hd.notify.IMNotifier.TIMNotifyType.refresh_contact);
        // Idling the main looper runs the posted work, so any loading dialogs are shown before
        // they are snapshotted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        java.util.List<android.app.Dialog> shown = new java.util.ArrayList<>(ShadowDialog.getShownDialogs());
        // The test waits for at least four more list requests than the baseline, then steps twice
        // so the replies are handled before each captured dialog is checked as closed.
        waitUntil(() -> calls("getContactList") >= loads + 4);
        step();
        step();
        for (android.app.Dialog d : shown) {
            assertFalse(d.isShowing());
        }
    }

    private static int calls(String route) {
        // Matches by substring, so every log line that contains route anywhere is counted.
        int n = 0;
        for (String line : server().log()) {
            n += line.contains(route) ? 1 : 0;
        }
        return n;
    }

    private static View findText(Activity a, String text) {
        // Breadth-first search from the decor view for a TextView whose whole text equals text. It
        // returns null if none matches.
        java.util.ArrayDeque<View> q = new java.util.ArrayDeque<>();
        q.add(a.getWindow().getDecorView());
        while (!q.isEmpty()) {
            View v = q.poll();
            if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
                return v;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    q.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        return null;
    }

    /** A friend's homepage shows the peer's name until a remark name is given; its setting button opens the remark name, and 完成 saves it. */
    @Test
    public void friendRemarkNameIsSaved() throws Exception {
        State.User me = me("13800150071");
        State.User b = asker("13800150072", me);
        acceptAll(1);
        XDMgrHomepageActivity home = bringUp(XDMgrHomepageActivity.class, openFirstContact(contacts()));
        // The setting button is the first child of the title bar's right layout, and its
        // visibility marks the homepage as loaded.
        View setting = home.getTitleBar().getLayoutRight().getChildAt(0);
        waitUntil(() -> setting.getVisibility() == View.VISIBLE);
        // no remark name yet: the peer's own name is the main label
        assertTrue(texts(home).contains(String.valueOf(b.profile.get("name"))));
        click(setting);
        RemarkNameActivity rn = waitFor(RemarkNameActivity.class);
        ((android.widget.EditText) rn.findViewById(R.id.remark_name_et)).setText("老王");
        click(findText(rn, "完成"));
        waitUntil(rn::isFinishing);
        // The remark is read from my server store under "peer_remarks", keyed by the peer's xid.
        assertEquals("老王", ((java.util.Map<?, ?>) me.store.get("peer_remarks")).get(b.xid));
    }

    /** A friend's homepage opened by uid alone: 发消息 opens the chat with that peer. */
    @Test
    public void homepageByUidOpensTheChat() throws Exception {
        State.User me = me("13800150073");
        State.User b = asker("13800150074", me);
        acceptAll(1);
        // Only c_uid is passed, so the homepage has to load the peer itself.
        XDMgrHomepageActivity home = bringUp(XDMgrHomepageActivity.class, new Intent(app(), XDMgrHomepageActivity.class).putExtra("c_uid", b.xid));
        android.widget.TextView foot = home.findViewById(R.id.xd_mgr_homepage_tv_foot);
        waitUntil(() -> "发消息".equals(foot.getText().toString()));
        // Drains every queued start so that the next one comes from the 发消息 click.
        while (started() != null) {
            // what was opened before
        }
        click(foot);
        Intent chat = started();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat id is "hd" followed by the peer's xid.
        assertEquals("hd" + b.xid, ((CircleContactListItem) chat.getSerializableExtra("peer_info")).getString(CircleContactListItem.TCircleContactListItem.im_id));
    }

    /** A long click on a contact asks first; confirming deletes the peer on both sides; a refresh then reloads the rest. */
    @Test
    public void deletedContactLeavesBothLists() throws Exception {
        State.User me = me("13800150011");
        State.User b = asker("13800150012", me);
        State.User c = asker("13800150013", me);
        acceptAll(2);
        PeerCircleActivity pc = contacts();
        waitUntil(() -> "2".equals(footer(pc)));
        ExpandableListView lv = pc.findViewById(R.id.sr_group_list_elv);
        int child = lv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        // The list order is not assumed. The first child's uid decides which peer is deleted and
        // which is kept.
        String first = ((CircleContactListItem) lv.getExpandableListAdapter().getChild(0, 0)).getString(CircleContactListItem.TCircleContactListItem.uid);
        State.User gone = first.equals(b.xid) ? b : c;
        State.User kept = gone == b ? c : b;
        // The long click is sent through the listener itself, with a null view, at the first
        // child's flat position.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, child, 0);
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // 取消 keeps the peer
        click(d.findViewById(R.id.global_dialog_tv_left));
        assertFalse(d.isShowing());
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, child, 0);
        // The right button of the dialog confirms the delete.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.global_dialog_tv_right));
        waitUntil(() -> "删除成功".equals(lastToast()));
        assertEquals("1", footer(pc));
        // Seen from the deleted peer's side, my name is gone, so the delete reached both lists.
        assertFalse(asPeer(gone, "bapi/Friend/getContactList", "keyword", "").contains(String.valueOf(me.profile.get("name"))));
        // pulled down: the list again, not a second delete
        int loads = calls("getContactList");
        ((PeerCircleFragment) pc.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        // A new getContactList call proves that the refresh reloaded the list. The footer staying
        // at 1 shows that no second delete happened.
        waitUntil(() -> calls("getContactList") > loads);
        step();
        assertEquals("1", footer(pc));
        assertTrue(asPeer(kept, "bapi/Friend/getContactList", "keyword", "").contains(String.valueOf(me.profile.get("name"))));
    }

    /** The address book: a broker who uses the app can be added, the others are only listed. */
    @Test
    public void phoneContactWhoIsAPeerCanBeAdded() throws Exception {
        State.User me = me("13800150021");
        State.User b = server().state().newUser("13800150022");
        // The rows use the columns display_name and data1. The first number is written with
        // spaces, yet it is expected to match b's mobile number.
        MatrixCursor book = new MatrixCursor(new String[]{"display_name", "data1"});
        book.addRow(new Object[]{"老同事", "138 0015 0022"});
        book.addRow(new Object[]{"表哥", "13900000000"});
        // The provider is registered under the contacts authority, so every address-book query
        // from the app gets this book.
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new BookProvider(book));
        AddPhoneContactActivity ac = bringUp(AddPhoneContactActivity.class, new Intent(app(), AddPhoneContactActivity.class));
        waitUntil(() -> texts(ac).contains("表哥"));
        assertTrue(texts(ac).contains(String.valueOf(b.profile.get("name"))));
        assertTrue(texts(ac).contains("手机联系人"));
        // Row 0 is expected to be the registered broker, since only that row can be added.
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
        // The message is sent while logged in as b, and then the client logs back in as me, so the
        // conversation is mine with one unread message.
        EMChatManager.getInstance().login("hd" + b.xid, "pwd", null);
        EMChatManager.getInstance().sendMessage(EMMessage.createTxtSendMessage("您好，房贷还做吗", "hd" + me.xid), null);
        EMChatManager.getInstance().login("hd" + me.xid, "pwd", null);

        // A bare FragmentActivity hosts the fragment, and commitNow attaches it at once.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatAllHistoryFragment f = new ChatAllHistoryFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        waitUntil(() -> texts(host).contains(String.valueOf(b.profile.get("name"))));
        assertTrue(texts(host).contains("您好，房贷还做吗"));
        // The "1" is the unread count.
        assertTrue(texts(host).contains("1"));
        assertTrue(texts(host).contains("新的同行"));

        // The second argument of addUserToBlackList is true. After the refresh the black-listed
        // peer's conversation is gone, and it comes back once the peer is taken off the list.
        EMContactManager.getInstance().addUserToBlackList("hd" + b.xid, true);
        f.refreshData();
        waitUntil(() -> !texts(host).contains("您好，房贷还做吗"));
        EMContactManager.getInstance().deleteUserFromBlackList("hd" + b.xid);
        f.refreshData();
        waitUntil(() -> texts(host).contains("您好，房贷还做吗"));
        // the search box keeps only matching peers
        ((android.widget.EditText) host.findViewById(R.id.query)).setText("张");
        step();
        assertFalse(texts(host).contains("您好，房贷还做吗"));
        ((android.widget.EditText) host.findViewById(R.id.query)).setText("");
        step();
        // a row opens the chat with that peer, the header the new peers
        started();
        // Position 1 is taken to be b's conversation row.
        f.getListView().performItemClick(null, 1, 0);
        Intent chat = started();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened with the peer's chat id under im_id.
        assertEquals("hd" + b.xid, chat.getStringExtra("im_id"));
        click(host.findViewById(R.id.chat_all_history_layout_new_peer));
        assertEquals(NewPeersActivity.class.getName(), started().getComponent().getClassName());
    }

    /** The message screen: the chat tab first (with a one-time guide), the peer circle and the message centre on their tabs. */
    @Test
    public void messageScreenSwitchesTabs() throws Exception {
        me("13800150061");
        // Drains the screens the main screen opened during login, so only the guide remains to be
        // checked.
        while (started() != null) {
            // what the main screen opened
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MessageFragment()).commitNow();
        step();
        // The first MessageFragment opens the guide, which ends up on top of the screen stack.
        assertTrue(top() instanceof GuideActivity);
        int screens = stack.size();
        assertTrue(host.findViewById(R.id.chat_all_history_layout_new_peer).isShown());
        // The right tab shows the peer circle and hides the chat list. The left tab hides the peer
        // circle again.
        click(host.findViewById(R.id.message_title_tab_right));
        waitUntil(() -> host.findViewById(R.id.peer_circle_layout_search) != null && host.findViewById(R.id.peer_circle_layout_search).isShown());
        assertFalse(host.findViewById(R.id.chat_all_history_layout_new_peer).isShown());
        click(host.findViewById(R.id.message_title_tab_left));
        step();
        assertFalse(host.findViewById(R.id.peer_circle_layout_search).isShown());
        // the guide shows once
        FragmentActivity again = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        again.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MessageFragment()).commitNow();
        step();
        assertEquals(screens, stack.size());
    }

    /** The black list shows the server's details of the chat service's list; a long click takes one off. */
    @Test
    public void blackListedPeerCanBeTakenOff() throws Exception {
        State.User me = me("13800150041");
        State.User b = server().state().newUser("13800150042");
        // The black list lives in the chat SDK under the "hd" chat id, while the screen shows b's
        // name from the server.
        EMChatManager.getInstance().login("hd" + me.xid, "pwd", null);
        EMContactManager.getInstance().addUserToBlackList("hd" + b.xid, true);
        BlacklistActivity bl = bringUp(BlacklistActivity.class, new Intent(app(), BlacklistActivity.class));
        waitUntil(() -> texts(bl).contains(String.valueOf(b.profile.get("name"))));
        // The long click opens a confirm screen for a result. Feeding it RESULT_OK with
        // confirm_pull_black set to true confirms the removal.
        bl.onItemLongClick(bl.getListView().getChildAt(0), 0);
        Intent popup = org.robolectric.Shadows.shadowOf(bl).getNextStartedActivityForResult().intent;
        assertTrue(popup.getBooleanExtra("remove_black_list", false));
        org.robolectric.Shadows.shadowOf(bl).receiveResult(popup, Activity.RESULT_OK, new Intent().putExtra("confirm_pull_black", true));
        waitUntil(() -> "移出黑名单成功".equals(lastToast()));
        // The removal reaches the SDK's black list, not just the screen.
        assertTrue(EMContactManager.getInstance().getBlackListUsernames().isEmpty());
        assertFalse(texts(bl).contains(String.valueOf(b.profile.get("name"))));
    }

    /** The phone's address book as the contacts provider answers it. */
    static class BookProvider extends android.content.ContentProvider {
        /**
         * The cursor is kept as given and handed out by query.
         */
        private final MatrixCursor mBook;

        BookProvider(MatrixCursor book) {
            mBook = book;
        }

        @Override
        public boolean onCreate() {
            // Returning true tells the system that the provider is ready.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Ignores the URI, projection, selection and sort, and returns the same cursor object
            // on every query.
            return mBook;
        }

        @Override
        public String getType(Uri uri) {
            // The provider is read-only: getType and insert return null, while delete and update
            // report zero rows.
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
