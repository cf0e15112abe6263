/*
 * Covers the settings screen, the about screen reached from it, and membership purchase, for users
 * logged in on the stub whose membership fields the tests set directly. Compose-drawn buttons are
 * reached through the semantics tree. clickables walks the views down to each shown Compose root,
 * collect gathers the nodes that have a click action, label reads their merged text, and click
 * invokes that action and idles. A purchase tap is checked by paymentComesBackCancelled, which
 * expects one order on the stub and a cancelled tip, with membership left unchanged. installWeChat
 * registers a package so the app's install check passes.
 */
package com.renneTo.carlogbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.web.WebViewFragment;
import com.renneTo.carlogbook.base.activity.ContainerActivity;
import com.renneTo.carlogbook.bussiness.setting.view.activity.AboutActivity;
import com.renneTo.carlogbook.bussiness.setting.view.activity.AllProductListActivity;
import com.renneTo.carlogbook.bussiness.setting.view.activity.PointsMallActivity;
import com.renneTo.carlogbook.bussiness.setting.view.activity.ReferrerActivity;
import com.renneTo.carlogbook.bussiness.setting.view.activity.SettingCommonActivity;
import com.renneTo.carlogbook.bussiness.setting.view.activity.SettingMainActivity;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import setting.adapter.MixedItemAdapter;

/** Settings (job 7) and the membership purchase with the WeChat Pay stand-in (job 8). */
public class SettingsTest extends AppTest {

    /** The clickable Compose nodes shown under a view, as a user sees them (merged semantics). */
    private static List<SemanticsNode> clickables(View view) {
        List<SemanticsNode> out = new ArrayList<>();
        // Stops at a shown Compose root, because its semantics owner already covers everything
        // drawn inside it; a hidden root adds nothing, and its child views are not walked.
        if (view instanceof ViewRootForTest && view.isShown()) {
            collect(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), out);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(clickables(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        // Clickable nodes at any depth are taken; a clickable parent and a clickable child are
        // both added, the parent first.
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) out.add(node);
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    private static String label(SemanticsNode node) {
        // A node without text yields the string "null"; a present text is a list, so a card
        // showing two texts reads as [first, second].
        return String.valueOf(node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null));
    }

    private static void click(SemanticsNode node) {
        // Invokes the click action directly instead of sending a touch; idle then runs the work
        // that action posts.
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        idle();
    }

    /** After a buy tap: one order on the stub, the WeChat stand-in's unpaid answer shown as cancelled on the screen. */
    private static void paymentComesBackCancelled(Activity screen, String phone) {
        // The payment step starts an activity, and its appearance means the order request has
        // completed.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        // Exactly one order for this phone, so a repeated order from the same tap would fail here.
        assertEquals(1, SERVER.orders().stream().filter(o -> o.phone().equals(phone)).count());
        Activity payEntry = next();
        // The screen that started the purchase shows the cancelled tip, and the started entry
        // activity finishes itself.
        waitFor(() -> tipShown(screen, "支付取消"));
        assertTrue(payEntry.isFinishing());
    }

    private static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering the package with the shadow package manager is enough for the app to find it
        // installed.
        shadowOf(app().getPackageManager()).installPackage(weChat);
    }

