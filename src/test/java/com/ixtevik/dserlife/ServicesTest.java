/*
 * Robolectric tests for three areas: the more-services screen, the drawer's help page, and push
 * messages. The more-services screen opens a web screen for each service row and shows one extra
 * row only under zh-rCN qualifiers. The drawer's help page is loaded from the packaged assets.
 * Messages delivered to the push service are stored for the message centre, newest first, and
 * posted as notifications. The voice and notify switches decide whether a notification has sound
 * and whether one is posted at all. The helpers nm, push and page are shared by the tests: push
 * feeds the service, nm exposes what it posted, and page reads what a web screen loaded.
 */
package com.ixtevik.dserlife;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixtevik.dserlife.main.MainActivity;
import com.ixtevik.dserlife.main.MessageActivity;
import com.ixtevik.dserlife.main.MoreHelpActivity;
import com.ixtevik.dserlife.main.SettingActivity;
import com.ixtevik.dserlife.main.WebViewActivity;
import com.ixtevik.dserlife.service.MyUmengMsgService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.ixtevik.dserlife.Fixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** More services and the help page, push messages and the message centre. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /**
     * The shadow of this manager (shadowOf(nm())) lists posted notifications by id and gives their
     * count, which the tests below read.
     */
    private static NotificationManager nm() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The push service receives a message. */
    private static void push(String title, String text) {
        // The body extra is JSON built by plain concatenation, so callers pass titles and texts
        // without quotes or backslashes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyUmengMsgService.class)
                .putExtra("body", "{\"title\":\"" + title + "\",\"text\":\"" + text + "\"}");
        // Each call builds a new service instance and delivers the intent through onStartCommand
        // with flags 0 and start id 1. Nothing carries over between pushes except what the service
        // stores, such as the message list the later screens read.
        Robolectric.buildService(MyUmengMsgService.class, intent).create().startCommand(0, 1);
    }

    /** The page the WebView screen loads for the intent, after checking its title. */
    private static String page(Intent intent, String title) {
        // The intent is the one the previous screen started, so the web screen sees the same
        // extras, such as param_url.
        WebViewActivity web = start(WebViewActivity.class, intent);
        // The title is child 1 of the title bar because TitleBar adds its views in the order back
        // control, title, right text.
        assertEquals(title, ((TextView) ((ViewGroup) web.findViewById(R.id.titlebar)).getChildAt(1)).getText());
        // The shadow records the URL given to loadUrl without fetching anything, so the check
        // needs no network.
        return shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void moreServicesOpenTheirPagesAndTmallOnlyInChinese() {
        MoreHelpActivity more = start(MoreHelpActivity.class);
        // Under the default qualifiers this row is hidden; it only appears after the switch to
        // zh-rCN below.
        assertEquals(View.GONE, more.findViewById(R.id.layout_tmall).getVisibility());
        click(more, R.id.layout_alexa);
        // Only the first row is checked through page, which checks both title and URL; the others
        // compare the param_url extra only.
        assertEquals("https://alexa.amazon.com/", page(next(more), "More services"));
        click(more, R.id.layout_google);
        assertEquals("https://assistant.google.com/", next(more).getStringExtra("param_url"));
        // New qualifiers affect only screens created afterwards, so the screen is started again
        // before its visibility is read.
        RuntimeEnvironment.setQualifiers("zh-rCN");
        more = start(MoreHelpActivity.class);
        assertEquals(View.VISIBLE, more.findViewById(R.id.layout_tmall).getVisibility());
        click(more, R.id.layout_tmall);
        assertEquals("https://www.tmall.com/", next(more).getStringExtra("param_url"));
    }

    @Test
    public void drawerHelpShowsTheBundledPage() throws Exception {
        signInWithHome();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ib_account);
        click(main, R.id.tv_help);
        String url = page(next(main), "Help center");
        // Only the suffix is compared, since the loaded URL carries a scheme and path prefix
        // before the asset name.
        assertTrue(url.endsWith("/android_asset/help.html"));
        // Opening the asset throws if help.html is not packaged, which fails the test through the
        // declared exception.
        main.getAssets().open("help.html").close();
    }

    @Test
    public void pushedMessagesAreListedNewestFirst() {
        MessageActivity box = start(MessageActivity.class);
        // With no message stored yet, the empty view is shown.
        assertEquals(View.VISIBLE, box.findViewById(R.id.empty_view).getVisibility());
        push("Cleaning done", "Kitchen finished in 23 min");
        // Advancing a minute makes the second message strictly later than the first; the list is
        // then expected with the later one at position 0.
        idle(60000);
        push("Low battery", "Battery at 10%");
        // A fresh screen is started so the list reflects both stored messages.
        box = start(MessageActivity.class);
        assertEquals(View.GONE, box.findViewById(R.id.empty_view).getVisibility());
        RecyclerView list = box.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Low battery", ((TextView) first.findViewById(R.id.tv_message_title)).getText());
        assertEquals("Battery at 10%", ((TextView) first.findViewById(R.id.tv_message_text)).getText());
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Cleaning done", ((TextView) second.findViewById(R.id.tv_message_title)).getText());
        // Notification id 2 belongs to the second push; the ids count up from 1, and the next test
        // reads id 1 for the first push.
        assertEquals("Low battery", shadowOf(nm()).getNotification(2).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void notificationFollowsVoiceAndNotifySettings() {
        SettingActivity settings = start(SettingActivity.class);
        push("Loud", "a");
        // Sound is read from the notification's channel, not from the notification itself, because
        // from API 26 a channel carries the sound.
        assertNotNull(nm().getNotificationChannel(shadowOf(nm()).getNotification(1).getChannelId()).getSound());
        click(settings, R.id.switch_vioce);
        push("Quiet", "b");
        Notification quiet = shadowOf(nm()).getNotification(2);
        assertEquals("Quiet", quiet.extras.getString(Notification.EXTRA_TITLE));
        // The first channel had a sound and this one has none, so a muted push is posted on a
        // different channel.
        assertNull(nm().getNotificationChannel(quiet.getChannelId()).getSound());
        click(settings, R.id.switch_notify);
        push("Hidden", "c");
        // Still two notifications: with notify off, the third push posts nothing.
        assertEquals(2, shadowOf(nm()).size());
        RecyclerView list = start(MessageActivity.class).findViewById(R.id.recyclerView);
        // Three list items show that the hidden push was still stored for the message centre.
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
