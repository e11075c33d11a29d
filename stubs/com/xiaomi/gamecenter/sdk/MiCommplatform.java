package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

/**
 * Stand-in for the Xiaomi game-centre sign-in and billing SDK, which no registry serves. It shows
 * no screen and reaches no server: each call answers at once through the listener it is handed.
 * Login fails and pay stays unpaid unless a test's own call has set the next result.
 */
public class MiCommplatform
{
    public static final String TAG = "MiCommplatform";
    public static final int LOGIN_FAILED = -1;
    public static final int PAY_FAILED = -1;
    public static final int EXIT_CODE = 10001;

    private static final MiCommplatform instance = new MiCommplatform();
    private static int nextLoginCode = LOGIN_FAILED;
    private static MiAccountInfo nextAccount = null;
    private static int nextPayCode = PAY_FAILED;

    public static MiCommplatform getInstance()
    {
        return instance;
    }

    /** For tests only: the result of the next login. */
    public static void setNextLoginResult(int code, MiAccountInfo account)
    {
        nextLoginCode = code;
        nextAccount = account;
    }

    /** For tests only: the code of the next pay. */
    public static void setNextPayCode(int code)
    {
        nextPayCode = code;
    }

    public void onUserAgreed(Activity activity)
    {
        Log.i(TAG, "user agreed");
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener)
    {
        // Answers at once with the preset result, then resets it to failure; Xiaomi's SDK answers
        // after its own login flow.
        int code = nextLoginCode;
        MiAccountInfo account = nextAccount;
        setNextLoginResult(LOGIN_FAILED, null);
        listener.finishLoginProcess(code, account);
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener)
    {
        Log.i(TAG, "pay " + buyInfo);
        int code = nextPayCode;
        nextPayCode = PAY_FAILED;
        listener.finishPayProcess(code);
    }

    public void miAppExit(Activity activity, OnExitListner listener)
    {
        // Answers at once; Xiaomi's SDK first shows an exit dialog.
        listener.onExit(EXIT_CODE);
    }
}