    @Test
    public void expiredMemberSeesCardsAndEachRowActs() {
        logIn("13900000071");
        // An expiry one day past makes the settings screen offer the member cards, which the
        // waitFor below expects.
        SERVER.user("13900000071").memberExpire = LocalDateTime.now().minusDays(1);
        Activity settings = start(new Intent(app(), SettingMainActivity.class));
        waitFor(() -> texts(settings).contains("月度会员"));
        assertTrue(texts(settings).contains("版本号:V1.0(1)"));

        // a new card list reaches the rows only on the main thread, with the update that tells the list of it
        MixedItemAdapter cards = (MixedItemAdapter) ((RecyclerView) settings.findViewById(R.id.rv_member_cards)).getAdapter();
        int shown = cards.getItemCount();
        // Submits a list without the first card from this test thread, not from the main thread.
        cards.submitList(new ArrayList<>(cards.getItems().subList(1, shown)));
        // A real sleep, not simulated time: even after half a second the count is unchanged,
        // because the update waits for the main looper.
        try { Thread.sleep(500); } catch (InterruptedException e) { throw new AssertionError(e); }
        assertEquals(shown, cards.getItemCount());
        // waitFor lets the looper run, and only then does the count drop to shown - 1.
        waitFor(() -> cards.getItemCount() == shown - 1);

        // Each settings row paired with the activity it must open.
        Object[][] rows = {{R.id.tv_setting, SettingCommonActivity.class}, {R.id.tv_points_mall, PointsMallActivity.class},
                {R.id.tv_recommendation, ReferrerActivity.class}, {R.id.tv_about, AboutActivity.class}};
        for (Object[] row : rows) {
            clickRow(settings, (Integer) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(app()).peekNextStartedActivity().getComponent().getClassName());
            // Consumed intents are removed so that the next row's peek sees its own intent; the
            // About intent is kept so next() can launch that screen.
            if (row[1] != AboutActivity.class) shadowOf(app()).getNextStartedActivity();
        }
        AboutActivity about = (AboutActivity) next();

        clickRow(about, R.id.tv_join_qq_group);
        // With no client package installed, the group row shows an install tip and starts nothing.
        waitFor(() -> tipShown(about, "请先安装 QQ 客户端"));
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(app().getPackageManager()).installPackage(qq);
        pastClickThrottle();
        // After the package is registered, a second tap past the click guard opens the join link
        // inside that package through its scheme.
        clickRow(about, R.id.tv_join_qq_group);
        Intent join = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", join.getPackage());
        assertTrue(join.getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?url="));

        clickRow(about, R.id.tv_official_website);
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String site = ((TextView) about.findViewById(R.id.tv_official_website_desc)).getText().toString();
        assertEquals(site.startsWith("http") ? site : "https://" + site,
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());

        // The privacy row opens the container activity, naming the web fragment's class and
        // putting the page address in its bundle.
        clickRow(about, R.id.tv_privacy_policy);
        Intent web = shadowOf(app()).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(WebViewFragment.class.getName(), web.getStringExtra("fragment"));
        assertEquals("https://app.example/privacypolicy.html", web.getBundleExtra("bundle").getString("KEY_URL"));

        // the download icon raises AboutVM's download event; no handler or link for it stands in the tree
        boolean[] asked = {false};
        // observeForever needs no lifecycle owner, so the flag records the event from the view
        // model directly.
        about.getViewModel().getCustomUc().getDownloadTaxiMeterSingleLiveEvent().observeForever(e -> asked[0] = true);
        ViewGroup other = about.findViewById(R.id.ll_top_user_info);
        // The download icon is taken as the last child of the top info row rather than by an id.
        other.getChildAt(other.getChildCount() - 1).performClick();
        assertTrue(asked[0]);

        clickRow(about, R.id.tv_open_source_specification);
        Activity licences = next();
        // The open-source row opens a licence list; clicking its first item must reveal that
        // item's licence text.
        RecyclerView list = licences.findViewById(R.id.rv_product_list);
        waitFor(() -> list.getChildCount() > 0 && texts(licences).contains("AndroidX AppCompat"));
        list.getChildAt(0).performClick();
        idle();
        assertTrue(list.getChildAt(0).findViewById(R.id.tv_license_text).isShown());
    }

    @Test
    public void purchaseFromProductListComesBackCancelled() {
        String phone = "13900000072";
        logIn(phone);
        Activity products = start(new Intent(app(), AllProductListActivity.class));
        RecyclerView cards = products.findViewById(R.id.rv_product_list);
        // The product list holds three cards once loaded, and the second one is used for each buy
        // tap.
        waitFor(() -> cards.getChildCount() == 3);

        ((TextView) products.findViewById(R.id.et_agent_id)).setText("12345");
        cards.getChildAt(1).performClick();
        waitFor(() -> tipShown(products, "请输入有效的11位推荐人手机号"));
        ((TextView) products.findViewById(R.id.et_agent_id)).setText("");
        cards.getChildAt(1).performClick();
        waitFor(() -> tipShown(products, "请先安装 微信 客户端"));
        // Neither refusal created an order on the stub.
        assertTrue(SERVER.orders().stream().noneMatch(o -> o.phone().equals(phone)));

        installWeChat();
        cards.getChildAt(1).performClick();
        paymentComesBackCancelled(products, phone);
        // A cancelled payment leaves the user without any membership expiry on the stub.
        assertEquals(null, SERVER.user(phone).memberExpire);
    }

    @Test
    public void dueMemberSeesRenewPriceAndRenewComesBackCancelled() {
        String phone = "13900000073";
        logIn(phone);
        SERVER.user(phone).memberType = "月度会员";
        // Due in 3 days and 1 hour: about 73 hours remain, which reads as 3 whole days even as the
        // test runs on. Nanos are dropped so the formatted expiry matches the screen to the
        // second.
        LocalDateTime expire = LocalDateTime.now().plusDays(3).plusHours(1).withNano(0);
        SERVER.user(phone).memberExpire = expire;
        Activity settings = start(new Intent(app(), SettingMainActivity.class));
        // The renew button appears only after the member data loads, so the test waits for a
        // clickable node under it.
        waitFor(() -> !clickables(settings.findViewById(R.id.compose_payment_now)).isEmpty());
        SemanticsNode renew = clickables(settings.findViewById(R.id.compose_payment_now)).get(0);
        // The button's merged text holds the price and the label; the price for this membership
        // type is checked exactly.
        assertEquals("[¥98.00 立即续费]", label(renew));
        String expiry = "还有3天到期: " + expire.format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss"));
        assertTrue(texts(settings).containsAll(List.of(phone, "月度会员", expiry)));

        installWeChat();
        click(renew);
        paymentComesBackCancelled(settings, phone);
        // The cancelled renewal leaves the expiry unchanged, both on the stub and on the screen.
        assertEquals(expire, SERVER.user(phone).memberExpire);
        assertTrue(texts(settings).contains(expiry));
    }

    @Test
    public void lifetimeMemberExpandsLifeCardAndBack() {
        String phone = "13900000074";
        logIn(phone);
        SERVER.user(phone).memberType = "终身会员";
        LocalDateTime since = SERVER.user(phone).memberStart = LocalDateTime.now().minusDays(10).withNano(0);
        // A start 10 days back and an expiry 200 years later; the start time is what the card's
        // front shows.
        SERVER.user(phone).memberExpire = since.plusYears(200);
        Activity settings = start(new Intent(app(), SettingMainActivity.class));
        // The full-screen overlay that holds the expanded card, checked later for being shown and
        // then gone.
        ViewGroup full = settings.findViewById(R.id.fullscreen_compose_container);
        waitFor(() -> !clickables(settings.findViewById(R.id.compose_card)).isEmpty());
        SemanticsNode card = clickables(settings.findViewById(R.id.compose_card)).get(0);
        assertEquals("[终身会员, " + phone + "]", label(card));

        click(card);
        // When expanded, the overlay has two clickable nodes in tree order: the backdrop first and
        // the card second.
        waitFor(() -> full.isShown() && clickables(full).size() == 2);
        pass(2000);  // the card turns to the front
        // The card's front must carry the membership start time, compared to the second.
        assertTrue(label(clickables(full).get(1)).contains(since.format(DateTimeFormatter.ofPattern("HH:mm:ss"))));
        click(clickables(full).get(0));  // the dimmed backdrop
        // Tapping the backdrop hides the overlay, and the small card is shown again in its place.
        waitFor(() -> full.getVisibility() == View.GONE);
        assertTrue(settings.findViewById(R.id.compose_card).isShown());
    }
}
