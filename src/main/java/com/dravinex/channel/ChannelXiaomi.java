/*
 * Connects the Xiaomi game SDK to a Unity game through ChannelBase. Login, payment and exit
 * requests from Unity start the matching SDK call on the activity's UI thread. Each SDK callback
 * is turned into a small JSON object holding a CallbackCode, which CallUnity sends back to Unity.
 * Login and Pay return null at once, so results arrive only through that callback. SetActivity
 * must already have set mainActivity, because every call here uses it.
 */
package com.dravinex.channel;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.dravinex.channellibrary.ChannelBase;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelXiaomi extends ChannelBase
{
    /**
     * Set once initSdk has called onUserAgreed and never cleared, so the agreement call happens at
     * most once per instance.
     */
    private boolean _bInitialized = false;

    @Override
    public void onCreate(Bundle savedInstanceState) throws PackageManager.NameNotFoundException
    {
        // Reads manifest meta-data through mainActivity, so SetActivity must have run before this.
        channelClassName = GetMateData("ChannelName");
        sdkType = GetMateData("SdkType", MateType.INT);
    }

    @Override
    public void onNewIntent(Intent intent)
    {

    }

    /**
     * On the first call it only tells the SDK the user agreed and sets the flag; on later calls it
     * starts a login instead. Login calls it only while the flag is false, so the two methods do
     * not recurse into each other.
     */
    public void initSdk()
    {
        if (_bInitialized)
        {
            Login("");
        }
        else
        {
            LogD("UserVivo sdkinit");
            MiCommplatform.getInstance().onUserAgreed(mainActivity);
            _bInitialized = true;
        }

    }


    @Override
    public String Login(String param)
    {
        if (!_bInitialized)
        {
            initSdk();
        }
        // The SDK login is started on the UI thread, and Login returns before the user finishes.
        mainActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                MiCommplatform.getInstance().miLogin(mainActivity, new OnLoginProcessListener()
                {
                    @Override
                    public void finishLoginProcess(int code, MiAccountInfo accountInfo)
                    {
                        JSONObject result = null;
                        String uid;
                        String token;
                        // Case order does not matter: 0 and -12 are matched before default
                        // wherever they appear. accountInfo is read only on success.
                        switch (code)
                        {
                            case 0:
                                // Concatenating with an empty string turns the uid into text
                                // whatever numeric type the SDK returns.
                                uid = "" + accountInfo.getUid();
                                token = accountInfo.getSessionId();
                                result = new JSONObject();
                                try
                                {
                                    result.put("code", CallbackCode.ACTION_RET_LOGIN_SUCCEED);
                                    result.put("uid", uid);
                                    result.put("token", token);
                                    // channelName is the ChannelName meta-data read in onCreate.
                                    result.put("channelName", channelClassName);
                                } catch (JSONException e)
                                {
                                    e.printStackTrace();
                                }
                                CallUnity(result.toString());
                                break;
                            default:
                                result = new JSONObject();
                                try
                                {
                                    result.put("code", CallbackCode.ACTION_RET_LOGIN_FAILED);
                                } catch (JSONException e)
                                {
                                    e.printStackTrace();
                                }
                                CallUnity(result.toString());
                                break;
                            // A -12 result sends ACTION_RET_EXIT_CANCEL (1) rather than
                            // ACTION_RET_LOGIN_FAILED (2).
                            case -12:
                                result = new JSONObject();
                                try
                                {
                                    result.put("code", CallbackCode.ACTION_RET_EXIT_CANCEL);

                                } catch (JSONException e)
                                {
                                    e.printStackTrace();
                                }
                                CallUnity(result.toString());
                                break;
                        }
                    }

                });
            }
        });

        return null;
    }

    @Override
    public String Pay(String param) throws JSONException
    {
        JSONObject data = new JSONObject(param);
        final String orderID = data.getString("orderID");
        // The cast drops the fraction, and the amount set below then uses integer division by 100:
        // a price of 650.9 becomes 650, then an amount of 6.
        int price = (int) data.getDouble("price");
        String name = data.getString("productID");
        String describe = data.getString("productDescribe");
        String callBackUrl = data.getString("extra1");
        final MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setAmount(price / 100);
        miBuyInfo.setCpOrderId(orderID);  //厂商自定义的订单ID
        // The product description is passed to the SDK as the CP user info string.
        miBuyInfo.setCpUserInfo(describe);
        mainActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                MiCommplatform.getInstance().miUniPay(mainActivity, miBuyInfo, new OnPayProcessListener()
                {

                    @Override
                    public void finishPayProcess(int code)
                    {
                        // One result object is filled by whichever case matches, then sent once
                        // after the switch.
                        JSONObject result = new JSONObject();
                        // 0 maps to PAY_SUCCEED (10), -18004 to PAY_CANCEL (12) and every other
                        // code to PAY_FAILED (11); as in Login, where default is written does not
                        // change the matching.
                        switch (code)
                        {
                            default:
                                try
                                {
                                    result.put("code", CallbackCode.ACTION_RET_PAY_FAILED);
                                } catch (JSONException e)
                                {
                                    e.printStackTrace();
                                }
                                break;
                            case 0:
                                try
                                {
                                    result.put("code", CallbackCode.ACTION_RET_PAY_SUCCEED);
                                } catch (JSONException e)
                                {
                                    e.printStackTrace();
                                }
                                break;
                            case -18004:
                                try
                                {
                                    result.put("code", CallbackCode.ACTION_RET_PAY_CANCEL);
                                } catch (JSONException e)
                                {
                                    e.printStackTrace();
                                }
                                break;
                        }
                        CallUnity(result.toString());
                    }


                });
            }
        });
        return null;
    }

    @Override
    public String ShowUserCenter(String param)
    {
        // This channel has no user center, so Unity gets null.
        return null;
    }

    @Override
    public String OnBack(String param)
    {
        mainActivity.runOnUiThread(new Runnable()
        {

            @Override
            public void run()
            {
                // Starts the SDK's exit flow; the error code is only logged, and unlike login and
                // payment nothing is sent to Unity.
                MiCommplatform.getInstance().miAppExit(mainActivity, new OnExitListner()
                {

                    @Override
                    public void onExit(int errorCode)
                    {
                        Log.e("errorCode===", errorCode + "");
                    }
                });
            }
        });
        return "";
    }
}
