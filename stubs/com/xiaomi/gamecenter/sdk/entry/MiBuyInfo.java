/*
 * Holds order id, amount, user info; toString joins them.
 */
package com.xiaomi.gamecenter.sdk.entry;

/** Stand-in for the Xiaomi game-centre SDK's order (see MiCommplatform). */
public class MiBuyInfo
{
    private int amount;
    private String cpOrderId;
    private String cpUserInfo;

    public void setAmount(int amount)
    {
        this.amount = amount;
    }

    public void setCpOrderId(String cpOrderId)
    {
        this.cpOrderId = cpOrderId;
    }

    public void setCpUserInfo(String cpUserInfo)
    {
        this.cpUserInfo = cpUserInfo;
    }

    @Override
    public String toString()
    {
        return "order=" + cpOrderId + " amount=" + amount + " userInfo=" + cpUserInfo;
    }
}
