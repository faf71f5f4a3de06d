/*
 * Reads a reward result from an ad message payload: amount, name, success flag and zone id, each
 * from its own key; the name and zone id become empty strings when absent.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public class RewardInfo {
  public String rewardName;
  public boolean success;
  public String zoneId;
  public int rewardAmount;

  public RewardInfo(AdMessage message) {
    JsonWrapper data = message.payload;
    rewardAmount = JsonHelper.Values.getInt(data, "reward_amount");
    rewardName = data.optString("reward_name");
    success = JsonHelper.Values.getBoolean(data, "success");
    zoneId = data.optString("zone_id");
  }
}
