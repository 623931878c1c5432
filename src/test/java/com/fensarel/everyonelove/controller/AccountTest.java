/*
 * Drives the account flows end to end in Robolectric. Each test opens real activities, types into
 * their fields and clicks their buttons, then checks the queue of started intents, the latest
 * toast and the stored login state. A TestBackend is started before every test and stopped after
 * it, so each test sees a fresh server whose accounts and SMS codes it can seed or read directly.
 * Server answers come back later, so checks on them go through TestBackend.await or awaitToast,
 * while checks on validation done before any request read the toast at once. The helpers at the
 * end wrap screen launching, the started-intent queue, tab lookup and looper idling.
 */
package com.fensarel.everyonelove.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fensarel.everyonelove.App;
import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.home.HomeGridFragment;
import com.fensarel.everyonelove.controller.mine.AboutActivity;
import com.fensarel.everyonelove.controller.mine.MineFragment;
import com.fensarel.everyonelove.controller.mine.MineInfoActivity;
import com.fensarel.everyonelove.controller.mine.ResetPasswordActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import unnamed.ServerConfig;
import unnamed.PreferenceUtil;
import unnamed.TestBackend;
import unnamed.UnreadCountHandler;
import unnamed.UserStorage;

/**
 * The account jobs through the app's own screens against the replacement backend: start, register,
 * log in, reset and change the password, log out, and the update check.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Replaced in every setUp, so accounts and sent codes never carry over from one test into the
     * next.
     */
    private TestBackend backend;
    /**
     * The Robolectric application, whose shadow holds the queue of started intents that
     * nextStarted and drainStarted consume.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Started before any activity is built, because the screens a test opens may send requests
        // as soon as they are set up.
        backend = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Stopping the server after each test leaves the next setUp free to start a new one.
        backend.stop();
    }

    /** Job 1: splash, the intro on the first launch only, then the main screen and its tabs. */
    @Test
    public void startShowsIntroOnFirstLaunchOnlyThenMainTabs() {
        // The first launch has no stored state, so the splash must go to the intro rather than to
        // the main screen.
        Activity splash = launch();
        assertEquals(GuideFirstLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Robolectric only records started intents and does not run them, so the intro is built
        // here by hand.
        GuideFirstLoginActivity guide = open(GuideFirstLoginActivity.class, new Intent(app, GuideFirstLoginActivity.class));
        ViewPager pager = guide.findViewById(R.id.view_page);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.GONE, guide.findViewById(R.id.btn_start).getVisibility());
        // Jumps straight to the last of the four pages (index 3) without animation; idling the
        // looper lets the pager attach that page's fragment before its views are read.
        pager.setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        View start = null;
        // Every attached page has its own btn_start; the loop keeps the single visible one, and
        // the assertion inside fails if a second page shows it too.
        for (Fragment page : guide.getSupportFragmentManager().getFragments()) {
            View button = page.getView().findViewById(R.id.btn_start);
            if (button.getVisibility() == View.VISIBLE) {
                assertNull("only the last page has the start button", start);
                start = button;
            }
        }
        // If no page showed the button, start is still null and this click fails the test.
        start.performClick();
        assertEquals(MainFragmentActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The second launch goes straight to the main screen.
        launch();
        // State from the first run is kept, so this launch shows what the intro left behind for
        // later starts.
        Intent main = nextStarted();
        assertEquals(MainFragmentActivity.class.getName(), main.getComponent().getClassName());
        MainFragmentActivity activity = open(MainFragmentActivity.class, main);
        assertTrue(visibleTab(activity) instanceof HomeGridFragment);
        activity.findViewById(R.id.rb_ranking).performClick();
        // Compared by simple name because the ranking fragment's class is not imported here.
        assertEquals("RankingFragment", visibleTab(activity).getClass().getSimpleName());

        // Nobody is logged in: the message and mine tabs open the log-in and stay on the home tab.
        for (int tab : new int[] {R.id.rb_message, R.id.rb_mine}) {
            // Each click must start the log-in screen and also leave the radio group on home; the
            // loop runs the same checks for both guarded tabs.
            activity.findViewById(tab).performClick();
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
            assertTrue(visibleTab(activity) instanceof HomeGridFragment);
            assertTrue(((RadioButton) activity.findViewById(R.id.rb_home)).isChecked());
        }
    }

    /** Job 2: register with the code the server sent, then be logged in; empty and wrong codes are refused. */
    @Test
    public void registerWithSmsCodeLogsIn() {
        // The log-in screen stays open under the register screen, so the last step can watch it
        // close once login succeeds.
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        login.findViewById(R.id.tv_register).performClick();
        RegisterActivity register = open(RegisterActivity.class, nextStarted());
        assertEquals("同意并注册", ((TextView) register.findViewById(R.id.btn_login)).getText().toString());

        String mobile = "13900000001";
        type(register, R.id.et_phone, mobile);
        register.findViewById(R.id.btn_code).performClick();
        awaitToast("发送成功！");
        // Reads the code the server generated for this phone, which lets the test type the real
        // code later.
        String code = backend.server.lastSmsCode(mobile);
        assertNotNull(code);
        type(register, R.id.et_password, "secret1");

        // No code has been typed yet, so the screen refuses before sending anything.
        register.findViewById(R.id.btn_login).performClick();
        awaitToast("验证码不能为空");
        // Picks a code that surely differs from the real one: if the server sent 000000 the test
        // types 111111, otherwise it types 000000.
        type(register, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        register.findViewById(R.id.btn_login).performClick();
        awaitToast("验证码错误");
        // A refused code must leave no user set.
        assertTrue(TextUtils.isEmpty(App.userId));

        type(register, R.id.et_code, code);
        register.findViewById(R.id.btn_login).performClick();
        // The login finishes in a later callback, so the test waits for App.userId instead of
        // checking right away.
        TestBackend.await(() -> !TextUtils.isEmpty(App.userId));
        // The in-memory session and the stored one must agree, so that a restart keeps the user
        // logged in.
        assertEquals(App.userId, UserStorage.getUserValue(app, "userId"));
        assertEquals(App.token, UserStorage.loadToken(app));
        // The profile screen opens over the main screen (the latest opened comes first).
        assertEquals(MineInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
        // nextStarted returns the latest start first, so the profile screen is read before the
        // main screen.
        assertEquals(MainFragmentActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Register closes itself after it starts the two screens.
        assertTrue(register.isFinishing());
        // The log-in screen hears login.success and closes.
        TestBackend.await(login::isFinishing);
    }

    /** Job 3: log in with phone and password; a wrong password shows the server's message. */
    @Test
    public void loginWithPhoneAndPassword() {
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        type(login, R.id.et_phone, "13800000000");
        type(login, R.id.et_password, "654321");
        login.findViewById(R.id.btn_login).performClick();
        awaitToast("手机号或密码错误");
        assertTrue(TextUtils.isEmpty(App.userId));

        type(login, R.id.et_password, "123456");
        login.findViewById(R.id.btn_login).performClick();
        TestBackend.await(login::isFinishing);
        // The seeded account 13800000000 with password 123456 has id 1 in the test backend.
        assertEquals("1", App.userId);
        assertEquals(App.token, UserStorage.loadToken(app));
        assertTrue(UserStorage.isLoggedIn(app));
        assertEquals(MainFragmentActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The next log-in screen offers the same phone number.
        LoginActivity again = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        // The new log-in screen is filled in with the phone number of the last successful login.
        assertEquals("13800000000", ((EditText) again.findViewById(R.id.et_phone)).getText().toString());
        // The limits of the system settings (S.C.1) are kept for the next start.
        TestBackend.await(() -> PreferenceUtil.contains(app, "expressFeeUpperLimit"));
        // The await above waits for expressFeeUpperLimit to be stored; the limits are then checked
        // both in the preferences and in ServerConfig's field.
        assertEquals(10, PreferenceUtil.getInt(app, "loveNumUpperLimit", 0));
        assertEquals(30, ServerConfig.expressFeeUpperLimit);
    }

    /** Job 4: reset a forgotten password with an SMS code, then log in with the new one. */
    @Test
    public void resetForgottenPasswordThenLogin() {
        String mobile = "13900000004";
        // backend.register leaves the app logged in as the new user, which later tests rely on, so
        // the user info is cleared to return to a guest before the log-in screen opens.
        backend.register(mobile, "oldpass1");
        App.clearUserInfo();

        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        login.findViewById(R.id.tv_find_pass).performClick();
        // The same RegisterActivity serves the reset mode, told apart here by its button text.
        RegisterActivity reset = open(RegisterActivity.class, nextStarted());
        assertEquals("确定", ((TextView) reset.findViewById(R.id.btn_login)).getText().toString());
        type(reset, R.id.et_phone, mobile);
        reset.findViewById(R.id.btn_code).performClick();
        awaitToast("发送成功！");
        type(reset, R.id.et_code, backend.server.lastSmsCode(mobile));
        type(reset, R.id.et_password, "newpass1");
        reset.findViewById(R.id.btn_login).performClick();
        awaitToast("密码重置成功，请重新登录");
        // A successful reset closes the screen and returns to the log-in screen opened above.
        assertTrue(reset.isFinishing());

        type(login, R.id.et_phone, mobile);
        // The old password must now fail, which proves the reset changed it on the server.
        type(login, R.id.et_password, "oldpass1");
        login.findViewById(R.id.btn_login).performClick();
        awaitToast("手机号或密码错误");
        type(login, R.id.et_password, "newpass1");
        login.findViewById(R.id.btn_login).performClick();
        TestBackend.await(() -> !TextUtils.isEmpty(App.userId));
    }

    /** The reset mode refuses an unregistered phone with the server's message, and restores the code button. */
    @Test
    public void resetCodeForUnknownPhoneIsRefused() {
        // KEY_PAGE_TYPE "reset" opens the reset mode directly, without going through the log-in
        // screen.
        RegisterActivity reset = open(RegisterActivity.class,
                new Intent(app, RegisterActivity.class).putExtra(RegisterActivity.KEY_PAGE_TYPE, "reset"));
        type(reset, R.id.et_phone, "13900000009");
        reset.findViewById(R.id.btn_code).performClick();
        awaitToast("该手机号未注册");
        TextView button = reset.findViewById(R.id.btn_code);
        // After the refusal the code button is relabelled and made clickable again, so the user
        // can retry.
        assertEquals("重新发送", button.getText().toString());
        assertTrue(button.isClickable());
    }

    /** The forms refuse before any request: no code sent yet, a password outside 6-16 characters. */
    @Test
    public void formsRefuseBeforeSending() {
        RegisterActivity register = open(RegisterActivity.class,
                new Intent(app, RegisterActivity.class).putExtra(RegisterActivity.KEY_PAGE_TYPE, "register"));
        type(register, R.id.et_phone, "13900000008");
        type(register, R.id.et_code, "123456");
        type(register, R.id.et_password, "secret1");
        // A code is typed but none was requested, so the screen refuses before any request, and
        // the toast is read without waiting.
        register.findViewById(R.id.btn_login).performClick();
        assertEquals("请先发送验证码！", ShadowToast.getTextOfLatestToast());

        // Logs in an account, so that the password change screen has a user.
        backend.register("13900000008", "secret1");
        ResetPasswordActivity change = open(ResetPasswordActivity.class, new Intent(app, ResetPasswordActivity.class));
        type(change, R.id.et_nowPwd, "secret1");
        // "12345" has five characters, below the allowed range.
        type(change, R.id.et_newPwd, "12345");
        change.findViewById(R.id.tv_action_submit).performClick();
        assertEquals("新密码长度必须大于6位，小于16位", ShadowToast.getTextOfLatestToast());
        // Runs the main looper for 300 ms of wall time; finding the same toast afterwards shows
        // that no request result replaced it.
        idle(300);
        assertEquals("新密码长度必须大于6位，小于16位", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
    }

    /** Job 5: change the password from the mine tab. */
    @Test
    public void changePasswordFromMineTab() {
        String mobile = "13900000005";
        backend.register(mobile, "oldpass1");
        MainFragmentActivity main = open(MainFragmentActivity.class, new Intent(app, MainFragmentActivity.class));
        main.findViewById(R.id.rb_mine).performClick();
        // visibleTab idles the looper first, so the tab switch has committed before the fragment
        // is looked up.
        Fragment mine = visibleTab(main);
        assertTrue(mine instanceof MineFragment);
        mine.getView().findViewById(R.id.tv_reset).performClick();
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, nextStarted());

        // The current password is wrong and the new one is valid, so only the server's check can
        // fail.
        type(reset, R.id.et_nowPwd, "wrongpass");
        type(reset, R.id.et_newPwd, "newpass1");
        reset.findViewById(R.id.tv_action_submit).performClick();
        awaitToast("原密码错误");
        // The screen stays open after a failure, so the user can correct the input.
        assertFalse(reset.isFinishing());

        type(reset, R.id.et_nowPwd, "oldpass1");
        reset.findViewById(R.id.tv_action_submit).performClick();
        awaitToast("密码修改成功！");
        assertTrue(reset.isFinishing());
        // The server accepts this login only if the change took effect.
        backend.login(mobile, "newpass1");
    }

    /** Job 6: log out from the mine tab; a refused login (code 103, or 1009 from the server) logs out too. */
    @Test
    public void logoutFromMineTabAndOnStaleLogin() throws Exception {
        backend.register("13900000006", "secret1");
        MainFragmentActivity main = open(MainFragmentActivity.class, new Intent(app, MainFragmentActivity.class));
        main.findViewById(R.id.rb_mine).performClick();
        // While the user is logged in, the mine tab shows its content, including the exit button.
        visibleTab(main).getView().findViewById(R.id.tv_exit).performClick();
        assertTrue(TextUtils.isEmpty(App.userId));
        // Logout also clears the stored token, to an empty string, and not only the in-memory id.
        assertEquals("", UserStorage.loadToken(app));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The main screen may finish in a later callback after it opens log-in, hence the wait.
        TestBackend.await(main::isFinishing);

        // A request with a stale token: the server answers 1009 and the app logs out.
        backend.register("13900000007", "secret1");
        // A token the server does not know; the main screen's first request carries it, and the
        // 1009 answer triggers the logout.
        App.token = "stale";
        MainFragmentActivity second = open(MainFragmentActivity.class, new Intent(app, MainFragmentActivity.class));
        TestBackend.await(second::isFinishing);
        assertTrue(TextUtils.isEmpty(App.userId));

        // Code 103 takes the same way.
        backend.login("13900000007", "secret1");
        // Empties the queue of starts left by the earlier steps, so that nextStarted below sees
        // only the log-in screen opened by the 103 path.
        drainStarted();
        MainFragmentActivity third = open(MainFragmentActivity.class, new Intent(app, MainFragmentActivity.class));
        // Calls the failure handler directly with a body carrying code 103, as if the server had
        // answered, without sending any request.
        new UnreadCountHandler(third).onFailure(400, null, new JSONObject().put("msg", "请重新登录").put("code", "103").toString(), null);
        assertTrue(TextUtils.isEmpty(App.userId));
        // The msg from the body is what the toast shows.
        awaitToast("请重新登录");
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        TestBackend.await(third::isFinishing);
    }

    /** Job 7: the update check on the main screen and in About says whether a newer version exists. */
    @Test
    public void updateCheckTellsWhetherNewerVersionExists() {
        // Logs in the seeded account, so the main screen sends its update check.
        backend.loginSeeded();
        // The server's newest version is the installed one: the main screen stays quiet, About says so.
        open(MainFragmentActivity.class, new Intent(app, MainFragmentActivity.class));
        // Gives the check 500 ms of wall time to answer; finding no dialog afterwards means no
        // update was offered.
        idle(500);
        assertNull(ShadowDialog.getLatestDialog());
        AboutActivity about = open(AboutActivity.class, new Intent(app, AboutActivity.class));
        about.findViewById(R.id.tv_update).performClick();
        awaitToast("当前已是最新版本");

        // An older install is offered the server's version.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        // The shadow package info's versionCode was set to 0 just above, so this main screen finds
        // the server's version newer and offers it.
        open(MainFragmentActivity.class, new Intent(app, MainFragmentActivity.class));
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's text is gathered from its whole view tree, because the version line may sit
        // in any TextView.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("发现新版本 1.0"));
    }

    // ---- helpers

    private Activity launch() {
        // The launcher intent must point to the splash, so this also checks the launcher entry.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), intent.getComponent().getClassName());
        Activity splash = open(WelcomeActivity.class, intent);
        // The splash starts nothing while it is being set up; its next screen comes only from
        // delayed work.
        assertNull(shadowOf(app).peekNextStartedActivity());
        // Advances the main looper by 1.5 s so the splash's delayed start fires; the caller then
        // reads that start with nextStarted.
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        return splash;
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Fails early if the intent targets a different screen than the one being built.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup runs create, start, resume and the first layout, so the screen's views and its
        // start-up requests exist on return.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The screen opened last (and forgets it). */
    private Intent nextStarted() {
        // Robolectric hands back the most recent start first and removes it, so repeated calls
        // walk back through the starts.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        return intent;
    }

    private void drainStarted() {
        // The loop has no body because each call itself removes one intent, until the queue is
        // empty.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
    }

    private static Fragment visibleTab(FragmentActivity activity) {
        // Idling first lets a tab click's pending fragment transaction commit; the method returns
        // the first visible fragment, or null when none is visible.
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    /**
     * Sets the field's text directly, without focus or key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void awaitToast(String text) {
        // Waits until the latest toast has exactly this text; an earlier toast with the same text
        // would satisfy it at once.
        TestBackend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void idle(long millis) {
        // Counts real time rather than Robolectric's clock, so backend answers that take real time
        // can arrive and be run within the span.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Each pass runs whatever the main looper has due, and the loop spins until the
            // deadline.
            ShadowLooper.idleMainLooper();
        }
    }

    private static String texts(View view) {
        // Collects the text of every TextView in the tree, depth first, one per line.
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        // Recurses into children, so that layouts nested inside a dialog are searched too.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
