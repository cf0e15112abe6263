/*
 * Covers the points mall, the withdrawal form and the referral page for users logged in on the
 * stub. Balances are seeded with grantPoints, and results are checked both on screen and in the
 * stub's stored points. Screens are started directly by intent after logIn, and their lists are
 * awaited with waitFor because the data arrives from the stub asynchronously. Compose-drawn
 * buttons get a real touch at their centre through tap. The find helper gathers inputs and web
 * views by type. The post helper registers extra users over HTTP against the stub's port.
 */
package com.renneTo.carlogbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.renneTo.carlogbook.bussiness.setting.view.activity.PointsMallActivity;
import com.renneTo.carlogbook.bussiness.setting.view.activity.PointsWithdrawalActivity;
import com.renneTo.carlogbook.bussiness.setting.view.activity.ReferrerActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Points (job 9: mall, details sheet, withdrawal) and referrals (job 10), for a user logged in on the stub. */
public class PointsTest extends AppTest {

    @Test
    public void mallShowsPointsAndRedeemsIntoTheDetails() {
        String phone = "13900000081";
        logIn(phone);
        SERVER.grantPoints(phone, new BigDecimal("500"), "测试充值");
        Activity mall = start(new Intent(app(), PointsMallActivity.class));
        RecyclerView rv = mall.findViewById(R.id.rv);
        // Waits for both the balance, shown with two decimals, and the product rows, since they
        // load separately.
        waitFor(() -> texts(mall).contains("500.00") && texts(mall).contains("7天会员"));

        rv.getChildAt(1).performClick();  // row 0 is the points header
        idle();
        // Confirms the redemption in the dialog; the balance falls from 500 to 490, so the item in
        // row 1 costs 10 points, on screen and on the stub alike.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor(() -> texts(mall).contains("490.00"));
        assertEquals(0, SERVER.user(phone).points.compareTo(new BigDecimal("490")));

        // The earlier row and dialog clicks fall within the app's repeated-click guard; waiting it
        // out lets the header tap register.
        pastClickThrottle();
        rv.getChildAt(0).performClick();
        idle();  // show() commits the dialog's fragment on the main looper
        DialogFragment details = (DialogFragment) ((FragmentActivity) mall).getSupportFragmentManager()
                .findFragmentByTag("PointsDetailsBottomSheetDialog");
        // The details are read from the sheet's own dialog window, not from the activity, and must
        // list the redemption just made.
        waitFor(() -> texts(details.getDialog().getWindow().getDecorView()).contains("兑换7天会员"));
    }

    @Test
    public void withdrawalRefusesUnder100AndCashesOut200() {
        String phone = "13900000082";
        logIn(phone);
        SERVER.grantPoints(phone, new BigDecimal("500"), "测试充值");
        Activity withdrawal = start(new Intent(app(), PointsWithdrawalActivity.class));
        waitFor(() -> texts(withdrawal).contains("500.00"));
        List<EditText> inputs = find(withdrawal.getWindow().getDecorView(), EditText.class);  // points, WeChat, Alipay
        // 50 is below the minimum, so the submit is refused locally with the minimum-points tip
        // and no points move.
        inputs.get(0).setText("50");
        inputs.get(1).setText("wx_driver");
        tapSubmit(withdrawal);
        waitFor(() -> tipShown(withdrawal, "最低需使用100积分"));

        // With 200 the request goes through: 500 - 200 leaves 300 on the stub, and the screen then
        // finishes itself.
        inputs.get(0).setText("200");
        tapSubmit(withdrawal);
        waitFor(() -> SERVER.user(phone).points.compareTo(new BigDecimal("300")) == 0);
        waitFor(() -> withdrawal.isFinishing());
    }

    @Test
    public void referralsPageThroughInviteesShowRulesAndShareTheLink() throws Exception {
        String phone = "13900000083";
        logIn(phone);
        // Registers 25 invitees; each number is the prefix plus a four-digit index, so i = 7 gives
        // 13700000007. Each one requests a code, logs in with it, and is linked to the inviter on
        // the stub.
        for (int i = 0; i < 25; i++) {
            String invitee = String.format("1370000%04d", i);
            post("sys/sms/send", "{\"phone\":\"" + invitee + "\"}");
            post("sys/login", "{\"phone\":\"" + invitee + "\",\"code\":\"" + SERVER.lastCode(invitee) + "\"}");
            SERVER.invite(phone, invitee);
        }
        Activity referrer = start(new Intent(app(), ReferrerActivity.class));
        RecyclerView rv = referrer.findViewById(R.id.rv);
        // The first page shows the invitee with index 0; autoLoadMore then asks for the next page
        // until all 25 are listed.
        waitFor(() -> texts(referrer).contains("13700000000"));
        ((SmartRefreshLayout) referrer.findViewById(R.id.smart_refresh)).autoLoadMore();
        waitFor(() -> rv.getAdapter().getItemCount() >= 26);  // the header and 25 invitees

        referrer.findViewById(R.id.cl_total_score).performClick();
        idle();
        // The rules sheet is found by its fragment tag once idle has committed it.
        Dialog rules = ((DialogFragment) ((FragmentActivity) referrer).getSupportFragmentManager()
                .findFragmentByTag("LearnMoreBottomSheetDialog")).getDialog();
        // The sheet's web view is reached by type, as the first WebView in the dialog's view tree.
        WebView page = find(rules.getWindow().getDecorView(), WebView.class).get(0);
        assertEquals("https://www.app.example/rebate.html", shadowOf(page).getLastLoadedUrl());
        rules.dismiss();
        idle();

        // The invite button is drawn by Compose, so it gets a touch. The app starts a chooser
        // whose wrapped intent is an ACTION_SEND carrying the inviter's stub id in its link.
        tap(referrer.findViewById(R.id.compose_invite_now));
        Intent share = shadowOf(app()).getNextStartedActivity();
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("invite?inviter=" + SERVER.user(phone).id));
    }

    private static void tapSubmit(Activity withdrawal) {
        // Each submit waits out the click guard, since the two submits in the withdrawal test come
        // close together.
        pastClickThrottle();
        tap(withdrawal.findViewById(R.id.compose_submit_now));
    }

    /** Taps the middle of a view, as the compose-drawn buttons need a real touch. */
    private static void tap(View view) { tap(view, view.getWidth() / 2f, view.getHeight() / 2f); }

    /**
     * Depth-first walk that adds the view itself first when it matches, then each child's matches
     * in child order. Inputs therefore keep tree order, which the withdrawal test uses to tell the
     * points field from the account fields.
     */
    private static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(find(((ViewGroup) view).getChildAt(i), type));
        }
        return out;
    }

    /** A call to the stub as another phone of the app would make it (here: registering the invitees). */
    private static void post(String path, String json) throws Exception {
        // A separate connection to the stub on localhost, outside the app's own HTTP client.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + SERVER.port() + "/api/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // Reading the whole answer waits until the stub has handled this call before the next one
        // is sent; an error status makes getInputStream throw, which fails the test.
        c.getInputStream().readAllBytes();
        c.disconnect();
    }
}
