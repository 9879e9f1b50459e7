/*
 * Binds a statement dialog layout whose LinearLayout root doubles as statementLayout, with one
 * required TextView found by id below it. Both inflate overloads end in bind, which throws a
 * NullPointerException naming statement_content if that view is absent.
 */
package com.oplus.games.mygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.mygames.R;

public final class DialogStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. The constructor parameter that fills it is named layoutStatement.
   */
  @NonNull
  public final LinearLayout statementLayout;

  @NonNull
  public final TextView statementContent;

  private DialogStatementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutStatement, @NonNull TextView statementContent) {
    this.rootView = rootView;
    this.statementLayout = layoutStatement;
    this.statementContent = statementContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is done separately so that bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.dialog_statement, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStatementBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // This cast runs before the lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout layoutStatement = (LinearLayout) rootView;

      id = R.id.statement_content;
      TextView statementContent = ViewBindings.findChildViewById(rootView, id);
      if (statementContent == null) {
        break missingId;
      }

      return new DialogStatementBinding((LinearLayout) rootView, layoutStatement, statementContent);
    }
    // Only statement_content can reach this point, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
