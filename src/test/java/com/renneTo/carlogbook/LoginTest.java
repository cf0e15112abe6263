/*
 * Drives the login screen reached from a fresh launch. It types into the phone and code fields,
 * presses the buttons, then checks the stub server and the app's own database. Each test starts
 * with loginScreen, which follows the splash screen until the login activity is the next one
 * started. Steps then go through type and click, so each input settles on the main looper before
 * the next action. The stub's recorded codes and users show whether a request left the app at all.
 */
package com.renneTo.carlogbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Test;

/** Job 2: login by phone and SMS code from the program's start, its refusals, and the agreement links. */
public class LoginTest extends AppTest {
    /**
     * Used for the code request, for the stub lookups, and for the stored username check in
     * phoneAndCodeLogIn.
     */
    private static final String PHONE = "13800138000";

    /** Launches the app without a stored user and follows Splash to the login screen. */
    private static Activity loginScreen() {
        launch();
        Activity login = null;
        // Polls next() up to 50 times, 100 ms of simulated time apart, so the splash gets about
        // five seconds to hand over; the assignment inside the condition ends the loop as soon as
        // an activity appears.
        for (int i = 0; i < 50 && (login = next()) == null; i++) pass(100);
        assertEquals("LoginActivity", login.getClass().getSimpleName());
        return login;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        // Runs pending main-looper tasks so the screen's text handling sees the new text before
        // the next action.
        idle();
    }

    private static void click(Activity a, int id) {
        // Waits out the app's repeated-click guard so consecutive clicks in one test all register;
        // afterwards 600 ms pass for the request and its answer.
        pastClickThrottle();
        a.findViewById(id).performClick();
        pass(600);
    }

    @Test
    public void phoneAndCodeLogIn() {
        Activity login = loginScreen();
        type(login, R.id.et_phone, PHONE);
        click(login, R.id.tv_get_sms);
        waitFor(() -> SERVER.lastCode(PHONE) != null);
        String code = SERVER.lastCode(PHONE);

        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        // A code that cannot match: if the stub issued 000000 the test types 111111, and otherwise
        // it types 000000.
        type(login, R.id.et_msg, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.cl_login);
        waitFor(() -> tipShown(login, "验证码错误"));
        // The refused attempt must create no user on the stub and open no screen.
        assertNull(SERVER.user(PHONE));
        assertNull(shadowOf(app()).peekNextStartedActivity());

        type(login, R.id.et_msg, code);
        click(login, R.id.cl_login);
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent home = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.renneTo.carlogbook.bussiness.main.view.activity.StartingConsoleActivity",
                home.getComponent().getClassName());
        // Opens the app's database file directly, read-only, to check that the stored user row has
        // the stub's id, the phone as username and a token.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app().getDatabasePath("carlogbook_db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT userId, username, token FROM user_table", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(SERVER.user(PHONE).id, c.getString(0));
            assertEquals(PHONE, c.getString(1));
            assertNotNull(c.getString(2));
        }
    }

    @Test
    public void emptyPhoneOrUntickedAgreementIsRefusedWithoutCall() {
        Activity login = loginScreen();
        // Nothing has been typed yet, so the code request is refused locally with the empty-phone
        // tip.
        click(login, R.id.tv_get_sms);
        waitFor(() -> tipShown(login, "请输入手机号"));

        String phone = "13900139000";
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_msg, "123456");
        // The agreement box stays unticked, so login is refused before any call.
        click(login, R.id.cl_login);
        waitFor(() -> tipShown(login, "请阅读并同意相关协议后再登录"));
        // Neither a code request nor a login reached the stub for this number.
        assertNull(SERVER.lastCode(phone));
        assertNull(SERVER.user(phone));
    }

    @Test
    public void agreementLinkOpensItsPage() {
        Activity login = loginScreen();
        TextView agreement = login.findViewById(R.id.tv_agreement);
        Spanned text = (Spanned) agreement.getText();
        int start = text.toString().indexOf("《隐私政策》");
        // Finds the span over the first character of the privacy-policy title; calling its onClick
        // directly replaces a real touch on the link.
        ClickableSpan[] spans = text.getSpans(start, start + 1, ClickableSpan.class);
        spans[0].onClick(agreement);
        idle();

        Activity page = next();
        assertEquals("ContainerActivity", page.getClass().getSimpleName());
        // Gives the opened page's fragment time to set its title before the texts are read.
        pass(200);
        assertTrue(texts(page).contains("隐私政策"));
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("https://docs.example/privacypolicy.html", shadowOf(web).getLastLoadedUrl());
    }
}
