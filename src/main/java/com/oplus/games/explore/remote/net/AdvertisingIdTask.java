/*
 * Runs AdvertisingIdHelper.refresh as a transaction on the IO scheduler, which keeps it off the
 * main thread. Any exception from refresh is swallowed and the task returns null.
 */
package com.oplus.games.explore.remote.net;

import androidx.annotation.NonNull;

import com.nearme.AppGateway;
import com.nearme.transaction.BaseTransaction;

public class AdvertisingIdTask extends BaseTransaction {

  public static void start() {
    AdvertisingIdTask advertisingIdTask = new AdvertisingIdTask();
    AppGateway.getInstance().getTransactionManager().startTransaction(advertisingIdTask,
        AppGateway.getInstance().getSchedulers().io());
  }

  @Override
  protected Object onTask() {
    try {
      AdvertisingIdHelper.getInstance().refresh();
    } catch (Exception e) {
      // ignore
    }
    return null;
  }

  /**
   * Returns 0 against every other object, so this task orders as equal to all of them.
   */
  @Override
  public int compareTo(@NonNull Object other) {
    return 0;
  }
}
