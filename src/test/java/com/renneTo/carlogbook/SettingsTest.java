package com.renneTo.carlogbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.renneTo.carlogbook.bussiness.setting.view.activity.AllProductListActivity;
import com.renneTo.carlogbook.bussiness.setting.view.activity.SettingMainActivity;
import java.time.LocalDateTime;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Settings (job 7) and the membership purchase with the WeChat Pay stand-in (job 8). */
public class SettingsTest extends AppTest {

    /** A text shown on the screen (snackbar) or, where no view could hold it, as a toast. */
    private static boolean shown(Activity activity, String text) {
        return texts(activity).contains(text) || text.equals(ShadowToast.getTextOfLatestToast());
    }

    private static void clickRow(Activity activity, int labelId) {
        ((View) activity.findViewById(labelId).getParent()).performClick();
    }

    @Test
    public void expiredMemberSeesCardsAndAboutOpensLicences() {
        logIn("13900000071");
        SERVER.user("13900000071").memberExpire = LocalDateTime.now().minusDays(1);
        Activity settings = start(new Intent(app(), SettingMainActivity.class));
        waitFor(() -> texts(settings).contains("月度会员"));
        assertTrue(texts(settings).stream().anyMatch(t -> t.startsWith("版本号:V")));

        clickRow(settings, R.id.tv_about);
        Activity about = next();
        clickRow(about, R.id.tv_open_source_specification);
        Activity licences = next();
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
        waitFor(() -> cards.getChildCount() == 3);

        ((TextView) products.findViewById(R.id.et_agent_id)).setText("12345");
        cards.getChildAt(1).performClick();
        waitFor(() -> shown(products, "请输入有效的11位推荐人手机号"));
        ((TextView) products.findViewById(R.id.et_agent_id)).setText("");
        cards.getChildAt(1).performClick();
        waitFor(() -> shown(products, "请先安装 微信 客户端"));
        assertTrue(SERVER.orders().stream().noneMatch(o -> o.phone().equals(phone)));

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app().getPackageManager()).installPackage(weChat);
        cards.getChildAt(1).performClick();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(1, SERVER.orders().stream().filter(o -> o.phone().equals(phone)).count());
        Activity payEntry = next();
        waitFor(() -> shown(products, "支付取消"));
        assertTrue(payEntry.isFinishing());
        assertEquals(null, SERVER.user(phone).memberExpire);
    }
}
