/*
 * Base for request transactions tied to a Lifecycle. It registers itself as an observer when
 * built, and on ON_DESTROY it drops its listener reference, unregisters, and forgets the
 * lifecycle. Both listener setters pass the listener to the parent class and also record it here.
 */
package com.oplus.games.explore.remote.net;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.nearme.transaction.TransactionEndListener;
import com.nearme.transaction.TransactionListener;
import com.oplus.games.explore.remote.transaction.RequestTransaction;

public abstract class LifecycleAwareTransaction<T> extends RequestTransaction<T> implements
    LifecycleObserver {

  private Lifecycle lifecycle;
  /**
   * Both setters write this one field, so it holds whichever listener was set most recently.
   */
  @SuppressWarnings("unused")
  private Object listener;

  public LifecycleAwareTransaction(@NonNull Lifecycle lifecycle) {
    this.lifecycle = lifecycle;
    lifecycle.addObserver(this);
  }

  /**
   * Removing the observer and nulling the lifecycle lets the owner be collected without this
   * transaction keeping a reference to it.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onDestroy() {
    listener = null;
    lifecycle.removeObserver(this);
    lifecycle = null;
  }

  @Override
  public void setEndListener(TransactionEndListener<T> transactionEndListener) {
    super.setEndListener(transactionEndListener);
    listener = transactionEndListener;
  }

  @Override
  public void setListener(TransactionListener<T> transactionListener) {
    super.setListener(transactionListener);
    listener = transactionListener;
  }
}
